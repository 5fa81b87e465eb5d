/*
 * A trading signal record read from JSON by Gson: each field's @SerializedName key matches the
 * field name, and every field uses a boxed type, so a key missing from the JSON stays null instead
 * of becoming 0. Apart from plain getters and setters, only isEmpty reads the data, treating a
 * signal as usable only when its symbol, ticketType and actionType are all present.
 */
package com.evretra.bls.uilib.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignalBean implements Serializable {

    /**
     * The explicit key pins the JSON name, so renaming this field in Java keeps reading the same
     * key; the same holds for every annotated field below.
     */
    @SerializedName("symbol")
    protected String symbol;
    @SerializedName("ticketType")
    protected Integer ticketType;
    @SerializedName("actionType")
    protected Integer actionType;
    /**
     * Long holding publishTime as a number; its unit is not fixed here, and timeZone is kept
     * separately as text.
     */
    @SerializedName("publishTime")
    protected Long publishTime;
    @SerializedName("stopLoss")
    protected Double stopLoss;
    @SerializedName("takeProfit")
    protected Double takeProfit;
    @SerializedName("timeZone")
    protected String timeZone;
    @SerializedName("openPrice")
    protected Double openPrice;
    @SerializedName("closePrice")
    protected Double closePrice;
    @SerializedName("yield")
    protected Double yield;
    @SerializedName("strategyName")
    protected String strategyName;
    /**
     * digits is only stored; no rounding of the prices happens in this class.
     */
    @SerializedName("digits")
    protected Integer digits;
    @SerializedName("stockId")
    protected String stockId;
    @SerializedName("stockName")
    protected String stockName;
    /**
     * Private unlike the other fields, so subclasses reach it only through getPositionType and
     * setPositionType.
     */
    @SerializedName("positionType")
    private Integer positionType;

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public Integer getDigits() {
        return digits;
    }

    public void setDigits(Integer digits) {
        this.digits = digits;
    }

    public Double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(Double openPrice) {
        this.openPrice = openPrice;
    }


    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public Double getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(Double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Double getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(Double takeProfit) {
        this.takeProfit = takeProfit;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Double getYield() {
        return yield;
    }

    public void setYield(Double yield) {
        this.yield = yield;
    }

    public Integer getPositionType() {
        return positionType;
    }

    public void setPositionType(Integer positionType) {
        this.positionType = positionType;
    }

    /**
     * True when any of actionType, symbol or ticketType is null; prices, times and names are
     * ignored, so a signal with those three set but no openPrice counts as non-empty, while one
     * missing only actionType counts as empty.
     */
    public boolean isEmpty(){
        return actionType == null || symbol == null || ticketType == null;
    }
}
