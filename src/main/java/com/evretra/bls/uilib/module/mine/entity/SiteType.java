/*
 * Source-retention annotation holding int codes for sites. The values skip 4, 12 and 14 to 16, and
 * they are not declared in numeric order: EXCHANGE_BOOK 11 comes before EXCHANGE_CHARITABLE 10.
 * Match on the values, never on declaration positions.
 */
package com.evretra.bls.uilib.module.mine.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SiteType {
    int FXCHAT = 1;
    int HOST_SITE = 2;
    int BBS_ = 3;
    /**
     * 外汇媒体
     */
     int FOREIFN_EXCHANGE_MEDIA = 5;
     int BrokersShow = 6;
    /**
     * 百论
     */
    int EVRETRA = 7;
    /**
     * 交易员评测站
     */
    int TRADER_EVALUTION_STATION = 8;
    /**
     * 监管站
     */
    int SUPERVISORY_STATION = 9;
    /**
     * 图书交换
     */
    int EXCHANGE_BOOK = 11;
    /**
     * 公益兑换
     */
    int EXCHANGE_CHARITABLE = 10;
    /**
     * 牛人帮
     */
    int NIURENBANG = 13;
    /**
     * 慧狐
     */
    int HUIHU = 17;
    int HCC = 18;
    /**
     * Fazzaco
     */
    int Fazzaco = 19;

    /**
     * FX Bible
     */
    int FxBible = 20;

    int IB = 21;

    /**
     * 百论社区
     */
    int EvretraCommunity=22;
}
