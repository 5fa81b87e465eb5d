package com.evretra.bls.uilib.chart;

import java.io.Serializable;
import java.util.List;

/**
 * 原油运输: 一个地区 (region) 的主要国家各年的运输量
 */
public class MajorCountryModelsBean implements Serializable {
    private String region;
    private List<MajorCountriesBean> majorCountries;

    public String getRegion() {
        return region;
    }

    public List<MajorCountriesBean> getMajorCountries() {
        return majorCountries;
    }

    public static class MajorCountriesBean implements Serializable {
        private String date;
        private List<YearTrafficsBean> yearTraffics;

        public String getDate() {
            return date;
        }

        public List<YearTrafficsBean> getYearTraffics() {
            return yearTraffics;
        }

        public static class YearTrafficsBean implements Serializable {
            /** 国家/地区名 */
            private String zone;
            /** 运输量 */
            private String traffic;

            public String getZone() {
                return zone;
            }

            public String getTraffic() {
                return traffic;
            }
        }
    }
}
