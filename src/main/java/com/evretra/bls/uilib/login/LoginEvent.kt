/*
 * Wraps one Boolean, isLogin, as an immutable event value.
 */
package com.evretra.bls.uilib.login

class LoginEvent(val isLogin: Boolean)
