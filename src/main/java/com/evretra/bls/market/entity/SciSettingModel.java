/*
 * Describes one chart indicator setting (its type code, display name, optional description,
 * whether it is shown, and whether it belongs to the main chart). Identity rests on the type code
 * alone: equals and hashCode both use target, so collections treat two models with the same code
 * as one. One constructor derives the name from the code through a switch over Target constants;
 * the others take the name as given.
 */
package com.evretra.bls.market.entity;

import com.evretra.bls.market.chart.Target;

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
    /**
     * Set only at construction or through setMainTarget; isShow, by contrast, defaults to false
     * until setShow is called.
     */
    private boolean isMainTarget;

    /**
     * The name comes from getNameByTarget, and desName stays null.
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

    @Override
    public boolean equals(Object obj) {
        // Compares only target, so models with different names, descriptions or show flags are
        // equal when their codes match.
        return obj != null && this.getTarget() == ((SciSettingModel) obj).getTarget();
    }

    @Override
    public int hashCode() {
        // Uses the code itself as the hash, matching equals, so a HashSet keeps one model per
        // code.
        return target;
    }

    /**
     * Codes not listed give an empty name.
     */
    private String getNameByTarget(int target) {

        switch (target) {

            case Target.MA:
                return "MA";
            case Target.BOLL:
                return "BOLL";
            case Target.MACD:
                return "MACD";
            case Target.KDJ:
                return "KDJ";
            case Target.RSI:
                return "RSI";
            case Target.SAR:
                return "SAR";
            case Target.EMA:
                return "EMA";
            case Target.ARBR:
                return "ARBR";
            case Target.CR:
                return "CR";
            case Target.DMA:
                return "DMA";
            case Target.DMI:
                return "DMI";
            case Target.ATR:
                return "ATR";
            case Target.SuperTrend:
                return "SuperTrend";
            default:
                return "";
        }
    }
}
