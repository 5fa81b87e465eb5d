/*
 * Holds one stock's quote (prices, change, status text and fundamentals such as 52-week range,
 * year-to-date, total market value), on top of a base bean that carries id, name, precision,
 * volume and detail. Data arrives three ways: the String[] constructor parses a pushed record by
 * fixed position, copyFromSnapshot overwrites nearly every quote and status field from a full
 * snapshot bean, and copyFromPush merges a pushed bean into this one, recomputing total market
 * value and year-to-date from totalShares and yearEndPrice already held here. reversion builds a
 * new bean with the price fields scaled by a factor, and the status codes are turned into display
 * text through string resources.
 */
package com.evretra.bls.market.entity;

import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.utils.MarketKtxKt;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLAndroidUtils;

/**
 * Mutable quote holder whose price fields are boxed Doubles, so null means no value; notEmpty,
 * isNeedShowVertical and copyFromPush test for it, while reversion unboxes without testing.
 */
public class MarketStockValueBean extends MarketStockBaseBean implements Cloneable {

    private Double askPrice;
    private Double bidPrice;
    private String change;
    private String changeRate;
    private Double close;
    private Double high;
    private Double low;
    /**当前报价
     * 等同于{@link #getClose()}
     */
    private Double openPrice;
    private Double prePrice;
    private long time;
    /**
     * Only changed through its setter; reversion, copyFromPush and copyFromSnapshot all leave it
     * alone.
     */
    private Double oldPrice;
    private long createTime;
    /**
     * Offset in hours, possibly fractional; getUtcShowStr renders any fraction as ":30".
     */
    private float utc;//时区偏移
    /**
     * 0 gives empty status text, 1 the suspension text, 2 the delisted text and any other value "-
     * -"; the two arrow methods turn false only for 2.
     */
    private int stockStatus;
    /**
     * Starts at -1, a code that matches no case in the static getMarketStatusText, so the text is
     * empty until a status is set.
     */
    private int marketStatus = -1;//市场状态
    private Double price52WeekHigh;//52周最高
    private Double price52WeekLow;//52周最低
    private Double ytd;//年初至今
    private Double totalMarket;//总市值
    private String totalShares;//总股数
    private String currencyUnit;//货币单位
    private Double yearEndPrice;//年末价
    /**
     * -1 means no pushed status; any other value is tried first by getMarketStatusText().
     */
    private int pushMarketStatus = -1; //推送市场状态

    private int source;
    private int optionalStatus;

    /**
     * Starts true and firstShowed clears it; nothing in this class sets it back.
     */
    private boolean isFirstShow = true;
    private boolean isPush = true;


    /**
     * Defaults to 1, the only value for which isHasNext returns true.
     */
    private int hasNext = 1;

    public MarketStockValueBean() {
    }

    /**
     * 股票推送数据
     */
    public MarketStockValueBean(String[] content) {
        //symbol,prePrice,askPrice,bidPrice,curPrice,close,high,low,avgPrice,
        //time,change,changeRate,exchange,precision,volume,turnOverRate,tradeStatus,
        //currencyID,status,bidShares,askShares,bidCount,askCount,updateTime
        setStockId(content[0]);
        setPrePrice(Double.parseDouble(content[1]));
        setAskPrice(Double.parseDouble(content[2]));
        setBidPrice(Double.parseDouble(content[3]));
        setOpenPrice(Double.parseDouble(content[4]));
        setClose(Double.parseDouble(content[5]));
        setHigh(Double.parseDouble(content[6]));
        setLow(Double.parseDouble(content[7]));
        // Position 9 is read for time, skipping avgPrice at 8.
        setTime(Long.parseLong(content[9]));
        setChange(content[10]);
        setChangeRate(content[11]);
        // Parsed as an int, so a value written with a decimal point such as "2.0" throws here.
        setPrecision(Integer.parseInt(content[13]));
        setVol(content[14]);
        setTurnOver(content[15]);
        setPush(true);
    }

    public void firstShowed(){
        isFirstShow = false;
    }
    public boolean isFirstShow(){
        return isFirstShow;
    }

    public boolean isHasNext() {
        return hasNext == 1;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * Resolves the text from the application's resources on every call, so the result follows the
     * current locale.
     */
    public String getStockStatusText() {
        if (stockStatus == 0) {
            return "";
        } else if (stockStatus == 1) {
            return BLAndroidUtils.app().getString(R.string.market_suspension);
        } else if (stockStatus == 2) {
            return BLAndroidUtils.app().getString(R.string.market_delisted);
        } else {
            return "- -";
        }
    }

    public static MarketStockValueBean createWithPushData(String[] contents) {
        return new MarketStockValueBean(contents);
    }

    /**
     * True for every code except 2, including codes with no text of their own.
     */
    @Override
    public boolean arrowPreMarket() {
        return stockStatus != 2;
    }

    @Override
    public boolean arrowAfterMarket() {
        return stockStatus != 2;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Double getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(Double askPrice) {
        this.askPrice = askPrice;
    }

    public Double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(Double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getChange() {
        return change;
    }

    /**
     * 与{@link #getChange}同一个字段，不同格式
     */
    public Double getChangeAsDouble() {
        return StringUtil.stringToDouble(change);
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangeRate() {
        return changeRate;
    }

    /**
     * 与{@link #getChangeRate}同一个字段，不同格式
     */
    public Double getChangeRateAsDouble() {
        return StringUtil.stringToDouble(changeRate);
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public Double getClose() {
        return close;
    }

    public void setClose(Double close) {
        this.close = close;
    }

    public Double getHigh() {
        return high;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public Double getLow() {
        return low;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public Double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(Double openPrice) {
        this.openPrice = openPrice;
    }

    public Double getPrePrice() {
        return prePrice;
    }

    /**
     * Returns the same field as getClose.
     */
    public Double getCurPrice() {
        return close;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    /**
     * Maps 0, 1, 2, 3 and 5 to separate resources; 3 and 5 are distinct texts, and 4, -1 or any
     * other code yields "".
     */
    public static String getMarketStatusText(int marketStatus) {
        switch (marketStatus) {
            case 0:
                return BLAndroidUtils.app().getString(R.string.market_status_not_open);
            case 1:
                return BLAndroidUtils.app().getString(R.string.market_status_open);
            case 5:
                return BLAndroidUtils.app().getString(R.string.market_already_closed);
            case 3:
                return BLAndroidUtils.app().getString(R.string.market_status_close);
            case 2:
                return BLAndroidUtils.app().getString(R.string.market_status_break);
        }
        return "";
    }

    /**
     * Pushed status wins when it is set and PushMarketStatus has non-empty text for it; for
     * example, a pushed code with no text falls back to the snapshot marketStatus mapping.
     */
    public String getMarketStatusText() {
        if (pushMarketStatus != -1) {
            String text = PushMarketStatus.Companion.getStatusText(pushMarketStatus);
            if (TextUtils.isEmpty(text)) {
                return getMarketStatusText(marketStatus);
            } else {
                return text;
            }
        } else {
            return getMarketStatusText(marketStatus);
        }
    }

    public void setPrePrice(Double prePrice) {
        this.prePrice = prePrice;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUtc(float utc) {
        this.utc = utc;
    }

    public float getUtc() {
        return utc;
    }

    /**
     * && binds tighter than ||, so each null check guards only its own format call. The result is
     * true when any of the six prices formats to more than 9 characters, for example a high
     * formatted as "12345.6789" (10 characters); close is not checked.
     */
    public boolean isNeedShowVertical() {
        if (getHigh() != null && StringUtil.formatFloatNumber(getHigh()).length() > 9
                || getOpenPrice() != null && StringUtil.formatFloatNumber(getOpenPrice()).length() > 9
                || getBidPrice() != null && StringUtil.formatFloatNumber(getBidPrice()).length() > 9
                || getLow() != null && StringUtil.formatFloatNumber(getLow()).length() > 9
                || getPrePrice() != null && StringUtil.formatFloatNumber(getPrePrice()).length() > 9
                || getAskPrice() != null && StringUtil.formatFloatNumber(getAskPrice()).length() > 9) {
            return true;
        }
        return false;
    }

    /**
     * A bean counts as filled only when close, change and changeRate are all present; the other
     * prices may still be null.
     */
    public boolean notEmpty() {
        return close != null && change != null && changeRate != null;
    }

    /**
     * 52周最高
     */
    public Double getPrice52WeekHigh() {
        return price52WeekHigh;
    }

    public void setPrice52WeekHigh(Double price52WeekHigh) {
        this.price52WeekHigh = price52WeekHigh;
    }

    /**
     * 52周最低
     */
    public Double getPrice52WeekLow() {
        return price52WeekLow;
    }

    public void setPrice52WeekLow(Double price52WeekLow) {
        this.price52WeekLow = price52WeekLow;
    }

    /**
     * 年初至今
     */
    public Double getYtd() {
        return ytd;
    }

    public void setYtd(Double ytd) {
        this.ytd = ytd;
    }

    /**
     * 总市值
     */
    public Double getTotalMarket() {
        return totalMarket;
    }

    public void setTotalMarket(Double totalMarket) {
        this.totalMarket = totalMarket;
    }

    public String getTotalShares() {
        return totalShares;
    }

    /**
     * Parsed on each call from the stored string through StringUtil.stringToDouble.
     */
    public Double getTotalSharesAsDouble() {
        return StringUtil.stringToDouble(totalShares);
    }

    public void setTotalShares(String totalShares) {
        this.totalShares = totalShares;
    }

    public Double getYearEndPrice() {
        return yearEndPrice;
    }

    public void setYearEndPrice(Double yearEndPrice) {
        this.yearEndPrice = yearEndPrice;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public int getPushMarketStatus() {
        return pushMarketStatus;
    }

    public void setPushMarketStatus(int pushMarketStatus) {
        this.pushMarketStatus = pushMarketStatus;
    }

    /**
     * Prints only the quote and status fields listed, then appends the superclass text.
     */
    @Override
    public String toString() {
        return "MarketStockValueBean{" +
                "askPrice=" + askPrice +
                ", bidPrice=" + bidPrice +
                ", change='" + change + '\'' +
                ", changeRate='" + changeRate + '\'' +
                ", close=" + close +
                ", high=" + high +
                ", low=" + low +
                ", openPrice=" + openPrice +
                ", prePrice=" + prePrice +
                ", time=" + time +
                ", oldPrice=" + oldPrice +
                ", utc=" + utc +
                ", stockStatus=" + stockStatus +
                ", marketStatus=" + marketStatus +
                '}' + super.toString();
    }

    public int getOptionalStatus() {
        return optionalStatus;
    }

    public void setOptionalStatus(int optionalStatus) {
        this.optionalStatus = optionalStatus;
    }

    /**
     * Only an optionalStatus of 1 counts as optional.
     */
    public boolean isOptional() {
        return optionalStatus == 1;
    }

    /**
     * Multiplies the seven price fields by the factor; each is unboxed, so a null in any of them
     * throws NullPointerException. change, changeRate and the fundamentals are copied unscaled, so
     * with factor 0.5 a close of 10.0 becomes 5.0 while change stays as it was. oldPrice,
     * createTime, currencyUnit, pushMarketStatus, optionalStatus and hasNext are not copied, and
     * isFirstShow starts true again in the new bean.
     */
    public MarketStockValueBean reversion(double reversion) {
        MarketStockValueBean bean = new MarketStockValueBean();
        bean.setStockId(getStockId());
        bean.setPrePrice(prePrice * reversion);
        bean.setAskPrice(askPrice * reversion);
        bean.setBidPrice(bidPrice * reversion);
        bean.setOpenPrice(openPrice * reversion);
        bean.setClose(close * reversion);
        bean.setHigh(high * reversion);
        bean.setLow(low * reversion);
        bean.setPrice52WeekHigh(price52WeekHigh);
        bean.setPrice52WeekLow(price52WeekLow);
        bean.setYtd(ytd);
        bean.setTotalMarket(totalMarket);
        bean.setTotalShares(totalShares);
        bean.setYearEndPrice(yearEndPrice);

        bean.setTime(time);
        bean.setChange(change);
        bean.setChangeRate(changeRate);
        bean.setUtc(utc);
        bean.setPrecision(getPrecision());
        bean.setVol(getVol());
        bean.setTurnOver(getTurnOver());
        bean.setPush(isPush);
        bean.setStockName(getStockName());
        bean.setEnglishName(getEnglishName());
        bean.setMainType(getMainType());
        bean.setMarketType(getMarketType());
        bean.setSymbol(getSymbol());
        bean.setSubType(getSubType());
        bean.setMarketStatus(marketStatus);
        bean.setStockStatus(stockStatus);
        bean.setSource(source);
        bean.setExStatus(getExStatus());
        bean.setDetail(getDetail());
        return bean;
    }

    /**
     * Widens clone to public and passes the call up the superclass chain.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String printString() {
        return "sp={stockName=" + stockName + ",symbol=" + symbol + ",close=" + close + "}";
    }

    /**
     * Integer hours, plus ":30" when there is a fraction. Examples: 8.0 gives "+8", 5.5 gives
     * "+5:30", 0 gives "+0" and -3.5 gives "-3:30".
     */
    public String getUtcShowStr() {
        StringBuilder sb = new StringBuilder();
        sb.append((int) Math.abs(utc));
        if (Math.abs(utc) - (int) Math.abs(utc) > 0) {
            sb.append(":30");
        }
        if (utc >= 0)
            return String.format("+%s", sb.toString());
        else
            return String.format("-%s", sb.toString());
    }

    /**
     * Empty hook run as the last step of copyFromPush; being public and non-final, it can be
     * overridden to react after a merge.
     */
    public void onPushEvent() {

    }
    /**
     * Overwrites precision, the prices, change, volume and turnover from the pushed bean,
     * including nulls it carries. stockStatus, marketStatus, utc and the fundamentals other than
     * totalMarket and ytd are kept.
     */
    public void copyFromPush(MarketStockValueBean data) {
        setPrecision(data.getPrecision());
        setPrePrice(data.getPrePrice());
        setAskPrice(data.getAskPrice());
        setBidPrice(data.getBidPrice());
        setOpenPrice(data.getOpenPrice());
        setClose(data.getClose());
        setHigh(data.getHigh());
        setLow(data.getLow());
        setChange(data.getChange());
        setChangeRate(data.getChangeRate());
        setVol(data.getVol());
        setTurnOver(data.getTurnOver());
        // The existing detail merges the pushed pre/after-market data using this bean's current
        // marketStatusMore, so this must run before that value is replaced just below.
        if(getDetail()!=null){
            getDetail().copyPreAfterMarketFromPush(data.getDetail(),getMarketStatusMore());
        }else {
            setDetail(data.getDetail());
        }
        setMarketStatusMore(data.getMarketStatusMore());
        // Total market value is the pushed close times the held share count, for example 10.0 ×
        // "2000" giving 20000.0. A null pushed close or unparsable shares throws inside the try
        // and is only logged, leaving the old value.
        if (totalShares != null && !totalShares.isEmpty()) {
            try {
                setTotalMarket(data.close * Double.parseDouble(totalShares));
            } catch (Exception e) {
                LogUtil.printException(e);
            }
        }
        // Year-to-date is stored as a fraction: a close of 110 against a year-end of 100 gives
        // (110 - 100) / 100 = 0.1. The zero check keeps the division from producing infinity.
        if (yearEndPrice != null && yearEndPrice != 0 && data.close != null) {
            try {
                setYtd((data.close - yearEndPrice) / yearEndPrice);
            } catch (Exception e) {
               LogUtil.printException(e);
            }
        }
        // Time is taken from a push only while none is held, so later pushes do not move it
        // forward.
        if (getTime() == 0 && data.time != 0) {
            setTime(data.time);
        }

        onPushEvent();
    }

    /**
     * Replaces status, time, utc, prices and fundamentals wholesale, nulls included, and swaps
     * detail outright instead of merging it as copyFromPush does. yearEndPrice, the 52-week values
     * and pushMarketStatus are not copied.
     */
    public void copyFromSnapshot(MarketStockValueBean data) {
        setStockStatus(data.getStockStatus());
        setMarketStatus(data.getMarketStatus());

        setTime(data.getTime());
        setUtc(data.getUtc());
        setPrecision(data.getPrecision());
        setPrePrice(data.getPrePrice());
        setAskPrice(data.getAskPrice());
        setBidPrice(data.getBidPrice());
        setOpenPrice(data.getOpenPrice());
        setClose(data.getClose());
        setHigh(data.getHigh());
        setLow(data.getLow());
        setChange(data.getChange());
        setChangeRate(data.getChangeRate());
        setVol(data.getVol());
        setTurnOver(data.getTurnOver());
        setYtd(data.getYtd());
        setTotalMarket(data.getTotalMarket());
        setTotalShares(data.getTotalShares());

        setMarketStatusMore(data.getMarketStatusMore());
        setDetail(data.getDetail());
        setCurrencyUnit(data.getCurrencyUnit());
    }

    /**
     * The meaning of each field id lives in the MarketKtxKt helper; this only passes itself along.
     */
    public String getByQuoteFiledId(int id) {
        return MarketKtxKt.getByQuoteFiledId(this, id);
    }
}
