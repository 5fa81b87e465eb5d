/*
 * Order validity codes as IntDef constants, with an extension that turns a code into its localized
 * label.
 */
package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.string

/**
 * 委托有效期类型
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    ExpirationType.gtc,
    ExpirationType.today,
    ExpirationType.specifyDay,
    ExpirationType.specifyTime
)
annotation class ExpirationType {
    companion object {
        /**
         * The codes are powers of two, but the label lookup matches them one at a time, so a
         * combined value such as 3 is not matched.
         */
        const val gtc = 1
        const val today = 2
        const val specifyDay = 4
        const val specifyTime = 8

        /**
         * Any value outside the four codes yields an empty string rather than throwing.
         */
        fun @receiver:ExpirationType Int.genExpirationTypeStr(): String {
            // string(), not id2String(): inside an Int extension id2String(id) would read this type as the string id.
            return when (this) {
                gtc -> string(R.string.market_trade_expiration_time_gtc)
                today -> string(R.string.market_trade_expiration_time_today)
                specifyDay -> string(R.string.market_trade_expiration_time_specifiedDay)
                specifyTime -> string(R.string.market_trade_expiration_time_custom)
                else -> ""
            }

        }
    }
}
