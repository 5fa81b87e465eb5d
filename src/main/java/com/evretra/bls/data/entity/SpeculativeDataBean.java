/*
 * One selectable entry with an id, a name, a float value, an int left and a checked flag. It
 * serves both as an IIndicatorBean and as an ILineCheck. Every instance starts unchecked,
 * whichever constructor builds it.
 */
package com.evretra.bls.data.entity;

import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

import java.io.Serializable;

public class SpeculativeDataBean implements Serializable,IIndicatorBean,ILineCheck {
    private long id;
    private String name;
    private float value;
    private boolean checked;
    private int left;

    /**
     * value and left stay at 0 with this constructor; only the four-argument constructor or
     * setLeft sets left.
     */
    public SpeculativeDataBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SpeculativeDataBean(long id, String name, float value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public SpeculativeDataBean(long id, String name, float value, int left) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.left = left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getLeft() {
        return left;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean showPoint() {
        // Returns false for every instance.
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The copy carries id, name, value and left but always starts unchecked, because checked is
     * not a constructor argument. For example, a checked bean yields an unchecked copy with the
     * same other fields.
     */
    public SpeculativeDataBean copy() {
        return new SpeculativeDataBean(getId(), getName(), getValue(), getLeft());
    }
}
