/*
 * Holds the explanation for one calendar indicator: descriptive texts such as impact, focus,
 * frequency, institutions, method and definition, plus the unit, up/down symbols and a nested
 * detail model with the latest released figures. Most fields have getters but no setters. The
 * nested model's checkPrevious and the outer getUnit turn missing values into displayable ones.
 */
package com.evretra.bls.news.entity;

import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;

import java.util.List;

public class CalendarExplainBean {

    private CalenderDetailModelBean calenderDetailModel;
    private String dataImpact;
    private String focus;
    private String frequency;
    private String institutions;
    private String method;
    private String paraphrase;
    private String publicTime;
    private String title;
    //单位
    private String unit;
    //反解析id
    private String unscrambleId;
    private int website;
    private List<CalendarUpDowns> upDowns;

    public List<CalendarUpDowns> getUpDowns() {
        return upDowns;
    }

    public void setUpDowns(List<CalendarUpDowns> upDowns) {
        this.upDowns = upDowns;
    }

    public CalenderDetailModelBean getCalenderDetailModel() {
        return calenderDetailModel;
    }

    public String getDataImpact() {
        return dataImpact;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getInstitutions() {
        return institutions;
    }

    public String getMethod() {
        return method;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Latest figures of the indicator; setRevised is its only setter.
     */
    public static class CalenderDetailModelBean {

        private String actual;
        private String calendarId;
        private String consensus;
        private String previous;
        private long releasedDate;
        private String revised;
        private String title;

        public String getActual() {
            return actual;
        }

        public String getCalendarId() {
            return calendarId;
        }

        public String getConsensus() {
            return consensus;
        }

        public String getPrevious() {
            return previous;
        }

        /**
         * A non-null revised wins, even when empty; otherwise previous is returned, which may
         * itself be null.
         */
        public String checkPrevious() {
            if (revised != null) {
                return revised;
            }
            return previous;
        }

        public long getReleasedDate() {
            return releasedDate;
        }

        public String getTitle() {
            return title;
        }

        public String getRevised() {
            return revised;
        }

        public void setRevised(String revised) {
            this.revised = revised;
        }
    }

    /**
     * Maps a null unit to an empty string so callers can append it directly; a non-null unit,
     * empty or not, is returned as is.
     */
    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
