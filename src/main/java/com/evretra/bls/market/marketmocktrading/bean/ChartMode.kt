/*
 * Integer codes 0 to 2 for buy, sell and close, kept as companion constants of an annotation.
 */
package com.evretra.bls.market.marketmocktrading.bean

/**
 * 常量注解
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ChartMode {
    companion object {
        const val buy = 0
        const val sell = 1
        const val close = 2
    }
}
