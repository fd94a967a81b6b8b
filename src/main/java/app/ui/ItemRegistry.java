/*
 * Holds a list of items and serves it as an ItemSourceProvider, building a single or list data
 * source depending on the first item. The constructor's mode picks the backing list type, and
 * findByType scans typed entries for the first one whose type accepts a given class.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.MessageBuilder;

import entries.TypeEntry;

import items.Item;

import lookup.ItemProvider;

import providers.ItemSourceProvider;

import sources.ItemSource;
import sources.ListDataSource;
import sources.SingleDataSource;

public final class ItemRegistry implements ItemSourceProvider {
    public List items;

    /**
     * Mode 2 gives an ArrayList, mode 3 leaves items null, and any other mode gives a
     * CopyOnWriteArrayList.
     */
    public ItemRegistry(int mode) {
        if (mode != 2) {
            if (mode != 3) {
                this.items = new CopyOnWriteArrayList();
                return;
            }
            return;
        }
        this.items = new ArrayList();
    }

    /**
     * Leaves items null until it is assigned.
     */
    public ItemRegistry() {}

    public static final void drainList(List list) {
        Iterator iterator;
        for (iterator = list.iterator(); iterator.hasNext(); ) {
            MessageBuilder.check(iterator.next());
            throw null;
        }
    }

    @Override
    public final ItemSource createSource() {
        // Only the first item decides the source kind, so an empty list throws
        // IndexOutOfBoundsException here.
        return ((Item) this.getItems().get(0)).isSingle() ? new SingleDataSource(this.getItems(), 1) : new ListDataSource(this.getItems());
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean hasSingleItem() {
        return this.getItems().size() == 1 && ((Item) this.getItems().get(0)).isSingle();
    }

    /**
     * Synchronized on this registry. The first match in list order wins, and null means no entry
     * matched.
     */
    public final synchronized ItemProvider findByType(Class klass) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            TypeEntry entry = (TypeEntry) this.items.get(i);
            // Supertypes match too: an entry typed CharSequence matches a request for String.
            if (entry.type.isAssignableFrom(klass)) {
                return entry.provider;
            }
        }
        return null;
    }
}
