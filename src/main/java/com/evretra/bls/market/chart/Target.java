/*
 * Integer code constants declared in an annotation type: NONE is -1 and the others run from 0
 * through 12.
 */
package com.evretra.bls.market.chart;

public @interface Target {
    int NONE = -1;
    int MA = 0;
    int BOLL = 1;
    int MACD = 2;
    int KDJ = 3;
    int RSI = 4;
    int SAR = 5;
    int EMA = 6;
    int ARBR = 7;
    int CR = 8;
    int DMA = 9;
    int DMI = 10;
    int ATR = 11;
    int SuperTrend = 12;
}
