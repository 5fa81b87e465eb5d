/*
 * Holds one column record as Gson maps it from JSON, with plain getters and setters plus a few
 * derived reads. getType turns the string columnType into integer codes such as TYPE_TOPIC and
 * TYPE_AUTHOR. isSubScribe reads subscriptionStatus, and isAnalyst and isOrg test authorType.
 * getAuthorTypeName falls back to ColumnCommonApi when the server sent no name.
 * ColumnMainRecyclerBean groups these records into author and topic lists.
 */
package com.evretra.bls.news.column.columnmain.entity;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.entity.HeadImage;
import com.evretra.bls.uilib.module.common.api.ColumnCommonApi;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColumnBaseBean {

    /**
     * Integer type codes returned by getType; ColumnMainRecyclerBean also uses them as the title
     * type of its section headers.
     */
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_AUTHOR = 2;
    @SerializedName("columnBrief")
    private String columnBrief;
    @SerializedName("columnName")
    private String columnName;
    @SerializedName("columnType")
    private String columnType = "1";
    @SerializedName("coverImage")
    private CoverImage coverImage;
    @SerializedName("headImage")
    private HeadImage headImage;
    @SerializedName("id")
    private String id;
    @SerializedName("langId")
    private Integer langId;
    @SerializedName("langIdList")
    private List<Integer> langIdList;
    @SerializedName("subscriptionStatus")
    private Integer subscriptionStatus;

    @SerializedName("analystNo")
    private Integer analystNo;
    @SerializedName("authorType")
    private Integer authorType;  // 2：政治分析师；3：媒体机构
    @SerializedName("authorTypeName")
    private String authorTypeName;
    @SerializedName("clickStatus")
    private Integer clickStatus;

    /**
     * Unlike the other fields it has no SerializedName annotation and is a primitive, so it reads
     * as 0 until set.
     */
    private long subscriptionTime;

    public Integer getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Integer subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getColumnBrief() {
        return columnBrief;
    }

    public void setColumnBrief(String columnBrief) {
        this.columnBrief = columnBrief;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public HeadImage getHeadImage() {
        return headImage;
    }

    public void setHeadImage(HeadImage headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getLangId() {
        return langId;
    }

    public void setLangId(Integer langId) {
        this.langId = langId;
    }

    public List<Integer> getLangIdList() {
        return langIdList;
    }

    public void setLangIdList(List<Integer> langIdList) {
        this.langIdList = langIdList;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }


    public Integer getAnalystNo() {
        return analystNo;
    }

    public void setAnalystNo(Integer analystNo) {
        this.analystNo = analystNo;
    }

    public Integer getAuthorType() {
        return authorType;
    }

    public void setAuthorType(Integer authorType) {
        this.authorType = authorType;
    }


    /**
     * Returns the server-sent name if it is non-null and non-empty; otherwise asks ColumnCommonApi
     * to name the current authorType, which may itself be null.
     */
    public String getAuthorTypeName() {
        return TextUtils.isEmpty(authorTypeName) ? ColumnCommonApi.getAuthorName(authorType) : authorTypeName;
    }

    public void setAuthorTypeName(String authorTypeName) {
        this.authorTypeName = authorTypeName;
    }

    public Integer getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(Integer clickStatus) {
        this.clickStatus = clickStatus;
    }

    /**
     * Compares the boxed authorType to 2 by unboxing it, so authorType must be non-null before
     * this or isOrg is called, or a NullPointerException is thrown.
     */
    public boolean isAnalyst() {
        return authorType == 2;
    }

    public boolean isOrg() {
        return authorType == 3;
    }

    public long getSubscriptionTime() {
        return subscriptionTime;
    }

    public void setSubscriptionTime(long subscriptionTime) {
        this.subscriptionTime = subscriptionTime;
    }

    @Override
    public String toString() {
        return "ColumnBaseBean{" +
                "columnBrief='" + columnBrief + '\'' +
                ", columnName='" + columnName + '\'' +
                ", columnType='" + columnType + '\'' +
                ", coverImage=" + coverImage +
                ", headImage=" + headImage +
                ", id='" + id + '\'' +
                ", langId=" + langId +
                ", langIdList=" + langIdList +
                '}';
    }

    /**
     * A missing status counts as not subscribed. Only the value 1 counts as subscribed, so 0, 2 or
     * any other number returns false.
     */
    public boolean isSubScribe() {
        if (subscriptionStatus == null) {
            return false;
        }
        return subscriptionStatus == 1;
    }

    /**
     * An empty or null columnType yields TYPE_AUTHOR. A value with a dot is parsed as a double and
     * truncated, so "2.0" gives 2 and "1.9" gives 1. Anything else goes through Integer.parseInt,
     * so "1" gives 1. A non-numeric string throws NumberFormatException.
     */
    public int getType() {
        if (TextUtils.isEmpty(columnType)) {
            return TYPE_AUTHOR;
        } else {
            if (columnType.contains(".")) {
                return (int) Double.parseDouble(columnType);
            } else {
                return Integer.parseInt(columnType);
            }
        }
    }
}
