/*
 * Holds a row's root, image, text and check views plus a kind number set by the builder; getRoot
 * returns the ConstraintLayout root. The static inflate builds the kind 7 row from the frame
 * thumbnail layout and finds each view by id, so a layout missing one of those ids leaves that
 * field null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnelia.drawing.animation.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the small list rows (image, text and a check view under a ConstraintLayout
 * root); kind tells which row layout it was built from (3 = item_language_custom).
 */
public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View image;
    public final View text;
    public final View check;
    public final int kind;

    public CardItemBinding(ConstraintLayout root, View image, View text, View check, int kind) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.check = check;
        this.kind = kind;
    }

    /** The project editor's frame row (item_frame_thumbnail): check is the card the list holds. */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the list adds the
        // row itself.
        View card = inflater.inflate(R.layout.item_frame_thumbnail, parent, false);
        return new CardItemBinding((ConstraintLayout) card.findViewById(R.id.frameContent),
                card.findViewById(R.id.frameImage), card.findViewById(R.id.frameNumber), card, 7);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
