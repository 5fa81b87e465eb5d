package com.evretra.bls.data.entity;

import java.util.List;

/**
 * One series of an institution chart: name, values aligned with the chart's dates, whether it is drawn, and its legend inset.
 */
public class OrganzationChartValueBean implements java.io.Serializable, ILineCheck {

    private long id;
    private String name;
    private List<String> data;
    private boolean checked;
    private int left;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
