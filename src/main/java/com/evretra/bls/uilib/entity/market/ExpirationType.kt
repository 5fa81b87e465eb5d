package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String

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
         * Values are distinct powers of two: 1, 2, 4, 8.
         */
        const val gtc = 1
        const val today = 2
        const val specifyDay = 4
        const val specifyTime = 8

        /**
         * Localized label for the type. Any other value, including a sum of two types such as 3,
         * gives an empty string.
         */
        fun @receiver:ExpirationType Int.genExpirationTypeStr(): String {
            return when (this) {
                gtc -> id2String(R.string.market_trade_expiration_time_gtc)
                today -> id2String(R.string.market_trade_expiration_time_today)
                specifyDay -> id2String(R.string.market_trade_expiration_time_specifiedDay)
                specifyTime -> id2String(R.string.market_trade_expiration_time_custom)
                else -> ""
            }

        }
    }
}
