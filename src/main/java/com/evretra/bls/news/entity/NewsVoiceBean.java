/*
 * Carries one voice news item: its id, title, type, tags, audio URL and voice type, plus the
 * country and calendar figures shown with it and a member authority level. It offers getters but
 * no setters or explicit constructors, and it implements Serializable.
 */
package com.evretra.bls.news.entity;

import java.io.Serializable;

public class NewsVoiceBean implements Serializable {
    private String actual;
    private long addTime;
    private String consensus;
    private String country;
    private String countryImg;
    private int impact;
    private int memberAuthority;
    private String newsId;
    private String newsTitle;
    private int newsType;
    private String previous;
    private long releasedDate;
    private String revised;
    private int star;
    private String tags;
    private int voiceType;
    private String voiceUrl;

    public int getMemberAuthority() {
        return memberAuthority;
    }

    public String getActual() {
        return actual;
    }

    public String getConsensus() {
        return consensus;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public int getImpact() {
        return impact;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    /**
     * Returns previous as stored; unlike CalendarDataBean.getPrevious, it does not put the revised
     * value in its place.
     */
    public String getPrevious() {
        return previous;
    }

    public long getReleasedDate() {
        return releasedDate;
    }

    public String getRevised() {
        return revised;
    }

    public int getStar() {
        return star;
    }

    public String getTags() {
        return tags;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
