/*
 * Holds one market quote as a serializable bean that extends BaseStockBean with display fields:
 * logo URLs, names, a flag, precision, turnover and volume kept as strings, and an optional nested
 * StockDetailBean. Two beans are equal when their stock ids match. The market code and mainType
 * strings are mapped to drawable ids for badges and type icons. Pre- and after-market state comes
 * from marketStatusMore (1 or 2), gated by two overridable hooks. The nested detail carries the
 * extended-session figures, which copyPreAfterMarketFromPush overwrites one session at a time.
 */
package com.evretra.bls.uilib.entity.market;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.MarketConstants;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.json.NullAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@NullAdapter(supper = true)
public class MarketStockBaseBean extends BaseStockBean implements Serializable
{
    private int exStatus; // 0 无 1有
    private List<String> logoUrl;
    private String flag;
    private String mainName;
    private String subName;

    private int precision;
    /**
     * Both are kept as the raw strings and only parsed on demand by getTurnOverAsDouble and
     * getVolAsDouble, so the original text formatting is preserved for display.
     */
    private String turnOver, vol;

    /**
     * May be null; isMetal and isOil check for that before reading goodsType, but callers of
     * getDetail must check it themselves.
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

    @Override
    public boolean equals(Object obj) {
        // Equality is by stock id only, compared with TextUtils.equals, so two beans whose ids are
        // both null also count as equal. Objects of other types fall back to the superclass
        // comparison.
        if (obj == null) return false;
        if (this == obj) return true;

        if (obj instanceof MarketStockBaseBean) {
            return TextUtils.equals(getStockId(), ((MarketStockBaseBean) obj).getStockId());
        }
        return super.equals(obj);
    }

    /**
     * Only the value 1 counts as true; 0 and any other stored number read as false.
     */
    public boolean isExStatus() {
        return exStatus == 1;
    }

    public void setExStatus(int exStatus) {
        this.exStatus = exStatus;
    }

    public int getExStatus() {
        return exStatus;
    }

    /**
     * Returns a drawable id rather than setting anything. It picks the badge for the four market
     * codes and returns -1 when market is null or unmatched. Matching is case-sensitive, so "sh"
     * gives -1.
     */
    public int setMarketMark() {
        if (market != null) {
            switch (market) {
                case "SH":
                    return R.drawable.market_svg_mark_sh;
                case "SZ":
                    return R.drawable.market_svg_mark_sz;
                case "US":
                    return R.drawable.market_svg_mark_us;
                case "HK":
                    return R.drawable.market_svg_mark_hk;
            }
        }
        return -1;
    }


    //logo 地址集合
    public List<String> getLogoUrl() {
        // A null list yields a new empty list on each call, so adding to that result does not
        // store anything in the bean.
        return logoUrl == null ? new ArrayList<>() : logoUrl;
    }

    public void setLogoUrl(List<String> logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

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
     * Reads goodsType from the nested detail; a missing detail means neither metal nor oil.
     */
    public boolean isMetal() {
        if (detail == null) return false;
        return detail.goodsType == 1;
    }

    public boolean isOil() {
        if (detail == null) return false;
        return detail.goodsType == 2;
    }


    /**
     * Null mainType returns 0, and so does an unmatched code, unlike setMarketMark's -1. The stock
     * check via MarketConstants runs first, so any code it accepts gets the stock icon even if it
     * appears in a later branch.
     */
    public int getMarketTypeIcon() {
        if (mainType == null) return 0;
        if (MarketConstants.isStock(mainType)) {
            return R.drawable.ic_market_type_stock;
        } else if ("101".equals(mainType)) {
            return R.drawable.ic_market_type_fx;
        } else if ("107".equals(mainType)) {
            return R.drawable.ic_market_type_index;
        } else if ("102".equals(mainType)) {
            return R.drawable.ic_market_type_commodity;
        } else if ("103".equals(mainType)) {
            return R.drawable.ic_market_type_digital;
        } else if ("109".equals(mainType)) {
            return R.drawable.ic_market_type_cme;
        }
        return 0;
    }

    /**
     * Returns the same level icon for every bean, whatever its data.
     */
    public int getLevelIcon() {
        return R.drawable.ic_market_level_1;
    }

    /**
     * Nullable session marker: 1 is read as pre-market and 2 as after-market; null or other values
     * mean neither.
     */
    private Integer marketStatusMore;

    public Integer getMarketStatusMore() {
        return marketStatusMore;
    }

    public void setMarketStatusMore(Integer marketStatusMore) {
        this.marketStatusMore = marketStatusMore;
    }

    public boolean isPreMarket() {
        // The null check must come before the comparison, because comparing the Integer with 1
        // unboxes it and would throw on null.
        return arrowPreMarket() && marketStatusMore != null && marketStatusMore == 1;
    }

    public boolean isExistPreAfter() {
        // Objects.equals keeps a null mainType from throwing; only the code "106" can have an
        // extended session, and then only while isPreMarket or isAfterMarket holds.
        return Objects.equals(mainType, "106") && (isPreMarket() || isAfterMarket());
    }

    public boolean isAfterMarket() {
        return arrowAfterMarket() && marketStatusMore != null && marketStatusMore == 2;
    }

    //判断产品是否有基本
    public boolean hasBasic() {
        // True only for an exact, case-sensitive match against these six symbols; a null symbol
        // gives false.
        return "XAUUSD".equals(symbol)
                || "XAGUSD".equals(symbol)
                || "XPDUSD".equals(symbol)
                || "XPTUSD".equals(symbol)
                || "BRENT".equals(symbol)
                || "WTI".equals(symbol);
    }

    /**
     * Hook that subclasses can override to return false, which makes isAfterMarket false
     * regardless of marketStatusMore.
     */
    protected boolean arrowAfterMarket() {
        return true;
    }

    /**
     * Hook that subclasses can override to return false, which makes isPreMarket false regardless
     * of marketStatusMore.
     */
    protected boolean arrowPreMarket() {
        return true;
    }


    /**
     * Extended detail for a quote: goods type, component flag, total market cap, icons, and two
     * parallel groups of eight fields for the after-market and pre-market sessions. The Double
     * fields stay null until set.
     */
    public static class StockDetailBean implements Serializable {
        private int goodsType;
        private int isComponents; //是否为其他产品成分股
        //盘后數據
        private Double afterMarketChange;
        private Double afterMarketChangeRate;
        private Double afterMarketPrice;
        private Double afterMarketHigh;
        private Double afterMarketLow;
        private Double afterMarketVol;
        private Double afterMarketTurnOver;
        /**
         * Primitive, so it reads 0 when never set.
         */
        private long afterMarketTime;

        //盘前數據
        private Double preMarketChange;
        private Double preMarketChangeRate;
        private Double preMarketPrice;
        private Double preMarketHigh;
        private Double preMarketLow;
        private Double preMarketVol;
        private Double preMarketTurnOver;
        private long preMarketTime;

        private Double totalMarketCap;

        private List<String> icons;

        /**
         * Merges one session from a pushed bean. Status 2 copies the after-market group, status 1
         * the pre-market group, and any other status or a null argument does nothing. Every field
         * in the chosen group is overwritten with the pushed value, even null, so a push that
         * lacks a field clears it here. The other session's fields are left untouched.
         */
        public void copyPreAfterMarketFromPush(StockDetailBean bean, Integer status) {
            if (bean == null || status == null) return;
            if (status == 2) {
                this.afterMarketChange = bean.getAfterMarketChange();
                this.afterMarketChangeRate = bean.getAfterMarketChangeRate();
                this.afterMarketPrice = bean.getAfterMarketPrice();
                this.afterMarketHigh = bean.getAfterMarketHigh();
                this.afterMarketLow = bean.getAfterMarketLow();
                this.afterMarketVol = bean.getAfterMarketVol();
                this.afterMarketTurnOver = bean.getAfterMarketTurnOver();
                this.afterMarketTime = bean.getAfterMarketTime();
            } else if (status == 1) {
                this.preMarketChange = bean.getPreMarketChange();
                this.preMarketChangeRate = bean.getPreMarketChangeRate();
                this.preMarketPrice = bean.getPreMarketPrice();
                this.preMarketHigh = bean.getPreMarketHigh();
                this.preMarketLow = bean.getPreMarketLow();
                this.preMarketVol = bean.getPreMarketVol();
                this.preMarketTurnOver = bean.getPreMarketTurnOver();
                this.preMarketTime = bean.getPreMarketTime();
            }
        }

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
         * Only the value 1 marks the item as a component; the raw int is still available from
         * getIsComponents.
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

        public long getAfterMarketTime() {
            return afterMarketTime;
        }

        public void setAfterMarketTime(long afterMarketTime) {
            this.afterMarketTime = afterMarketTime;
        }

        public long getPreMarketTime() {
            return preMarketTime;
        }

        public void setPreMarketTime(long preMarketTime) {
            this.preMarketTime = preMarketTime;
        }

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

        public List<String> getIcons() {
            // Like getLogoUrl, a null list yields a fresh empty list each time rather than storing
            // one.
            return icons == null ? new ArrayList<>() : icons;
        }

        public void setIcons(List<String> icons) {
            this.icons = icons;
        }

        /**
         * Treats the after-market data as absent when price, change and change rate are all null,
         * or when each is null or zero. Example: price null, change 0.0, rate 0.0 returns true;
         * price 12.5 with the others zero returns false. High, low, volume, turnover and time are
         * not checked.
         */
        public boolean invalidAfterData() {
            if (afterMarketPrice == null && afterMarketChange == null && afterMarketChangeRate == null) {
                return true;
            }
            return 0d == getDoubleValue(afterMarketPrice) && 0d == getDoubleValue(afterMarketChange) && 0d == getDoubleValue(afterMarketChangeRate);
        }

        /**
         * Same rule as invalidAfterData, applied to the pre-market price, change and change rate.
         */
        public boolean invalidPreData() {
            if (preMarketPrice == null && preMarketChange == null && preMarketChangeRate == null) {
                return true;
            }
            return 0d == getDoubleValue(preMarketPrice) && 0d == getDoubleValue(preMarketChange) && 0d == getDoubleValue(preMarketChangeRate);
        }

        /**
         * Maps null to 0 so the zero comparisons above never unbox a null Double.
         */
        private double getDoubleValue(Double value) {
            if (value == null) return 0;
            return value;
        }
    }
}
