/*
 * Serializable result holding column titles, a commodity list and a three-level nested string
 * list. getCommodities returns an empty list in place of null, and Commodity.getType returns ""
 * whenever BLStringUtils reports the type as empty. result is the only field with a setter.
 */
package com.evretra.bls.data.organization.cme.entity;

import com.galvenia.common.utils.BLStringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableReturnBean implements Serializable {
    private List<String> titles;
    private List<Commodity> commodities;
    private List<List<List<String>>> result;

    public List<List<List<String>>> getResult() {
        return result;
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<Commodity> getCommodities() {
        // When the field is null a new list is returned on each call, so additions to it are not
        // stored in the bean.
        return commodities == null ? new ArrayList<Commodity>() : commodities;
    }

    public static class Commodity implements Serializable {
        private int id;
        private String type;

        public int getId() {
            return id;
        }

        public String getType() {
            return BLStringUtils.isEmpty(type) ? "" : type;
        }
    }

    public void setResult(List<List<List<String>>> result) {
        this.result = result;
    }
}
