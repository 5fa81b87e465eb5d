/*
 * Int impact codes 0 to 4; without runtime retention the values are used as plain ints.
 */
package com.evretra.bls.news.define;

public @interface CalendarImpactDefine {
    /**
     * 未发布
     */
    int NO_RELEASED = 0;
    /**
     * 无影响
     */
    int NO_EFFECT = 1;
    /**
     * 影响较小
     */
    int LESS_AFFECTED = 2;
    /**
     * 3 看跌
     */
    int BEARISH = 3;
    /**
     * 4 看涨
     */
    int LIDO = 4;
}
