/*
 * Starts the RongCloud IM client and its process-level hooks. initIM builds the push configuration
 * from SIMSDKOptions, sets server info, initializes the SDK, then registers the attachment parser,
 * custom message types, receive handling and the read-sync listener. Push config and server info
 * are applied before RongIMClient.init. onApplicationCreate installs the message interceptor in
 * the ":ipc" process only and turns off push content display.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.galvenia.common.utils.BLProcessUtil
import com.galvenia.sim.base.bean.SIMSDKOptions
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.service.SIMInitService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.avchat.serviceimp.CallEndMessage
import com.galvenia.sim.rongcloud.avchat.serviceimp.CmdMsgSubscriber
import com.galvenia.sim.rongcloud.im.helper.ReceiveMessageHelper
import com.galvenia.sim.rongcloud.im.helper.SessionHelper
import com.galvenia.sim.rongcloud.im.interceptor.RCMessageInterceptor
import com.galvenia.sim.rongcloud.im.msg.RCEnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.msg.RCEventChangeMessage
import com.galvenia.sim.rongcloud.im.msg.RCNotificationMessage
import com.galvenia.sim.rongcloud.im.msg.RCUnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.msg.parser.RCMsgAttachmentParser
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.NativeClient
import io.rong.imlib.RongIMClient
import io.rong.message.SightMessage
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig

class RCInitService : SIMInitService {
    override fun initIM(context: Context, sdkOptions: SIMSDKOptions) {
        CmdMsgSubscriber.initToMessageRouter()
        val builder = PushConfig.Builder()
            .enableHWPush(sdkOptions.enableHWPush)
        // FCM is enabled only when requested and Google Play services report SUCCESS on this
        // device.
        if (sdkOptions.enableFCMPush && isGoogleService(context)) {
            builder.enableFCM(true)
        }
        // Vendor push needs both id and key; if either is null that vendor is skipped without
        // error.
        if (sdkOptions.miAppId != null && sdkOptions.miAppKey != null) {
            builder.enableMiPush(sdkOptions.miAppId, sdkOptions.miAppKey)
        }
        if (sdkOptions.mzAppId != null && sdkOptions.mzAppKey != null) {
            builder.enableMeiZuPush(sdkOptions.mzAppId, sdkOptions.mzAppKey)
        }
        val config = builder.build()
        RongPushClient.setPushConfig(config)

        RongIMClient.getInstance().setReconnectKickEnable(true)
        // Both servers must be given; with only one set, neither is applied and the SDK keeps its
        // defaults.
        if (sdkOptions.naviServer != null && sdkOptions.fileServer != null) {
            RongIMClient.setServerInfo(
                sdkOptions.naviServer,
                sdkOptions.fileServer
            )
        }
        // The application context is passed so the SDK does not hold the caller's context.
        RongIMClient.init(context.applicationContext, sdkOptions.appKey)

        SIMMsgAttachmentManager.INSTANCE.registerMsgAttachmentParser(RCMsgAttachmentParser())
        // These message classes are registered once init has run.
        RongIMClient.registerMessageType(
            listOf(
                SightMessage::class.java,
                RCEnableUnreadCountCustomMessage::class.java,
                RCUnableUnreadCountCustomMessage::class.java,
                RCNotificationMessage::class.java,
                RCEventChangeMessage::class.java,
                CallSTerminateMessage::class.java,
                CallEndMessage::class.java
            )
        )

        ReceiveMessageHelper.init()
        setSyncConversationReadStatusListener()
    }

    override fun onApplicationCreate(context: Context) {
        // Matches only the process named by the package plus ":ipc", e.g. "a.b:ipc" for package
        // "a.b".
        if (BLProcessUtil.getCurrentProcessName(
                context
            ) == context.packageName + ":ipc"
        ) {
            NativeClient.getInstance()
                .setMessageInterceptor(RCMessageInterceptor())
        }
        // The null callback means the result of this call is not observed.
        RongIMClient.getInstance().setPushContentShowStatus(false, null)
    }

    private fun setSyncConversationReadStatusListener() {
        // When a conversation is reported read, its local unread status is cleared first and the
        // session list is refreshed only after that succeeds.
        RongIMClient.getInstance().setSyncConversationReadStatusListener { type, targetId ->
            RongIMClient.getInstance().clearMessagesUnreadStatus(type,
                targetId,
                object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(t: Boolean?) {
                        SessionHelper.recentSessionChange(TypeCovertUtils.toSTLSessionType(type), targetId)
                    }
                    override fun onError(e: RongIMClient.ErrorCode?) {
                        // On failure the error is only logged and no session refresh is sent.
                        SIMLog.e("code : ${e?.code}   msg: ${e?.message}")
                    }
                })
        }
    }

    /**
     * Any result code other than ConnectionResult.SUCCESS, such as missing or outdated services,
     * returns false.
     */
    fun isGoogleService(context: Context): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        val resultCode = instance.isGooglePlayServicesAvailable(context.applicationContext)
        return resultCode == ConnectionResult.SUCCESS
    }
}
