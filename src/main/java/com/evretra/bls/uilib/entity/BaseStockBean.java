package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.constants.MarketConstants;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
* 功能：统一股票数据类
*/
@Getter
@Setter
public class BaseStockBean implements Serializable {
    public String stockId;
    public String symbol;
    public String mainType;
    public String subType;
    public String market;
    public String marketType;

    private String stockName;//股票名称
    private String englishName;//英文名称

    public BaseStockBean() {
    }

    public BaseStockBean(String stockId, String symbol, String mainType) {
        this.stockId = stockId;
        this.symbol = symbol;
        this.mainType = mainType;
    }

    public BaseStockBean(String stockId, String symbol, String mainType, String marketType) {
        this.stockId = stockId;
        this.symbol = symbol;
        this.mainType = mainType;
        this.marketType = marketType;
    }

    public boolean isStock() {
        return MarketConstants.isStock(mainType);
    }

    public boolean isZHStock() {
        return MarketConstants.isZHStock(mainType);
    }

    public boolean isHKStock() {
        return MarketConstants.isHKStock(mainType);
    }

    public boolean isVNStock() {
        return MarketConstants.isVNStock(mainType);
    }

    /**
     * True only for mainType "104" or "105", except when subType is "105_1015". It reads the
     * arguments, not this bean's fields. The literals are on the left, so null arguments give
     * false instead of throwing. Example: ("105", "105_1015") gives false, and ("104", null) gives
     * true.
     */
    public boolean isDomesticMarket(String mainType, String subType) {
        boolean isDomesticMarket = ("104".equals(mainType) ||
                "105".equals(mainType))
                && !"105_1015".equals(subType);
        return isDomesticMarket;
    }

    /**
     * 国内市场显示stockName，其他显示symbol
     */
    public String stockShowName() {
        boolean isDomesticMarket = isDomesticMarket(mainType, subType);
        return isDomesticMarket ? getStockName() : getSymbol();
    }

    /**
     * 国内市场显示symbol，其他显示stockName
     */
    public String symbolShowName() {
        boolean isDomesticMarket = isDomesticMarket(mainType, subType);
        // This is the mirror of stockShowName: for the same market, each returns the field the
        // other one skips.
        return isDomesticMarket ? getSymbol() : getStockName();
    }
}
