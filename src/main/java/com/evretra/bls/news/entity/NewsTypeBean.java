/*
 * Describes one news category tab, with its name, sort number, id, selected state and dot flag,
 * exposed to an indicator adapter through IIndicatorBean. Tabs sort by sortNo, and two tabs are
 * equal when their typeId matches.
 */
package com.evretra.bls.news.entity;

import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

import java.io.Serializable;

public class NewsTypeBean implements IIndicatorBean, Serializable, Comparable<NewsTypeBean> {
    private String typeName;

    private int sortNo;

    private int typeId;

    private boolean select;

    private boolean showPoint;

    /**
     * The indicator interface reads the tab's typeName through this method.
     */
    @Override
    public String getName() {
        return typeName;
    }

    @Override
    public boolean showPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Ascending by sortNo, reduced to -1, 0 or 1; for example, 5 against 2 gives 1. A null
     * argument compares as equal.
     */
    @Override
    public int compareTo(NewsTypeBean newsTypeBean) {
        if (newsTypeBean == null) {
            return 0;
        }

        int sortNo = getSortNo() - newsTypeBean.getSortNo();

        return Integer.compare(sortNo, 0);
    }

    /**
     * Equality depends only on typeId, so two tabs with different names but the same id are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return ((NewsTypeBean) obj).getTypeId() == getTypeId();
    }

    /**
     * Consistent with {@link #equals(Object)}: depends on typeId alone.
     */
    @Override
    public int hashCode() {
        return typeId;
    }
}
