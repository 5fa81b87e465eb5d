// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** A list that reports items added and removed. */
public class ObservableCollection<T> extends ArrayList<T> {

    protected void onItemAdded(T item) {
    }

    protected void onItemRemoved(T item) {
    }

    @Override
    public boolean add(T item) {
        if (item == null) return false;
        super.add(item);
        onItemAdded(item);
        return true;
    }

    @Override
    public void add(int index, T item) {
        if (item == null) return;
        super.add(index, item);
        onItemAdded(item);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        for (T item : new ArrayList<T>(items)) add(item);
        return !items.isEmpty();
    }

    /** Adds several items at once. */
    @SafeVarargs
    public final boolean addAll(T... items) {
        for (T item : items) add(item);
        return items.length > 0;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        int i = index;
        for (T item : new ArrayList<T>(items)) add(i++, item);
        return !items.isEmpty();
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        onItemRemoved(old);
        onItemAdded(item);
        return old;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) onItemRemoved((T) item);
        return removed;
    }

    @Override
    public T remove(int index) {
        T old = super.remove(index);
        onItemRemoved(old);
        return old;
    }

    @Override
    public boolean removeAll(Collection<?> items) {
        boolean changed = false;
        for (Object item : new ArrayList<Object>(items)) {
            while (remove(item)) changed = true;
        }
        return changed;
    }

    @Override
    public void clear() {
        ArrayList<T> old = new ArrayList<T>(this);
        super.clear();
        for (T item : old) onItemRemoved(item);
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates over a snapshot so callers may change the collection while looping.
        return new ArrayList<T>(this).iterator();
    }
}
