/*
 * Holds a strategy's win-rate statistics, each figure nullable, plus a nested kline model whose
 * fields all have defaults. All three classes are Serializable, so the nested models travel with
 * the outer object.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.entity

data class WinRate(
    val averageLoss: Double? = null,
    val averageProfit: Double? = null,
    val klineStrategyModel: KlineStrategyModel= KlineStrategyModel(),
    val lossNumber: Int? = null,
    val lossRate: Double? = null,
    val maxLoss: Double? = null,
    val maxProfit: Double? = null,
    val profitNumber: Int? = null,
    val profitRate: Double? = null,
    val totalNumber: Int? = null
):java.io.Serializable {
    data class KlineStrategyModel(
        val c: List<Double> = listOf(),
        val g: List<Double> = listOf(),
        val gmt: String = "",
        val r: List<Double> = listOf(),
        val stockId: String = "",
        val sy: List<Double> = listOf(),
        val t: List<String> = listOf(),
        val ts: List<Long> = listOf(),
        val te: List<String> = listOf(),
        val yieldModels: List<StrategyYieldModel> = listOf(),
        val digits: Int = 0,   //保留小数位数
        val lineType: Int = 1,
    ):java.io.Serializable

    /**
     * Each instance is a span from start to end with an sl flag; none of its fields has a default.
     */
    data class StrategyYieldModel(
        val end: Long,
        val sl: Boolean,
        val start: Long
    ):java.io.Serializable
}
