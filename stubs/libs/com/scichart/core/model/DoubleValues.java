// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.model;

import java.util.Arrays;

/** A growable list of primitive doubles. */
public class DoubleValues {
    private double[] items = new double[16];
    private int size;

    public DoubleValues() {
    }

    public int size() {
        return size;
    }

    public double get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    public void set(int index, double value) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }

    public void add(double value) {
        ensure(size + 1);
        items[size++] = value;
    }

    public void add(int index, double value) {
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

    public double[] getItemsArray() {
        return items;
    }

    private void ensure(int capacity) {
        if (capacity > items.length) items = Arrays.copyOf(items, Math.max(capacity, items.length * 2));
    }
}
