/*
 * Callbacks a view holder fires for plain clicks, tagged clicks and long clicks, each passing the
 * holder and a hook id.
 */
package app.events;

import holder.ItemHolder;

public interface ViewEventListener {
    void onItemClick(ItemHolder holder, int hookId);

    void onItemClickWithTag(ItemHolder holder, int hookId, String tag);

    void onItemLongClick(ItemHolder holder, int hookId);
}
