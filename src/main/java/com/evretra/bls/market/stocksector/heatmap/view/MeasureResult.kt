package com.evretra.bls.market.stocksector.heatmap.view

/**
 * 测量结果
 *
 * @param remainingSpaceWidth 剩余可用宽度
 * @param remainingSpaceHeight 剩余可用高度
 * @param startIndex 第一个未定位元素的下标
 * @param startTop 当前可用区域的顶部y坐标
 * @param startLeft 当前可用区域的左侧x坐标
 */
data class MeasureResult(
    val remainingSpaceWidth: Double,
    val remainingSpaceHeight: Double,
    val startIndex: Int,
    val startTop: Double,
    val startLeft: Double
)
