/*
 * Declares the push-notification settings: language, whether content is shown, and quiet hours. It
 * also declares the hook that passes a vendor push token, with an Android Context, into the SDK.
 */
package com.galvenia.sim.base.service

import android.content.Context
import com.galvenia.sim.base.bean.SIMNoDisturbConfig
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMPushManufactureType

interface SIMPushService {

    /**
     * 推送语言
     */
    fun setPushLanguageCode(languageType: Int, result: SIMCallBack<Unit>? = null)

    /**
     * The result defaults to null, so callers may omit it.
     */
    fun setPushContentShowStatus(isShow: Boolean, result: SIMCallBack<Unit>? = null)

    fun getNotificationQuietHours(result: SIMCallBack<SIMNoDisturbConfig>)

    /**
     * 设置免打扰时段
     */
    fun setNotificationQuietHours(isOpen: Boolean, startTime: Long, spanMinutes: Int, result: SIMCallBack<Boolean>)

    /**
     * 接收到 token
     */
    fun onReceiveToken(context: Context, manufactureType: SIMPushManufactureType, token: String)
}
