/*
 * Source-retained IntDef that limits annotated Int properties and parameters to the three
 * follow-order states: open, close and expire.
 */
package com.evretra.bls.market.account.settingprovider.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(
    TradeAccountOperateType.OPEN,
    TradeAccountOperateType.CLOSE,
    TradeAccountOperateType.EXPIRE
)
/**
 * With SOURCE retention the constraint is checked only at build time and is not kept at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class TradeAccountOperateType {
    companion object {
        const val OPEN = 1 //开启跟单
        const val CLOSE = 2 //关闭跟单
        const val EXPIRE = 3 //跟单过期
    }
}
