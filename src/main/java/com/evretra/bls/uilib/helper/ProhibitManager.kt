/*
 * Keeps two restriction flags in sync with the server. A global usage ban is refreshed each time
 * the app comes to the foreground and is published as an AccessRestrictedEvent. A copy permission
 * is refreshed from the user's personal info. The results are written into LoginManager and
 * LoginUtil, where the query methods read them back, so answers reflect the last successful sync.
 * Copy checks can show a prompt, and the personal-info sync is also offered as a suspending call.
 */
package com.evretra.bls.uilib.helper

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.evretra.bls.uilib.base.ktx.showCopyRestrictedPrompt
import com.evretra.bls.uilib.event.AccessRestrictedEvent
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.login.LoginManager
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.callback.OnBLAppStatusChangedListener
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlin.coroutines.resume
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.suspendCancellableCoroutine

object ProhibitManager {


    @JvmStatic
    fun init() {
        // Under this flavor no listener is registered, so the global flag is never synced.
        if (ProductFlavorsManager.isFBCJ()) {
            return
        }
        BLAppUtils.registerAppStatusChangedListener(object : OnBLAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                LogUtil.d("TAG", "--->onForeground=" + activity)
                // Each return to the foreground re-fetches the global flag; going to the
                // background only logs.
                syncGlobalProhibit()
            }

            override fun onBackground(activity: Activity) {
                LogUtil.d("TAG", "---->onBackground=" + activity)

            }
        })

    }


    class ProhibitBean(val prohibit: Int? = 1) {
        fun isProhibit(): Boolean {
            // Only an explicit 0 means prohibited: null or any other value, such as the default 1,
            // gives false.
            return prohibit != null && prohibit == 0
        }
    }

    /**
     * 是否禁止使用 0 禁止 1 不禁止
     */
    @JvmStatic
    fun isProhibitUse(): Boolean {
        // Reads the value that syncGlobalProhibit stores; it keeps its previous value until a sync
        // succeeds.
        return LoginManager.loginTypeBean.isProhibit()
    }

    /**
     * 运行时时变量，判断是否可以复制
     */
    fun isProhibitCopy(): Boolean {
        // Backed by the copy flag that syncPersonalInfo saves through LoginUtil.
        return !LoginUtil.isAllowCopy()
    }


    private fun syncGlobalProhibit() {
        if (ProductFlavorsManager.isFBCJ()) {
            return
        }
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.Basic.checkProhibit,
                2
            ), object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {

                    // Any other subCode, a null parse or an error leaves the stored flag unchanged
                    // and posts no event.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        val prohibit =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, ProhibitBean::class.java)
                        prohibit?.let {
                            LoginManager.loginTypeBean.prohibit = it.prohibit
                            // Subscribers receive true when the fresh value is 0.
                            EventBusUtil.post(AccessRestrictedEvent(it.isProhibit()))
                        }
                    }

                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            })
    }

    /**
     * 判断是否禁止复制，禁止时弹出提示
     */
    fun checkIsProhibitCopy(activity: Context): Boolean {
        if (isProhibitCopy()) {
            // The prompt needs an Activity; for other contexts the method still returns true, only
            // without a prompt.
            if (activity is Activity) {
                activity.showCopyRestrictedPrompt()
            }
            return true
        }
        return false
    }


    /**
     * 获取用户信息，获取到禁止复制字段
     */
    fun syncPersonalInfo(callback: ((canCopy: Boolean) -> Unit)) {
        MineApi.getPersonalInfo(LoginUtil.getUserId(), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {

                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val personalInfo = BLJsonUtils.fromJson(returnModel.bodyMessage, PersonalInfo::class.java)

                    personalInfo?.let {
                        LoginUtil.saveUserMemberExpireTime(it.memberExpireTime) //保存会员到期时间
                        LoginUtil.saveCopy(it.copy) //保存是否可复制
                    }
                }
                // Runs on every success, whatever the subCode, and on error, after the new values
                // are saved; it passes isProhibitCopy(), which is true when copying is prohibited.
                callback.invoke(isProhibitCopy())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                callback.invoke(isProhibitCopy())
            }
        })
    }

    /**
     * Suspends until syncPersonalInfo answers, then resumes with the same prohibited flag; both
     * its success and error paths invoke the callback, so the call always resumes.
     */
    suspend fun getIsProhibitCopy(): Boolean = suspendCancellableCoroutine { cont ->
        syncPersonalInfo(callback = {
            cont.resume(it)
        })
    }
}
