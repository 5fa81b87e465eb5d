package com.evretra.bls.uilib.utils;

/**
 * 时间常量
 *
 */
public class TimeConstants {

    /**
     * 一天
     */
    public static final long TIME_ONE_DAY = 24 * 60 * 60_000;

    /**
     * 1 周
     */
    public static final long TIME_ONE_WEEK = TIME_ONE_DAY * 7;

    /**
     * 5分钟
     */
    public static final long TIME_5_MINUTE = 5 * 60_000;
}
