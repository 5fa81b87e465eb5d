/*
 * Named table stored as rows of cell strings, exposed through getters only.
 */
package com.evretra.bls.data.organization.cme.entity;

import java.util.List;

public class TableBean {
    private String name;
    private List<List<String>> list;

    public String getName() {
        return name;
    }

    public List<List<String>> getList() {
        return list;
    }
}
