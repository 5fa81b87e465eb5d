/*
 * Gson holder for one response that carries two lists of ColumnBaseBean, the hot author columns
 * and the hot topic columns, exposed through plain accessors.
 */
package com.evretra.bls.news.column.columnmain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColumnInitListBean {

    /**
     * Gson leaves either list null when its key is absent from the JSON, so callers must check
     * before iterating. formatData in ColumnMainRecyclerBean already skips null or empty lists.
     */
    @SerializedName("hotAuthorColumnModelList")
    private List<ColumnBaseBean> hotAuthorColumnModelList;
    @SerializedName("hotColumnModelList")
    private List<ColumnBaseBean> hotColumnModelList;

    public List<ColumnBaseBean> getHotAuthorColumnModelList() {
        return hotAuthorColumnModelList;
    }

    public void setHotAuthorColumnModelList(List<ColumnBaseBean> hotAuthorColumnModelList) {
        this.hotAuthorColumnModelList = hotAuthorColumnModelList;
    }

    public List<ColumnBaseBean> getHotColumnModelList() {
        return hotColumnModelList;
    }

    public void setHotColumnModelList(List<ColumnBaseBean> hotColumnModelList) {
        this.hotColumnModelList = hotColumnModelList;
    }

    @Override
    public String toString() {
        return "ColumnInitListBean{" +
                "hotAuthorColumnModelList=" + hotAuthorColumnModelList +
                ", hotColumnModelList=" + hotColumnModelList +
                '}';
    }
}
