/*
 * Plain serializable holder for one central bank row, written through setters and read through
 * getters, with no checks or logic. Rates, change and CPI stay as text exactly as received, while
 * the two times are longs.
 */
package com.evretra.bls.data.entity;

/**
 * 央行利率列表项: bank, flag, current / next / previous rate and their times (seconds), change and CPI.
 */
public class BankRateDataBean implements java.io.Serializable {

    private int bankId;
    private String bankName;
    private String nationalFlag;
    /**
     * Kept as text so the value is shown exactly as received, empty or not; parse it before doing
     * any arithmetic.
     */
    private String currentRate;
    /**
     * Seconds, not milliseconds: a java.util.Date needs this value times 1000, for example
     * 1700000000 becomes 1700000000000.
     */
    private long currentRateTime;
    private String nextRate;
    /**
     * Also in seconds; 0 stays 0 when no time was set, so check for it before formatting a date.
     */
    private long nextRateTime;
    /**
     * Text like the other rates; a missing value stays null rather than becoming an empty string.
     */
    private String lastValue;
    /**
     * Text as received; any sign or percent formatting is left to the code that shows it.
     */
    private String addRate;
    /**
     * Text as received; parse it before comparing it with a rate.
     */
    private String cpiValue;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public String getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(String currentRate) {
        this.currentRate = currentRate;
    }

    public long getCurrentRateTime() {
        return currentRateTime;
    }

    public void setCurrentRateTime(long currentRateTime) {
        this.currentRateTime = currentRateTime;
    }

    public String getNextRate() {
        return nextRate;
    }

    public void setNextRate(String nextRate) {
        this.nextRate = nextRate;
    }

    public long getNextRateTime() {
        return nextRateTime;
    }

    public void setNextRateTime(long nextRateTime) {
        this.nextRateTime = nextRateTime;
    }

    public String getLastValue() {
        return lastValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public String getAddRate() {
        return addRate;
    }

    public void setAddRate(String addRate) {
        this.addRate = addRate;
    }

    public String getCpiValue() {
        return cpiValue;
    }

    public void setCpiValue(String cpiValue) {
        this.cpiValue = cpiValue;
    }
}
