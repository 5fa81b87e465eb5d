package com.evretra.bls.uilib.module.niu.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs an account summary with two order lists. Per the field notes, tickets are shown directly
 * and showTickets are shown when folded.
 */
public class AccountAndOrderBean {
    private long accountId;//账号 loginID
    private long accountNum;//交易账号
    private String avatar;
    private double equity;
    private double profit;
    private int serialNumber;
    private long userId;
    private String token;
    private long ct4AccountId;
    @TradePlatform
    private int tradingPlatform;
    private List<Ticket> showTickets;//折叠展示的订单
    private List<Ticket> tickets;//直接显示的订单
    private String brokerIconUrl;
    private String brokerServerName; //服务器名字
    private int total;
    private String currency;
    private int accountStatus;
    private int accountType;
    private long brokerId;
    private int connectionStatus;
    private int dataSyncStatus;
    private String flagUrl;
    private int wight;
    /**
     * Fold state for display. It starts collapsed and is not tied to either order list.
     */
    private boolean isExpand = false;
    private String contestSeason;
    private String contestYear;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(long accountNum) {
        this.accountNum = accountNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * token, ct4AccountId and tradingPlatform have getters only and cannot be changed through this
     * class.
     */
    public String getToken() {
        return token;
    }

    public long getCt4AccountId() {
        return ct4AccountId;
    }

    public int getTradingPlatform() {
        return tradingPlatform;
    }



    /**
     * Never returns null. A missing list is replaced by a new empty list kept on the bean, so
     * callers may add to the result and the change stays.
     */
    public List<Ticket> getTickets() {
        if (tickets == null)
            tickets = new ArrayList<>();
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * Same lazy creation as getTickets. Passing null to the setter yields a fresh empty list on
     * the next read.
     */
    public List<Ticket> getShowTickets() {
        if (showTickets == null) {
            showTickets = new ArrayList<>();
        }
        return showTickets;
    }

    public void setShowTickets(List<Ticket> showTickets) {
        this.showTickets = showTickets;
    }

    public String getBrokerIconUrl() {
        return brokerIconUrl;
    }

    public void setBrokerIconUrl(String brokerIconUrl) {
        this.brokerIconUrl = brokerIconUrl;
    }

    public String getBrokerServerName() {
        return brokerServerName;
    }

    public void setBrokerServerName(String brokerServerName) {
        this.brokerServerName = brokerServerName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public int getDataSyncStatus() {
        return dataSyncStatus;
    }

    public void setDataSyncStatus(int dataSyncStatus) {
        this.dataSyncStatus = dataSyncStatus;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public int getWight() {
        return wight;
    }

    public void setWight(int wight) {
        this.wight = wight;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getContestSeason() {
        return contestSeason;
    }

    public void setContestSeason(String contestSeason) {
        this.contestSeason = contestSeason;
    }

    public String getContestYear() {
        return contestYear;
    }

    public void setContestYear(String contestYear) {
        this.contestYear = contestYear;
    }
}
