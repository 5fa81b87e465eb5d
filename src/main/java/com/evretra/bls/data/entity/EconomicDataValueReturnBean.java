/*
 * Serializable holder of one column's name and its list of second-level groups.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * 宏观数据一级分类: a column (tab) of a country's indicators and its second-level groups.
 */
public class EconomicDataValueReturnBean implements java.io.Serializable {

    private String columnName;
    /**
     * Stays null until set; an empty column may arrive as null or as an empty list.
     */
    private List<EconomicDataValueBean> metricsBaseModels;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<EconomicDataValueBean> getMetricsBaseModels() {
        return metricsBaseModels;
    }

    public void setMetricsBaseModels(List<EconomicDataValueBean> metricsBaseModels) {
        this.metricsBaseModels = metricsBaseModels;
    }
}
