/*
 * Runs the same web login flow on top of WebActivity: loadUrl appends device, push, theme and
 * loginRegister query parameters to the inherited url once, then clears the WebView and loads it,
 * and loginEnd saves the user returned by the page and closes the activity.
 */
package com.evretra.bls.mine.login.logintype.other

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.evretra.bls.mine.R
import com.evretra.bls.mine.web.WebActivity
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.VipCodeLoginGuideEvent
import com.evretra.bls.uilib.module.mine.entity.UserInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.bls.uilib.utils.push.PushUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import org.xutils.x

class VipCodeLoginActivity : WebActivity() {

    private val signIn = 1
    private val signUp = 2

    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showActionBar = true
    }

    override fun loadUrl() {
        if (firstLoad) {
            firstLoad = false
            // Same parameters as the fragment version plus isDark from
            // ThemeHelper.getH5ThemeMode(); loginRegister falls back to signIn (1) when the intent
            // has no action_data, and firstLoad stops later calls from appending them again.
            url = "$url?clientType=2&deviceId=${HeaderHelper.getDeviceNo()}&deviceModel=${EquipmentUtils.getSystemModel()}&regId=${PushUtils.getPushId()}&isDark=${ThemeHelper.getH5ThemeMode()}&loginRegister=${intent?.getIntExtra("action_data", signIn) ?: signIn}"
            LogUtil.d("VipCodeLoginActivity", "--->VipCodeLogin=$url")
        }
        webView?.let {
            it.clearCache(true)
            it.clearHistory()
            it.loadUrl(url)
        }
    }

    /**
     * Runs on the WebView's JavaScript thread, so saving and events are posted to the main thread;
     * 300 ms after saving, the toast appears, LoginChangeEvent(true) is posted and the activity
     * finishes, while bad JSON shows a data error toast and leaves it open.
     */
    @JavascriptInterface
    fun loginEnd(json: String) {
        // the login payload carries user credentials, so only the event is logged
        LogUtil.d("VipCodeLoginActivity", "--->loginEnd")
        SimpleTask.post2MainUIThread {
            try {
                LoginUtil.saveUserInfo(BLJsonUtils.fromJson(json, UserInfo::class.java))
                EventBusUtil.post(VipCodeLoginGuideEvent())
                x.task().postDelayed({
                    ToastUtil.show(getString(R.string.mine_toast_login_success))
                    EventBusUtil.post(LoginChangeEvent(true))
                    finish()
                }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(getString(R.string.commonlib_data_err))
            }
        }
    }
}
