/*
 * Serializable holder of a column id, a column name and a list of EconomicMetricsBean.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * A column of indicators (or a region of countries, reshaped the same way).
 */
public class EconomicMetricsTypeBean implements java.io.Serializable {

    /**
     * Id of the column; it defaults to 0 when never set.
     */
    private int columnId;
    private String columnName;
    /**
     * Stays null until set, so check it before reading its size or iterating.
     */
    private List<EconomicMetricsBean> metricsBaseModels;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<EconomicMetricsBean> getMetricsBaseModels() {
        return metricsBaseModels;
    }

    public void setMetricsBaseModels(List<EconomicMetricsBean> metricsBaseModels) {
        this.metricsBaseModels = metricsBaseModels;
    }
}
