/*
 * Shows the language choices as rows, each with a flag, a name and a radio button.
 * onCreateViewHolder inflates the custom row layout, looks up its three required child views in
 * order, and builds a CardItemBinding and a LanguageViewHolder from them. onBindViewHolder fills
 * the row from the LanguageApp at the position. It wires both the row and its radio button to the
 * holder's onLanguageClick callback through separate LanguageClickListener instances.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import binding.CardItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.LanguageApp;
import com.google.android.material.textview.MaterialTextView;
import views.ViewFinder;

public final class LanguageAdapter extends ListAdapter {

    public static final LoadCallback diffCallback = new LoadCallback(8);

    public final Function1 onLanguageClick;

    public LanguageAdapter(Function1 onLanguageClick) {
        super(diffCallback);
        this.onLanguageClick = onLanguageClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_custom, parent, false);

        // Tracks the id of the view being looked up, for the error message
        int viewID = R.id.flag;
        ImageView flag = (ImageView) ViewFinder.findChildViewById(R.id.flag, view);
        // The lookups are nested, and viewID is advanced before each one, so the error always
        // names the first view found missing.
        if (flag != null) {
            viewID = R.id.language;
            MaterialTextView language = (MaterialTextView) ViewFinder.findChildViewById(R.id.language, view);
            if (language != null) {
                viewID = R.id.radioCheck;
                RadioButton radioCheck = (RadioButton) ViewFinder.findChildViewById(R.id.radioCheck, view);
                if (radioCheck != null) {
                    CardItemBinding cardItemBinding = new CardItemBinding((ConstraintLayout) view, flag, language, radioCheck, 3);
                    return new LanguageViewHolder(cardItemBinding, this.onLanguageClick);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the flag and the name exist
        // but the radio button does not, viewID holds R.id.radioCheck here.
        String resourceName = view.getResources().getResourceName(viewID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageHolder, "holder");
        
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast assumes every entry in the submitted list is a LanguageApp.
        LanguageApp language = (LanguageApp) obj;
        CardItemBinding binding = languageHolder.binding;
        ((MaterialTextView) binding.text).setText(language.getLanguage());
        ImageView flag = (ImageView) binding.image;
        Intrinsics.checkNotNullExpressionValue(flag, "flag");
        // The value from getFlag() is used as a drawable resource id.
        flag.setImageResource(language.getFlag());
        // The row and the radio button each get their own listener. The last argument selects the
        // case LanguageClickListener runs: 0 for the row and 1 for the button.
        binding.getRoot().setOnClickListener(new LanguageClickListener(languageHolder, language, 0));
        RadioButton radioCheck = (RadioButton) binding.check;
        radioCheck.setOnClickListener(new LanguageClickListener(languageHolder, language, 1));
        // The checked and activated states are both reset on every bind, so a recycled row shows
        // only the current language's selection.
        radioCheck.setChecked(language.isSelected());
        binding.getRoot().setActivated(language.isSelected());
    }
}
