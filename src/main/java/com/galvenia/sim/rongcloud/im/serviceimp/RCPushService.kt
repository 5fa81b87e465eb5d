/*
 * Bridges the SIM push service to the RongCloud SDK. It forwards device push tokens to
 * PushManager, manages notification quiet hours through ChannelClient, and sets push-content
 * visibility and push language through RongIMClient. Each method converts SIM types with
 * TypeCovertUtils where needed, starts one asynchronous SDK call and reports back through the
 * callback it was given. Quiet hours travel as a time-of-day string plus a span in minutes. The
 * millisecond start time is therefore converted to and from the "HH:mm:ss" pattern on each side.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import android.content.Context

import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMNoDisturbConfig
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMPushManufactureType
import com.galvenia.sim.base.service.SIMPushService
import com.galvenia.sim.rongcloud.im.callback.RCOperationCallback
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.push.PushManager

class RCPushService : SIMPushService {

    override fun onReceiveToken(
        context: Context,
        manufactureType: SIMPushManufactureType,
        token: String
    ) {

       PushManager.getInstance().onReceiveToken(
           context,
           TypeCovertUtils.to(manufactureType),
           token
       )
    }


    override fun setNotificationQuietHours(
        isOpen: Boolean,
        startTime: Long,
        spanMinutes: Int,
        result: SIMCallBack<Boolean>
    ) {
        // Both branches below share this callback. Success always reports true, and any SDK error
        // is reported as code -1 with the SDK's message.
        val operationCallback = object : IRongCoreCallback.OperationCallback() {

            override fun onSuccess() {
                result?.onSuccess(true)
            }

            override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
                result?.onFail(-1, coreErrorCode?.message)
            }
        }

        // Turning quiet hours off removes them outright, so startTime and spanMinutes are ignored
        // in this case.
        if (!isOpen) {
            ChannelClient.getInstance().removeNotificationQuietHours(operationCallback)
            return
        }

        // Enabling always uses the blocked level. getNotificationQuietHours reports the flag as on
        // only for this level.
        val level = IRongCoreEnum.PushNotificationQuietHoursLevel.PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_BLOCKED

        // Only hour, minute and second survive this pattern, so any date part of the millisecond
        // value is dropped.
        val startTime = BLTimeUtils.millis2String(startTime, "HH:mm:ss");


        ChannelClient.getInstance().setNotificationQuietHoursLevel(

            startTime, spanMinutes, level , operationCallback
        )
    }

    override fun getNotificationQuietHours(result: SIMCallBack<SIMNoDisturbConfig>) {
        ChannelClient.getInstance().getNotificationQuietHoursLevel(
            object : IRongCoreCallback.GetNotificationQuietHoursCallbackEx(){
                override fun onSuccess(
                    startTime: String?,
                    spanMinutes: Int,
                    level: IRongCoreEnum.PushNotificationQuietHoursLevel?
                ) {

                    // A missing start time is reported as 0.
                    val startTimeMillis = if (startTime == null) 0L else BLTimeUtils.string2Millis(
                        startTime,
                        "HH:mm:ss"
                    );

                    result.onSuccess(
                        SIMNoDisturbConfig(
                            startTimeMillis,
                            spanMinutes,
                            level == IRongCoreEnum.PushNotificationQuietHoursLevel.PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_BLOCKED
                        )
                    )

                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
                    result.onFail(-1, coreErrorCode?.message)
                }
            }
        )
    }

    override fun setPushContentShowStatus(
        isShow: Boolean,
        result: SIMCallBack<Unit>?
    ) {
        // Only success is handled here; result is handed to RCOperationCallback for everything
        // else.
        RongIMClient.getInstance().setPushContentShowStatus(
            isShow,
            object : RCOperationCallback<Unit>(result) {
                override fun onSuccess(resultCallback: SIMCallBack<Unit>?) {
                    resultCallback?.onSuccess(Unit)
                }
            })
    }

    override fun setPushLanguageCode(
        languageType: Int,
        result: SIMCallBack<Unit>?
    ) {
        // The integer language type is converted to the SDK's language value by TypeCovertUtils.
        // Only success is overridden below.
        RongIMClient.getInstance().setPushLanguage(
            TypeCovertUtils.to(languageType),
            object : RCOperationCallback<Unit>(result) {
                override fun onSuccess(resultCallback: SIMCallBack<Unit>?) {
                    resultCallback?.onSuccess(Unit)
                }
            })
    }


}
