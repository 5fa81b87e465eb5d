/*
 * Models a table of dividend details. headers and levels sit beside values, which is a list of
 * rows holding typed Value cells. Each cell turns its raw string into display text through
 * getValueByType, which formats the date types with BLDateFormat and leaves every other type
 * unchanged.
 */
package com.evretra.bls.news.calendardividend.model

import com.evretra.bls.uilib.utils.time.BLDateFormat

data class DividendDetailViBean(
    val headers: MutableList<String>,
    val layoutType: Int,
    val levels: MutableList<Int>,
    val timestamp: Long,
    val values: List<List<Value>>
) {
    data class Value(
        val otherType: Int,
        val state: Int,
        val type: Int,
        val value: String
    ) {
        /**
         * 5、10：按 年-月-日 时:分:秒 格式化时间戳
         * 6：按 年-月-日 时:分 格式化
         * 7：按 年-月-日 格式化
         * 8：按 年-月 格式化
         * 9：按 月-日 格式化
         * 其他类型直接返回原值
         * */

        fun getValueByType(): String {
            // Every date branch calls value.toLong(), so a cell of type 5 to 10 must hold a
            // numeric timestamp. A string like "2024-01-01" throws NumberFormatException rather
            // than falling back to the raw text.
            return when (type) {
                5, 10 -> {
                    BLDateFormat.formatTime(value.toLong(), BLDateFormat.formatYMDHms)
                }

                6 -> {
                    BLDateFormat.formatTime(value.toLong(), BLDateFormat.formatYMDHm)
                }

                7 -> {
                    BLDateFormat.formatTime(value.toLong(), BLDateFormat.formatYMD)
                }

                8 -> {
                    BLDateFormat.formatTime(value.toLong(), BLDateFormat.formatYM)
                }

                9 -> {
                    BLDateFormat.formatTime(value.toLong(), BLDateFormat.formatMd)
                }

                else -> {
                    value
                }
            }
        }
    }
}
