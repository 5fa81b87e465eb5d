// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.framework;

/** A value with a weak (default) and a strong (explicit) setting; the strong one wins. */
public class SmartProperty<T> {
    private T weakValue;
    private T strongValue;
    private boolean hasStrong;

    public SmartProperty(T defaultValue) {
        this.weakValue = defaultValue;
    }

    public void setWeakValue(T value) {
        weakValue = value;
    }

    public void setStrongValue(T value) {
        strongValue = value;
        hasStrong = true;
    }

    public T getValue() {
        return hasStrong ? strongValue : weakValue;
    }
}
