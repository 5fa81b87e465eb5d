/*
 * A tree of plain serializable data holders for crude oil figures: the root holds a position
 * report, a production section and a shipping section, and each section holds lists of nested
 * beans, some of which hold further lists. No method computes anything; every getter returns the
 * stored reference and every setter replaces it, so lists are shared with whoever passed or read
 * them. A newly constructed instance has every object reference null and every int 0, and nothing
 * here checks for null, so readers must guard each level before descending.
 */
package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.chart.MajorCountryModelsBean;
import com.evretra.bls.uilib.chart.PendingOrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * Every class in this tree implements Serializable because Java serialization needs the class of
 * each reachable object to do so; any new nested type added here needs the same.
 */
public class OilBasicBean implements Serializable {

    /**
     * Null until set; groups the pending-order model with the per-oil contract lists held by
     * PositionReportBean.
     */
    private PositionReportBean positionReport;
    /**
     * Null until set; groups rig and price rows, yield rankings and yield requirement rows.
     */
    private CrudeOilProductionBean crudeOilProduction;
    /**
     * Null until set; groups the per-country models and the floating-tanker groups.
     */
    private CrudeOilShippingBean crudeOilShipping;

    public CrudeOilProductionBean getCrudeOilProduction() {
        return crudeOilProduction;
    }

    public void setCrudeOilProduction(CrudeOilProductionBean crudeOilProduction) {
        this.crudeOilProduction = crudeOilProduction;
    }

    public CrudeOilShippingBean getCrudeOilShipping() {
        return crudeOilShipping;
    }

    public void setCrudeOilShipping(CrudeOilShippingBean crudeOilShipping) {
        this.crudeOilShipping = crudeOilShipping;
    }

    public PositionReportBean getPositionReport() {
        return positionReport;
    }

    public void setPositionReport(PositionReportBean positionReport) {
        this.positionReport = positionReport;
    }

    /**
     * Static, so instances carry no hidden link to an OilBasicBean and can be built on their own,
     * which reflection-based mappers need; the same holds for every nested class below.
     */
    public static class PositionReportBean implements Serializable{

        /**
         * Type from the chart package, held as given; no copy is made on set or get.
         */
        private PendingOrderBean pendingOrderModel;
        /**
         * One entry per oil; each entry carries its own list of contract rows, so this is a
         * two-level list.
         */
        private List<LatestOilModelsBean> latestOilModels;

        public PendingOrderBean getPendingOrderModel() {
            return pendingOrderModel;
        }

        public void getPendingOrderModel(PendingOrderBean pendingOrderModel) {
            this.pendingOrderModel = pendingOrderModel;
        }

        public void setPendingOrderModel(PendingOrderBean pendingOrderModel) {
            this.pendingOrderModel = pendingOrderModel;
        }

        public List<LatestOilModelsBean> getLatestOilModels() {
            return latestOilModels;
        }

        public void setLatestOilModels(List<LatestOilModelsBean> latestOilModels) {
            this.latestOilModels = latestOilModels;
        }

        /**
         * Identifies one oil by two int ids plus a name; since ints default to 0, a missing id
         * reads as 0 rather than as absent.
         */
        public static class LatestOilModelsBean implements Serializable{

            private int commodityId;
            private int oilId;
            private String oilName;
            /**
             * Rows for this oil; null until set and returned by reference, so a caller that
             * changes the list changes this bean's data.
             */
            private List<CmeModelsBean> cmeModels;

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public int getOilId() {
                return oilId;
            }

            public void setOilId(int oilId) {
                this.oilId = oilId;
            }

            public String getOilName() {
                return oilName;
            }

            public void setOilName(String oilName) {
                this.oilName = oilName;
            }

            public List<CmeModelsBean> getCmeModels() {
                return cmeModels;
            }

            public void setCmeModels(List<CmeModelsBean> cmeModels) {
                this.cmeModels = cmeModels;
            }

            /**
             * Leaf row of four ints with no nested lists.
             */
            public static class CmeModelsBean implements Serializable{

                /**
                 * All four counts are int, so values above Integer.MAX_VALUE cannot be held, and
                 * an unset count cannot be told apart from a real 0.
                 */
                private int electronicContract;
                private int openInterest;
                /**
                 * Plain int with no constants defined here, so what each value means is settled by
                 * whatever produces or reads the data.
                 */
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
    }

    /**
     * Production section: three independent lists, each null until set.
     */
    public static class CrudeOilProductionBean implements Serializable{
        /**
         * Rows pairing an oilRig figure with a wtiCrude figure over a timeSpan.
         */
        private List<RigPriceModelsBean> rigPriceModels;
        /**
         * Each element groups ranking rows under one rankType.
         */
        private List<YieldRankModelsBean> yieldRankModels;
        /**
         * Per-country requirement rows, flat with no further nesting.
         */
        private List<YieldReqsBean> yieldReqs;

        public List<RigPriceModelsBean> getRigPriceModels() {
            return rigPriceModels;
        }

        public void setRigPriceModels(List<RigPriceModelsBean> rigPriceModels) {
            this.rigPriceModels = rigPriceModels;
        }

        public List<YieldRankModelsBean> getYieldRankModels() {
            return yieldRankModels;
        }

        public void setYieldRankModels(List<YieldRankModelsBean> yieldRankModels) {
            this.yieldRankModels = yieldRankModels;
        }

        public List<YieldReqsBean> getYieldReqs() {
            return yieldReqs;
        }

        public void setYieldReqs(List<YieldReqsBean> yieldReqs) {
            this.yieldReqs = yieldReqs;
        }

        /**
         * Every field is a String, so no number or date parsing happens here; callers that chart
         * these values must parse them and handle text that does not parse.
         */
        public static class RigPriceModelsBean implements Serializable{

            private String oilRig;
            private String timeSpan;
            private String wtiCrude;

            public String getOilRig() {
                return oilRig;
            }

            public void setOilRig(String oilRig) {
                this.oilRig = oilRig;
            }

            public String getTimeSpan() {
                return timeSpan;
            }

            public void setTimeSpan(String timeSpan) {
                this.timeSpan = timeSpan;
            }

            public String getWtiCrude() {
                return wtiCrude;
            }

            public void setWtiCrude(String wtiCrude) {
                this.wtiCrude = wtiCrude;
            }
        }

        /**
         * Groups ranking rows under one rankType, so several rankings can sit side by side in a
         * single list.
         */
        public static class YieldRankModelsBean implements Serializable{

            /**
             * Int with no constants defined here; marks which group of YieldRanksBean rows this
             * is.
             */
            private int rankType;
            private List<YieldRanksBean> yieldRanks;

            public int getRankType() {
                return rankType;
            }

            public void setRankType(int rankType) {
                this.rankType = rankType;
            }

            public List<YieldRanksBean> getYieldRanks() {
                return yieldRanks;
            }

            public void setYieldRanks(List<YieldRanksBean> yieldRanks) {
                this.yieldRanks = yieldRanks;
            }

            /**
             * One country's row in a ranking: four text fields plus an int position.
             */
            public static class YieldRanksBean implements Serializable{

                private String country;
                private String latest;
                /**
                 * Kept as text, so any percent sign or other formatting in the source value is
                 * stored as given.
                 */
                private String percentage;
                private String publishTime;
                /**
                 * Int, so an unset ranking reads as 0 and cannot be told apart from a real 0.
                 */
                private int ranking;

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public String getLatest() {
                    return latest;
                }

                public void setLatest(String latest) {
                    this.latest = latest;
                }

                public String getPercentage() {
                    return percentage;
                }

                public void setPercentage(String percentage) {
                    this.percentage = percentage;
                }

                public String getPublishTime() {
                    return publishTime;
                }

                public void setPublishTime(String publishTime) {
                    this.publishTime = publishTime;
                }

                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }
            }
        }

        /**
         * One country's production requirement row; all nine fields are Strings with no checks, so
         * empty or malformed values are stored exactly as given.
         */
        public static class YieldReqsBean implements Serializable{

            /**
             * The getter and setter repeat this exact spelling, so JavaBeans-style tools see the
             * property under it; renaming the field or accessors changes the property name.
             */
            private String compllance;
            private String country;
            private String cutProduction;
            private String latest;
            /**
             * Same as compllance: the property name follows this exact spelling in field, getter
             * and setter.
             */
            private String mplledTarget;
            private String previous;
            private String promiseProduction;
            private String publishTime;
            private String realizeProduction;

            public String getCompllance() {
                return compllance;
            }

            public void setCompllance(String compllance) {
                this.compllance = compllance;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCutProduction() {
                return cutProduction;
            }

            public void setCutProduction(String cutProduction) {
                this.cutProduction = cutProduction;
            }

            public String getLatest() {
                return latest;
            }

            public void setLatest(String latest) {
                this.latest = latest;
            }

            public String getMplledTarget() {
                return mplledTarget;
            }

            public void setMplledTarget(String mplledTarget) {
                this.mplledTarget = mplledTarget;
            }

            public String getPrevious() {
                return previous;
            }

            public void setPrevious(String previous) {
                this.previous = previous;
            }

            public String getPromiseProduction() {
                return promiseProduction;
            }

            public void setPromiseProduction(String promiseProduction) {
                this.promiseProduction = promiseProduction;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getRealizeProduction() {
                return realizeProduction;
            }

            public void setRealizeProduction(String realizeProduction) {
                this.realizeProduction = realizeProduction;
            }
        }
    }

    /**
     * Shipping section: a list of per-country models from the chart package and a list of tanker
     * groups, each null until set.
     */
    public static class CrudeOilShippingBean implements Serializable {
        /**
         * Element type is the chart package's MajorCountryModelsBean rather than a nested class,
         * so its fields are defined there.
         */
        private List<MajorCountryModelsBean> majorCountryModels;
        private List<TankerFloatingModelsBean> tankerFloatingModels;

        public List<MajorCountryModelsBean> getMajorCountryModels() {
            return majorCountryModels;
        }

        public void setMajorCountryModels(List<MajorCountryModelsBean> majorCountryModels) {
            this.majorCountryModels = majorCountryModels;
        }

        public List<TankerFloatingModelsBean> getTankerFloatingModels() {
            return tankerFloatingModels;
        }

        public void setTankerFloatingModels(List<TankerFloatingModelsBean> tankerFloatingModels) {
            this.tankerFloatingModels = tankerFloatingModels;
        }

        /**
         * Groups tanker rows under one int tankerType, the same way YieldRankModelsBean groups
         * ranking rows by rankType.
         */
        public static class TankerFloatingModelsBean implements Serializable {

            private int tankerType;
            /**
             * Null until set and returned by reference, like every list in this tree.
             */
            private List<TankerFloatingsBean> tankerFloatings;

            public int getTankerType() {
                return tankerType;
            }

            public void setTankerType(int tankerType) {
                this.tankerType = tankerType;
            }

            public List<TankerFloatingsBean> getTankerFloatings() {
                return tankerFloatings;
            }

            public void setTankerFloatings(List<TankerFloatingsBean> tankerFloatings) {
                this.tankerFloatings = tankerFloatings;
            }

            /**
             * One tanker row with seven String fields; times, days and tonnages are all text, so
             * sorting them as strings does not give numeric order, for example "10" sorts before
             * "9".
             */
            public static class TankerFloatingsBean implements Serializable {

                private String carryingCapacity;
                private String days;
                /**
                 * departureTime and lastPositionTime are plain text with no format enforced here.
                 */
                private String departureTime;
                private String lastPositionTime;
                private String loadTonnage;
                private String name;
                private String shipNumber;

                public String getCarryingCapacity() {
                    return carryingCapacity;
                }

                public void setCarryingCapacity(String carryingCapacity) {
                    this.carryingCapacity = carryingCapacity;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public String getDepartureTime() {
                    return departureTime;
                }

                public void setDepartureTime(String departureTime) {
                    this.departureTime = departureTime;
                }

                public String getLastPositionTime() {
                    return lastPositionTime;
                }

                public void setLastPositionTime(String lastPositionTime) {
                    this.lastPositionTime = lastPositionTime;
                }

                public String getLoadTonnage() {
                    return loadTonnage;
                }

                public void setLoadTonnage(String loadTonnage) {
                    this.loadTonnage = loadTonnage;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getShipNumber() {
                    return shipNumber;
                }

                public void setShipNumber(String shipNumber) {
                    this.shipNumber = shipNumber;
                }
            }
        }
    }
}
