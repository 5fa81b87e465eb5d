/*
 * Builds and installs the one-key login authorization page on a PhoneNumberAuthHelper.
 * AuthPageConfigHelper holds the activity context, the auth helper, the agreement and privacy URLs
 * and the callback, all set through chained setters, and create() wraps it in an AuthPageConfig.
 * configAuthPage clears earlier registrations and then registers a custom XML layout and a body
 * view with WeChat and phone login entries. It also applies a UI config built from the helper's
 * resources. Finally it installs a click listener that turns SDK UI events into quitting the page
 * or into callback calls.
 */
package com.evretra.bls.onekeylogin

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import org.json.JSONException
import org.json.JSONObject

class AuthPageConfig(private val helper: AuthPageConfigHelper) {
    fun configAuthPage() {
        // Clears earlier XML and view registrations so that repeated calls start from an empty set
        // instead of stacking them.
        helper.mAuthHelper.removeAuthRegisterXmlConfig()
        helper.mAuthHelper.removeAuthRegisterViewConfig()

        // 授权页屏幕方向：Android 8.0 跟随下层页面，其余为传感器竖屏
        val screenOrientation = if (Build.VERSION.SDK_INT == 26) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }


        helper.mAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder().setLayout(
                R.layout.custom_auth_page, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // Fills the service tip from a format string whose placeholder receives
                        // the carrier label from getCarrierName.
                        val tvAuthServiceTips = findViewById(R.id.tv_auth_service_tips) as TextView
                        tvAuthServiceTips.text = String.format(
                            helper.getString(R.string.auth_service_tips), helper.getCarrierName()
                        )
                    }
                }
            ).build()
        )

        // Inflated with no parent; it is placed in the page by registering it below with the body
        // root view id.
        val customView: View =
            LayoutInflater.from(this.helper.mActivity).inflate(R.layout.auth_page_body, null)

        customView.findViewById<RelativeLayout>(R.id.rtl_wx_login).setOnClickListener {
            // The callback is read only when a tap happens, so one set after configAuthPage is
            // still used, and a null callback makes the tap do nothing.
            this.helper.callback?.onWeChatLogin()
        }

        customView.findViewById<RelativeLayout>(R.id.rtl_phone_login).setOnClickListener {
            this.helper.callback?.onPhoneLogin()
        }

        // 其他登录方式的自定义view配置
        this.helper.mAuthHelper.addAuthRegistViewConfig(
            "switch_msg", AuthRegisterViewConfig.Builder().setView(customView).setRootViewId(
                AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY
            ).build()
        )

        // agreementUrl and privacyUrl are read while building, so changing them later has no
        // effect on this page until configAuthPage runs again.
        val uiConfigBuilder = AuthUIConfig.Builder()
            // 协议栏距底部的偏移
            .setPrivacyOffsetY_B(28).setPrivacyBefore(helper.getString(R.string.okl_login_privacy_tips))
            // app协议的名称、URL
            .setAppPrivacyOne(
                helper.getString(R.string.okl_login_user_agreement), helper.agreementUrl
            ).setAppPrivacyTwo(
                helper.getString(R.string.okl_login_user_privacy), helper.privacyUrl
            ).setProtocolGravity(Gravity.START)
            // 隐私栏的 基础文字颜色 与 协议文字颜色
            .setAppPrivacyColor(helper.getColor(R.color.font_3), helper.getColor(R.color.font_5))
            .setPrivacyTextSize(14)
            // 默认勾选协议，隐藏未勾选时的提示
            .setPrivacyState(true).setLogBtnToastHidden(true)
            // 勾选框未选中时的图片 勾选框选中时的图片
            .setUncheckedImgDrawable(helper.getDrawable(R.drawable.okl_ic_checkbox_uncheck))
            .setCheckedImgDrawable(helper.getDrawable(R.drawable.okl_ic_checkbox_checked))
            // 是否隐藏导航栏
            .setNavHidden(false).setLogoHidden(true).setSloganHidden(true).setSwitchAccHidden(true)
            .setLightColor(true).setNavColor(Color.TRANSPARENT)
            .setNavReturnImgDrawable(helper.getDrawable(R.drawable.okl_ic_top_shutdown))
            .setStatusBarColor(Color.TRANSPARENT)
            // 协议网页页面的状态栏与标题栏
            .setWebViewStatusBarColor(Color.TRANSPARENT).setWebNavColor(Color.TRANSPARENT)
            .setWebNavTextSizeDp(18)
            .setWebNavReturnImgDrawable(helper.getDrawable(R.drawable.okl_ic_top_return))
            .setWebNavTextColor(helper.getColor(R.color.transparent))
            // 手机号字号、颜色、偏移
            .setNumberSizeDp(32).setNumberColor(helper.getColor(R.color.c_1F2533)).setNumFieldOffsetY(50)
            .setLogBtnText(helper.getString(R.string.okl_login))
            .setLogBtnTextColor(helper.getColor(R.color.main_c1_1))
            // 字体样式
            .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
            // 登录按钮字号、左右边距、高度
            .setLogBtnTextSizeDp(18).setLogBtnMarginLeftAndRight(20).setLogBtnHeight(60)
            .setLogBtnOffsetY(170).setLogBtnBackgroundDrawable(
                helper.getDrawable(R.drawable.ok_bg_login_btn_weixin)
            )
        val uiConfig =
            uiConfigBuilder.setAuthPageActIn("", "okl__activity_out").setVendorPrivacyPrefix("").setVendorPrivacySuffix("")
                .setScreenOrientation(screenOrientation).create()
        this.helper.mAuthHelper.setAuthUIConfig(uiConfig)

        // Receives SDK UI event codes with an optional JSON payload. Code "700000" closes the page
        // through helper.quit, and "700002" reports a token failure when the payload does not show
        // the box as checked.
        this.helper.mAuthHelper.setUIClickListener { code, context, jsonString ->
            var jsonObj: JSONObject? = null
            try {
                // A null or blank payload leaves jsonObj null, and an unparseable one becomes an
                // empty object, so in both cases optBoolean below yields false.
                if (jsonString != null && !jsonString.isBlank()) {
                    jsonObj = JSONObject(jsonString)
                }
            } catch (e: JSONException) {
                jsonObj = JSONObject()
            }
            when (code) {
                "700000" -> this.helper.quit()
                "700002" -> {
                    // Example: the payload {"isChecked":false}, a blank payload or invalid JSON
                    // each call onTokenFail("700002"), while {"isChecked":true} calls nothing.
                    if (!(jsonObj != null && jsonObj.optBoolean("isChecked"))) {
                        this.helper.callback?.onTokenFail("700002")
                    }
                }
            }
        }
    }

    /**
     * Chained builder for the page settings; the URLs default to empty and the callback to null
     * until they are set.
     */
    class AuthPageConfigHelper(
        val mActivity: Context, val mAuthHelper: PhoneNumberAuthHelper
    ) {
        internal var callback: OneKeyLoginCallback? = null
        internal var agreementUrl: String = ""

        internal var privacyUrl: String = ""

        fun setAgreementUrl(agreementUrl: String): AuthPageConfigHelper {
            this.agreementUrl = agreementUrl
            return this
        }

        fun setPrivacyUrl(privacyUrl: String): AuthPageConfigHelper {
            this.privacyUrl = privacyUrl
            return this
        }

        fun setCallback(callback: OneKeyLoginCallback?): AuthPageConfigHelper {
            this.callback = callback
            return this
        }

        fun getString(@StringRes strId: Int): String {
            return mActivity.getString(strId)
        }

        @ColorInt
        fun getColor(@ColorRes colorId: Int): Int {
            // Context.getColor exists from API 23; older versions fall back to the Resources
            // lookup.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivity.getColor(colorId)
            } else {
                mActivity.resources.getColor(colorId)
            }
        }

        fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
            // Returns a nullable Drawable, which is passed unchanged to the UI builder setters.
            return mActivity.getDrawable(drawableRes)
        }

        fun getCarrierName(): String {
            // Maps the SDK's carrier code to a Chinese label; any other value gets the same label
            // as "CMCC".
            return when (mAuthHelper.currentCarrierName) {
                "CUCC" -> "联通"
                "CMCC" -> "移动"
                "CTCC" -> "电信"
                else -> "移动"
            }
        }

        fun quit() {
            // Closes the authorization page; this is called for UI code "700000".
            mAuthHelper.quitLoginPage()
        }

        fun create(): AuthPageConfig {
            return AuthPageConfig(this)
        }
    }
}
