/*
 * Groups the lists returned for one calendar query: data entries, events, holidays, country
 * categories, and economic attributes and categories. Only the data entry list is guarded against
 * being missing.
 */
package com.evretra.bls.news.entity;

import java.util.ArrayList;
import java.util.List;

public class CalendarListReturnBean {
    private List<CalendarDataBean> calendarDataList;
    private List<CalendarEventBean> calenderEventList;
    private List<CalendarHolidayBean> calenderHolidayList;
    private List<CalendarCountryRespModel> calendarCountryCategoryModelList;
    private List<EconomicsAttributeModel> economicsAttributeModelList;
    private List<EconomicsCategoryModel> economicsCategoryModelList;

    /**
     * A null list becomes a fresh empty ArrayList on each call, so items added to the result are
     * not kept in this bean while the field is null.
     */
    public List<CalendarDataBean> getCalendarDataList() {
        return calendarDataList == null ? new ArrayList<>() : calendarDataList;
    }

    /**
     * May return null, unlike getCalendarDataList.
     */
    public List<CalendarEventBean> getCalenderEventList() {
        return calenderEventList;
    }

    public List<CalendarHolidayBean> getCalenderHolidayList() {
        return calenderHolidayList;
    }

    public List<CalendarCountryRespModel> getCalendarCountryCategoryModelList() {
        return calendarCountryCategoryModelList;
    }

    public List<EconomicsAttributeModel> getEconomicsAttributeModelList() {
        return economicsAttributeModelList;
    }

    public List<EconomicsCategoryModel> getEconomicsCategoryModelList() {
        return economicsCategoryModelList;
    }
}
