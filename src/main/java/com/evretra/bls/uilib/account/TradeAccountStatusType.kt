/*
 * Android lint annotation that limits annotated Int properties and parameters to account status
 * codes 1 to 3. Its retention is source only.
 */
package com.evretra.bls.uilib.account

import androidx.annotation.IntDef

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    TradeAccountStatusType.NEW_USER,
    TradeAccountStatusType.NO_RELATION,
    TradeAccountStatusType.RELATION,
)
annotation class TradeAccountStatusType {
    companion object {
        const val NEW_USER = 1//新手
        const val NO_RELATION = 2//无关联
        const val RELATION = 3//已关联
    }
}
