/*
 * Header row for one group in the country list: a CalendarCountryBean that also implements
 * StickyHeaderModel and carries its group and that group's number of checked countries.
 */
package com.evretra.bls.news.calendarcountry.entity;

import com.evretra.bls.uilib.widget.stickyheaders.StickyHeaderModel;

public class CalendarCountryHeadBean extends CalendarCountryBean implements StickyHeaderModel {

    private int sum;
    private CalendarCountryTypeBean typeBean;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public CalendarCountryTypeBean getTypeBean() {
        return typeBean;
    }

    public void setTypeBean(CalendarCountryTypeBean typeBean) {
        this.typeBean = typeBean;
    }
}
