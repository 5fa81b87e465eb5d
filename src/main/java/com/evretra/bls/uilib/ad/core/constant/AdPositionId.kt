/*
 * Collects ad position ids as string constants in the companion object of a runtime-retained
 * annotation, so code can name each screen's ad slot instead of writing a literal. The comment
 * banners group the constants by screen, and several slots come as a prefix plus numbered
 * variants. SEARCH_HOT_POSITION_BASE is the one Int among them; every other id is a String, and
 * the hot-search ids are gathered into a read-only Set.
 */
package com.evretra.bls.uilib.ad.core.constant

/**
 * RUNTIME retention keeps the annotation readable through reflection at run time; it declares no
 * parameters and no target restriction, so its constants are its only content.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AdPositionId {

    /**
     * Members are reached as AdPositionId.SPLASH_AD and so on; each const val is inlined at its
     * use sites at compile time.
     */
    companion object {

        const val SPLASH_AD = "300001"

        //**********************************首页*****************************************
        /**
         * 交易日记列表
         */
        const val TRADE_TOP = "311101"

        /**
         * 自由聊天
         */
        const val CHAT_TOP = "310101"

        const val SIGNAL_TOP = "311201"
        //******************************69元月课*****************************************
        /**
         * 弹窗广告-详情
         */
        const val ARTICILE_DETAIL_DIALOG = "300501"

        /**
         * 底部广告-详情
         */
        const val ARTICILE_DETAIL_BOTTOM = "300502"
        //*********************************快讯*****************************************
        /**
         * 弹窗广告-快讯
         */
        const val NEWS_DIALOG = "300301"

        /**
         * 悬浮广告-快讯
         */
        const val NEWS_FLOAT = "300302"
        //***********************************行情*****************************************
        //***********************************行情子页*****************************************
        /**
         * 悬浮广告-品种行情
         */
        const val MARKET_DETAIL_FLOAT = "300401"

        /**
         * 底部广告-品种行情
         */
        const val MARKET_DETAIL_BOTTOM = "300402"
        //***********************************聊天室*****************************************
        /**
         * 弹窗广告-自由聊天
         */
        const val CHAT_DIALOG = "300101"

        /**
         * 底部广告-自由聊天
         */
        const val CHAT_BOTTOM = "300102"

        /**
         * 弹窗广告-行情
         */
        const val MARKET_DIALOG = "300201"

        /**
         * 底部广告-全球行情
         */
        const val MARKET_BOTTOM = "300202"

        //**********************************我的左上角*****************************************

        /**
         * 弹窗广告-我的
         */
        const val PERSONAL_DIALOG = "300601"

        /**
         * 悬浮广告-我的
         */
        const val PERSONAL_FLOAT = "300602"

        /**
         * 弹窗广告-交易课程
         */
        const val VIDEO_DIALOG = "300701"

        const val VIDEO_FLOAT = "300702"

        //**********************************************************************************
        //                                     广告标记位
        //**********************************************************************************
        /**
         * 新闻详情页-广告位
         */
        const val NEWS_DETAIL_TOP = "320101"

        /**
         * 交易日历
         */
        const val TRADE_CALENDAR_TOP = "320201"

        /**
         * 市场分析
         */
        const val MARKET_DETAIL_TOP = "320401"

        /**
         * 老师广告位
         */
        const val EXPERT_TOP = "320301"

        /**
         * 详情页广告位
         */
        const val ARTICLE_DETAIL_TOP = "320501"

        /**
         * 观点详情页广告位
         */
        const val ARTICLE_ANALYSIS_DETAIL_TOP = "320601"
        /**
         * 信号详情页广告位
         */
        const val SIGNAL_DETAIL_TOP = "320801"

        /**
         * 搜索页广告位
         */
        const val SEARCH_RESULT_TOP = "322101"

        /**
         * 我的页面广告位
         */
        const val PERSONAL_TOP = "321101"

        /**
         * An Int, unlike the other ids; it equals the first SEARCH_HOT_SET entry, so 500011 + 4 =
         * 500015, whose string form is also in the set.
         */
        const val SEARCH_HOT_POSITION_BASE = 500011

        /**
         * Ten ids, 500011 through 500020 as strings; a Set cannot be const, so this is an ordinary
         * companion property built when the companion object is initialized.
         */
        val SEARCH_HOT_SET = setOf(
            "500011",
        "500012",
        "500013",
        "500014",
        "500015",
        "500016",
        "500017",
        "500018",
        "500019",
        "500020")
        const val SEARCH_DEFAULT = "500001"

        /**
         * The _FIRST, _SECOND and _THIRD ids below are this value followed by 1, 2 and 3, e.g.
         * "31131" + "1" = "311311"; TRADE_ANALYSIS and INSTITUTION_ANALYSIS follow the same
         * pattern.
         */
        const val NEWS_RECOMAND = "31131"
        const val NEWS_RECOMAND_FIRST = "311311"
        const val NEWS_RECOMAND_SECOND = "311312"
        const val NEWS_RECOMAND_THIRD = "311313"

        const val TRADE_ANALYSIS = "31132"
        const val TRADE_ANALYSIS_FIRST = "311321"
        const val TRADE_ANALYSIS_SECOND = "311322"
        const val TRADE_ANALYSIS_THIRD = "311323"

        const val INSTITUTION_ANALYSIS = "31133"
        const val INSTITUTION_ANALYSIS_FIRST = "311331"
        const val INSTITUTION_ANALYSIS_SECOND = "311332"
        const val INSTITUTION_ANALYSIS_THIRD = "311333"

        //新闻顶部tab
        const val NEWS_TAB_TOP = "311301"

        //直播间广告位
        const val NEWS_VIDEO = "311305"

        const val MINE_BOTTOM = "312101"

        //话题圈
        const val NEWS_TOPIC = "311306"

        //新闻流
        const val NEWS_FLOW = "400001"
        //牛人推荐
        const val NEWS_NIURANG = "400002"
    }
}
