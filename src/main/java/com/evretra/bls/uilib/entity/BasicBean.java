/*
 * Mirrors a nested market-data payload. A root bean holds single objects for trading activity,
 * bank purchase, global production and pending orders, plus lists of CME, ETF, options,
 * production-rank and supply-demand records, each a static nested bean with plain accessors. Every
 * nested type implements Serializable, so the tree serializes as long as the referenced chart
 * beans are serializable too. Getters return the stored references directly, so a caller's change
 * to a returned list shows up in the bean. Any field never set stays null, or 0 for int fields.
 */
package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.chart.BankPurchaseBean;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.chart.TradingActivityBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the payload; nothing ties its nine fields together, so any of them may be null while
 * others are filled.
 */
public class BasicBean implements Serializable {

    private TradingActivityBean tradingActivity;
    /**
     * bankPurchase and tradingActivity, like pendingOrderModel, are chart-package beans that are
     * serialized along with this one.
     */
    private BankPurchaseBean bankPurchase;
    private GlobalProductionBean globalProduction;
    private PendingOrderBean pendingOrderModel;
    /**
     * Each list may be null, empty or filled; nothing here initializes them, so callers iterating
     * them must handle null.
     */
    private List<LatestCmeModelsBean> latestCmeModels;
    private List<LatestEtfModelsBean> latestEtfModels;
    private List<OptionsBean> options;
    private List<ProductionRankModelsBean> productionRankModels;
    private List<SupplyDemandsBean> supplyDemands;

    public BankPurchaseBean getBankPurchase() {
        return bankPurchase;
    }

    public void setBankPurchase(BankPurchaseBean bankPurchase) {
        this.bankPurchase = bankPurchase;
    }

    public GlobalProductionBean getGlobalProduction() {
        return globalProduction;
    }

    public void setGlobalProduction(GlobalProductionBean globalProduction) {
        this.globalProduction = globalProduction;
    }

    public PendingOrderBean getPendingOrderModel() {
        return pendingOrderModel;
    }

    public void setPendingOrderModel(PendingOrderBean pendingOrderModel) {
        this.pendingOrderModel = pendingOrderModel;
    }

    public TradingActivityBean getTradingActivity() {
        return tradingActivity;
    }

    public void setTradingActivity(TradingActivityBean tradingActivity) {
        this.tradingActivity = tradingActivity;
    }

    public List<LatestCmeModelsBean> getLatestCmeModels() {
        return latestCmeModels;
    }

    public void setLatestCmeModels(List<LatestCmeModelsBean> latestCmeModels) {
        this.latestCmeModels = latestCmeModels;
    }

    public List<LatestEtfModelsBean> getLatestEtfModels() {
        return latestEtfModels;
    }

    public void setLatestEtfModels(List<LatestEtfModelsBean> latestEtfModels) {
        this.latestEtfModels = latestEtfModels;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public List<ProductionRankModelsBean> getProductionRankModels() {
        return productionRankModels;
    }

    public void setProductionRankModels(List<ProductionRankModelsBean> productionRankModels) {
        this.productionRankModels = productionRankModels;
    }

    public List<SupplyDemandsBean> getSupplyDemands() {
        return supplyDemands;
    }

    public void setSupplyDemands(List<SupplyDemandsBean> supplyDemands) {
        this.supplyDemands = supplyDemands;
    }

    /**
     * Wraps a single list of per-metal production tables and adds no fields of its own.
     */
    public static class GlobalProductionBean implements Serializable {

        private List<AppGlobalProductionBean> appGlobalProduction;

        public List<AppGlobalProductionBean> getAppGlobalProduction() {
            return appGlobalProduction;
        }

        public void setAppGlobalProduction(List<AppGlobalProductionBean> appGlobalProduction) {
            this.appGlobalProduction = appGlobalProduction;
        }

        /**
         * One production table keyed by an int metalId. title is a flat list of strings and data
         * is a list of string rows, and nothing here relates their lengths.
         */
        public static class AppGlobalProductionBean implements Serializable {
            private int metalId;
            /**
             * Values are kept as text, so callers parse any numbers themselves.
             */
            private List<List<String>> data;
            private List<String> title;

            public int getMetalId() {
                return metalId;
            }

            public void setMetalId(int metalId) {
                this.metalId = metalId;
            }

            public List<List<String>> getData() {
                return data;
            }

            public void setData(List<List<String>> data) {
                this.data = data;
            }

            public List<String> getTitle() {
                return title;
            }

            public void setTitle(List<String> title) {
                this.title = title;
            }
        }
    }

    /**
     * Groups CME records under a commodityId and a metalId; nothing here requires those ids to be
     * unique across list entries.
     */
    public static class LatestCmeModelsBean implements Serializable {

        private int commodityId;
        private int metalId;
        /**
         * Records in this list share the enclosing commodityId and metalId.
         */
        private List<CmeModelsBean> cmeModels;

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public int getMetalId() {
            return metalId;
        }

        public void setMetalId(int metalId) {
            this.metalId = metalId;
        }

        public List<CmeModelsBean> getCmeModels() {
            return cmeModels;
        }

        public void setCmeModels(List<CmeModelsBean> cmeModels) {
            this.cmeModels = cmeModels;
        }

        /**
         * One CME record with four int counts; type is an int code whose values this class does
         * not interpret.
         */
        public static class CmeModelsBean implements Serializable {

            /**
             * Stored as int, so each value is limited to the int range of about plus or minus 2.1
             * billion.
             */
            private int electronicContract;
            private int openInterest;
            private int type;
            private int volume;

            public int getElectronicContract() {
                return electronicContract;
            }

            public void setElectronicContract(int electronicContract) {
                this.electronicContract = electronicContract;
            }

            public int getOpenInterest() {
                return openInterest;
            }

            public void setOpenInterest(int openInterest) {
                this.openInterest = openInterest;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }
        }
    }

    /**
     * Groups ETF records for one metalId.
     */
    public static class LatestEtfModelsBean implements Serializable {

        private int metalId;
        /**
         * ETF records for the enclosing metalId, kept in the order they were set.
         */
        private List<EtfModelsBean> etfModels;

        public int getMetalId() {
            return metalId;
        }

        public void setMetalId(int metalId) {
            this.metalId = metalId;
        }

        public List<EtfModelsBean> getEtfModels() {
            return etfModels;
        }

        public void setEtfModels(List<EtfModelsBean> etfModels) {
            this.etfModels = etfModels;
        }

        /**
         * One ETF record kept entirely as strings, including date, totalStock, totalValue and
         * weight, so the caller must parse them before sorting or summing.
         */
        public static class EtfModelsBean implements Serializable {

            private String date;
            private String totalStock;
            private String totalValue;
            private String weight;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTotalStock() {
                return totalStock;
            }

            public void setTotalStock(String totalStock) {
                this.totalStock = totalStock;
            }

            public String getTotalValue() {
                return totalValue;
            }

            public void setTotalValue(String totalValue) {
                this.totalValue = totalValue;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }

    /**
     * Groups option records for one metalId.
     */
    public static class OptionsBean implements Serializable {

        private int metalId;
        /**
         * Option records for the enclosing metalId, kept in the order they were set.
         */
        private List<OptionModelsBean> optionModels;

        public int getMetalId() {
            return metalId;
        }

        public void setMetalId(int metalId) {
            this.metalId = metalId;
        }

        public List<OptionModelsBean> getOptionModels() {
            return optionModels;
        }

        public void setOptionModels(List<OptionModelsBean> optionModels) {
            this.optionModels = optionModels;
        }

        /**
         * One option record with strike, expiry time, value and volatility delta kept as unparsed
         * text.
         */
        public static class OptionModelsBean implements Serializable {

            private String volatilityDelta;
            private String expiryTime;
            private String strike;
            private String optionValue;

            public String getExpiryTime() {
                return expiryTime;
            }

            public void setExpiryTime(String expiryTime) {
                this.expiryTime = expiryTime;
            }

            public String getStrike() {
                return strike;
            }

            public void setStrike(String strike) {
                this.strike = strike;
            }

            public String getVolatilityDelta() {
                return volatilityDelta;
            }

            public void setVolatilityDelta(String volatilityDelta) {
                this.volatilityDelta = volatilityDelta;
            }

            public String getOptionValue() {
                return optionValue;
            }

            public void setOptionValue(String optionValue) {
                this.optionValue = optionValue;
            }
        }
    }

    /**
     * One production-rank row. Unlike the other list entries it has no metalId, so this class does
     * not tie it to a metal. All four fields are strings, including production.
     */
    public static class ProductionRankModelsBean implements Serializable {

        private String country;
        private String mayorShareholder;
        private String mineName;
        private String production;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getMayorShareholder() {
            return mayorShareholder;
        }

        public void setMayorShareholder(String mayorShareholder) {
            this.mayorShareholder = mayorShareholder;
        }

        public String getMineName() {
            return mineName;
        }

        public void setMineName(String mineName) {
            this.mineName = mineName;
        }

        public String getProduction() {
            return production;
        }

        public void setProduction(String production) {
            this.production = production;
        }
    }

    /**
     * Supply and demand data for one metal, identified by metalId and carrying a metalName. Demand
     * and supply are separate lists whose entries each carry a year string.
     */
    public static class SupplyDemandsBean implements Serializable {
        private int metalId;
        private String metalName;
        private List<GoldDemandModelsBean> goldDemandModels;
        /**
         * Supply entries use SuppliesBeanX for their items. The two item types have the same name
         * and value fields but are distinct classes, so a list of one cannot be assigned to the
         * other.
         */
        private List<GoldSupplyModelsBean> goldSupplyModels;

        public int getMetalId() {
            return metalId;
        }

        public void setMetalId(int metalId) {
            this.metalId = metalId;
        }

        public List<GoldDemandModelsBean> getGoldDemandModels() {
            return goldDemandModels;
        }

        public void setGoldDemandModels(List<GoldDemandModelsBean> goldDemandModels) {
            this.goldDemandModels = goldDemandModels;
        }

        public List<GoldSupplyModelsBean> getGoldSupplyModels() {
            return goldSupplyModels;
        }

        public void setGoldSupplyModels(List<GoldSupplyModelsBean> goldSupplyModels) {
            this.goldSupplyModels = goldSupplyModels;
        }

        public String getMetalName() {
            return metalName;
        }

        public void setMetalName(String metalName) {
            this.metalName = metalName;
        }

        /**
         * One supply year, holding a year string and its named items.
         */
        public static class GoldSupplyModelsBean implements Serializable {

            /**
             * Kept as a string, so year comparisons are textual unless the caller parses them.
             */
            private String year;
            private List<SuppliesBeanX> supplies;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public List<SuppliesBeanX> getSupplies() {
                return supplies;
            }

            public void setSupplies(List<SuppliesBeanX> supplies) {
                this.supplies = supplies;
            }

            /**
             * A name and value pair, both strings; value needs parsing before any arithmetic.
             */
            public static class SuppliesBeanX implements Serializable {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * One demand year, shaped like GoldSupplyModelsBean but holding SuppliesBean items.
         */
        public static class GoldDemandModelsBean implements Serializable {

            private String year;
            /**
             * Named supplies, although it holds this year's demand items.
             */
            private List<SuppliesBean> supplies;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public List<SuppliesBean> getSupplies() {
                return supplies;
            }

            public void setSupplies(List<SuppliesBean> supplies) {
                this.supplies = supplies;
            }

            /**
             * The same name and value string pair as SuppliesBeanX, kept as a separate type for
             * demand items.
             */
            public static class SuppliesBean implements Serializable {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
