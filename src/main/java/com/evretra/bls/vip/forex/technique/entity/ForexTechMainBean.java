/*
 * Plain data holder for the technique tab, grouping four lists: chart patterns, long and short
 * values per pair, prediction groups and volatility rows. Each list is only stored and returned,
 * with no copying or null checks, so a getter returns null until its setter runs and callers share
 * any list passed in.
 */
package com.evretra.bls.vip.forex.technique.entity;

import com.evretra.bls.vip.view.KLineFormBean;

import java.util.List;

/**
 * Unlike VolatilityBean, neither this class nor its nested beans implement Serializable, so they
 * cannot be put into a Bundle with putSerializable.
 */
public class ForexTechMainBean {
    /**
     * 形态
     */
    private List<KLineFormBean> formDataModels;
    /**
     * 中长线数据
     */
    private List<PairValueModelsBean> pairValueModels;
    /**
     * 预期
     */
    private List<ReutersPredictionModelsBean> reutersPredictionModels;
    /**
     * 波动率
     */
    private List<VolatilityBean> volatilityList;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean.
     */
    public List<KLineFormBean> getFormDataModels() {
        return formDataModels;
    }

    /**
     * Stores the reference as given; passing null clears the patterns.
     */
    public void setFormDataModels(List<KLineFormBean> formDataModels) {
        this.formDataModels = formDataModels;
    }

    /**
     * Null until setPairValueModels runs; an empty list and a missing one look different to
     * callers.
     */
    public List<PairValueModelsBean> getPairValueModels() {
        return pairValueModels;
    }

    public void setPairValueModels(List<PairValueModelsBean> pairValueModels) {
        this.pairValueModels = pairValueModels;
    }

    /**
     * Each entry is one prediction group; the list order is whatever the setter received.
     */
    public List<ReutersPredictionModelsBean> getReutersPredictionModels() {
        return reutersPredictionModels;
    }

    public void setReutersPredictionModels(List<ReutersPredictionModelsBean> reutersPredictionModels) {
        this.reutersPredictionModels = reutersPredictionModels;
    }

    /**
     * Returns the same VolatilityBean instances that were set, not copies.
     */
    public List<VolatilityBean> getVolatilityList() {
        return volatilityList;
    }

    public void setVolatilityList(List<VolatilityBean> volatilityList) {
        this.volatilityList = volatilityList;
    }

    /**
     * One group of predictions; predictionType is a plain int whose values are not interpreted
     * here.
     */
    public static class ReutersPredictionModelsBean {

        /**
         * Defaults to 0 when never set, which cannot be told apart from a real type 0.
         */
        private int predictionType;
        /**
         * Null until set; the getter returns the stored list directly.
         */
        private List<PredictionsBean> predictions;

        public int getPredictionType() {
            return predictionType;
        }

        public void setPredictionType(int predictionType) {
            this.predictionType = predictionType;
        }

        public List<PredictionsBean> getPredictions() {
            return predictions;
        }

        public void setPredictions(List<PredictionsBean> predictions) {
            this.predictions = predictions;
        }

        /**
         * One prediction row: changeRate, askPrice and bidPrice are doubles, while price and the
         * horizon values are kept as strings that nothing here parses.
         */
        public static class PredictionsBean {

            /**
             * Doubles default to 0.0 when unset, so a missing rate and a zero rate read the same.
             */
            private double changeRate;
            private double askPrice;
            private double bidPrice;
            private String name;
            private String oneMonth;
            private String oneYear;
            private String pair;
            /**
             * Only stored; nothing here rounds askPrice, bidPrice or price with it.
             */
            private int precision;
            private String price;
            private String sixMonth;
            /**
             * Kept as a string id, unlike PairValueModelsBean.jumpId, which is a long.
             */
            private String stockId;
            private String threeMonth;

            /**
             * Returns 0.0 if setChangeRate was never called.
             */
            public double getChangeRate() {
                return changeRate;
            }

            public void setChangeRate(double changeRate) {
                this.changeRate = changeRate;
            }

            public double getAskPrice() {
                return askPrice;
            }

            public void setAskPrice(double askPrice) {
                this.askPrice = askPrice;
            }

            public double getBidPrice() {
                return bidPrice;
            }

            public void setBidPrice(double bidPrice) {
                this.bidPrice = bidPrice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOneMonth() {
                return oneMonth;
            }

            public void setOneMonth(String oneMonth) {
                this.oneMonth = oneMonth;
            }

            public String getOneYear() {
                return oneYear;
            }

            public void setOneYear(String oneYear) {
                this.oneYear = oneYear;
            }

            public String getPair() {
                return pair;
            }

            public void setPair(String pair) {
                this.pair = pair;
            }

            /**
             * Returns 0 if setPrecision was never called.
             */
            public int getPrecision() {
                return precision;
            }

            public void setPrecision(int precision) {
                this.precision = precision;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSixMonth() {
                return sixMonth;
            }

            public void setSixMonth(String sixMonth) {
                this.sixMonth = sixMonth;
            }

            public String getStockId() {
                return stockId;
            }

            public void setStockId(String stockId) {
                this.stockId = stockId;
            }

            public String getThreeMonth() {
                return threeMonth;
            }

            public void setThreeMonth(String threeMonth) {
                this.threeMonth = threeMonth;
            }
        }
    }

    /**
     * One currency pair's long and short values, both held as strings, with a long jumpId and a
     * string pairId as two separate ids.
     */
    public static class PairValueModelsBean {

        /**
         * A long, so ids beyond the int range fit; defaults to 0 when unset.
         */
        private long jumpId;
        private String longValue;
        private String pairId;
        private String pairName;
        private String shortValue;

        public long getJumpId() {
            return jumpId;
        }

        public void setJumpId(long jumpId) {
            this.jumpId = jumpId;
        }

        /**
         * Returned as stored; no numeric format is enforced on longValue or shortValue.
         */
        public String getLongValue() {
            return longValue;
        }

        public void setLongValue(String longValue) {
            this.longValue = longValue;
        }

        public String getPairId() {
            return pairId;
        }

        public void setPairId(String pairId) {
            this.pairId = pairId;
        }

        public String getPairName() {
            return pairName;
        }

        public void setPairName(String pairName) {
            this.pairName = pairName;
        }

        public String getShortValue() {
            return shortValue;
        }

        public void setShortValue(String shortValue) {
            this.shortValue = shortValue;
        }
    }
}
