/*
 * One group of countries as parsed from the server list, holding a category name, its countries
 * and two flags the presenter sets.
 */
package com.evretra.bls.news.calendarcountry.entity;

import java.util.List;

public class CalendarCountryTypeBean {
    /**
     * When true, the presenter lists this group's countries under its header; tapping the header
     * flips it.
     */
    private boolean isExpand;
    /**
     * Recomputed as true when every country in the list is checked, which includes an empty list.
     */
    private boolean isSelectAll;
    private String categoryId;
    private List<CalendarCountryBean> calendarCountryRespModelList;
    private String categoryName;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getCategoryName() {
        return categoryName;
    }


    public List<CalendarCountryBean> getList() {
        return calendarCountryRespModelList;
    }

    public void setList(List<CalendarCountryBean> list) {
        this.calendarCountryRespModelList = list;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
