/*
 * Request body for saving a stock's reminders. It holds the user id, the stock id, one shared
 * frequency and a list of conditions.
 */
package com.evretra.bls.market.reminder.entity;

import java.util.List;

public class SaveMyNoticesReqBean {

    /**
     * items : [{"noticeType":0,"number":"string"}]
     * noticeFreq : 0
     * stockId : string
     * uid : 0
     */

    private int noticeFreq;
    private String stockId;
    private int uid;
    /**
     * Reuses NoticeItem, so each entry carries noticeType, number and numberStr.
     */
    private List<NoticeItem> items;

    public void setNoticeFreq(int noticeFreq) {
        this.noticeFreq = noticeFreq;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setItems(List<NoticeItem> items) {
        this.items = items;
    }

}
