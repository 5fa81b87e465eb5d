/*
 * Integer codes for a bill's subscription state, kept in the companion of a runtime-retained
 * annotation that can only be placed on type usages.
 */
package com.evretra.bls.wallet.bull.model

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class BillSubscribeStatus {
    /**
     * Codes run from 1 to 5, and none of them is 0.
     */
    companion object {
        //订阅中
        const val STATUS_SUBSCRIBING = 1
        //过期
        const val STATUS_EXPIRED = 2
        //已取消
        const val STATUS_CANCELLED = 3
        //已退款
        const val STATUS_REFUNDED = 4
        //未开始
        const val STATUS_NOT_STARTED = 5
    }
}
