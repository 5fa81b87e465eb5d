package com.evretra.bls.vip.invitefriends.entity;

/**
 * My invitation for a strategy: the strategy, how many friends I may still invite (number of
 * totalNumber), how many times I was rewarded, and the reward value (symbol + price).
 */
public class MyInvitationModel {

    private String strategyId;
    private String strategyName;
    private int times;
    private int totalNumber;
    private int number;
    private float price;
    private String symbol;

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSymbol() {
        return symbol;
    }
}
