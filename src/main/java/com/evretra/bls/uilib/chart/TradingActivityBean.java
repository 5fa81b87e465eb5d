package com.evretra.bls.uilib.chart;

import java.io.Serializable;
import java.util.List;

/**
 * 交易活跃度: 每期 (publishTime) 各项 (name) 的活跃度数值 (active)
 */
public class TradingActivityBean implements Serializable {
    private List<TradingActivityModelsBean> tradingActivityModels;

    public List<TradingActivityModelsBean> getTradingActivityModels() {
        return tradingActivityModels;
    }

    public static class TradingActivityModelsBean implements Serializable {
        private String publishTime;
        private long timestamp;//该期的时间戳 (毫秒)
        private List<ActivitiesBean> activities;

        public String getPublishTime() {
            return publishTime;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public static class ActivitiesBean implements Serializable {
            private String name;
            private String active;

            public String getName() {
                return name;
            }

            public String getActive() {
                return active;
            }
        }
    }
}
