/*
 * Implementers override loginAfterBackHome to opt out, since the default answer is true.
 */
package com.evretra.bls.uilib.aop

/**
 * 室内 恢复登录后是否回到首页
 */

interface ILoginPermission {
    fun loginAfterBackHome(): Boolean = true
}
