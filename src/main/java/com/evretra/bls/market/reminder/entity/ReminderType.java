/*
 * Int codes 1 to 4 for the condition a reminder checks.
 */
package com.evretra.bls.market.reminder.entity;

public interface ReminderType {
    /**
     * 　1
     上限振幅:最大值超出该条件后提醒（百分比）
     */
     int REMIND_MAX_LIMIT=1;
    /**
     * 2
     下限振幅:最小值不足该条件后提醒（百分比）
     */
    int REMIND_MIN_LIMIT=2;

    /**
     * 3
     振幅上行:振幅达到目标涨幅后提醒（百分比，必须整十）
     */
    int REMIND_UP_RANGE=3;
    /**
     * 4
     振幅下行:振幅达到目标跌幅后提醒（百分比，必须整十）
     */
    int REMIND_DOWN_RANGE=4;
}
