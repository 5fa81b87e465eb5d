/*
 * Read-only holder for a flash news interpretation, linked to its news item by newsId. It has no
 * setters, so these methods never change its values.
 */
package com.evretra.bls.uilib.entity;

import java.io.Serializable;

/**
 * 快讯的解读: 解读内容, 相关品种名, 预测方向 (forecastTrend 1 为看涨) 与期限 (forecastTerm 1 为短线),
 * 是否只对会员推送; status 3 表示解读已撤下
 */
public class NewsUnscrambleModelBean implements Serializable {
    private String newsId;
    /**
     * A plain int with no constants defined here. An unset status reads as 0, which is distinct
     * from the withdrawn value 3.
     */
    private int status;
    private String content;
    private String showName;
    private int forecastTrend;
    private int forecastTerm;
    private boolean pushMember;

    public String getNewsId() {
        return newsId;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getShowName() {
        return showName;
    }

    public int getForecastTrend() {
        return forecastTrend;
    }

    public int getForecastTerm() {
        return forecastTerm;
    }

    public boolean isPushMember() {
        return pushMember;
    }
}
