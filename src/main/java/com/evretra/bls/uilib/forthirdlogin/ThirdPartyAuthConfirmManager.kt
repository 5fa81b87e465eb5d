/*
 * Holds third-party authorization state in a single process-wide object whose mutable fields
 * callers set directly; reset() returns every field to null or false.
 */
package com.evretra.bls.uilib.forthirdlogin

/**
 * 记录第三方授权过程中的状态：发起方应用包名、clientId、clientSecret 及若干标志位
 */
object ThirdPartyAuthConfirmManager {
    var packageName: String? = null

    var clientId: String? = null

    var clientSecret: String? = null

    /**
     * Starts false and returns to false on reset().
     */
    var isOpenedActivity = false

    // true 代表第三方授权尚未结束
    var isInThirdPartyAuth = false

    /**
     * 授权结束时清空所有状态
     */
    fun reset() {
        packageName = null
        clientId = null
        clientSecret = null
        isOpenedActivity = false
        isInThirdPartyAuth = false
    }
}
