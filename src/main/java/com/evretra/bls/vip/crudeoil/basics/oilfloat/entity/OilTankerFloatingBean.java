package com.evretra.bls.vip.crudeoil.basics.oilfloat.entity;

import java.util.List;

/**
 * Crude-oil floating storage of one tanker type over a date range: the chart series (actual and
 * potential floating per date title) and the tankers behind them, grouped.
 */
public class OilTankerFloatingBean {

    private String startTime;
    private String endTime;
    private TankerModelBean tankerModel;
    private List<TankerBaseListBean> tankerBaseList;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public TankerModelBean getTankerModel() {
        return tankerModel;
    }

    public List<TankerBaseListBean> getTankerBaseList() {
        return tankerBaseList;
    }

    /** The chart: one x title per point, with the actual and potential floating value at each. */
    public static class TankerModelBean {
        private List<String> title;
        private List<String> actualFloating;
        private List<String> potentialFloating;

        public List<String> getTitle() {
            return title;
        }

        public List<String> getActualFloating() {
            return actualFloating;
        }

        public List<String> getPotentialFloating() {
            return potentialFloating;
        }
    }

    /** A group of floating tankers. */
    public static class TankerBaseListBean {
        private List<TankerListBean> tankerList;

        public List<TankerListBean> getTankerList() {
            return tankerList;
        }

        /** One floating tanker, each value as the table shows it. */
        public static class TankerListBean {
            private String shipNumber;
            private String name;
            private String loadTonnage;
            private String carryingCapacity;
            private String departureTime;
            private String lastPositionTime;
            private String days;

            public String getShipNumber() {
                return shipNumber;
            }

            public String getName() {
                return name;
            }

            public String getLoadTonnage() {
                return loadTonnage;
            }

            public String getCarryingCapacity() {
                return carryingCapacity;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public String getLastPositionTime() {
                return lastPositionTime;
            }

            public String getDays() {
                return days;
            }
        }
    }
}
