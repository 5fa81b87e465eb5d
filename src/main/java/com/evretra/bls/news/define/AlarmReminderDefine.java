/*
 * Holds reminder lead times as negative minute counts, from five minutes to one hour before an
 * event.
 */
package com.evretra.bls.news.define;

public @interface AlarmReminderDefine {
    /**
     * 提前5分钟
     */
    int FORWARD_5_MINUTES = -5;
    /**
     * 提前10分钟
     */
    int FORWARD_10_MINUTES = -10;
    /**
     * 提前15分钟
     */
    int FORWARD_15_MINUTES = -15;
    /**
     * 提前半小时
     */
    int FORWARD_30_MINUTES = -30;
    /**
     * 提前一小时
     */
    int FORWARD_1_HOUR = -60;
}
