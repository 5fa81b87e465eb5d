/*
 * Request body for deleting stock reminders; the list model fills it and serializes it to JSON.
 */
package com.evretra.bls.market.reminder.entity;

import java.util.List;

/**
 * Has setters only, so it is filled once and then handed to the JSON serializer.
 */
public class DeleteNoticesReqBean {

    /**
     * stockNoticeIds : ["string"]
     * uid : 0
     */

    private int uid;
    private List<String> stockNoticeIds;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setStockNoticeIds(List<String> stockNoticeIds) {
        this.stockNoticeIds = stockNoticeIds;
    }

}
