/*
 * Describes one market tab or section as read from market data: its type code and display name,
 * its lists of stocks, models, markets and categories, and a sort value. As an IIndicatorBean it
 * gives the indicator a label, with a localized default when there is no name, and never shows a
 * dot. getItemId derives a stable id from mainType, so two tabs with the same type share an id.
 */
package com.evretra.bls.market.entity;

import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.galvenia.common.utils.BLStringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MarketStockBean implements IIndicatorBean, Serializable {

    private String mainType;
    private String mainName;
    /**
     * These lists have only getters here and may be null; only getCategorys replaces null with an
     * empty list.
     */
    private List<MarketStockBaseBean> hotStocks;
    private List<MarketStockTypeBean> marketModels;
    private List<MarketStockBaseBean> stocks;
    private MarketStockCountryBean localMarket;
    private List<MarketStockCountryBean> markets;
    private List<MarketStockCountryBean> hotMarkets;
    private List<MarketCategoryBean> categorys;
    private String defaultCategoryCode;

    public MarketStockBean(String mainName) {
        this.mainName = mainName;
    }

    /**
     * Returns "" for null, but unlike getName it does not fall back to the default label.
     */
    public String getMainName() {
        return mainName == null ? "" : mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public List<MarketStockBaseBean> getHotStocks() {
        return hotStocks;
    }

    public List<MarketStockTypeBean> getMarketModels() {
        return marketModels;
    }

    public List<MarketStockBaseBean> getStocks() {
        return stocks;
    }

    public MarketStockCountryBean getLocalMarket() {
        return localMarket;
    }

    public void setLocalMarket(MarketStockCountryBean localMarket) {
        this.localMarket = localMarket;
    }

    public List<MarketStockCountryBean> getMarkets() {
        return markets;
    }

    public List<MarketStockCountryBean> getHotMarkets() {
        return hotMarkets;
    }

    public List<MarketCategoryBean> getCategorys() {
        // The empty list is new on each call and is not stored, so adding to it does not set
        // categorys.
        return categorys == null ? new ArrayList<>() : categorys;
    }

    public String getDefaultCategoryCode() {
        return defaultCategoryCode;
    }

    public void setDefaultCategoryCode(String defaultCategoryCode) {
        this.defaultCategoryCode = defaultCategoryCode;
    }

    public void setCategorys(List<MarketCategoryBean> categorys) {
        this.categorys = categorys;
    }

    @Override
    public String getName() {
        // Covers both null and "" names, so the indicator always has a label.
        if (TextUtils.isEmpty(mainName)) {
            return BLStringUtils.getString(R.string.market_value_default);
        }
        return mainName;
    }

    /**
     * -1 is the value while no sort has been set.
     */
    private int sort = -1;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return mainName + "_" + mainType;
    }


    /**
     * Same mainType gives the same id. Without a mainType it falls back to this object's own
     * hashCode, which this class does not override, so the id then follows the instance.
     */
    public long getItemId() {
        if (mainType == null) {
            return this.hashCode();
        }
        return mainType.hashCode();
    }

    /**
     * Only the exact code "999" counts; a null mainType gives false.
     */
    public boolean isStock() {
        return Objects.equals(mainType, "999");
    }

    @Override
    public boolean showPoint() {
        return false;
    }
}
