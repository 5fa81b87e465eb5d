package com.evretra.bls.data.bankrate.bankratedetail.banktable.entity;

import java.util.List;

/**
 * 央行日程: the schedule of one month (currentTime, ms) and its events.
 */
public class ScheduleDetailModelsBean implements java.io.Serializable {

    private long currentTime;
    private List<ScheduleListBean> scheduleList;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
    /**
     * One event; start and end are instants in ms, equal for an event of a single moment.
     */
    public static class ScheduleListBean implements java.io.Serializable {
        private long startTime;
        private long endTime;
        private String events;
        public long getStartTime() {
            return startTime;
        }
        public long getEndTime() {
            return endTime;
        }
        public String getEvents() {
            return events;
        }
    }
}
