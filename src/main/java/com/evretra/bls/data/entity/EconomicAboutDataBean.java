package com.evretra.bls.data.entity;

import com.evretra.bls.uilib.utils.UnitUtil;

import java.io.Serializable;

/**
 * 相关指标: an indicator linked to the one on the chart screen, with its latest and previous
 * values (numeric text) and unit.
 */
public class EconomicAboutDataBean implements Serializable {

    private int countryId;
    private int metricsId;
    private String metricsName;
    private String description;
    private String current;
    private String last;
    private String unit;

    public int getCountryId() {
        return countryId;
    }

    public int getMetricsId() {
        return metricsId;
    }

    public String getMetricsName() {
        return metricsName;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrent() {
        return current;
    }

    public String getLast() {
        return last;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * value divided by its scale (see UnitUtil) and formatted.
     */
    public String getFormatData(double value) {
        if (value == 0) {
            return UnitUtil.getFormat(0);
        }
        return UnitUtil.getFormat(value / UnitUtil.getScale(Math.abs(value)));
    }

    /**
     * The scale suffix that goes with getFormatData(value).
     */
    public String getFormatUnit(double value) {
        if (value == 0) {
            return "";
        }
        return UnitUtil.getUnitByScale(UnitUtil.getScale(Math.abs(value)));
    }

    /**
     * The indicator as the chart screen opens it.
     */
    public EconomicDataBean toEconomicDataBean() {
        EconomicDataBean bean = new EconomicDataBean();
        bean.setCountryId(countryId);
        bean.setMetricsId(metricsId);
        bean.setMetricsName(metricsName);
        bean.setDescription(description);
        bean.setCurrent(current);
        bean.setUnit(unit);
        return bean;
    }
}
