/*
 * Holds one account's trading figures for the video summary page; the model fills it by parsing
 * the response body with BLJsonUtils.fromJson and hands it through the presenter to the view.
 */
package com.evretra.bls.video.videodetail.videosummary.entity;

public class DealDataBean {
    private int accountId;
    /**
     * The rate and profit figures stay strings exactly as parsed, so no numeric formatting or
     * range check happens here.
     */
    private String profitRate;
    private String winRate;
    private String closedPL;
    private String retractRate;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getClosedPL() {
        return closedPL;
    }

    public void setClosedPL(String closedPL) {
        this.closedPL = closedPL;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public String getRetractRate() {
        return retractRate;
    }

    public void setRetractRate(String retractRate) {
        this.retractRate = retractRate;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }
}
