package com.evretra.bls.uilib.entity

import java.io.Serializable

/**
 * Serializable, so every field must serialize too; the list put in logoUrl must be a serializable
 * implementation, or writing the object fails.
 */
class StockModelBean(

        /**
         * 资产id
         */
        val stockId: String,
        /**
         * 资产名称
         */
        val stockName: String,
        /**
         * 资产代码
         */
        val symbol: String,
        /**
         * 主产品线
         */
        val mainType: String,
        /**
         * 子产品线
         */
        val subType: String,
        /**
         * 精度
         */
        val precision: Int,

        /**
         * 收盘价
         */
        var close: Double?,
        /**
         * 涨跌幅
         */
        var changeRate: Double?,
        /**
         * 涨跌
         */
        var change: Double?,

        /**
         * 美股 盘前的价格
         */
        val preMarketPrice: Double?,

        /**
         * 美股 盘前的 涨跌
         */
        val preMarketChange: Double?,


        /**
         * 美股 盘前的 涨跌幅
         */
        val preMarketChangeRate: Double?,

        /**
         * 美股 盘后的 涨跌幅
         */
        val afterMarketChangeRate: Double?,

        /**
         * 美股 盘后 后的价格
         */
        val afterMarketPrice:Double?,

        /**
         * 美股 盘后 后的 涨跌
         */
        val afterMarketChange:Double?,

        /**
         * 美股 更多行情字段（quotesStatus） 0 无数据 1 盘前 2 盘居中 3 盘后
         */
         val marketStatusMore: Int,

        /**
         * 多个logo图片地址
         */
         val logoUrl:MutableList<String>

) : Serializable {

    /**
     * 是否是美股 盘前行情
     */
    fun isPreMarket(): Boolean {
        // Only status 1 counts as pre-market; 0, 2, 3 and any other value return false.
        return  1 == marketStatusMore
    }


}
