/*
 * Holds the parameters of a request for candles on both sides of one moment. beginTime gives that
 * moment and beginDate a day boundary, while period and periodNum set the bar length and
 * marketType and symbol the instrument. backwardSize and forwardSize set how many bars to take on
 * each side. It is a plain holder with a getter and setter for every field and no checks of its
 * own.
 */
package com.evretra.bls.uilib.entity.market;

/**
 * 双向获取N条K线的请求实体
 */

public class MarketKlineByBothWayReqBean {
    /*marketType	string	品种所在的市场名称
    period	int	0分钟 1小时 2日 3周 4月
    symbol	string	品种名称
    periodNum	int  周期跨度
    beginTime	long 为某一个时间的时间戳
    beginDate	long  天分割时间（周k，天k，分，秒使用，他为当天零点的时间戳）
    backwardSize	int
    forwardSize	    int*/

    private String marketType;
    private int period;
    private int periodNum;
    private String symbol;
    private long beginTime;//单位毫秒
    private long beginDate;//单位毫秒
    /**
     * Both sizes are primitive ints, so a side never set stays 0, the value the examples beside
     * them use for an empty side.
     */
    private int backwardSize;//向前滚动获取数量，如果要将某一个时间放到右边(10,0)
    private int forwardSize;//向后滚动获取数量，如果要将某一个时间放到左边(0, 10)


    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }


    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }


    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getBackwardSize() {
        return backwardSize;
    }

    public void setBackwardSize(int backwardSize) {
        this.backwardSize = backwardSize;
    }

    public int getForwardSize() {
        return forwardSize;
    }

    public void setForwardSize(int forwardSize) {
        this.forwardSize = forwardSize;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
