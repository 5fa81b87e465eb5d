/*
 * Turns raw values into display strings, putting the vip_null_default placeholder in place of
 * blank or zero input.
 */
package com.evretra.bls.uilib.ktx

import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils

fun String.showBLSValidValue(): String {
    return if (this.isBlank()) {
        BLResUtils.getString(R.string.vip_null_default)
    } else {
        this
    }
}

/**
 * Codes 1 to 4 map to buy, sale, strong buy and strong sell; any other value, including 0 or a
 * negative, falls back to calendar_impact_mid.
 */
fun Int.technicalFormDirection(): String {
    return when (this) {
        1 -> BLResUtils.getString(R.string.uilib_chart_pending_price_buy)

        2 -> BLResUtils.getString(R.string.uilib_chart_pending_price_sale)

        3 -> BLResUtils.getString(R.string.forex_signal_strong_buy)

        4 -> BLResUtils.getString(R.string.forex_signal_strong_sell)
        else -> BLResUtils.getString(R.string.calendar_impact_mid)
    }
}

fun Double.showValidData(): String {
    // Exact comparison, so only 0.0 and -0.0 give the placeholder; 1.5 gives "1.5" and NaN gives
    // "NaN".
    return if (this == 0.0) {
        BLResUtils.getString(R.string.vip_null_default)
    } else {
        this.toString()
    }
}

/**
 * ==================== Long ====================
 */
// 秒转毫秒
fun Long.becomeMillisecond(): Long {
    // 90 becomes 90000; inputs beyond Long.MAX_VALUE / 1000 wrap around.
    return this.times(1000)
}
