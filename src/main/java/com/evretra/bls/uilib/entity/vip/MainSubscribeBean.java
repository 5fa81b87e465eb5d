/*
 * Describes a recommended strategy list: a count, a total yield and a list of StrategyList
 * entries, with JSON keys given by Gson's SerializedName on each field. Both classes implement
 * Serializable, so Java serialization of a StrategyList also needs whatever sits in period,
 * signal, overviewModel and analystInfo to be serializable, or it throws NotSerializableException.
 * StrategyList pairs keyed server fields with four fields that have no key annotation: itemType,
 * signal, overviewModel and analystInfo. Its type accessors treat a missing type as 1.
 */
package com.evretra.bls.uilib.entity.vip;

import com.evretra.bls.uilib.entity.SignalBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐策略列表
 */

public class MainSubscribeBean implements Serializable {


    /**
     * count : 数量
     * strategyList : 策略列表
     * totalYield : FLOAT 收益率
     */

    @SerializedName("count")
    private Integer count;
    /**
     * count and totalYield are boxed, so either stays null when the key is absent and must be
     * checked before unboxing into int or float arithmetic.
     */
    @SerializedName("totalYield")
    private Float totalYield;
    /**
     * Null rather than empty when the response carries no strategyList key, so iterate only after
     * a null check.
     */
    @SerializedName("strategyList")
    private List<StrategyList> strategyList;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<StrategyList> getStrategyList() {
        return strategyList;
    }

    public void setStrategyList(List<StrategyList> strategyList) {
        this.strategyList = strategyList;
    }

    public Float getTotalYield() {
        return totalYield;
    }

    public void setTotalYield(Float totalYield) {
        this.totalYield = totalYield;
    }

    /**
     * One strategy in the list. tradeAssets holds target markets as one joined string and
     * tradeAssetList as separate entries, and the two are set independently, so nothing here keeps
     * them in step.
     */
    public static class StrategyList implements Serializable {
        /**
         * id : uuid
         * strategyId : uuid
         * strategyName : 字符串策略名称
         * type : 多头策略：1；空头策略：2
         * levelType : 1：低风险，2：中风险，3：高风险
         * drawdown : deciaml类型
         * publishTime : 字符串时间
         * yield : deciaml类型
         * symbol : String:目标标的
         * timeZone : 目标市场的时差
         * period : 策略周期
         * tradeAssets : String:目标市场字符串拼接
         * path : 策略存储的视图图片
         * price : deciaml类型
         * subscribeCount : int类型:订阅 数量
         * subscribeStatus : int类型:订阅状态
         * tradeAssetList : [ "股票，币币 " ]
         */

        @SerializedName("id")
        private String id;
        @SerializedName("strategyId")
        private String strategyId;
        @SerializedName("strategyName")
        private String strategyName;
        @SerializedName("type")
        private Integer type;
        @SerializedName("levelType")
        private Integer levelType;
        /**
         * Server decimals for drawdown, yield and price are held as Double, so exact decimal
         * values can pick up binary rounding; format them for display rather than comparing with
         * ==.
         */
        @SerializedName("drawdown")
        private Double drawdown;
        @SerializedName("publishTime")
        private String publishTime;
        @SerializedName("yield")
        private Double yield;
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("timeZone")
        private String timeZone;
        /**
         * Typed Object, so its runtime class follows the JSON token: with Gson's default handling
         * a number becomes a Double and a string a String, so callers must check with instanceof
         * before casting.
         */
        @SerializedName("period")
        private Object period;
        @SerializedName("tradeAssets")
        private String tradeAssets;
        @SerializedName("path")
        private String path;
        @SerializedName("price")
        private Double price;
        /**
         * subscribeCount and subscribeStatus are boxed Integers with no default, so a missing key
         * leaves them null.
         */
        @SerializedName("subscribeCount")
        private Integer subscribeCount;
        @SerializedName("subscribeStatus")
        private Integer subscribeStatus;
        @SerializedName("tradeAssetList")
        private List<String> tradeAssetList;

        @SerializedName("riskLevel")
        private String riskLevel;//策略风控标签
        @SerializedName("advice")
        private String advice;//策略指导价

        /**
         * Primitive, so it reads 0 when never set, while the boxed fields above read null.
         */
        private int itemType;
        private SignalBean signal;
        private VipPloyDetailBean.OverviewModel overviewModel;
        private AnalystInfo analystInfo;

        public VipPloyDetailBean.OverviewModel getOverviewModel() {
            return overviewModel;
        }

        public void setOverviewModel(VipPloyDetailBean.OverviewModel overviewModel) {
            this.overviewModel = overviewModel;
        }

        /**
         * There is no setter for analystInfo, so outside reflection-based filling such as Gson's
         * it stays null.
         */
        public AnalystInfo getAnalystInfo() {
            return analystInfo;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public SignalBean getSignal() {
            return signal;
        }

        public void setSignal(SignalBean signal) {
            this.signal = signal;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        /**
         * Writes the default 1 back into the field when type is null, so this getter changes state
         * and later reads, including isBullStrategy, see 1.
         */
        public Integer getType() {
            if (type == null) {
                type = 1;
            }
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getPeriod() {
            return period;
        }

        public void setPeriod(Object period) {
            this.period = period;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Integer getSubscribeCount() {
            return subscribeCount;
        }

        public void setSubscribeCount(Integer subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public Integer getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(Integer subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public List<String> getTradeAssetList() {
            return tradeAssetList;
        }

        public void setTradeAssetList(List<String> tradeAssetList) {
            this.tradeAssetList = tradeAssetList;
        }

        public String getTradeAssets() {
            return tradeAssets;
        }

        public void setTradeAssets(String tradeAssets) {
            this.tradeAssets = tradeAssets;
        }

        public boolean isBullStrategy() {
            if (type == null) {
                type = 1;
            }
            // Gives true only when type is 2. The Integer unboxes for the comparison with the int
            // literal, so values match by number rather than by identity.
            return type == 2;
        }


        public Double getDrawdown() {
            return drawdown;
        }

        public void setDrawdown(Double drawdown) {
            this.drawdown = drawdown;
        }


        public Integer getLevelType() {
            return levelType;
        }

        public void setLevelType(Integer levelType) {
            this.levelType = levelType;
        }


        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public Double getYield() {
            return yield;
        }

        public void setYield(Double yield) {
            this.yield = yield;
        }
    }
}
