/*
 * Holds profit, loss and total counts, their change values and the profit and loss shares for the
 * ranking summary. getArrowIcon turns a signed change value into an up or down arrow drawable
 * whose colour follows the app's market colour setting.
 */
package com.evretra.bls.vip.niu.list.model

import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R

/**
 * 牛人榜账户统计数据 Bean
 */
data class NiuRankAccountStatisticsBean(
    val lossChangeVal: Int?,

    val lossCnt: Int?,

    /**
     * 亏损占比
     */
    val lossPercent: Double?,

    val profitChangeVal: Int?,

    val profitCnt: Int?,

    /**
     * 利润占比
     */
    val profitPercent: Double?,

    val totalChangeVal: Int?,

    val totalCnt: Int?
) {
    /**
     * 获取涨跌箭头图标资源
     * 
     * @param count 变化值（可能为负数）
     * @return 箭头图标资源ID，如果 count 为 0 或 null 返回 0
     */
    fun getArrowIcon(count: Int?): Int {
        // Returns 0 for null or 0, so callers get no icon resource for an unchanged value.
        if (count == null || count == 0) return 0

        // The colour setting is read on every call, so a change to it shows on the next bind. For
        // example, -3 in red-up mode gives the green down arrow.
        val isRedUpGreenDown = MarketUiHelper.getInstance().isRedUpGreenDown()
        return if (isRedUpGreenDown) {
            // 红涨绿跌模式
            if (count > 0) R.drawable.vip_niu_list_arrow_red_up
            else R.drawable.vip_niu_list_arrow_green_down
        } else {
            // 绿涨红跌模式
            if (count > 0) R.drawable.vip_niu_list_arrow_green_up
            else R.drawable.vip_niu_list_arrow_red_down
        }
    }
}
