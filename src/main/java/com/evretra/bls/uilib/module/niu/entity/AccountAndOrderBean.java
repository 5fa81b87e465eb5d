/*
 * Mutable holder for one trading account: login and identity data, balances, broker and contest
 * details, display state, and two order lists. The two list getters create an empty list when the
 * field is null, so they never return null, and anything callers add to the returned list stays in
 * the bean. isAccountInvalid derives one flag from the nullable shouldMarkInvalid, falling back to
 * isEnd. The boxed margin and reason fields may be null.
 */
package com.evretra.bls.uilib.module.niu.entity;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * The field is annotated, but setTradingPlatform takes a plain int, so any int can still be
     * stored through it.
     */
    @TradePlatform
    private int tradingPlatform;
    private List<Ticket> showTickets;//折叠展示的订单
    private List<Ticket> tickets;//直接显示的订单
    private String brokerIconUrl;
    private String brokerServerName; //服务器名字
    /**
     * Stored separately from the ticket lists; nothing in this class keeps it equal to their
     * sizes.
     */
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
     * Starts collapsed; setExpand is the only writer.
     */
    private boolean isExpand = false;
    private String contestSeason;
    private String contestYear;
    private String dataPlatform;//行情源 (如 "FB")
    private int accountRating;
    private String season;
    private String tradeIcon;
    private String marketType;
    /**
     * Read by isAccountInvalid only when shouldMarkInvalid is null.
     */
    private boolean isEnd;
    private int subPermissionUpdateSource;
    private boolean isInvestor;
    private boolean isCreator;
    /**
     * Starts as an empty string rather than null, so getContestName returns "" until set;
     * setContestName can still store null.
     */
    private String contestName = "";
    /**
     * Boxed, like usedMargin and disconnectReason, so null means no value. Their getters return
     * null rather than 0, and unboxing that result into a primitive throws NullPointerException.
     */
    private Double usableMargin;
    private Double usedMargin;
    private Integer disconnectReason;
    // 是否应标记为失效
    private Boolean shouldMarkInvalid;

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
     * token, ct4AccountId and tradingPlatform are set by the JSON parser or by
     * AccountImportantInfoBean.toAccountAndOrderBean.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCt4AccountId() {
        return ct4AccountId;
    }

    public void setCt4AccountId(long ct4AccountId) {
        this.ct4AccountId = ct4AccountId;
    }

    public int getTradingPlatform() {
        return tradingPlatform;
    }

    public void setTradingPlatform(int tradingPlatform) {
        this.tradingPlatform = tradingPlatform;
    }



    /**
     * Creates and keeps an empty list when the field is null, so the result is never null and
     * additions persist. After setTickets(null), the next call replaces the null with a new empty
     * list.
     */
    public List<Ticket> getTickets() {
        if (tickets == null)
            tickets = new ArrayList<>();
        return tickets;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * in the bean.
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * Same lazy creation as getTickets, but for the separate folded list; the two lists never
     * share an instance unless a caller sets the same one into both.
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

    /**
     * Reads the isExpand field; the setter is named setExpand, not setIsExpand.
     */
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

    public String getDataPlatform() {
        return dataPlatform;
    }

    public void setDataPlatform(String dataPlatform) {
        this.dataPlatform = dataPlatform;
    }

    public int getAccountRating() {
        return accountRating;
    }

    public void setAccountRating(int accountRating) {
        this.accountRating = accountRating;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getTradeIcon() {
        return tradeIcon;
    }

    public void setTradeIcon(String tradeIcon) {
        this.tradeIcon = tradeIcon;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    /**
     * This raw flag is only a fallback; isAccountInvalid gives it priority only when
     * shouldMarkInvalid is null.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getSubPermissionUpdateSource() {
        return subPermissionUpdateSource;
    }

    public void setSubPermissionUpdateSource(int subPermissionUpdateSource) {
        this.subPermissionUpdateSource = subPermissionUpdateSource;
    }

    public boolean isInvestor() {
        return isInvestor;
    }

    public void setInvestor(boolean investor) {
        isInvestor = investor;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    public String getContestName() {
        return contestName;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public Double getUsableMargin() {
        return usableMargin;
    }

    public void setUsableMargin(Double usableMargin) {
        this.usableMargin = usableMargin;
    }

    public Double getUsedMargin() {
        return usedMargin;
    }

    public void setUsedMargin(Double usedMargin) {
        this.usedMargin = usedMargin;
    }

    public Integer getDisconnectReason() {
        return disconnectReason;
    }

    public void setDisconnectReason(Integer disconnectReason) {
        this.disconnectReason = disconnectReason;
    }

    /**
     * Returns the raw value, which may be null; isAccountInvalid gives the resolved answer.
     */
    public Boolean getShouldMarkInvalid() {
        return shouldMarkInvalid;
    }

    public void setShouldMarkInvalid(Boolean shouldMarkInvalid) {
        this.shouldMarkInvalid = shouldMarkInvalid;
    }

    /** 是否为失效账户：优先使用 shouldMarkInvalid；缺失时降级为 isEnd。 */
    public boolean isAccountInvalid() {
        // An explicit value always wins. TRUE gives true; FALSE gives false even when isEnd is
        // true. Only null falls back, so null with isEnd true gives true and null with isEnd false
        // gives false.
        return Boolean.TRUE.equals(shouldMarkInvalid) || (shouldMarkInvalid == null && isEnd);
    }
}
