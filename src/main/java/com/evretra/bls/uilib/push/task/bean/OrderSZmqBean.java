/*
 * The payload of an S-topic order push, filled by BLJsonUtils.fromJson in
 * OrderZeroManager.receiveOrderSData and posted on the event bus unchanged. All fields are boxed
 * types, so any field the parser does not set stays null rather than zero. Readers must check for
 * null before unboxing, or a NullPointerException is thrown. Accessors are plain get/set pairs
 * with no checks or conversion. The commission pair is spelled getcommission and setcommission, so
 * callers must use those names.
 */
package com.evretra.bls.uilib.push.task.bean;

public class OrderSZmqBean {

    /**
     * Money and price fields are Float, which keeps about seven significant digits. For example,
     * 1234567.89 is stored as 1234567.875, because floats that size are spaced 0.125 apart.
     */
    private Float ask;                    //卖价
    private Float accountBalance;          //账户余额
    private Float accountEquity;           //账户净值
    private Float accountProfit;           //盈亏总计
    private Float commission;               //佣金
    private Float swap;                  //服务费
    /**
     * A nullable Integer. Unboxing it into an int while it is null throws.
     */
    private Integer digits;                 //小数位
    /**
     * accountId and niuAcctId are separate Long values. This class never links one to the other.
     */
    private Long accountId;                //牛账户id
    private Long niuAcctId;                //原始账户id
    /**
     * Has the same name and type as OrderTZmqBean.ticket.
     */
    private Long ticket;                   //交易单号
    /**
     * actionType and ticketType are raw codes. This class does not interpret them.
     */
    private Integer actionType;             //操作类型
    private Integer ticketType;             //交易类型
    private String symbol;                //货币对
    private Float lots;                   //交易量
    private Float price;                   //开仓价
    private Float sl;                     //止损
    private Float tp;                     //止盈
    private Float openPrice;               //开仓时价格
    private Float closePrice;              //平仓时价格
    private String timeZone;               //时区
    /**
     * The only time held as a number. openTime and closeTime are kept as strings and are not
     * parsed here.
     */
    private Long time;               //用户所在时区 对应交易平台当前时间毫秒数
    /**
     * The field name is used as it stands, so the accessors are getTexes and setTexes.
     */
    private Float texes;                  //税收
    private String comment;                //注释
    private Float profit;                 //盈亏
    /**
     * A free-form string taken from the payload as it is.
     */
    private String openTime;                //开仓时间
    private String closeTime;               //平仓时间

    public Float getAsk() {
        return ask;
    }

    public void setAsk(Float ask) {
        this.ask = ask;
    }

    public Float getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(Float accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Float getAccountEquity() {
        return accountEquity;
    }

    public void setAccountEquity(Float accountEquity) {
        this.accountEquity = accountEquity;
    }

    public Float getAccountProfit() {
        return accountProfit;
    }

    public void setAccountProfit(Float accountProfit) {
        this.accountProfit = accountProfit;
    }

    /**
     * Lowercase c after get. setcommission follows the same spelling.
     */
    public Float getcommission() {
        return commission;
    }

    public void setcommission(Float commission) {
        this.commission = commission;
    }

    public Float getSwap() {
        return swap;
    }

    public void setSwap(Float swap) {
        this.swap = swap;
    }

    public Integer getDigits() {
        return digits;
    }

    public void setDigits(Integer digits) {
        this.digits = digits;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getNiuAcctId() {
        return niuAcctId;
    }

    public void setNiuAcctId(Long niuAcctId) {
        this.niuAcctId = niuAcctId;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Float getLots() {
        return lots;
    }

    public void setLots(Float lots) {
        this.lots = lots;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getSl() {
        return sl;
    }

    public void setSl(Float sl) {
        this.sl = sl;
    }

    public Float getTp() {
        return tp;
    }

    public void setTp(Float tp) {
        this.tp = tp;
    }

    public Float getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(Float openPrice) {
        this.openPrice = openPrice;
    }

    public Float getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Float closePrice) {
        this.closePrice = closePrice;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Float getTexes() {
        return texes;
    }

    public void setTexes(Float texes) {
        this.texes = texes;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Float getProfit() {
        return profit;
    }

    public void setProfit(Float profit) {
        this.profit = profit;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }
}
