/*
 * Serializable holder of one method's name and its level rows.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * One method's table of support / resistance levels.
 */
public class SupportListBean implements java.io.Serializable {

    /**
     * The method's name as shown for the table.
     */
    private String name;
    /**
     * Rows in display order; null until set.
     */
    private List<SupportListItemBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SupportListItemBean> getList() {
        return list;
    }

    public void setList(List<SupportListItemBean> list) {
        this.list = list;
    }
}
