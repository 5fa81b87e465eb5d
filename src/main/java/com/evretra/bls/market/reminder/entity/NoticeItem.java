/*
 * Serializable reminder condition made of a type code, a threshold string and its display text.
 */
package com.evretra.bls.market.reminder.entity;

import java.io.Serializable;

public class NoticeItem implements Serializable {
    private int noticeType;// 提醒类型
    private String number;//　提醒阈值
    private String numberStr;////　提醒阈值文本（包括单位）

    public NoticeItem() {
    }

    /**
     * numberStr starts as the same string as number, so the display text has no unit unless it is
     * set some other way.
     */
    public NoticeItem(int noticeType, String number) {
        this.noticeType = noticeType;
        this.number = number;
        this.numberStr = number;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberStr() {
        return numberStr;
    }


}
