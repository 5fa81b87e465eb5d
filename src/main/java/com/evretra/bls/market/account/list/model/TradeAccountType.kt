/*
 * Lists the allowed connection states of a trade account as Int constants. IntDef limits annotated
 * properties and parameters to these six values, so lint flags any other Int.
 */
package com.evretra.bls.market.account.list.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@IntDef(TradeAccountType.CONNECTED, TradeAccountType.NOT_CONNECT, TradeAccountType.ERROR, TradeAccountType.EXPIRED,TradeAccountType.CONNECTING,TradeAccountType.EXIT)
annotation class TradeAccountType {
    /**
     * The values run from 1 to 6 with no gaps, and 0 is not among them.
     */
    companion object {
        const val CONNECTED = 1//已连接
        const val NOT_CONNECT = 2//未连接
        const val ERROR = 3//授权无效
        const val EXPIRED = 4//过期
        const val CONNECTING = 5//连接中
        const val EXIT = 6//需要退出当前界面，重新授权
    }
}
