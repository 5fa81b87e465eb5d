/*
 * Account status codes kept as companion constants. The single codes are distinct powers of two,
 * and riskAndException is 6, which equals risk or exception (2 | 4).
 */
package com.evretra.bls.market.marketmocktrading.bean

@Target(AnnotationTarget.TYPE)
@Retention(value= AnnotationRetention.RUNTIME)
annotation class AccountStatus {
    companion object {
        const val normal = 1    //正常
        const val risk = 2      //风险账户
        const val exception = 4 //警告（其他异常处理） 0x04
        const val unbind = 8    // 注销或解绑账号
        const val unbindOrDelete = 24   //账户注销或解绑
        const val riskAndException = 6  //风险账户或者异常账户
    }
}
