/*
 * Integer codes for a VIP subscription state, running from 0 (not subscribed) through cancelled
 * and renewing to three shrinking remaining-time windows, ending at 5.
 */
package com.evretra.bls.uilib.module.vip.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With SOURCE retention the annotation is dropped at compile time, so callers compare plain ints
 * against these constants.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface VipSubscribeStatus {

    /**
     * 未订阅
     */
    int noSubscribe = 0;
    /**
     * 已取消
     */
    int expired = 1;

    /**
     * 续费中
     */
    int subscribing = 2;

    /**
     * 剩余时间少于七天
     */
    int withinSevenDays = 3;

    /**
     * 剩余时间少于四十八小时
     */
    int within48Hours = 4;

    /**
     * 剩余时间少于二十四小时
     */
    int within24Hours = 5;

}
