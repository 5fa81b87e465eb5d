package com.evretra.bls.uilib.entity.market;

import java.io.Serializable;

/**
 * Chart intervals. value is an id from 10 to 20 and time is the length in seconds. periodNum
 * counts the period unit, where period 0 to 4 means minute, hour, day, week, month. H4, for
 * example, is 4 of unit 1.
 */
public enum MarketHistoryTypeDefine implements Serializable {
    MARKET_M1(10, 60, "1", "1m", 1, 0),
    MARKET_M5(11, 5 * 60, "5", "5m", 5, 0),
    MARKET_M15(12, 15 * 60, "15", "15m", 15, 0),
    MARKET_M30(13, 30 * 60, "30", "30m", 30, 0),
    MARKET_H1(14, 60 * 60, "60", "1h", 1, 1),
    MARKET_H2(15, 2 * 60 * 60, "120", "2h", 2, 1),
    MARKET_H4(16, 4 * 60 * 60, "240", "4h", 4, 1),
    MARKET_H8(17, 8 * 60 * 60, "480", "8h", 8, 1),
    MARKET_D1(18, 24 * 60 * 60, "D", "1D", 1, 2),
    MARKET_W1(19, 7 * 24 * 60 * 60, "W", "1W", 1, 3),
    /**
     * A month is taken as 30 days, so time is 2,592,000 seconds.
     */
    MARKET_MN1(20, 30 * 24 * 60 * 60, "M", "1M", 1, 4),

    ;

    private int value;
    private long time;
    private String des;
    private String type;
    private int period;
    private int periodNum;

    /**
     * True for day, week and month intervals. Null gives false.
     */
    public static boolean checkIsDay(MarketHistoryTypeDefine marketHistoryTypeDefine) {
        return marketHistoryTypeDefine == MarketHistoryTypeDefine.MARKET_D1 || marketHistoryTypeDefine == MarketHistoryTypeDefine.MARKET_W1 || marketHistoryTypeDefine == MarketHistoryTypeDefine.MARKET_MN1;
    }

    /**
     * Arguments come as (type, des, periodNum, period), which is not the field declaration order.
     */
    MarketHistoryTypeDefine(int value, long time, String type, String des, int periodNum, int period) {
        this.value = value;
        this.time = time;
        this.type = type;
        this.des = des;
        this.period = period;
        this.periodNum = periodNum;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    /**
     * Entries with value below 10 are never matched. Unknown values return MARKET_D1, never null.
     */
    public static MarketHistoryTypeDefine getMarketHistoryByValue(int value) {
        for (MarketHistoryTypeDefine marketHistoryType : MarketHistoryTypeDefine.values()) {
            if (marketHistoryType.value < 10) {
                continue;
            }
            if (value == marketHistoryType.value()) {
                return marketHistoryType;
            }
        }
        return MarketHistoryTypeDefine.MARKET_D1;
    }

    public int value() {
        return this.value;
    }

    public long getTime() {
        return this.time;
    }


    public String getDes() {
        return this.des;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Intraday intervals return minutes: M15 gives 900/60 = 15 and H4 gives 14400/60 = 240. Day,
     * week and month return the codes 1000, 2000 and 3000.
     */
    public int getCycle() {
        if (time < MARKET_D1.getTime()) {
            return (int) (time / 60);
        } else {
            switch (this) {
                case MARKET_W1:
                    return 2000;
                case MARKET_MN1:
                    return 3000;
            }
            return 1000;
        }
    }
}
