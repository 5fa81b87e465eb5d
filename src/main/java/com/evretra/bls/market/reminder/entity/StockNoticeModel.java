/*
 * Serializable row of the reminder list: one stock's reminder, with its on or off flag and a
 * checked flag for selection in the list. The display methods ask MarketHelper whether subType is
 * a domestic market and then choose between name and symbol. Equality uses only noticeType and
 * stockId, so two rows for the same stock and type count as equal even when their ids, thresholds
 * or flags differ.
 */
package com.evretra.bls.market.reminder.entity;

import com.evretra.bls.market.utils.MarketHelper;

import java.io.Serializable;
import java.util.Objects;

public class StockNoticeModel implements Serializable {
    private String stockName;

    public String getStockName() {
        return stockName;
    }

    /**
     * 根据市场区分股票名称展示
     */
    public String stockShowName() {
        // For a domestic subType the name is shown, otherwise the symbol; symbolShowName does the
        // reverse, so the two lines always show both values in swapped order.
        boolean domesticMarket = MarketHelper.getInstance().isDomesticMarket(null, subType);
        return domesticMarket ? getStockName() : getSymbol();
    }

    /**
     * 根据市场区分股票代码展示
     */
    public String symbolShowName() {
        boolean domesticMarket = MarketHelper.getInstance().isDomesticMarket(null, subType);
        return domesticMarket ? getSymbol() : getStockName();
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * Holds MarketRemindSlideType values; the list model flips this value only after the server
     * accepts the change.
     */
    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /* *
     * enabled : 1
     * englishName : string
     * marketType : string
     * noticeFreq : 0
     * noticeType : 0
     * number : string
     * stockId : string
     * stockNoticeId : string
     * symbol : string*/

    private int enabled;
    private String englishName;
    private String marketType;
    private int noticeFreq;
    private int noticeType;
    private String number;
    private String stockId;
    private String stockNoticeId;
    private String symbol;
    /**
     * Read only by the display methods, which pass it to MarketHelper with a null first argument.
     */
    private String subType;
    /**
     * Local selection state for the list. It is not part of equals or hashCode, so checking a row
     * does not change how the row is looked up in a set or map.
     */
    private boolean isCheck = false;

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public int getNoticeFreq() {
        return noticeFreq;
    }

    public void setNoticeFreq(int noticeFreq) {
        this.noticeFreq = noticeFreq;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockNoticeId() {
        return stockNoticeId;
    }

    public void setStockNoticeId(String stockNoticeId) {
        this.stockNoticeId = stockNoticeId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StockNoticeModel model = (StockNoticeModel) o;
        return noticeType == model.noticeType && stockId.equals(model.stockId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(noticeType, stockId);
    }
}
