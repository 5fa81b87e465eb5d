/*
 * Hosts a one-key login flow and has no layout resource of its own. On create, it asks the
 * presenter to start authorization if the network checks pass; otherwise it opens the normal login
 * page and finishes. A lifecycle callback watches the activity named
 * com.mobile.auth.gatewayauth.LoginAuthActivity: it finishes this page when that activity is
 * destroyed and notifies the presenter when it resumes. The presenter drives this page through the
 * p2v methods, routing to code login or phone binding, and loading dialogs are placed on that auth
 * activity while it is on top. Login success arrives through onNewIntent or a LoginChangeEvent,
 * after which the VIP application page may be opened once and this page finishes.
 */
package com.evretra.bls.mine.login.onekeylogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.evretra.bls.mine.R
import com.evretra.bls.mine.common.MinePageParameter
import com.evretra.bls.mine.event.BindPhoneSuccessEvent
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity
import com.evretra.bls.mine.login.main.entity.ThirdBindBean
import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP
import com.evretra.bls.mine.login.thirdlogin.bindingphone.view.BindingPhoneActivity
import com.evretra.bls.onekeylogin.OneKeyLoginManager
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ActivityHook
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.LoadingDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ActivityLifecycleUtils
import com.evretra.commonlib.utils.NetWorkUtil
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述: 一键登录
 *
 */

@SimpleRouterClassRegister(key = "AUTH_LOGIN_ACTIVITY", type = 0)
class OneKeyLoginActivity : BaseActivity(), LoginMainBaseMVP.IView {
    /**
     * Set in attachPresenter; because it is lateinit, any read before that call throws.
     */
    private lateinit var loginPresenter: LoginMainBaseMVP.IPresenter
    /**
     * Dialog created on the auth activity rather than on this page; it is reset to null after
     * hiding and on destroy.
     */
    private var aLoadingDialog: LoadingDialog? = null

    /**
     * 监听授权页的生命周期
     * 授权页销毁时关闭本页，授权页恢复时通知presenter
     */
    private val callbacks = object : ActivityLifecycleUtils.XActivityLifecycleCallbacks() {
        override fun onActivityDestroyed(activity: Activity) {
            // Only this exact class name triggers the close, and the isDestroyed check keeps a
            // page that is already torn down from finishing again.
            if ("com.mobile.auth.gatewayauth.LoginAuthActivity" == activity.javaClass.name) {
                if (!this@OneKeyLoginActivity.isDestroyed) {
                    finish()
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if ("com.mobile.auth.gatewayauth.LoginAuthActivity" == activity.javaClass.name) {
                loginPresenter.onResume()
            }
        }
    }

    /**
     * A layout id of 0 means the page supplies no layout resource.
     */
    override fun getLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        val activity: Activity = this
        ActivityHook.hookOrientation(activity)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(activity)
                .barColor(R.color.transparent)
                .keyboardEnable(true, 3)
                .init()
        // Authorization is tried when the environment is already checked or mobile data is on, and
        // in both cases a network must be connected; for example, Wi-Fi only with an unchecked
        // environment falls back to normal login.
        if ((OneKeyLoginManager.isEnvChecked || NetWorkUtil.isMobileConnected(this)) && NetWorkUtil.isNetConnected(this)) {
            loginPresenter.v2pInitAuth()
            // The loading shown during authorization cannot be cancelled by the user.
            setLoadingCancelable(false)
        } else {
            p2vToLogin()
            finish()
        }
        // Registered in both branches, including right after finish, and removed again in
        // onDestroy.
        ActivityLifecycleUtils.getInstance().addActivityLifecycleCallbacks(callbacks)
        // An action_tag of 2 asks for the VIP application page after login; a missing tag reads as
        // 0, so no request.
        applyVip = intent.getIntExtra("action_tag", 0) == 2
    }

    override fun attachPresenter(): IBasePresenter {
        loginPresenter = OneKeyLoginPresenter(this)
        return loginPresenter
    }

    @Volatile
    private var applyVip = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A missing tag reads as 1 here; only PAGE_TAG_SUCCESS counts as success, but any new
            // intent finishes the page.
            val tag = intent.getIntExtra("action_tag", 1)
            if (tag == MinePageParameter.PAGE_TAG_SUCCESS) {
                // 登录成功
                EventBus.getDefault().post(LoginChangeEvent(true))
                startApplyVip()
            }
        }
        finish()
    }

    /**
     * 防止重复finish
     */
    private var isFinish = false
    /**
     * finish can be reached from the lifecycle callback, onNewIntent, both event handlers and
     * p2vFinish; the flag makes every call after the first do nothing.
     */
    override fun finish() {
        if (!isFinish) {
            isFinish = true
            super.finish()
        }
    }

    override fun p2vHideLoading() {
        // Dropping the reference makes the next p2vShowLoading build a fresh dialog; the base hide
        // still runs for the base class's own loading.
        if (aLoadingDialog != null && aLoadingDialog!!.isShowing) {
            aLoadingDialog?.dismiss()
            aLoadingDialog = null
        }
        super.p2vHideLoading()
    }

    override fun p2vShowLoading() {
        // When the auth activity is on top, the dialog is attached to it so it appears above that
        // page; any other top activity uses the base loading.
        val activity = ActivityLifecycleUtils.getInstance().topActivity
        if ("com.mobile.auth.gatewayauth.LoginAuthActivity" == activity.javaClass.name) {
            if (aLoadingDialog == null) {
                aLoadingDialog = LoadingDialog(activity)
                aLoadingDialog?.showDelay()
            } else if (!aLoadingDialog!!.isShowing) {
                aLoadingDialog?.showDelay()
            }
        } else {
            super.p2vShowLoading()
        }
    }

    override fun p2vFinish() {
        finish()
    }

    override fun p2vToCodeLogin() {
        LoginTypeActivity.openSelf(this, LoginTypeActivity.SIGN_IN, MinePageParameter.FROM_TAG_AUTH)
    }

    override fun p2vToBindPhone(thirdBindBean: ThirdBindBean?) {
        BindingPhoneActivity.openSelf(this,thirdBindBean, MinePageParameter.FROM_TAG_AUTH)
    }

    override fun p2vToBindEmail(thirdBindBean: ThirdBindBean?) {

    }


    override fun p2vLoginSuccess() {
        p2vShowMessage(resources.getString(R.string.mine_toast_login_success))
    }

    /**
     * Only a logged-in event acts: it may open the VIP page and then closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginChangeEvent) {
        if (event.isLogin) {
            startApplyVip()
            finish()
        }
    }

    override fun p2vToLogin() {
        // Forwards this page's action_tag, defaulting to 1, to the normal login page.
        PageJumpUtil.startNormalLogin(intent.getIntExtra("action_tag", 1))
    }

    override fun onDestroy() {
        // Authorization is torn down and the callbacks removed before super.onDestroy, so the
        // lifecycle listener cannot reach this page afterwards.
        loginPresenter.v2pDestroyAuth()
        if (aLoadingDialog != null && aLoadingDialog!!.isShowing) {
            aLoadingDialog?.dismissDelay()
        }
        aLoadingDialog = null
        ActivityLifecycleUtils.getInstance().removeActivityLifecycleCallbacks(callbacks)
        super.onDestroy()
        // A final chance to open the VIP page if login finished but no earlier path opened it.
        startApplyVip()
    }

    private fun startApplyVip() {
        // The flag is cleared before jumping, so the several callers (onNewIntent, loginSuccess,
        // onDestroy) open the page at most once; for example, a success intent followed by destroy
        // opens it only on the first call.
        if (applyVip && LoginUtil.isLogin() && !LoginUtil.isVip()) {
            applyVip = false
            PageJumpUtil.startApplyVip()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindSuccess(event: BindPhoneSuccessEvent) {
        finish()
    }
}
