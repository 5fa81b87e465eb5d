/*
 * Gson-mapped, Serializable description of an activity entry: corner label, end time, id, name,
 * mobile and web addresses, task id and country settings. Each SerializedName matches its field's
 * own name. The number fields are boxed, so a key missing from the JSON leaves them null rather
 * than 0.
 */
package com.evretra.bls.uilib.opactivity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityListBean implements Serializable {

    /**
     * 左上角标描述
     */
    @SerializedName("appEntranceDesc")
    private String appEntranceDesc;

    /**
     * Typed as Object, so Gson decodes it by JSON shape: an array becomes a List, an object a Map,
     * and a number a Double.
     */
    @SerializedName("countryList")
    private Object countryList;

    /**
     * 活动结束时间
     */
    @SerializedName("endTime")
    private Long endTime;

    /**
     * 入口id
     */
    @SerializedName("id")
    private Integer id;

    /**
     * 移动端跳转页面地址(手机端)
     */
    @SerializedName("mobileUrl")
    private String mobileUrl;

    /**
     * title名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 投放国家显示类型 2 不显示国家 3 不显示国家 国内外 默认不显示国家
     */
    @SerializedName("putCountryType")
    private Object putCountryType;

    /**
     * 定时任务id,根据id 查询对应结果(展示条件)
     */
    @SerializedName("taskId")
    private Integer taskId;

    /**
     * Kept beside mobileUrl; nothing in this class chooses between the two.
     */
    @SerializedName("webUrl")
    private String webUrl;

    public String getAppEntranceDesc() {
        return appEntranceDesc;
    }

    public void setAppEntranceDesc(String appEntranceDesc) {
        this.appEntranceDesc = appEntranceDesc;
    }

    public Object getCountryList() {
        return countryList;
    }

    public void setCountryList(Object countryList) {
        this.countryList = countryList;
    }

    /**
     * Returns null when the JSON had no endTime, and unboxing that null into a long throws a
     * NullPointerException.
     */
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Null when the id key is absent, so check before unboxing or comparing with ==.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Typed as Object like countryList, so a numeric value such as 2 arrives as the Double 2.0 and
     * does not equal Integer 2 by equals.
     */
    public Object getPutCountryType() {
        return putCountryType;
    }

    public void setPutCountryType(Object putCountryType) {
        this.putCountryType = putCountryType;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
