package com.evretra.bls.vip.metal.basics.goldoutput.entity;

import java.util.List;

/**
 * Global gold production of one metal for the world map: the years it covers and, per year, the
 * production of each country (the two lists share one order).
 */
public class MapViewBean {

    private List<String> yearList;
    private List<YearProductionsBean> yearProductions;

    public List<String> getYearList() {
        return yearList;
    }

    public List<YearProductionsBean> getYearProductions() {
        return yearProductions;
    }

    /** The production of every country in one year. */
    public static class YearProductionsBean {
        private List<ProductionsBean> productions;

        public List<ProductionsBean> getProductions() {
            return productions;
        }

        /** One country's production. */
        public static class ProductionsBean {
            private String country;
            private String production;

            public String getCountry() {
                return country;
            }

            public String getProduction() {
                return production;
            }
        }
    }
}
