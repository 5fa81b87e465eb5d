/*
 * A plain holder that pairs a list of ReferIdBean entries with a FormModel. It has unchecked
 * getters and setters, and either field may be null.
 */
package com.evretra.bls.vip.vipmain.entity;

import java.util.List;

public class CategoryBean {
    private List<ReferIdBean> categoryList;
    private FormModel formModel;

    public List<ReferIdBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ReferIdBean> categoryList) {
        this.categoryList = categoryList;
    }

    public FormModel getFormModel() {
        return formModel;
    }

    public void setFormModel(FormModel formModel) {
        this.formModel = formModel;
    }
}
