/*
 * Carries one economic calendar entry shown in the flash news feed. Indicator values (actual,
 * previous, consensus, revised) stay strings with a separate unit, so they are kept as given and
 * not parsed here. The ids, unit, attribute list and both display flags have getters only, so
 * these methods never change them. getAllUpDownsSymbolNames flattens the list of affected
 * instruments into plain names.
 */
package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 快讯中的财经日历数据: 指标 id, 国家, 重要性 (星级), 前值/预期/公布值/修正值, 利多利空 (impact),
 * 影响的品种 (upDowns), 以及是否弹窗、是否在快讯列表显示
 */
public class CalendarModelBean implements Serializable {
    private String calendarId;
    private String blsId;
    private String country;
    private String countryImg;
    private int countryId;
    private int categoryId;
    /**
     * Declared as ArrayList rather than List, so its getter hands out the concrete type.
     */
    private ArrayList<Integer> attributeIdList;
    private int star;
    private int impact;
    private String unit;
    private String actual;
    private String previous;
    private String consensus;
    private String revised;
    /**
     * May be null: getUpDowns returns it as is, while getAllUpDownsSymbolNames treats null as an
     * empty list.
     */
    private List<CalendarUpDowns> upDowns;
    private boolean showPop;
    private boolean showInFlashList;

    public String getCalendarId() {
        return calendarId;
    }

    public String getBlsId() {
        return blsId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public ArrayList<Integer> getAttributeIdList() {
        return attributeIdList;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getImpact() {
        return impact;
    }

    public void setImpact(int impact) {
        this.impact = impact;
    }

    public String getUnit() {
        return unit;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public String getRevised() {
        return revised;
    }

    public void setRevised(String revised) {
        this.revised = revised;
    }

    public List<CalendarUpDowns> getUpDowns() {
        return upDowns;
    }

    /**
     * @return 各影响品种的名称 (跳过空项), 总是新列表
     */
    public List<String> getAllUpDownsSymbolNames() {
        // Built fresh on each call, so callers can change it without touching upDowns. Example:
        // items [A, null, B] give two names and a null upDowns gives an empty list. A non-null
        // item whose symbol name is null still adds a null entry.
        List<String> names = new ArrayList<>();
        if (upDowns != null) {
            for (CalendarUpDowns item : upDowns) {
                if (item != null) {
                    names.add(item.getSymbolName());
                }
            }
        }
        return names;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public boolean isShowInFlashList() {
        return showInFlashList;
    }
}
