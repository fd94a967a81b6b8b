package binding;

import android.view.View;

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

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
