/*
 * Routes packets decoded from the long connection by their cmd value: registration results, custom
 * messages and notifications. Registration results go to SPushManager's login handling. Messages
 * and notifications are handed to PushActionManager or SPushManager, then acknowledged on the same
 * channel with their msgId and the current registration id.
 */
package com.galvenia.spush.core.manager

import com.galvenia.common.json.BLJsonUtils
import com.galvenia.spush.core.bean.PkgDataBean
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.fromJson
import com.galvenia.spush.core.utils.sendMsg

import io.netty.channel.ChannelHandlerContext

object NettyMessageReceiverManager {

    private const val TAG = "NettyMessageReceiverManager"

    fun onReceivedData(ctx: ChannelHandlerContext?, pkgData: PkgDataBean) {
        SLog.d(TAG, "onReceivedData: $pkgData")
        val data = pkgData.data

        // Only 1, 2 and 5 are handled; any other cmd is logged above and dropped without an
        // acknowledgement.
        when (pkgData.cmd.toInt()) {
            2 -> {
                onMessage(ctx, data)
            }
            5 -> {
                onRegister(data)
            }
            1 -> {
                onNotifyMessageArrived(ctx, data)
            }
        }
    }

    /**
     * 接收到注册信息
     */
    private fun onRegister(regId: String?) {
        // Called even for a null regId, which loginCallBack ignores; the broadcast below runs only
        // for a non-null one.
        SPushManager.loginCallBack(regId)

        regId?.let {
            PushActionManager.onRegister(it)
        }
    }

    private fun onMessage(ctx: ChannelHandlerContext?, data: String?) {
        // Parsing and dispatch happen first, then the ack. A null data or parse result still sends
        // an ack, with a null msgId.
        data?.fromJson(SCustomMessage::class.java).also {
            PushActionManager.onMessage(it)
        }.run {
            confirmReceiveMessage(ctx, this?.messageId)
        }
    }

    private fun onNotifyMessageArrived(ctx: ChannelHandlerContext?, data: String?) {
        val notificationMessage = data?.fromJson(SNotificationMessage::class.java)
            ?.run {
                // Copies only the listed fields and sets the type to STL, so messages from this
                // connection are marked as coming from it.
                SNotificationMessage(
                    messageId = messageId,
                    manufactureType = ManufactureType.STL,
                    title = title,
                    message = message,
                    extras = extras,
                    largeIcon = largeIcon
                )
            }
        val msgId = notificationMessage?.messageId

        // A system notification is posted unless the config enables custom notification. With no
        // config at all, the flag is true and the notification is posted.
        SPushManager.onNotifyMessageArrived(
            notificationMessage,
            SPushManager.pushConfig?.enableCustomNotification != true
        )

        confirmReceiveMessage(ctx, msgId)
    }

    /**
     * No-op when ctx is null; the ack is command 3 carrying a JSON object of msgId and regId.
     */
    private fun confirmReceiveMessage(ctx: ChannelHandlerContext?, msgId: String?) {
        ctx?.sendMsg(
            3,
            BLJsonUtils.toJson(
                mapOf(
                    "msgId" to msgId,
                    "regId" to SPushManager.getRegistrationId()
                )
            )
        )
    }

}
