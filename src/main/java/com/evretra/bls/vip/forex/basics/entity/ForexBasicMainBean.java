/*
 * Top-level object that ImpBasicsModel builds from the forex basic-data response body, and that
 * the presenter passes unchanged to the view along with the current currency id. It groups three
 * parts: a position report wrapping pending-history and pending-order chart beans, the national
 * data held in a NationalBean, and a list of indicator rows. Each indicator row carries current
 * and last values, a time and a name as strings. Only the outer class and the indicator rows have
 * setters.
 */
package com.evretra.bls.vip.forex.basics.entity;

import com.evretra.bls.uilib.chart.PendingHistoryBean;
import com.evretra.bls.uilib.chart.PendingOrderBean;

import java.util.List;

/**
 * Describe:
 * 外汇基础数据的所有数据的javaBean
 */

public class ForexBasicMainBean  {

    private PositionReportBean positionReport;
    /**
     * Named for treasury rates but typed as NationalBean, which also carries policy, rating, debt,
     * pair-price and policy-rate lists.
     */
    private NationalBean treasuryRateModel;
    /**
     * Starts null and nothing here assigns an empty list, so readers must null-check it before
     * iterating.
     */
    private List<IndicatorModelsBean> indicatorModels;

    public PositionReportBean getPositionReport() {
        return positionReport;
    }

    public void setPositionReport(PositionReportBean positionReport) {
        this.positionReport = positionReport;
    }

    public NationalBean getTreasuryRateModel() {
        return treasuryRateModel;
    }

    public void setTreasuryRateModel(NationalBean treasuryRateModel) {
        this.treasuryRateModel = treasuryRateModel;
    }

    public List<IndicatorModelsBean> getIndicatorModels() {
        return indicatorModels;
    }

    public void setIndicatorModels(List<IndicatorModelsBean> indicatorModels) {
        this.indicatorModels = indicatorModels;
    }

    /**
     * Its two chart beans have getters but no setters, so they can only be filled from outside by
     * means other than a setter call.
     */
    public static class PositionReportBean {

        private PendingHistoryBean historyBaseModel;
        private PendingOrderBean pendingOrderModel;

        /**
         * Exposes the historyBaseModel field under this getter name.
         */
        public PendingHistoryBean getMechanismBaseModel() {
            return historyBaseModel;
        }

        public PendingOrderBean getPendingOrderModel() {
            return pendingOrderModel;
        }


    }


    /**
     * Every value is kept as a string, so comparing current with last as numbers needs parsing by
     * the caller.
     */
    public static class IndicatorModelsBean {

        private String current;
        private String currentTime;
        private String last;
        private String name;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
