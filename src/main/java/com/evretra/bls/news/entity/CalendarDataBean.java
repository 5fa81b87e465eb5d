/*
 * Carries one economic calendar data entry: release time, country, impact, star rating, actual,
 * consensus, previous and revised values, unit and linked up/down symbols. It is either built
 * empty and filled by setters, or copied from a FlashBean, whose calendar model supplies the
 * figures when present. Derived getters pick what to show: getPrevious puts the revised value
 * ahead of previous, getUpDownPrevious puts consensus ahead of both, and isImportant combines the
 * flag with the star rating. compareTo orders entries by release time.
 */
package com.evretra.bls.news.entity;

import android.text.TextUtils;

import com.evretra.bls.news.define.UnitType;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarDataBean implements Serializable, Comparable<CalendarDataBean> {

    private String actual;
    private String calendarId;
    private String consensus;
    private String country;
    private String countryImg;
    private int impact;
    /**
     * Importance flag where 1 means important; the FlashBean constructor stores 1 or 0, and
     * isImportant also accepts a star rating of 3 or more.
     */
    private int important;
    private String previous;
    /**
     * Release time as a long; compareTo orders by it, and a value of 0 makes containerExplainData
     * return false.
     */
    private long releasedDate;
    /**
     * Revised previous value; when it is non-null it replaces previous in both getPrevious and
     * getUpDownPrevious.
     */
    private String revised;
    private int star;
    private String title;
    /**
     * The FlashBean constructor fills this from the calendar model's blsId, so there it always
     * equals blsId.
     */
    private String unscrambleId;
    private int website;
    private long addTime;
    private String blsId;
    /**
     * Only the exact string "%" counts as a percent unit; see getUnitType.
     */
    private String unit;
    private List<CalendarUpDowns> upDowns;
    //分类Id
    private int categoryId;

    public String getShowSymbol() {
        return showSymbol;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }

    //合并的列表时用于展示符号
    private String showSymbol;

    /**
     * 是否是从内部进行拼接的，如果是的话不再进行合并
     */
    public boolean isBeanFromCalendarMergeList;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    //是从哪里跳转过来的
    private int fromType;

    //国家id
    private int countryId;

    //属性id列表
    private ArrayList<Integer> attributeIdList;

    public void setUnscrambleId(String unscrambleId) {
        this.unscrambleId = unscrambleId;
    }

    public void setUpDowns(List<CalendarUpDowns> upDowns) {
        this.upDowns = upDowns;
    }

    public List<CalendarUpDowns> getUpDowns() {
        return upDowns;
    }

    /**
     * True only when unit equals "%"; a null, empty or any other unit text gives false.
     */
    public boolean isPercentUnit() {
        return getUnitType() == UnitType.PERCENT;
    }

    private int getUnitType() {
        if (TextUtils.isEmpty(unit) || !("%".equals(unit))) {
            return UnitType.OTHER;
        } else {
            return UnitType.PERCENT;
        }
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBlsId() {
        return blsId;
    }

    public void setBlsId(String blsId) {
        this.blsId = blsId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<Integer> getAttributeIdList() {
        return attributeIdList;
    }

    public void setAttributeIdList(ArrayList<Integer> attributeIdList) {
        this.attributeIdList = attributeIdList;
    }

    public int getCountryId() {
        return countryId;
    }

    public long getAddTime() {
        return addTime;
    }

    /**
     * Copies the summary fields from the flash item first; the calendar fields are copied only
     * when getCalendarModel is non-null, otherwise they keep their null or zero defaults.
     * flashBean itself must not be null.
     */
    public CalendarDataBean(FlashBean flashBean) {
        setTitle(flashBean.getNewsTitle());
        // The flash item's boolean importance is stored as 1 or 0 to fit the int field.
        setImportant(flashBean.isImportant() ? 1 : 0);
        setReleasedDate(flashBean.getReleasedDate());
        setWebsite(flashBean.getWebSite());
        setAddTime(flashBean.getAddTime());
        setShowSymbol(flashBean.getShowSymbol());
        if (flashBean.getCalendarModel() != null) {
            setCalendarId(flashBean.getCalendarModel().getCalendarId());
            setCountry(flashBean.getCalendarModel().getCountry());
            setCountryImg(flashBean.getCalendarModel().getCountryImg());
            setImpact(flashBean.getCalendarModel().getImpact());
            setStar(flashBean.getCalendarModel().getStar());
            setRevised(flashBean.getCalendarModel().getRevised());
            setActual(flashBean.getCalendarModel().getActual());
            setPrevious(flashBean.getCalendarModel().getPrevious());
            setConsensus(flashBean.getCalendarModel().getConsensus());
            setBlsId(flashBean.getCalendarModel().getBlsId());
            // The same blsId fills unscrambleId as well as blsId.
            setUnscrambleId(flashBean.getCalendarModel().getBlsId());
            setUnit(flashBean.getCalendarModel().getUnit());
            setUpDowns(flashBean.getCalendarModel().getUpDowns());
            setAttributeIdList(flashBean.getCalendarModel().getAttributeIdList());
            setCategoryId(flashBean.getCalendarModel().getCategoryId());
            setCountryId(flashBean.getCalendarModel().getCountryId());
        }
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public int getImpact() {
        return impact;
    }

    public void setImpact(int impact) {
        this.impact = impact;
    }

    public int getImportant() {
        return important;
    }

    /**
     * Important if flagged 1 or rated at least 3 stars; for example, important 0 with star 3 gives
     * true, and with star 2 gives false.
     */
    public boolean isImportant() {
        return important == 1 || star >= 3;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    /**
     * Any non-null revised wins, even an empty string, so an empty revised hides previous; only
     * null falls through to previous.
     */
    public String getPrevious() {
        // 前值为修正值
        if (revised != null) {
            return revised;
        }
        return previous;
    }

    /**
     * Fallback chain consensus, then revised, then previous, skipping a step only when it is null;
     * for example, consensus null, revised "2.1" and previous "2.0" give "2.1".
     */
    public String getUpDownPrevious() {
        if (consensus != null) {
            return consensus;
        }
        if (revised != null) {
            return revised;
        }
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public long getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(long releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getRevised() {
        return revised;
    }

    public void setRevised(String revised) {
        this.revised = revised;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnscrambleId() {
        return unscrambleId;
    }

    public int getWebsite() {
        return website;
    }

    public void setWebsite(int website) {
        this.website = website;
    }

    /**
     * Leaves every field at its default, for setters to fill.
     */
    public CalendarDataBean() {
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }

    /**
     * Ascending by releasedDate; entries released at the same time compare as equal whatever their
     * other fields.
     */
    @Override
    public int compareTo(CalendarDataBean o) {
        return Long.compare(getReleasedDate(), o.getReleasedDate());
    }

    /**
     * An entry counts as published as soon as actual is non-null; an empty string still counts.
     */
    public boolean isPublish() {
        //数据是否发布
        return actual != null;
    }

    /**
     * Needs both a non-empty title and a non-zero release time; if either is missing the result is
     * false.
     */
    public boolean containerExplainData() {
        return !TextUtils.isEmpty(title) && releasedDate != 0;
    }

    /**
     * Returns a new list of symbol names in upDowns order, skipping null items; a null or empty
     * upDowns gives an empty list, never null. Null names from non-null items are kept.
     */
    public List<String> getAllUpDownsSymbolNames() {
        List<String> names = new ArrayList<>();
        List<CalendarUpDowns> upDowns = getUpDowns();
        if (upDowns != null && !upDowns.isEmpty()) {
            for (int i = 0; i < upDowns.size(); i++) {
                if (upDowns.get(i) != null) {
                    names.add(upDowns.get(i).getSymbolName());
                }
            }
        }
        return names;
    }
}
