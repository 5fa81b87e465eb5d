/*
 * Drives one-tap phone login through PhoneNumberAuthHelper. init builds the helper with a token
 * listener, starts an environment check and prepares an auth page config. startOneKeyLogin then
 * configures the page and requests a token. Each JSON result string is parsed into TokenRet and
 * routed by its code to an OneKeyLoginHelper, which forwards the event to whatever
 * OneKeyLoginCallback is set at that moment. All state lives in this object's fields, so the other
 * calls only act after init, and destroy resets everything so init can run again.
 */
package com.evretra.bls.onekeylogin

import android.content.Context
import android.util.Log
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

object OneKeyLoginManager {
    private const val TAG = "OneKeyLoginManager"
    private const val SECRET = "YOUR_AUTH_SDK_SECRET"

    const val ALI_AUTH_PAGE_CLASS_NAME = "com.mobile.auth.gatewayauth.LoginAuthActivity"

    /**
     * Non-null only from the end of init until destroy; every other method uses safe calls on it,
     * so they do nothing before init or after destroy.
     */
    internal var mAuthHelper: PhoneNumberAuthHelper? = null
    private var mUIConfig: AuthPageConfig? = null
    var isEnvChecked = false
        internal set
    val isInit
        get() = init
    private var init = false
    private var helper: OneKeyLoginHelper? = null

    fun init(helper: OneKeyLoginHelper) {
        // A repeat call is ignored even if it passes a different helper; only destroy clears this
        // flag.
        if (init) return
        init = true
        this.helper = helper

        val instance =
            PhoneNumberAuthHelper.getInstance(helper.activity, object : TokenResultListener {
                override fun onTokenSuccess(s: String) {
                    Log.d(TAG, "-->onTokenSuccess")
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        // Codes with no branch here are dropped without notifying the helper.
                        when (tokenRet.code) {
                            "600000" -> {
                                Log.i(TAG, "--->获取token成功")
                                helper.onTokenSuccess(tokenRet.token)
                            }

                            "600024" -> {
                                Log.i(TAG, "--->检查认证环境成功")
                                // Page acceleration starts once the environment check reports
                                // success, and only after that is isEnvChecked set and the helper
                                // told.
                                accelerateLoginPage()
                                isEnvChecked = true
                                helper.envCheckSuccess()
                            }

                            "600001" -> {
                                Log.i(TAG, "--->唤起授权页成功")
                                helper.onStartAuthPageSuccess()
                            }
                        }
                    } catch (e: Exception) {
                        // A body that TokenRet cannot parse is reported as a token failure with a
                        // fixed message instead of being thrown back to the SDK.
                        e.printStackTrace()
                        helper.onTokenFail("参数错误")
                    }
                }

                override fun onTokenFailed(s: String) {
                    Log.e(TAG, "获取token失败：$s")
                    // Loading is hidden before parsing, so it is dismissed even when the failure
                    // body is unreadable.
                    mAuthHelper?.hideLoginLoading()
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        // 700000: the user left the auth page
                        if ("700000" == tokenRet.code) {
                            helper.onUserCancel()
                        } else {
                            helper.onTokenFail(tokenRet.code)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        helper.onTokenFail("参数错误")
                    }
                }

            })
        instance.reporter?.setLoggerEnable(false)
        instance.setAuthSDKInfo(SECRET)
        // The result of this check arrives later through the listener above.
        instance.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        // The page config gets the helper as its callback, so page events go through the same
        // forwarding as token results.
        mUIConfig = AuthPageConfig.AuthPageConfigHelper(helper.activity, instance!!)
            .setAgreementUrl(helper.agreementUrl)
            .setPrivacyUrl(helper.privacyUrl)
            .setCallback(helper)
            .create()
        mAuthHelper = instance
    }
    /**
     * The listener captured the helper, not the callback, so swapping the callback here redirects
     * later events without running init again.
     */
    fun setCallback(callback: OneKeyLoginCallback?) {
        helper?.setCallback(callback)
    }

    private fun accelerateLoginPage() {
        mAuthHelper?.accelerateLoginPage(
            helper?.timeOutMs ?: 5000, object : PreLoginResultListener {
                override fun onTokenSuccess(vendor: String?) {
                    Log.i(TAG, "--->accelerateLoginPage success vendor=$vendor")
                }

                override fun onTokenFailed(vendor: String?, ret: String?) {
                    Log.i(TAG, "--->accelerateLoginPage fail vendor=$vendor error=$ret")
                }

            })
    }

    fun checkEnvAvailable() {
        mAuthHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    fun startOneKeyLogin() {
        mUIConfig?.configAuthPage()
        // Because this is a safe call, its arguments, including helper!!, are evaluated only when
        // mAuthHelper is non-null, and init and destroy set and clear both fields together.
        mAuthHelper?.getLoginToken(helper!!.activity, helper?.timeOutMs ?: 5000)
    }

    fun quitLoginPage() {
        // Loading and the registered custom views are cleared before the page is quit.
        mAuthHelper?.apply {
            hideLoginLoading()
            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()
            quitLoginPage()
        }
    }

    fun hideLoginLoading() {
        mAuthHelper?.hideLoginLoading()
    }

    fun destroy() {
        // Detaching the listener first keeps late SDK results from reaching the helper that is
        // being dropped.
        mAuthHelper?.setAuthListener(null)
        mAuthHelper = null
        mUIConfig = null
        helper = null
        init = false
        isEnvChecked = false
    }

    /**
     * Holds the settings that init reads and forwards every OneKeyLoginCallback event to callback;
     * while callback is null, events are dropped.
     */
    class OneKeyLoginHelper(val activity: Context) : OneKeyLoginCallback {
        internal var callback: OneKeyLoginCallback? = null
        internal var agreementUrl: String = ""
        internal var privacyUrl: String = ""
        /**
         * Milliseconds, used both for page acceleration and for token requests.
         */
        internal var timeOutMs: Int = 5000

        fun setAgreementUrl(agreementUrl: String): OneKeyLoginHelper {
            this.agreementUrl = agreementUrl
            return this
        }

        fun setPrivacyUrl(privacyUrl: String): OneKeyLoginHelper {
            this.privacyUrl = privacyUrl
            return this
        }

        fun setCallback(callback: OneKeyLoginCallback?): OneKeyLoginHelper {
            this.callback = callback
            return this
        }

        fun setTimeOutMs(timeout: Int): OneKeyLoginHelper {
            this.timeOutMs = timeout
            return this
        }

        override fun envCheckSuccess() {
            callback?.envCheckSuccess()
        }

        override fun onStartAuthPageSuccess() {
            callback?.onStartAuthPageSuccess()
        }

        override fun onTokenSuccess(token: String) {
            callback?.onTokenSuccess(token)
        }

        override fun onTokenFail(code: String?) {
            callback?.onTokenFail(code)
        }

        override fun onUserCancel() {
            callback?.onUserCancel()
        }

        override fun onWeChatLogin() {
            callback?.onWeChatLogin()
        }

        override fun onPhoneLogin() {
            callback?.onPhoneLogin()
        }
    }
}
