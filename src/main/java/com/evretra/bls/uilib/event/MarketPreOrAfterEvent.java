package com.evretra.bls.uilib.event;

import com.evretra.commonlib.utils.LogUtil;

/**
 * 推送盘前、盘后数据 时触发实体
 * <br/>
 * （隔夜或者美股盘前、盘后 总之就是休市时间）
 */
public class MarketPreOrAfterEvent {
    private final String stockId;
    private final int marketStatusMore;
    private Double close;
    private Double chg;
    private Double chgRate;
    /**
     * 时间戳 ，单位毫秒
     */
    private long time = System.currentTimeMillis();

    /**
     * Expects at least 17 fields: a shorter array throws at data[0] or data[16], because only the
     * number parsing is guarded.
     */
    public MarketPreOrAfterEvent(String[] data) {
        //股票ID
        this.stockId = data[0];
        //5盘前行情，其余为盘后行情
        marketStatusMore = "5".equals(data[16]) ? 1 : 2;

        // One try block covers all three parses, so the first failure stops the rest. For example,
        // a bad chg leaves close set but chg and chgRate null.
        try {
            this.close = Double.parseDouble(data[5]);
            this.chg = Double.parseDouble(data[10]);
            this.chgRate = Double.parseDouble(data[11]);
        } catch (Exception e) {
            LogUtil.printException(e);
        }

        //收到通知时间，单位毫秒
        try {
            // On failure, time keeps the clock value taken at construction.
            this.time = Long.parseLong(data[9]);
        } catch (Exception e) {
            LogUtil.printException(e);
        }

    }

    public String getStockId() {
        return stockId;
    }

    public Double getClose() {
        return close;
    }

    public Double getChg() {
        return chg;
    }

    public Double getChgRate() {
        return chgRate;
    }

    public long getTime() {
        return time;
    }

    public int getMarketStatusMore() {
        return marketStatusMore;
    }

    /**
     * Any status other than "5" is stored as 2, so it counts as after-hours.
     */
    public boolean isMarketPre() {
        return marketStatusMore == 1;
    }
}
