/*
 * Serializable holder for a set of notice items together with one shared reminder frequency.
 */
package com.evretra.bls.market.reminder.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields are set either through the two-argument constructor or through the setters; the
 * no-argument constructor leaves items null and the frequency at 0.
 */
public class MyNoticeModel implements Serializable {

    private   List<NoticeItem> items;

    private  int noticeFreq ;//提醒频率
    public MyNoticeModel() {
    }

    public MyNoticeModel(List<NoticeItem> items, int noticeFreq) {
        this.items = items;
        this.noticeFreq = noticeFreq;
    }

    public List<NoticeItem> getItems() {
        return items;
    }

    public void setItems(List<NoticeItem> items) {
        this.items = items;
    }

    public int getNoticeFreq() {
        return noticeFreq;
    }

    public void setNoticeFreq(int noticeFreq) {
        this.noticeFreq = noticeFreq;
    }
}
