/*
 * Holds one quote row for a market list: identity, display names, volume and turnover as text, an
 * exchange-status flag, a market session code, and an optional StockDetailBean with pre- and
 * after-market figures. Equality uses stockId alone, so equality-based lookups such as
 * List.contains or indexOf match two beans for the same stock even when their prices differ. Icon
 * helpers turn the market and mainType codes into drawable ids. Session checks combine
 * marketStatusMore with two overridable hooks, and pushed updates merge into the detail one
 * session at a time through copyPreAfterMarketFromPush.
 */
package com.evretra.bls.market.entity;

import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.constants.MarketConstants;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MarketStockBaseBean extends BaseStockBean implements Serializable {


    private int precision;
    /**
     * Volume and turnover are kept as raw strings and only become numbers through getVolAsDouble
     * and getTurnOverAsDouble.
     */
    private String turnOver;
    private String vol;
    /**
     * isExStatus reports true only for the value 1; every other value, including the default 0,
     * reads as false.
     */
    private int exStatus;

    /**
     * May be null, so isMetal and isOil return false rather than dereferencing it.
     */
    private StockDetailBean detail;

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getTurnOver() {
        return turnOver;
    }

    public void setTurnOver(String turnOver) {
        this.turnOver = turnOver;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    /**
     * Identity is the stockId, compared with TextUtils.equals so two null ids also count as equal.
     * No other field, such as price, volume or detail, takes part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof MarketStockBaseBean) {
            return TextUtils.equals(this.getStockId(), ((MarketStockBaseBean) obj).getStockId());
        }
        // Only reached for objects that are not MarketStockBaseBean, so the result comes from the
        // parent class.
        return super.equals(obj);
    }

    public boolean isExStatus() {
        return this.exStatus == 1;
    }

    public void setExStatus(int exStatus) {
        this.exStatus = exStatus;
    }

    public int getExStatus() {
        return exStatus;
    }

    /**
     * Returns a drawable id for the four listed market codes and -1 otherwise, including when
     * market is null. Note that this sentinel differs from the 0 that getMarketTypeIcon returns.
     */
    public int setMarketMark() {
        if (this.market != null) {
            switch (market) {
                case "US":
                    return R.drawable.market_svg_mark_us;
                case "HK":
                    return R.drawable.market_svg_mark_hk;
                case "SH":
                    return R.drawable.market_svg_mark_sh;
                case "SZ":
                    return R.drawable.market_svg_mark_sz;
            }
        }
        return -1;
    }


    /**
     * Getter returns a new empty list when unset; items added to that list are not stored on the
     * bean.
     */
    private List<String> logoUrl;

    public List<String> getLogoUrl() {
        return logoUrl == null ? new ArrayList<>() : logoUrl;
    }

    public void setLogoUrl(List<String> logoUrl) {
        this.logoUrl = logoUrl;
    }

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    private String mainName;
    private String subName;

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Also prints the fields inherited from BaseStockBean, but leaves out detail, logo, flag,
     * names and the session state.
     */
    @Override
    public String toString() {
        return "MarketStockBaseBean{" +
                "stockName='" + stockName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", marketType='" + marketType + '\'' +
                ", stockId='" + stockId + '\'' +
                ", symbol='" + symbol + '\'' +
                ", precision=" + precision +
                ", turnOver='" + turnOver + '\'' +
                ", vol='" + vol + '\'' +
                ", mainType='" + mainType + '\'' +
                ", subType='" + subType + '\'' +
                ", market='" + market + '\'' +
                '}';
    }

    public Double getVolAsDouble() {
        return StringUtil.stringToDouble(vol);
    }

    public Double getTurnOverAsDouble() {
        return StringUtil.stringToDouble(turnOver);
    }

    public StockDetailBean getDetail() {
        return detail;
    }

    public void setDetail(StockDetailBean detail) {
        this.detail = detail;
    }

    /**
     * Reads goodsType straight from the nested detail; 1 means metal here and 2 means oil in
     * isOil.
     */
    public boolean isMetal() {
        if (detail == null) {
            return false;
        }
        return detail.goodsType == 1;
    }

    public boolean isOil() {
        if (detail == null) {
            return false;
        }
        return detail.goodsType == 2;
    }

    /**
     * Stock types are checked first through MarketConstants.isStock, then each listed mainType
     * code maps to its own drawable. Null or unlisted codes give 0, so callers must treat 0 as no
     * icon.
     */
    public int getMarketTypeIcon() {
        if (mainType == null) {
            return 0;
        }
        if (MarketConstants.isStock(mainType)) {
            return R.drawable.ic_market_type_stock;
        }
        if ("101".equals(mainType)) {
            return R.drawable.ic_market_type_fx;
        }
        if ("107".equals(mainType)) {
            return R.drawable.ic_market_type_index;
        }
        if ("102".equals(mainType)) {
            return R.drawable.ic_market_type_commodity;
        }
        if ("103".equals(mainType)) {
            return R.drawable.ic_market_type_digital;
        }
        if ("109".equals(mainType)) {
            return R.drawable.ic_market_type_cme;
        }
        return 0;
    }

    /**
     * The level icon does not depend on any field.
     */
    public int getLevelIcon() {
        return R.drawable.ic_market_level_1;
    }


    /**
     * Boxed so that a missing value stays null; the session checks test for null before unboxing
     * to avoid a NullPointerException.
     */
    private Integer marketStatusMore;

    public Integer getMarketStatusMore() {
        return marketStatusMore;
    }

    public void setMarketStatusMore(Integer marketStatusMore) {
        this.marketStatusMore = marketStatusMore;
    }

    /**
     * Value 1 marks the pre-market session, and the arrowPreMarket hook must also allow it.
     */
    public boolean isPreMarket() {
        return arrowPreMarket() && (marketStatusMore != null && marketStatusMore == 1);
    }

    /**
     * Only mainType "106" can report an extended session. For example, "106" with marketStatusMore
     * 2 gives true, while the same status with "101" gives false.
     */
    public boolean isExistPreAfter() {
        return Objects.equals(mainType, "106") && (isPreMarket() || isAfterMarket());
    }

    public boolean isAfterMarket() {
        return arrowAfterMarket() && marketStatusMore != null && marketStatusMore == 2;
    }


    /**
     * symbol must be non-null, because equals is called on it. The result is true only for the six
     * symbols listed.
     */
    public boolean hasBasic() {
        return symbol.equals("XAUUSD") || symbol.equals("XAGUSD") ||
                symbol.equals("XPDUSD") || symbol.equals("XPTUSD") ||
                symbol.equals("BRENT") || symbol.equals("WTI");
    }

    /**
     * Both hooks return true here; subclasses can override them to turn off isAfterMarket or
     * isPreMarket whatever the status value.
     */
    protected boolean arrowAfterMarket() {
        return true;
    }

    protected boolean arrowPreMarket() {
        return true;
    }


    /**
     * Holds the extended-session figures and classification flags for one stock. Numeric fields
     * are boxed so that an absent value stays null, except the two session times, which default to
     * 0.
     */
    public static class StockDetailBean implements Serializable {

        private int isComponents;
        private Double afterMarketChange;
        private Double afterMarketChangeRate;
        private Double afterMarketPrice;

        //盘前
        private Double preMarketChange;
        private Double preMarketChangeRate;
        private Double preMarketPrice;

        /**
         * Merges one session's pushed figures into this detail. Type 2 replaces all eight
         * after-market fields and type 1 all eight pre-market fields, null values included. The
         * other session is left untouched, and a null bean, a null type or any other type value
         * changes nothing.
         */
        public void copyPreAfterMarketFromPush(StockDetailBean bean, Integer type) {
            if (bean == null || type == null) {
                return;
            }
            if (type == 2) {
                afterMarketChange = bean.getAfterMarketChange();
                afterMarketChangeRate = bean.getAfterMarketChangeRate();
                afterMarketPrice = bean.getAfterMarketPrice();
                afterMarketHigh = bean.getAfterMarketHigh();
                afterMarketLow = bean.getAfterMarketLow();
                afterMarketVol = bean.getAfterMarketVol();
                afterMarketTurnOver = bean.getAfterMarketTurnOver();
                afterMarketTime = bean.getAfterMarketTime();
            } else if (type == 1) {
                preMarketChange = bean.getPreMarketChange();
                preMarketChangeRate = bean.getPreMarketChangeRate();
                preMarketPrice = bean.getPreMarketPrice();
                preMarketHigh = bean.getPreMarketHigh();
                preMarketLow = bean.getPreMarketLow();
                preMarketVol = bean.getPreMarketVol();
                preMarketTurnOver = bean.getPreMarketTurnOver();
                preMarketTime = bean.getPreMarketTime();
            }
        }


        /**
         * Compared against 1 for metal and 2 for oil by the outer class.
         */
        private int goodsType;
        private Double totalMarketCap;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getIsComponents() {
            return isComponents;
        }

        /**
         * Only the value 1 counts as true.
         */
        public boolean isComponents() {
            return 1 == isComponents;
        }

        public void setIsComponents(int isComponents) {
            this.isComponents = isComponents;
        }

        public Double getAfterMarketChange() {
            return afterMarketChange;
        }

        public void setAfterMarketChange(Double afterMarketChange) {
            this.afterMarketChange = afterMarketChange;
        }

        public Double getAfterMarketChangeRate() {
            return afterMarketChangeRate;
        }

        public void setAfterMarketChangeRate(Double afterMarketChangeRate) {
            this.afterMarketChangeRate = afterMarketChangeRate;
        }

        public Double getAfterMarketPrice() {
            return afterMarketPrice;
        }

        public void setAfterMarketPrice(Double afterMarketPrice) {
            this.afterMarketPrice = afterMarketPrice;
        }

        public Double getPreMarketChange() {
            return preMarketChange;
        }

        public void setPreMarketChange(Double preMarketChange) {
            this.preMarketChange = preMarketChange;
        }

        public Double getPreMarketChangeRate() {
            return preMarketChangeRate;
        }

        public void setPreMarketChangeRate(Double preMarketChangeRate) {
            this.preMarketChangeRate = preMarketChangeRate;
        }

        public Double getPreMarketPrice() {
            return preMarketPrice;
        }

        public void setPreMarketPrice(Double preMarketPrice) {
            this.preMarketPrice = preMarketPrice;
        }

        public Double getTotalMarketCap() {
            return totalMarketCap;
        }

        public void setTotalMarketCap(Double totalMarketCap) {
            this.totalMarketCap = totalMarketCap;
        }

        /**
         * Primitive, so an unset time reads as 0 rather than null.
         */
        private long afterMarketTime;

        public long getAfterMarketTime() {
            return afterMarketTime;
        }

        public void setAfterMarketTime(long afterMarketTime) {
            this.afterMarketTime = afterMarketTime;
        }

        private long preMarketTime;

        public long getPreMarketTime() {
            return preMarketTime;
        }

        public void setPreMarketTime(long preMarketTime) {
            this.preMarketTime = preMarketTime;
        }

        private Double preMarketHigh;
        private Double preMarketLow;
        private Double preMarketVol;
        private Double preMarketTurnOver;

        public Double getPreMarketHigh() {
            return preMarketHigh;
        }

        public void setPreMarketHigh(Double preMarketHigh) {
            this.preMarketHigh = preMarketHigh;
        }

        public Double getPreMarketLow() {
            return preMarketLow;
        }

        public void setPreMarketLow(Double preMarketLow) {
            this.preMarketLow = preMarketLow;
        }

        public Double getPreMarketVol() {
            return preMarketVol;
        }

        public void setPreMarketVol(Double preMarketVol) {
            this.preMarketVol = preMarketVol;
        }

        public Double getPreMarketTurnOver() {
            return preMarketTurnOver;
        }

        public void setPreMarketTurnOver(Double preMarketTurnOver) {
            this.preMarketTurnOver = preMarketTurnOver;
        }

        private Double afterMarketHigh;
        private Double afterMarketLow;
        private Double afterMarketVol;
        private Double afterMarketTurnOver;

        public Double getAfterMarketHigh() {
            return afterMarketHigh;
        }

        public void setAfterMarketHigh(Double afterMarketHigh) {
            this.afterMarketHigh = afterMarketHigh;
        }

        public Double getAfterMarketLow() {
            return afterMarketLow;
        }

        public void setAfterMarketLow(Double afterMarketLow) {
            this.afterMarketLow = afterMarketLow;
        }

        public Double getAfterMarketVol() {
            return afterMarketVol;
        }

        public void setAfterMarketVol(Double afterMarketVol) {
            this.afterMarketVol = afterMarketVol;
        }

        public Double getAfterMarketTurnOver() {
            return afterMarketTurnOver;
        }

        public void setAfterMarketTurnOver(Double afterMarketTurnOver) {
            this.afterMarketTurnOver = afterMarketTurnOver;
        }

        private List<String> icons;

        /**
         * Returns a new empty list when unset, which is not stored, so adding to it has no effect
         * on the bean.
         */
        public List<String> getIcons() {
            return icons == null ? new ArrayList<>() : icons;
        }

        public void setIcons(List<String> icons) {
            this.icons = icons;
        }

        /**
         * Only price, change and change rate decide this; high, low, volume, turnover and time are
         * ignored. A null counts as 0. For example, price 0, change null and rate 0 gives true,
         * while price 12.5 gives false.
         */
        public boolean invalidAfterData() {
            if (this.afterMarketPrice == null && this.afterMarketChange == null && this.afterMarketChangeRate == null) {
                return true;
            }
            return 0 == getDoubleValue(this.afterMarketPrice) &&
                    0 == getDoubleValue(this.afterMarketChange) &&
                    0 == getDoubleValue(this.afterMarketChangeRate);
        }

        /**
         * Same rule as invalidAfterData, applied to the pre-market price, change and change rate.
         */
        public boolean invalidPreData() {
            if (this.preMarketPrice == null && this.preMarketChange == null && this.preMarketChangeRate == null) {
                return true;
            }
            return 0 == getDoubleValue(this.preMarketPrice) &&
                    0 == getDoubleValue(this.preMarketChange) &&
                    0 == getDoubleValue(this.preMarketChangeRate);
        }

        /**
         * Unboxes with null mapped to 0.0, so the comparisons in the two validity checks cannot
         * throw.
         */
        private double getDoubleValue(Double value) {
            return value == null ? 0 : value;
        }
    }
}
