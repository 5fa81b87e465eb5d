package com.evretra.bls.uilib.entity.market;

/**
 * 获取历史K线数据的请求实体
 */

public class MarketKlineReqBean {
    /*marketType	string	品种所在的市场名称
    peiod	int	    0分钟 1小时 2日 3周 4月
    symbol	string	品种名称
    periodNum	int      周期跨度
    beginTime	long	开始时间时间戳
    beginDate	long  天分割时间，(周k，天k，分，秒使用，他为当天零点的时间戳)
    size	int         请求K线根数*/

    private String marketType;
    /**
     * Uses the same period codes as the both-way request, from 0 for minutes up to 4 for months,
     * and is set only through setPeiod.
     */
    private int peiod;
    private int periodNum;
    private String symbol;
    private long beginTime;//单位毫秒
    private long beginDate;//单位毫秒
    private int size;

    private int exType;

    /**
     * beginDate, beginTime, peiod and periodNum can be set but have no getters here.
     */
    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public void setPeiod(int p) {
        peiod = p;
    }

    public void setPeriodNum(int num) {
        periodNum = num;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getExType() {
        return exType;
    }

    public void setExType(int exType) {
        this.exType = exType;
    }


}
