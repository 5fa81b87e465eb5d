/*
 * Mutable holder pairing K-line form data models with market forecast rows, where each row is a
 * list of strings; the setters store the given lists without checks.
 */
package com.evretra.bls.vip.metal.technique.entity;

import com.evretra.bls.vip.view.KLineFormBean;

import java.util.List;

/**
 * @description 技术面K线实体
 */
public class TechniqueBean {

    private List<KLineFormBean> formDataModels; //技术面纵轴数据
    private List<List<String>> marketForecast;

    public List<KLineFormBean> getFormDataModels() {
        return formDataModels;
    }

    public void setFormDataModels(List<KLineFormBean> formDataModels) {
        this.formDataModels = formDataModels;
    }

    public List<List<String>> getMarketForecast() {
        return marketForecast;
    }

    public void setMarketForecast(List<List<String>> marketForecast) {
        this.marketForecast = marketForecast;
    }
}
