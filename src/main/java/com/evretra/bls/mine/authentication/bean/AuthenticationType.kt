/*
 * Marks a type as holding Google two-factor state, with the values unbound 0, bound 1 and reset 2.
 */
package com.evretra.bls.mine.authentication.bean

/**
 * 功能：谷歌二次验证状态
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticationType {
    companion object {
        const val UN_BIND = 0
        const val BIND = 1
        const val RESET = 2
    }
}
