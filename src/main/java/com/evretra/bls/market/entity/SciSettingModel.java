package com.evretra.bls.market.entity;

import java.io.Serializable;

public class SciSettingModel implements Serializable {
    /**
     * 名称
     */
    private String name;
    private String desName;
    /**
     * 该指标的类型 0，MA；1，BOLL;2,MACD;3,KDJ;4,RSI
     */
    private int target;
    /**
     * 是否展示 true,展示；，false 不展示
     */
    private boolean isShow;
    private boolean isMainTarget;

    /**
     * The name comes from getNameByTarget, so an unknown target gets "". desName stays null.
     */
    public SciSettingModel(int target, boolean isMainTarget) {
        this.target = target;
        this.name = getNameByTarget(target);
        this.isMainTarget = isMainTarget;
    }

    public SciSettingModel(String name, String desName, int target, boolean isMainTarget) {
        this.name = name;
        this.desName = desName;
        this.target = target;
        this.isMainTarget = isMainTarget;
    }

    /**
     * desName stays null with this constructor.
     */
    public SciSettingModel(String name, int target, boolean isMainTarget) {
        this.name = name;
        this.target = target;
        this.isMainTarget = isMainTarget;
    }

    public String getDesName() {
        return desName;
    }

    public void setDesName(String desName) {
        this.desName = desName;
    }

    public boolean isMainTarget() {
        return isMainTarget;
    }

    public void setMainTarget(boolean mainTarget) {
        isMainTarget = mainTarget;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Only target is compared, so name, desName, isShow and isMainTarget do not affect equality.
     * The argument must be a SciSettingModel, because the cast throws ClassCastException
     * otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && this.getTarget() == ((SciSettingModel) obj).getTarget();
    }

    @Override
    public int hashCode() {
        return target;
    }

    /**
     * Covers targets 0–12, more than the field comment lists. Any other value gives an empty name.
     */
    private String getNameByTarget(int target) {

        switch (target) {

            case 0:
                return "MA";
            case 1:
                return "BOLL";
            case 2:
                return "MACD";
            case 3:
                return "KDJ";
            case 4:
                return "RSI";
            case 5:
                return "SAR";
            case 6:
                return "EMA";
            case 7:
                return "ARBR";
            case 8:
                return "CR";
            case 9:
                return "DMA";
            case 10:
                return "DMI";
            case 11:
                return "ATR";
            case 12:
                return "SuperTrend";
            default:
                return "";
        }
    }
}
