package com.evretra.bls.uilib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 原油运输详情: 图表数据 (trafficModel) 与表格数据 (trafficBaseModels)
 */
public class MajorCountryDetailBean implements Serializable {
    private TrafficModelBean trafficModel;
    private List<TrafficBaseModelsBean> trafficBaseModels;

    public TrafficModelBean getTrafficModel() {
        return trafficModel;
    }

    public List<TrafficBaseModelsBean> getTrafficBaseModels() {
        return trafficBaseModels;
    }

    public static class TrafficModelBean implements Serializable {
        private List<String> title;
        private List<TrafficListBean> trafficList;

        public List<String> getTitle() {
            return title;
        }

        public List<TrafficListBean> getTrafficList() {
            return trafficList;
        }

        public static class TrafficListBean implements Serializable {
            /** 国家/地区名 */
            private String zone;
            /** 各期运输量 */
            private List<String> traffics;

            public String getZone() {
                return zone;
            }

            public List<String> getTraffics() {
                return traffics;
            }
        }
    }

    public static class TrafficBaseModelsBean implements Serializable {
        private String publishTime;
        private String country;
        private String zone;
        private String traffic;

        public String getPublishTime() {
            return publishTime;
        }

        public String getCountry() {
            return country;
        }

        public String getZone() {
            return zone;
        }

        public String getTraffic() {
            return traffic;
        }
    }
}
