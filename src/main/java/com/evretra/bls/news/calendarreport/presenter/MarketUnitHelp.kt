/*
 * Builds the currency label for a market type by formatting the calendar_currency string with VND
 * for market 108 and USD for any other value, null included.
 */
package com.evretra.bls.news.calendarreport.presenter

import com.evretra.bls.news.R
import com.galvenia.common.utils.BLResUtils

/**
 * 根据 market  显示不同的 单位
 */
object MarketUnitHelp {
    fun getCurrency(mainType: String?): String {
        // 获取 货币的字符串资源 然后 格式化 填入币种
        return when (mainType) {
            "108" -> {
                val await = BLResUtils.getString(R.string.calendar_currency)
                String.format(await, "VND")
            }
            else -> {
                val await = BLResUtils.getString(R.string.calendar_currency)
                String.format(await, "USD")
            }
        }
    }

}
