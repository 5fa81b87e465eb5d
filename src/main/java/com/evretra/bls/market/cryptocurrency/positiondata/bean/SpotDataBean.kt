/*
 * Holds nullable chart series (dates, names and rows of values) plus contract and exchange lists,
 * and exposes null-safe views of them for drawing a chart.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.bean

data class SpotDataBean(
        val contract: List<SpotDataContactBean>?,
        val dates: List<Long>?,
        val names: List<String>?,
        val values: List<List<Double?>?>?,
        val exchanges: List<SpotDataContactBean> = arrayListOf()
) {
    fun isShowChart(): Boolean {
        return (!dates.isNullOrEmpty() && !values.isNullOrEmpty())
    }

    /**
     * Replaces nulls with zero, so [[1.0, null], null] becomes [[1.0, 0.0], []].
     */
    fun values(): List<List<Double>> {
        return values?.map { list -> list?.map { d -> d ?: 0.00 } ?: emptyList() } ?: emptyList()
    }
}
