/*
 * Holds crude oil traffic details for a chart and a table. The chart part is a title list plus
 * per-zone series. The table part is a flat row list, and trafficBaseModelsByPage slices it into
 * pages of 20 locally, with no new request. All nested types expose getters only.
 */
package com.evretra.bls.uilib.entity;

import java.io.Serializable;
import java.util.ArrayList;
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

    /** 表格分页 (本地切片, 每页 20 行): page 从 1 开始, 超出范围返回空列表 */
    public List<TrafficBaseModelsBean> trafficBaseModelsByPage(int page) {
        List<TrafficBaseModelsBean> result = new ArrayList<>();
        if (trafficBaseModels == null || page < 1) {
            return result;
        }
        // Example with 45 rows: page 3 gives from 40 and to min(60, 45) = 45, so 5 rows. Page 4
        // gives from 60 and to 45, and the from < to check then returns an empty list instead of
        // calling subList with a reversed range, which would throw.
        int from = (page - 1) * 20;
        int to = Math.min(from + 20, trafficBaseModels.size());
        if (from < to) {
            // subList is only a view, so addAll copies the rows into a new list that callers can
            // change without touching trafficBaseModels.
            result.addAll(trafficBaseModels.subList(from, to));
        }
        return result;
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
        private String unit;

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

        public String getUnit() {
            return unit;
        }
    }
}
