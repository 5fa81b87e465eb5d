/*
 * Holds the string result sub-codes as compile-time constants on an annotation kept only in
 * source.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.entity

@Retention(AnnotationRetention.SOURCE)
annotation class VipPloyDetailSubCode {
    companion object {
        const val SUCCESS = "1000000" // 操作成功
        const val PLOY_OFF_THE_SHELF = "101C101" // 策略下架
        const val PARAMETER_ERROR = "101C100" // 参数有误
        const val PLOY_NOT_EXIST = "101C101" // 策略不存在
    }
}
