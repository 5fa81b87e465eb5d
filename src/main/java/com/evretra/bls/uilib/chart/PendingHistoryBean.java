package com.evretra.bls.uilib.chart;

import java.io.Serializable;
import java.util.List;

/**
 * 历史持仓/挂单: 日期列表与按 sort 区分的数据序列 (1, 2 为两段堆叠柱, 3 为折线)
 */
public class PendingHistoryBean implements Serializable {
    private List<String> dateList;
    private List<HistoryModelsBean> historyModels;

    public List<String> getDateList() {
        return dateList;
    }

    public List<HistoryModelsBean> getHistoryModels() {
        return historyModels;
    }

    public static class HistoryModelsBean implements Serializable {
        private List<ValuesBean> values;

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean implements Serializable {
            private int sort;
            private List<String> data;

            public int getSort() {
                return sort;
            }

            public List<String> getData() {
                return data;
            }
        }
    }
}
