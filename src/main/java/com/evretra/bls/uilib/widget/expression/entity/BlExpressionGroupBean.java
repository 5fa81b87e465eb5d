/*
 * Holds one expression group as plain data: an id, a cover image path and the expressions in it,
 * read and set through accessors. isSmall reads only the id, so setId can change which kind of
 * group an instance counts as.
 */
package com.evretra.bls.uilib.widget.expression.entity;

import java.util.List;

/**
 * 表情分组. id 为 -1 的是内置的小表情组, 其余是服务端下发的大表情组.
 */
public class BlExpressionGroupBean {
    /**
     * 分组ID, -1 为内置小表情
     */
    private int id;
    /**
     * 分组封面图片路径
     */
    private String coverImage;
    /**
     * 组内表情
     */
    private List<BlExpressionBean> expressionDetails;

    /**
     * The no-argument constructor leaves id at 0, so the group is not small until setId(-1) is
     * called.
     */
    public BlExpressionGroupBean() {
    }

    public BlExpressionGroupBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<BlExpressionBean> getExpressionDetails() {
        return expressionDetails;
    }

    public void setExpressionDetails(List<BlExpressionBean> expressionDetails) {
        this.expressionDetails = expressionDetails;
    }

    /**
     * @return 是否是内置的小表情组
     */
    public boolean isSmall() {
        return id == -1;
    }
}
