package com.evretra.bls.data.entity;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.uilib.utils.UnitUtil;

import java.io.Serializable;

/**
 * 宏观数据指标: one indicator (metricsId) of one country (countryId). id is the entry in the
 * user's own list ("my indicators"); selected tells whether it is in that list. Two beans are
 * equal when they name the same indicator of the same country.
 */
public class EconomicDataBean implements Serializable {

    private int id;
    private int countryId;
    private String countryName;
    private int metricsId;
    private String metricsName;
    private String description;
    private String current;
    private String unit;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getMetricsId() {
        return metricsId;
    }

    public void setMetricsId(int metricsId) {
        this.metricsId = metricsId;
    }

    public String getMetricsName() {
        return metricsName;
    }

    public void setMetricsName(String metricsName) {
        this.metricsName = metricsName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private double currentValue() {
        return BankChartUtils.checkEmpty(current) ? 0 : Double.parseDouble(current);
    }

    /**
     * The current value divided by its scale (see UnitUtil) and formatted; 0 or empty text is
     * returned as it came.
     */
    public String getFormatCurrent() {
        double c = currentValue();
        if (c == 0) {
            return current;
        }
        return UnitUtil.getFormat(c / UnitUtil.getScale(Math.abs(c)));
    }

    /**
     * The scale suffix that goes with getFormatCurrent.
     */
    public String getFormatUnit() {
        double c = currentValue();
        if (c == 0) {
            return "";
        }
        return UnitUtil.getUnitByScale(UnitUtil.getScale(Math.abs(c)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EconomicDataBean)) return false;
        EconomicDataBean that = (EconomicDataBean) o;
        return countryId == that.countryId && metricsId == that.metricsId;
    }

    @Override
    public int hashCode() {
        return 31 * countryId + metricsId;
    }
}
