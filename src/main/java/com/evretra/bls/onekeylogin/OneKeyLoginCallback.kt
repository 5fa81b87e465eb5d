/*
 * Receives one-key login results and user choices from the authorization page.
 */
package com.evretra.bls.onekeylogin

interface OneKeyLoginCallback {
    fun envCheckSuccess()
    fun onTokenSuccess(token: String)
    fun onTokenFail(code: String?)
    fun onStartAuthPageSuccess()
    fun onWeChatLogin()
    fun onPhoneLogin()
    fun onUserCancel()
}
