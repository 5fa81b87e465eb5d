/*
 * Sets how one chart series is drawn and coloured, and turns raw strings into display text.
 */
package com.evretra.bls.market.detailf10.bean

import com.evretra.bls.market.detailf10.helper.MarketF10Helper

/**
 * 图表布局模块
 */
data class MarketF10ChartLayoutBean(
    /**
     *  1 柱状图
     *  2 竖型表格展示
     *  3 折线图
     *  4 焦点图
     *  5 进度条
     */
    val type: Int?,
    /**
     *  1 涨
     *  2 跌
     *  3 有涨跌
     *  4 中立色
     */
    val dataType: Int?,
    /**
     * 是否需要拼接单位
     */
    val joinUnit: Boolean?,
    /**
     * 如果折线图：1 默认  2 右边Y轴
     */
    val yIndex: Int?,
){
    /**
     * 是否涨
     */
    fun isUp(value: Double?): Boolean? {
        // Only dataType 3 yields a direction: 1.5 gives true, -2 false, and 0 or other types null.
        return when {
            //空给中立颜色
            value == null -> null
            dataType == 3 -> {
                when {
                    //涨
                    value > 0 -> true
                    //跌
                    value < 0 -> false
                    else -> null
                }
            }
            else -> null
        }
    }

    fun getShowStr(str: String?, unit: String?): String{
        // Empty input or the literal text "null" shows a dash placeholder, skipping formatting.
        if (str.isNullOrEmpty() || str == "null"){
            return "- -"
        }
        var value = MarketF10Helper.formatValue(dataType, str)

        // The unit is added only for types 1, 2 and 4, so type 3 never gets it.
        if (dataType == 1 || dataType == 2 || dataType == 4){
            if (joinUnit == true){
                value += unit ?: ""
            }
        }

        return value
    }
}
