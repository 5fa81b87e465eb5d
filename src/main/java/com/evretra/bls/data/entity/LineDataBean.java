/*
 * Mutable holder of one chart line's data and style. Unlike the other beans it is not
 * Serializable, so it cannot be put in a Bundle as a Serializable.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * One line of a data chart: its points, colour, legend text, and whether it is shown and dashed.
 */
public class LineDataBean {

    private long id;
    /**
     * Points in drawing order; null until set.
     */
    private List<LineBean> beans;
    /**
     * A packed colour int as Android uses it, for example 0xFF0000FF.
     */
    private int color;
    private String des;
    /**
     * Defaults to false, so a new line is hidden until setChecked(true) is called.
     */
    private boolean checked;
    /**
     * Defaults to false, which means a solid line.
     */
    private boolean dash;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<LineBean> getBeans() {
        return beans;
    }

    public void setBeans(List<LineBean> beans) {
        this.beans = beans;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDash() {
        return dash;
    }

    public void setDash(boolean dash) {
        this.dash = dash;
    }
}
