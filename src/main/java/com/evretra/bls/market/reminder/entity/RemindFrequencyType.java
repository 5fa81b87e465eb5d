/*
 * Int codes for how often a reminder fires.
 */
package com.evretra.bls.market.reminder.entity;

public interface RemindFrequencyType {
    /**
     * 单次提醒 0
     */
    int REMIND_FREQUENCY_ONCE = 0;
    /**
     * 每日提醒一次 1
     */
    int REMIND_FREQUENCY_ONCE_BY_DAY = 1;
}
