/*
 * Holds two integer counts, myStock and noticeCount, with getters and setters and no logic; both
 * stay 0 until set.
 */
package com.evretra.bls.market.entity;

public class MyStockInfoReturnBean {
    private int myStock;
    private int noticeCount;

    public int getMyStock() {
        return myStock;
    }

    public void setMyStock(int myStock) {
        this.myStock = myStock;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
