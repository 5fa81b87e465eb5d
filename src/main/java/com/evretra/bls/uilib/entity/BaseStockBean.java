/*
 * Holds a quote's identity and data-source fields, with Lombok generating accessors for every
 * field. It picks whether stockName or symbol is shown by testing mainType and subType against
 * fixed codes. The type checks pass mainType to MarketConstants.
 */
package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.constants.MarketConstants;
import com.evretra.bls.uilib.entity.market.H5KlineBean;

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

    protected String stockName;//股票名称
    protected String englishName;//英文名称

    public String symbolId;//行情源下的品种id
    public String dataPlatform;//行情源 (如 "FB")
    public String dataPlatformName;//行情源名称
    public String dataPlatformIcon;//行情源图标
    public String accountPlatformName;//当前交易账户的券商名称
    public String shareId;//分享id
    public String reviewId;//复盘id
    public H5KlineBean kline;//H5 图表的 K 线缓存

    public BaseStockBean() {
    }

    /**
     * Leaves marketType and all other fields null; the four-argument form also sets marketType.
     */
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

    /**
     * 行情源是否为 "FB"
     */
    public boolean isPlatformFB() {
        // Comparing from the literal makes a null dataPlatform return false instead of throwing.
        return "FB".equals(dataPlatform);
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
     * Reads only its arguments, not the bean's fields. It returns true when mainType is "104" or
     * "105" and subType is not "105_1015"; for example, ("104", null) gives true and ("105",
     * "105_1015") gives false.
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
        // getStockName and getSymbol are the Lombok getters; symbolShowName below returns the
        // opposite field for the same test.
        return isDomesticMarket ? getStockName() : getSymbol();
    }

    /**
     * 国内市场显示symbol，其他显示stockName
     */
    public String symbolShowName() {
        boolean isDomesticMarket = isDomesticMarket(mainType, subType);
        return isDomesticMarket ? getSymbol() : getStockName();
    }
}
