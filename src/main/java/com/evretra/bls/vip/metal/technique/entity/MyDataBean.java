/*
 * Mutable holder for a table's form data models, title strings and data strings, each set and read
 * on its own.
 */
package com.evretra.bls.vip.metal.technique.entity;

import com.evretra.bls.vip.view.KLineFormBean;

import java.util.List;

/**
 * @description 表格数据
 */
public class MyDataBean{

    private List<KLineFormBean> formDataModels; //技术面纵轴数据
    private List<String> titleList;
    private List<String> dataList;

    public List<KLineFormBean> getFormDataModels() {
        return formDataModels;
    }

    public void setFormDataModels(List<KLineFormBean> formDataModels) {
        this.formDataModels = formDataModels;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns true only when all three lists are null or empty, so any non-empty list makes it
     * false.
     */
    public boolean isEmpty(){
        return (dataList == null || dataList.isEmpty())&&(formDataModels == null || formDataModels.isEmpty())&&(titleList == null || titleList.isEmpty());
    }
}
