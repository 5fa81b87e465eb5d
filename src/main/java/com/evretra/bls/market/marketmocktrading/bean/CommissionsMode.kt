/*
 * Commission mode codes: 1 to 3 pick a per-share price, per-share cents or a percentage, and 10
 * means no commission.
 */
package com.evretra.bls.market.marketmocktrading.bean

/**
 * 常量注解
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class CommissionsMode {
    companion object {
        const val fixedPrice = 1    //每股固定价格 按股
        const val fixedPoint = 2    //每股固定美分
        const val percent = 3       //按百分比
        const val no=10  //无佣金
    }
}
