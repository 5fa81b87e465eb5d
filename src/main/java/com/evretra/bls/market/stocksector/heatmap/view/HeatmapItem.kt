package com.evretra.bls.market.stocksector.heatmap.view

/**
 * 热力图中的各个节点数据
 * @param area 面积
 */
data class HeatmapItem(
    val area: Double,
    val predictiveSize: Double
) {

    /**
     * 顶点
     */
    var top: Double = 0.0

    /**
     * 左侧
     */
    var left: Double = 0.0

    /**
     * 右侧
     */
    var rigth: Double = 0.0

    /**
     * 底部
     */
    var bottom: Double = 0.0
}
