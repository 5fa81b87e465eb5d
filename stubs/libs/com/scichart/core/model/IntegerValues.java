// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.model;

import java.util.Arrays;

/** A growable list of primitive ints. */
public class IntegerValues {
    private int[] items = new int[16];
    private int size;

    public IntegerValues() {
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    public void set(int index, int value) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }

    public void add(int value) {
        ensure(size + 1);
        items[size++] = value;
    }

    public void add(int index, int value) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        ensure(size + 1);
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    public void clear() {
        size = 0;
    }

    public void setSize(int newSize) {
        ensure(newSize);
        size = Math.max(0, newSize);
    }

    public int[] getItemsArray() {
        return items;
    }

    private void ensure(int capacity) {
        if (capacity > items.length) items = Arrays.copyOf(items, Math.max(capacity, items.length * 2));
    }
}
