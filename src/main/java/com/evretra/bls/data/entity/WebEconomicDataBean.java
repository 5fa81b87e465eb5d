package com.evretra.bls.data.entity;

import java.util.List;

/**
 * The recommended indicators reply: an object holding the default list.
 */
public class WebEconomicDataBean implements java.io.Serializable {

    private List<DefaultModelListDTO> defaultModelList;

    public List<DefaultModelListDTO> getDefaultModelList() {
        return defaultModelList;
    }

    public void setDefaultModelList(List<DefaultModelListDTO> defaultModelList) {
        this.defaultModelList = defaultModelList;
    }
    /**
     * One recommended indicator as the server sends it.
     */
    public static class DefaultModelListDTO implements java.io.Serializable {
        private int id;
        private int countryId;
        private String countryName;
        private int metricsId;
        private String metricsName;
        private String description;
        private String current;
        private String unit;
        /**
         * The same indicator as the list screens show it.
         */
        public EconomicDataBean formatEconomicBean() {
            EconomicDataBean bean = new EconomicDataBean();
            bean.setId(id);
            bean.setCountryId(countryId);
            bean.setCountryName(countryName);
            bean.setMetricsId(metricsId);
            bean.setMetricsName(metricsName);
            bean.setDescription(description);
            bean.setCurrent(current);
            bean.setUnit(unit);
            return bean;
        }
    }
}
