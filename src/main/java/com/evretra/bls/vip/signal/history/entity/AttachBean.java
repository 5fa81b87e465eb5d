/*
 * Data object read and written by Gson, with one getter and one setter per field, and each field
 * bound to the JSON key of the same name.
 */
package com.evretra.bls.vip.signal.history.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a boxed number or a String, so default Java serialization covers the whole
 * object.
 */
public class AttachBean implements Serializable {
    /**
     * With boxed types, a key that is missing from the JSON stays null instead of 0. Callers of
     * the numeric getters must check for null before unboxing.
     */
    @SerializedName("drawdown")
    private Double drawdown;

    @SerializedName("levelType")
    private Integer levelType;

    @SerializedName("riskLevel")
    private String riskLevel;

    @SerializedName("strategyId")
    private String strategyId;

    @SerializedName("strategyName")
    private String strategyName;

    @SerializedName("type")
    private Integer type;

    @SerializedName("yield")
    private Double yield;

    public Double getDrawdown() {
        return drawdown;
    }

    public void setDrawdown(Double drawdown) {
        this.drawdown = drawdown;
    }

    public Integer getLevelType() {
        return levelType;
    }

    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getYield() {
        return yield;
    }

    public void setYield(Double yield) {
        this.yield = yield;
    }
}
