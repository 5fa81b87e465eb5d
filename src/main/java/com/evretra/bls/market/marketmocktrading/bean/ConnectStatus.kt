/*
 * Two connection status codes, 1 and 2, kept as companion constants of a type annotation.
 */
package com.evretra.bls.market.marketmocktrading.bean

/**
 * 连接账户状态
 */
@Target(AnnotationTarget.TYPE)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ConnectStatus{
    companion object {
        const val normal= 1
         const val exception = 2
    }
}
