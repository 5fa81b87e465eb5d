package com.evretra.bls.market.widget

/**
 * 行情列表可排序/切换的字段 id（与 getByQuoteFiledId 的字段 id 相同，排序时作为 sortBy 发给接口）
 */
@Retention(AnnotationRetention.SOURCE)
annotation class QuoteSort {
    companion object {
        /** 涨跌幅 */
        const val CHANGE_RATE = 39

        /** 最新价 */
        const val CLOSE = 47

        /** 涨跌额 */
        const val CHANGE = 65

        /** 年初至今 */
        const val CHANGE_YTD = 66

        /** 市值 */
        const val TOTAL_MARKET = 72
    }
}
