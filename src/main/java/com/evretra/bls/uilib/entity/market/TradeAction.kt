/*
 * Integer tags for order actions, restricted by IntDef to the five companion constants 0 to 4;
 * unlike ValueType, it is kept at runtime and may annotate classes and types.
 */
package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef

@IntDef(
    TradeAction.edit,
    TradeAction.pending,
    TradeAction.editPending,
    TradeAction.open,
    TradeAction.deletePending
)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TradeAction {
    companion object {
        // 修改标签
        const val edit = 2
        // 挂单标签
        const val pending = 1
        // 修改 挂单
        const val editPending = 3
        //修改-打开
        const val open = 0
        //删除挂单
        const val deletePending = 4
    }
}
