/*
 * Exposes major-investor position chart series. Row 0 of values is the bull series, row 1 the bear
 * series and row 2 the long-short ratio. Each accessor parses its row to floats and returns an
 * empty list when the row is missing.
 */
package com.evretra.bls.market.cryptocurrency.bean

data class MajorInvestorPositionBean(
    val exchanges: List<CurrencyExchangeBean>?,
    val names: List<String>?,
    val values: List<List<String?>>?,
    val dates: List<String>?
) {

    // 多（空）单
    fun bull(): List<Float> {
        values?.apply {
            if (isNotEmpty()) {
                return get(0).map {
                    // Null or unparseable entries become 0, so the list keeps one value per input
                    // entry.
                    it?.toFloatOrNull() ?: 0f
                }
            }
        }
        return ArrayList()
    }

    // 空（多）单
    fun bear(): List<Float> {
        values?.apply {
            if (isNotEmpty() && size >= 2) {
                return get(1).map {
                    it?.toFloatOrNull() ?: 0f
                }
            }
        }
        return ArrayList()
    }

    // 多空比
    fun rate(): List<Float> {
        values?.apply {
            if (isNotEmpty() && size >= 3) {
                return get(2).map {
                    // Uses NaN instead of 0, so a missing ratio stays distinct from a real zero.
                    it?.toFloatOrNull() ?: Float.NaN
                }
            }
        }
        return ArrayList()
    }


}
