/*
 * Holds one parsed technique response: a list of K-line form entries and a nested list of forecast
 * strings. The getters return a new empty list in place of null, and isEmpty reports whether there
 * is nothing to show.
 */
package com.evretra.bls.vip.crudeoil.technique.entity;

import com.evretra.bls.vip.view.KLineFormBean;

import java.util.ArrayList;
import java.util.List;

public class TechniqueBean {
    private List<KLineFormBean> formDataModels;
    private List<List<String>> marketForecast;

    public List<KLineFormBean> getFormDataModels() {
        return formDataModels == null ? new ArrayList<>() : formDataModels;
    }

    public void setFormDataModels(List<KLineFormBean> formDataModels) {
        this.formDataModels = formDataModels;
    }

    public List<List<String>> getMarketForecast() {
        return marketForecast == null ? new ArrayList<>() : marketForecast;
    }

    public void setMarketForecast(List<List<String>> marketForecast) {
        this.marketForecast = marketForecast;
    }

    /**
     * True only when both lists are null or empty, so one non-empty list is enough to make it
     * false.
     */
    public boolean isEmpty() {
        return (formDataModels == null || formDataModels.isEmpty())
                && (marketForecast == null || marketForecast.isEmpty());
    }
}
