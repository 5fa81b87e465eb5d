/*
 * Turns incoming chat messages into system notifications while the app is in the background. The
 * SDK observer hands each received batch to the UI thread. There the code checks app state, quiet
 * time and the user's notice settings from the Flutter settings channel, then filters out the
 * user's own messages and certain custom messages. Each remaining message whose session allows
 * notification is handled on an IO coroutine. That coroutine resolves a title and icon per session
 * type, builds the display text, loads the avatar bitmap and posts the notification on the main
 * thread with an intent that opens the session.
 */
package com.evretra.bls.uilib.chat.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.customattachment.CustomAttachment
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.SettingNoticeType
import com.evretra.bls.uilib.utils.FringeScreenUtils
import com.evretra.bls.uilib.utils.push.PushUtils
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLNotificationUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.sdk.SIMClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FXChatNotificationHelper {
    /**
     * 对接消息通知
     */
    private val receiveMessageObserver = object : SIMObserver<List<SIMMessage>> {
        override fun onEvent(data: List<SIMMessage>) {
            // Moves the batch onto the UI thread before any checks or settings queries run.
            BLThreadUtils.runOnUiThread {
                onReceiveMessage(data)
            }
        }
    }

    /**
     * Nothing is notified until this has registered the observer with the message service.
     */
    fun init() {
        SIMClient.getService(SIMMsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, true)
    }

    private fun onReceiveMessage(data: List<SIMMessage>) {
        // When the app is in the foreground or in quiet hours, no notification is shown and the
        // settings channel is not queried.
        if (!BLAppUtils.isAppForeground() && !PushUtils.isInQuietTime()) {
            BlsFlutter.getFlutterBoostBinding().settingChannel.getNoticeStatus { map ->
                //未收取到设置, 默认不开启通知
                if (map[SettingNoticeType.chatNotice] != true) {
                    return@getNoticeStatus
                }
                //是否开启消息展示详情
                val showDetail = map[SettingNoticeType.messageShowDetail] == true
                // Filtering happens before the coroutine starts, so an empty result launches
                // nothing.
                val messages = data.filter {
                    isMsgNeedShowNotice(it)
                }
                if (messages.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        messages.forEach {
                            // Checked per message, so one batch can mix muted and unmuted
                            // sessions.
                            if (SIMSessionHelper.isNeedMessageNotify(it.sessionId, it.sessionType)) {
                                showNewMessageNotification(it, showDetail)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun showNewMessageNotification(it: SIMMessage, showBody: Boolean) {
        // Derived from the session, so all messages of one session share this id, and the same
        // hash is used as the pending intent request code.
        val id = it.sessionId.hashCode()
        var text: String? = null
        var icon: String? = null
        // Title and icon stay null for session types other than the three handled here, and for
        // missing lookups; the notification then has no title or large icon.
        when (it.sessionType) {
            SIMSessionType.P2P -> {
                val block = SIMUserInfoHelper.getUserInfoBlock(it.sessionId)
                text = block?.run {
                    SIMUserInfoHelper.getNickName(block)
                }
                icon = block?.avatarUrl
            }

            SIMSessionType.Team -> {
                val team = SIMTeamHelper.queryTeamBlock(it.sessionId)
                if (team != null) {
                    text = SIMTeamHelper.queryTeamBlock(it.sessionId)?.teamName
                    icon = team.icon
                }
            }

            SIMSessionType.SuperTeam -> {
                val block = FXChatRoomManager.queryChatRoomInfo(it.sessionId)
                text = block?.name
                icon = block?.headImage
            }

            else -> {}
        }

        val content = SIMSessionHelper.getRecentContactDisplayContent(
            it.sessionId,
            it.sessionType,
            it.fromAccount,
            it.fromNick,
            it.msgType,
            it.content,
            it.msgAttachment
        )
        // Suspends until Glide reports success or failure; a failed load yields null and the
        // notification goes out without a large icon.
        val bitmap = icon?.let {
            loadBitmap(it)
        }
        val pendingIntent = getPendingIntent(it.sessionId, it.sessionType, text)
        // Building and posting the notification happens on the main thread, after the slow lookups
        // have finished on IO.
        withContext(Dispatchers.Main) {
            BLNotificationUtils.notify(
                id, BLNotificationUtils.ChannelConfig(
                    BLAndroidUtils.app().packageName,
                    "Chat",
                    NotificationManager.IMPORTANCE_HIGH
                )
            ) { notify ->
                text?.apply {
                    notify.setContentTitle(this)
                }
                notify.setContentText(content)
                // A brand code of 6 gets a dedicated small icon tinted with font_5 and colorized;
                // every other value uses the launcher icon.
                if (FringeScreenUtils.getMobileBrand() == 6) {
                    notify.setSmallIcon(R.drawable.notify_smallicon)
                    notify.setColor(BLResUtils.getColor(R.color.font_5))
                    notify.setColorized(true)
                } else {
                    notify.setSmallIcon(R.mipmap.ic_launcher)
                }
                bitmap?.apply {
                    notify.setLargeIcon(this)
                }
                notify.setContentIntent(pendingIntent)
                notify.setAutoCancel(true)
            }
        }
    }

    private fun isMsgNeedShowNotice(it: SIMMessage): Boolean {
        // Messages sent by the current account never trigger a notification.
        if (it.fromAccount == FXUserHelper.accountId) {
            return false
        }
        val att = it.msgAttachment
        if (att is CustomAttachment) {
            // Custom attachments of types 1210 and 1211 are dropped; all other custom types pass.
            return att.type != 1210 && att.type != 1211
        }
        return true
    }

    private suspend fun loadBitmap(icon: String): Bitmap? {
        // Bridges Glide's callback target into the coroutine, resuming with the bitmap or with
        // null.
        val bitmap = suspendCoroutine<Bitmap?> {
            Glide.with(BLAndroidUtils.app()).asBitmap().load(icon)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        it.resume(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        it.resume(null)
                    }
                })
        }
        return bitmap
    }

    private fun getPendingIntent(id: String, sessionType: SIMSessionType, name: String?): PendingIntent {
        // Route name for SimpleRouter, picked by session type; other types give null.
        val activity = when (sessionType) {
            SIMSessionType.P2P -> {
                "CHAT_P2P_ACTIVITY"
            }

            SIMSessionType.Team -> {
                "CHAT_TEAM_ACTIVITY"
            }

            SIMSessionType.SuperTeam -> {
                "CHAT_ROOM_ACTIVITY"
            }

            else -> {
                null
            }
        }
        val bundle = Bundle().apply {
            // The receiving screen gets the session id and the resolved title, which may be null.
            putString("sessionId", id)
            putString("name", name)
        }
        val intent = SimpleRouter.getInstance().getActivityIntent(activity, bundle)
        // Using the session id hash as the request code keeps one distinct PendingIntent per
        // session instead of one shared by all chats.
        return PendingIntent.getActivity(BLAndroidUtils.app(), id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
