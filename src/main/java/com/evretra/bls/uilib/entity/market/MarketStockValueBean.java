/*
 * Holds one instrument's quote (prices, change figures, 52-week, market-value and year-end data,
 * status codes and UTC offset) on top of MarketStockBaseBean. A bean is filled by a no-arg
 * constructor plus setters, or from a pushed string array by the array constructor. Later updates
 * go onto an existing bean: copyFromSnapshot replaces the quote and status fields, while
 * copyFromPush merges a tick, recomputes total market value and ytd, and then calls the
 * onPushEvent hook. reversion builds a new bean with prices scaled by a factor. The remaining
 * helpers turn status codes and the UTC offset into display text, pick a layout and choose the
 * value that drives up/down colouring.
 */
package com.evretra.bls.uilib.entity.market;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.MarketConstants;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.json.NullAdapter;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.math.BigDecimal;

@NullAdapter(supper = true)
public class MarketStockValueBean extends MarketStockBaseBean implements Cloneable {

    /**
     * Defaults to 1, so isHasNext is true until another value is set; only 1 counts as having a
     * next state.
     */
    private int hasNext = 1;//是否还有下一状态: 0=否, 1=是
    private Long spread;
    private Double high; //最高
    private Double low; //最低
    private Double ytd;
    private Double openPrice; //开盘价
    private Double prePrice; //上一个收盘价
    private Double askPrice;
    private Double bidPrice;
    private Double close;
    /**
     * change and changeRate keep the text as received; the AsDouble getters convert it through
     * StringUtil.stringToDouble on every call.
     */
    private String change;
    //近52周最高
    private Double price52WeekHigh;
    //近52周最低
    private Double price52WeekLow;
    //总市值
    private Double totalMarket;
    //总股本
    private String totalShares;
    //年结价
    private Double yearEndPrice;

    private String changeRate;

    private BigDecimal monthChange;
    private BigDecimal monthChangeRate;
    private BigDecimal weekChange;
    private BigDecimal weekChangeRate;
    //结算货币单位
    private String currencyUnit;

    public Double getPrice52WeekHigh() {
        return price52WeekHigh;
    }

    public void setPrice52WeekHigh(Double price52WeekHigh) {
        this.price52WeekHigh = price52WeekHigh;
    }

    public Double getPrice52WeekLow() {
        return price52WeekLow;
    }

    public void setPrice52WeekLow(Double price52WeekLow) {
        this.price52WeekLow = price52WeekLow;
    }

    public Double getYtd() {
        return ytd;
    }

    public void setYtd(Double ytd) {
        this.ytd = ytd;
    }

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
     * Parses on each call; the stored value stays a string, which copyFromPush also parses when it
     * computes total market value.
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

    //设置第一次显示 (主用在判断是否需要停盘动画)
    private boolean isFirstShow = true;

    /**
     * One-way switch: nothing in this class sets isFirstShow back to true, so a bean reports a
     * first show only until this is called.
     */
    public void firstShowed() {
        isFirstShow = false;
    }

    public boolean isFirstShow() {
        return isFirstShow;
    }

    public MarketStockValueBean() {
    }

    public Long getSpread() {
        return spread;
    }

    public void setSpread(Long spread) {
        this.spread = spread;
    }
    /**
     * Any value other than 1, not just 0, gives false.
     */
    public boolean isHasNext() {
        return hasNext == 1;
    }
    public int getHasNext() {
        return hasNext;
    }
    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * 股票状态 (0=正常, 1=停牌, 2=退市)
     */
    private int stockStatus;
    /**
     * createTime and marketTime are only stored and returned; neither copy method nor reversion
     * carries them over.
     */
    private long createTime;
    private long marketTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getMarketTime() {
        return marketTime;
    }

    public void setMarketTime(long marketTime) {
        this.marketTime = marketTime;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * Normal trading (0) yields empty text so no label shows; codes other than 0, 1 and 2 fall
     * back to "- -".
     */
    public String getStockStatusText() {
        if (stockStatus == 0) {
            return "";
        } else if (stockStatus == 1) {
            return BLResUtils.getString(R.string.market_suspension);
        } else if (stockStatus == 2) {
            return BLResUtils.getString(R.string.market_delisted);
        } else {
            return "- -";
        }
    }

    /**
     * Expects at least 16 entries: 0 id (platform prefix removed), 1 previous close, 2 ask, 3 bid,
     * 4 open, 5 close, 6 high, 7 low, 8 spread, 9 time, 10 change, 11 change rate, 13 precision,
     * 14 volume, 15 turnover; index 12 is not read. A non-numeric entry in a parsed slot throws
     * NumberFormatException, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public MarketStockValueBean(String[] ss) {
        setStockId(MarketConstants.removePlatformPrefix(ss[0]) );
        setPrePrice(Double.parseDouble(ss[1]));
        setAskPrice(Double.parseDouble(ss[2]));
        setBidPrice(Double.parseDouble(ss[3]));
        setOpenPrice(Double.parseDouble(ss[4]));
        setClose(Double.parseDouble(ss[5]));
        setHigh(Double.parseDouble(ss[6]));
        setLow(Double.parseDouble(ss[7]));
        setSpread(Long.parseLong(ss[8]));
        setTime(Long.parseLong(ss[9]));
        setChange(ss[10]);
        setChangeRate(ss[11]);
        setPrecision(Integer.parseInt(ss[13]));
        setVol(ss[14]);
        setTurnOver(ss[15]);
        setPush(true);
    }
    public static MarketStockValueBean createWithPushData(String[] ss) {
        return new MarketStockValueBean(ss);
    }

    /**
     * Pre- and after-market data are allowed for every stock status except 2 (delisted).
     */
    @Override
    public boolean arrowPreMarket() {
        return stockStatus != 2;
    }

    @Override
    public boolean arrowAfterMarket() {
        return stockStatus != 2;
    }

    //行情服务器时间
    private long time;
    /**
     * oldPrice is only set through its setter; neither copy method nor reversion writes it.
     */
    private Double oldPrice;
    /**
     * Defaults to true, so beans built by the no-arg constructor also count as push data until
     * setPush(false).
     */
    private boolean isPush = true;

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

    public Double getChangeAsDouble() {
        return StringUtil.stringToDouble(change);
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangeRate() {
        return changeRate;
    }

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

    public void setHigh(Double hight) {
        this.high = hight;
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
     * The current price is the close field itself; there is no separate field for it.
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

    //市场状态
    private int marketStatus = -1;

    public int getMarketStatus() {
        return marketStatus;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    /**
     * Codes 0, 1, 2, 3 and 5 have texts; 4, the unset value -1 and any other code give an empty
     * string.
     */
    public static String getMarketStatusText(int status) {
        switch (status) {
            //交易日非交易时间
            case 0:
                return BLAndroidUtils.app().getString(R.string.market_status_not_open);
            //开盘
            case 1:
                return BLAndroidUtils.app().getString(R.string.market_status_open);
            //盘中休息(停盘)
            case 2:
                return BLAndroidUtils.app().getString(R.string.market_status_break);
            //收盘
            case 3:
                return BLAndroidUtils.app().getString(R.string.market_status_close);
            //交易日闭盘
            case 5:
                return BLAndroidUtils.app().getString(R.string.market_already_closed);
        }
        return "";
    }

    /**
     * A push status, when set (not -1), takes priority, and marketStatus is used only if the push
     * code has no text. For example, pushMarketStatus -1 with marketStatus 1 gives the open text.
     */
    public String getMarketStatusText() {
        String status = "";
        if (pushMarketStatus != -1) {
            status = PushMarketStatus.Companion.getStatusText(pushMarketStatus);
            if (TextUtils.isEmpty(status))
                status = getMarketStatusText(marketStatus);
        } else
            status = getMarketStatusText(marketStatus);
        return status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Declared after its accessors; only stored, and carried over by reversion.
     */
    private int source;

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

    /**
     * Short form with only the name, symbol and close, for compact logging.
     */
    public String printString() {
        return "sp={" +
                "stockName=" + stockName +
                ",symbol=" + symbol +
                ",close=" + close +
                '}';
    }


    /**
     * The hours are followed by ":30" for any fraction, e.g. 8 gives "+8", 5.5 gives "+5:30" and
     * -3.5 gives "-3:30"; zero gets a plus sign.
     */
    public String getUtcShowStr() {
        // The builder holds only the whole hours of the absolute offset; the sign is added at the
        // end.
        StringBuilder builder = new StringBuilder();
        builder.append((int) Math.abs(utc));
        // The int cast truncates toward zero, so for -3.5 the difference is -0.5, still non-zero,
        // and ":30" is appended; 5.75 also gets ":30".
        if (utc - (int) utc != 0) { //当有小数点是加:30
            builder.append(":30");
        }
        // The sign comes from utc itself, so -0.5 gives "-0:30" even though its whole-hour part is
        // 0.
        if (utc >= 0) {
            return String.format("+%s", builder.toString());
        } else {
            return String.format("-%s", builder.toString());
        }

    }


    public void setPrePrice(Double prePrice) {
        this.prePrice = prePrice;
    }

    /**
     * 与格林时间的差值(比如是8 表示东8区)
     * eg:  1.5 = 东1区30分钟
     * * -10.5 = 西10区30分钟
     */
    private float utc;

    public void setUtc(float utc) {
        this.utc = utc;
    }

    public float getUtc() {
        return utc;
    }


    /**
     * 该标的是否需要显示竖向的
     *
     * @return
     */
    public boolean isNeedShowVertical() {

        // True when any of the six non-null prices, once formatted, is longer than 9 characters;
        // null prices are skipped and close is not checked.
        if ((getHigh() != null && StringUtil.formatFloatNumber(getHigh()).length() > 9) ||
                (getOpenPrice() != null && StringUtil.formatFloatNumber(getOpenPrice()).length() > 9) ||
                (getBidPrice() != null && StringUtil.formatFloatNumber(getBidPrice()).length() > 9) ||
                (getLow() != null && StringUtil.formatFloatNumber(getLow()).length() > 9) ||
                (getPrePrice() != null && StringUtil.formatFloatNumber(getPrePrice()).length() > 9) ||
                (getAskPrice() != null && StringUtil.formatFloatNumber(getAskPrice()).length() > 9)
                )

            return true;
        else
            return false;
    }

    /**
     * 如果装载的数据不为空,就算有数据
     *
     * @return
     */
    public boolean notEmpty() {
        // All three of close, change and changeRate must be present; other fields may still be
        // null.
        return this.close != null && this.change != null && this.changeRate != null;
    }

    //结算货币单位
    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    //收盘后市场状态
    private int pushMarketStatus = -1;

    /**
     * -1 means no push status, and getMarketStatusText then falls back to marketStatus.
     */
    public int getPushMarketStatus() {
        return pushMarketStatus;
    }

    public void setPushMarketStatus(int pushMarketStatus) {
        this.pushMarketStatus = pushMarketStatus;
    }

    public BigDecimal getMonthChange() {
        return monthChange;
    }

    public void setMonthChange(BigDecimal monthChange) {
        this.monthChange = monthChange;
    }

    public BigDecimal getMonthChangeRate() {
        return monthChangeRate;
    }

    public void setMonthChangeRate(BigDecimal monthChangeRate) {
        this.monthChangeRate = monthChangeRate;
    }

    public BigDecimal getWeekChange() {
        return weekChange;
    }

    public void setWeekChange(BigDecimal weekChange) {
        this.weekChange = weekChange;
    }

    public BigDecimal getWeekChangeRate() {
        return weekChangeRate;
    }

    public void setWeekChangeRate(BigDecimal weekChangeRate) {
        this.weekChangeRate = weekChangeRate;
    }

    /**
     * Returns a new bean whose seven price fields are multiplied by times: close 10.0 with times 2
     * gives 20.0. All seven must be non-null, because the multiplication unboxes them. change,
     * changeRate and the 52-week, year-end and market-value figures are copied unscaled. Fields
     * not set here keep constructor defaults, such as isFirstShow true and pushMarketStatus -1.
     */
    public MarketStockValueBean reversion(double times) {
        MarketStockValueBean valueBean = new MarketStockValueBean();
        valueBean.setStockId(getStockId());
        // 设置 Double 字段
        valueBean.setPrePrice(prePrice * times);
        valueBean.setAskPrice(askPrice * times);
        valueBean.setBidPrice(bidPrice * times);
        valueBean.setOpenPrice(openPrice * times);
        valueBean.setClose(close * times);
        valueBean.setHigh(high * times);
        valueBean.setLow(low * times);
        // 设置不变的 Double 字段
        valueBean.setPrice52WeekHigh(price52WeekHigh);
        valueBean.setPrice52WeekLow(price52WeekLow);
        valueBean.setYtd(ytd);
        valueBean.setTotalMarket(totalMarket);
        valueBean.setTotalShares(totalShares);
        valueBean.setYearEndPrice(yearEndPrice);
        // 设置 BigDecimal 字段
        valueBean.setWeekChange(weekChange);
        valueBean.setWeekChangeRate(weekChangeRate);
        valueBean.setMonthChange(monthChange);
        valueBean.setMonthChangeRate(monthChangeRate);
        // 设置 long 字段
        valueBean.setTime(time);
        // 设置 String 字段
        valueBean.setChange(change);
        valueBean.setChangeRate(changeRate);
        // 设置 float 字段
        valueBean.setUtc(utc);
        // 设置 int 字段
        valueBean.setPrecision(getPrecision());
        // 设置 String 字段
        valueBean.setVol(getVol());
        valueBean.setTurnOver(getTurnOver());
        // 设置 boolean 字段
        valueBean.setPush(isPush);
        // 设置 String 字段
        valueBean.setStockName(getStockName());
        valueBean.setEnglishName(getEnglishName());
        valueBean.setMainType(getMainType());
        valueBean.setMarketType(getMarketType());
        valueBean.setSymbol(getSymbol());
        valueBean.setSubType(getSubType());
        // 设置 int 字段
        valueBean.setMarketStatus(marketStatus);
        valueBean.setStockStatus(stockStatus);
        valueBean.setSource(source);
        valueBean.setExStatus(getExStatus());
        valueBean.setDetail(getDetail());
        return valueBean;
    }

    /**
     * Made public so callers can copy a bean through the superclass clone; the result must be cast
     * back.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * 解析推送 赋值到当前类的部分字段
     */
    public void copyFromPush(MarketStockValueBean source) {
        // Overwrites the quote fields from the pushed bean; stock and market status, utc and
        // currency are left as they were.
        setPrecision(source.getPrecision());
        setPrePrice(source.getPrePrice());
        setAskPrice(source.getAskPrice());
        setBidPrice(source.getBidPrice());
        setOpenPrice(source.getOpenPrice());
        setClose(source.getClose());
        setHigh(source.getHigh());
        setLow(source.getLow());
        setChange(source.getChange());
        setChangeRate(source.getChangeRate());
        setVol(source.getVol());
        setTurnOver(source.getTurnOver());
        setSpread(source.getSpread());

        // An existing detail is merged using the current marketStatusMore, so setMarketStatusMore
        // must run only after this merge. Without a detail, the pushed one is taken whole.
        if (getDetail() != null) {
            getDetail().copyPreAfterMarketFromPush(source.getDetail(), getMarketStatusMore());
        } else {
            setDetail(source.getDetail());
        }
        setMarketStatusMore(source.getMarketStatusMore());


        // ===================== 计算其他值 =============================
        try {
            // Total market value is the new close times this bean's own share count: close 12.5
            // with "1000" gives 12500.0. If totalShares is not numeric or source.close is null,
            // the error is logged and the old value stays.
            if (totalShares != null && !totalShares.isEmpty()) {
                setTotalMarket(source.close * Double.parseDouble(totalShares));
            }
        } catch (Exception e) {
            LogUtil.printException(e);
        }


        try {
            // ytd is the change since the year-end price as a fraction: close 11 with year-end 10
            // gives 0.1. A zero year-end price is excluded so the division is never by zero.
            if (yearEndPrice != null && yearEndPrice != 0.0 && source.close != null) {
                setYtd((source.close - yearEndPrice) / yearEndPrice);
            }
        } catch (Exception e) {
            LogUtil.printException(e);
        }
        //分时走势时间获取
        if (getTime() == 0 && source.time != 0) {
            setTime(source.time);
        }

        // Runs last, after every field is updated; it is empty here, so any subclass override sees
        // the merged values.
        onPushEvent();
    }

    /**
     * 用快照数据更新当前字段
     */
    public void copyFromSnapshot(MarketStockValueBean source) {
        // Unlike copyFromPush, this copies statuses, utc and time unconditionally and takes ytd
        // and total market value as sent instead of recomputing them. It does not call
        // onPushEvent. Spread, year-end price and the 52-week figures are not copied.
        setStockStatus(source.getStockStatus());
        setMarketStatus(source.getMarketStatus());

        setTime(source.getTime());
        setUtc(source.getUtc());

        setPrecision(source.getPrecision());
        setPrePrice(source.getPrePrice());
        setAskPrice(source.getAskPrice());
        setBidPrice(source.getBidPrice());
        setOpenPrice(source.getOpenPrice());
        setClose(source.getClose());
        setHigh(source.getHigh());
        setLow(source.getLow());
        setChange(source.getChange());
        setChangeRate(source.getChangeRate());
        setVol(source.getVol());
        setTurnOver(source.getTurnOver());

        setYtd(source.getYtd());
        setTotalMarket(source.getTotalMarket());
        setTotalShares(source.getTotalShares());
        setDetail(source.getDetail());
        setCurrencyUnit(source.getCurrencyUnit());
    }

    /**
     * Formatting per quote field id is delegated to MarketKTX, which receives this bean.
     */
    public String getFormatValueByQuoteFiledId(int filedId) {
        return MarketKTX.defaultFormatValueByQuoteFiledId(this, filedId);
    }


    /**
     * Hook called at the end of copyFromPush; it does nothing here.
     */
    public void onPushEvent() {}

    /**
     * 以id对应列颜色取值：id 66 取 ytd，其他都取涨跌额
     */
    public Double withUpDownColorById(int filedId) {
        // getYtd can be null when no ytd was set or computed, so callers must handle a null colour
        // value.
        if (filedId == 66) {
            return getYtd();
        } else {
            return getChangeAsDouble();
        }
    }
}
