/*
 * A RecyclerView holder with no fields of its own; the item's view is reached through itemView.
 */
package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list item's view holder, handed to app.events.ViewEventListener with each click. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
