/*
 * Chart response with a list of long dates and a list of OrganzationChartTypeBean series. Neither
 * list is initialised here, so both read as null until they are filled.
 */
package com.evretra.bls.data.entity;

import java.util.List;

public class OrganzationChartReturnBean {
    private List<Long> dateList;
    private List<OrganzationChartTypeBean> historyModels;

    public List<Long> getDateList() {
        return dateList;
    }

    public List<OrganzationChartTypeBean> getHistoryModels() {
        return historyModels;
    }
}
