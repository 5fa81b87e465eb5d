/*
 * Source-only int constants for a reminder's enabled flag; the list model switches between them.
 */
package com.evretra.bls.market.reminder.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MarketRemindSlideType {
    /**
     * 打开提醒
     */
    int NOTICE_ENABLE = 1;
    /**
     * 关闭提醒
     */
    int NOTICE_DISABLE = 0;
}
