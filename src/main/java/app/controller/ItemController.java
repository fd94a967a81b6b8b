/*
 * Declares per-view operations: setting and filtering an item list, updating a boolean flag, and
 * receiving a request with a priority.
 */
package app.controller;


import java.util.ArrayList;
import java.util.List;

public interface ItemController {
    void setItems(int viewId, List items);
    List filterItems(int viewId, ArrayList exclusions);
    boolean updateFlag(int viewId, boolean flag);

    void onAction(Object request, int priority);
}
