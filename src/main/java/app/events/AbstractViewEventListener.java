/*
 * Base view-event listener whose long-click handler does nothing, so subclasses only supply the
 * two click handlers.
 */
package app.events;

import holder.ItemHolder;

public abstract class AbstractViewEventListener implements ViewEventListener{
    @Override
    public void onItemLongClick(ItemHolder holder, int hookId) {}
}
