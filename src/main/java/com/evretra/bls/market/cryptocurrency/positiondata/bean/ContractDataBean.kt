/*
 * Holds the data for a contract position line chart and bar chart. The chart shows only when
 * dates, exPrices and prices are all non-empty. sumList puts each exchange series' total first, so
 * [1.0, 2.0] becomes [3.0, 1.0, 2.0]. pricesList gives the bar values.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.bean

/**
 * currencyNow and unit are mutable and default to empty, while the nullable list fields have no
 * defaults and must be passed.
 */
data class ContractDataBean(val dates: List<Long>?,                //折线图X轴数据  如：[1109,1109,1113]
                            val exPrices: List<List<Double>>?,      //除了总计，每个交易所的折线图数据  如：[[67002.4,-1,-2,-3,-4],[66563.2,-4,-5,-6,-7],[69604.4,-7,-8,-9,-10]]
                            val exchangeNameList: List<String> = ArrayList(),  //折线图的每个交易所的名称
                            val names: List<String>?,  //柱状图的每个交易所名称
                            val prices: List<Double>?,  //柱状图的数据
                            val precision: Int?,   //精度
                            var currencyNow: String = "",//当前币种
                            var unit: String = "") {          //单位  "USDT" 或 "BTC"

        /**
         * 图表是否展示  依赖以下3个属性：
         *  dates
         *  exPrices
         *  prices
         */
        val isChartShow: Boolean
                get() = !dates.isNullOrEmpty() && !exPrices.isNullOrEmpty() && !prices.isNullOrEmpty()

        /**
         * 每个交易所的数据，空值按0处理，并在首位加上该组数据的总和
         */
        fun sumList(): List<List<Double>>? =
                exPrices?.map { item ->
                        (listOf(item.map { it ?: 0.0 }.sum()) + item.map { it ?: 0.0 })
                }

        /**
         * Returns null when prices is null, otherwise a new list of the same length with any null
         * entry as 0.0, as sumList does for exPrices.
         */
        fun pricesList(): List<Double>? = prices?.map { it ?: 0.0 }
}
