/*
 * The payload of a T-topic order push, parsed in OrderZeroManager.receiveOrderTData and posted on
 * the event bus. Every field also appears in OrderSZmqBean with the same name and type. This bean
 * carries only the account totals, ticket, lots, stop levels, ask, commission, swap and profit.
 * The fields are boxed, so anything the parser does not set stays null.
 */
package com.evretra.bls.uilib.push.task.bean;

public class OrderTZmqBean {
    private Float ask;                        //卖价
    private Float commission;                  //佣金
    private Float accountProfit;              //当前账号的总盈亏
    private Float swap;                     //手续费
    private Float accountEquity;               //账户净值
    private Float accountBalance;             //账户余额
    /**
     * The same Long ticket number as in OrderSZmqBean. The number itself is not checked here.
     */
    private Long ticket;                      //交易单号
    private Long accountId;                   //牛账号id
    private Long niuAcctId;                   //原始账号id
    private Float lots;                      //订单交易时的交易数量
    private Float sl;                        //止损值
    private Float tp;                         //止盈值
    /**
     * The per-order profit, separate from accountProfit, which is the account-wide total.
     */
    private Float profit;                   //当前浮动盈亏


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

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Float getAccountProfit() {
        return accountProfit;
    }

    public void setAccountProfit(Float accountProfit) {
        this.accountProfit = accountProfit;
    }

    public Float getAsk() {
        return ask;
    }

    public void setAsk(Float ask) {
        this.ask = ask;
    }

    /**
     * Spelled with a lowercase c, the same as the accessors in OrderSZmqBean.
     */
    public Float getcommission() {
        return commission;
    }

    public void setcommission(Float commission) {
        this.commission = commission;
    }

    public Float getLots() {
        return lots;
    }

    public void setLots(Float lots) {
        this.lots = lots;
    }

    public Long getNiuAcctId() {
        return niuAcctId;
    }

    public void setNiuAcctId(Long niuAcctId) {
        this.niuAcctId = niuAcctId;
    }

    public Float getProfit() {
        return profit;
    }

    public void setProfit(Float profit) {
        this.profit = profit;
    }

    public Float getSl() {
        return sl;
    }

    public void setSl(Float sl) {
        this.sl = sl;
    }

    public Float getSwap() {
        return swap;
    }

    public void setSwap(Float swap) {
        this.swap = swap;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Float getTp() {
        return tp;
    }

    public void setTp(Float tp) {
        this.tp = tp;
    }
}
