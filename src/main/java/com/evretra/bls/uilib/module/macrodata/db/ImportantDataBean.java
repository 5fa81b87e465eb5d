/*
 * Holds one indicator entry for the macro data list: a display name, an icon resource id, a
 * numeric category, a request parameter string and a second-level grouping id, all read and
 * replaced through plain getters and setters. The nested ImportantDataType and SecondaryType
 * interfaces only declare int constants, and nothing in the class checks that dataType or
 * secondaryId holds one of them.
 */
package com.evretra.bls.uilib.module.macrodata.db;

public class ImportantDataBean {

    /**
     * The constructor does not set this field, so it stays 0 until setPrimaryId is called.
     */
    private int primaryId; // 数据库主
    private String name; //指标名
    private int iconResourceId; //国旗
    private int dataType; //数据类型
    private String params; //请求指标的参数
    private int secondaryId; //二级目录的 id 例如可能一共有两个央行利率 则会通过 secondaryID 来区别他们的二级目录名

    public ImportantDataBean(String name, int iconResourceId, int dataType, String params, int secondaryId) {
        this.name = name;
        this.iconResourceId = iconResourceId;
        this.dataType = dataType;
        this.params = params;
        this.secondaryId = secondaryId;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(int secondaryId) {
        this.secondaryId = secondaryId;
    }

    /**
     * Category codes 1 to 4 for dataType; the constructor and setter accept any other int all the
     * same.
     */
    public interface ImportantDataType {
        int TYPE_MACROECONOMIC = 1; // 宏观经济
        int TYPE_MARKET = 2; // 市场指标
        int TYPE_REPORT = 3; // 持仓报告
        int TYPE_BANKRATE = 4; //各国央行利率
    }


    public interface SecondaryType {

        int TYPE_DEFAULT = 0; // default 是 0 ，例如持仓报告（一类）和 bankrate 没有二级目录 就默认是0
        int TYPE_SPECULATIVE = 1; // 持仓报告（二类）
        int TYPE_CFTC_POSITION_REPORT = 2; //持仓报告（三类）
        int TYPE_SUPPORTING_RESISTANCE = 3;// 市场指标 （一类）
        int TYPE_OTHER = 4; // 市场指标 （二类）
    }
}
