/*
 * Final holder of string constants naming backend services by domain: user, macro data, news,
 * universal, notices, quotes, media, search and trade. It has no methods or state, and since each
 * value is a compile-time constant, Java inlines it at every use, so a change takes effect only
 * after dependent code is recompiled.
 */
package com.evretra.bls.uilib.locales.api_scenes;

public final class ServicePath {

    /**
     * 用户相关服务
     */
    public static final String USER_SERVICE = "fastbull-user-service";

    /**
     * MACRO 数据相关服务
     */
    public static final String MACRO_DATA_SERVICE = "fastbull-macro-data-service";

    /**
     * NEWS 新闻 相关服务
     */
    public static final String NEWS_SERVICE = "fastbull-news-service";

    /**
     * universal 相关服务
     */
    public static final String UNIVERSAL_SERVICE = "fastbull-universal-service";

    /**
     * NOTICE 公告相关服务
     */
    public static final String NOTICE_SERVICE = "fastbull-notice-service";

    /**
     * Quotes 行情相关服务
     */
    public static final String QUOTES_SERVICE = "fastbull-quotes-service";

    /**
     * MEDIA 媒体相关服务
     */
    public static final String MEDIA_SERVICE = "fastbull-media-service";

    /**
     * SEARCH 搜索相关服务
     */
    public static final String SEARCH_SERVICE = "fastbull-search-service";

    /**
     * TRADE 交易相关服务
     */
    public static final String TRADE_SERVICE = "fastbull-trade-service";

}
