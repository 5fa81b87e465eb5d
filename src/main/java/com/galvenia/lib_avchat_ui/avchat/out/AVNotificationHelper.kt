/*
 * Builds and posts the ongoing-call notification that keeps a calling Service in the foreground.
 * showCallingForegroundNotification makes sure the channel exists. It then builds a base builder
 * with content text and a tap intent that opens the right call screen. Next it looks up either the
 * other user (with friend alias and avatar) or the team (name and icon). These lookups are
 * asynchronous, so the finished builder is handed to the endFunction callback, which calls
 * startForeground. All posts use notificationCallID, so each one replaces the previous
 * notification instead of adding another.
 */
package com.galvenia.lib_avchat_ui.avchat.out

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view.AudioChatActivity
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view.VideoChatActivity
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamAVChatActivity
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamAVChatReceiveActivity
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.sdk.SIMClient

public object AVNotificationHelper {

    /**
     * Shared by startForeground and manager.notify, so a later notify with this ID updates the
     * foreground notification in place.
     */
    public const val notificationCallID: Int = 1025

    public fun showCallingForegroundNotification(
        service: Service,
        avChatIntent: SIMAVChatIntent?,
        callSIMAVChatState: Int,
        config: SIMAVChatConfig
    ) {
        val channelId = BLAndroidUtils.app().packageName + ".calling"
        val manager = service.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
        // Safe to repeat on every call, since creating a channel whose ID already exists does not
        // add a second channel; below Android O nothing happens.
        configChannel(manager, channelId, "calling")

        // The only place the notification is actually posted; every branch below passes it down so
        // the asynchronous lookups finish by calling it, including on lookup failure.
        val endFunction: (NotificationCompat.Builder) -> Unit = {
            @Suppress("DEPRECATION")
            service.startForeground(notificationCallID, it.build())
        }
        // With no call data the notification has only icon, timestamp and priority: no title, text
        // or tap action.
        if (avChatIntent == null) {
            val builder = createDefaultBuilder(service, channelId, config.notificationIconRes)
            endFunction.invoke(builder)
        } else {
            val builder = buildNotificationIntentBuilder(
                service,
                avChatIntent,
                callSIMAVChatState,
                config,
                channelId
            )
            // session type 1: one-to-one call, 3: team call
            when (avChatIntent.sessionType) {
                // In a one-to-one call the title and avatar describe the other party: the sponsor
                // while ringing, otherwise sessionId is used as that account ID.
                1 -> {
                    // state 2: incoming invitation, show the sponsor
                    if (callSIMAVChatState == SIMAVChatState.RINGING) {
                        configUserInfoToNotification(
                            config,
                            avChatIntent.sponsor,
                            builder,
                            endFunction
                        )
                    } else {
                        configUserInfoToNotification(
                            config,
                            avChatIntent.sessionId,
                            builder,
                            endFunction
                        )
                    }
                }

                // For team calls sessionId is passed on as the team ID.
                3 -> {
                    configTeamInfoToNotification(config, avChatIntent.sessionId, builder, endFunction)
                }
            }

        }
    }

    /**
     * Picks one of four strings from two flags, e.g. state RINGING with mediaType 2 gives
     * chat_call_invite_notification_video, while a non-ringing state with mediaType 1 gives
     * chat_call_notification_audio.
     */
    private fun buildNotificationContent(
        context: Context,
        avChatIntent: SIMAVChatIntent,
        avChatState: Int
    ): String {
        // media type 2 is video, anything else is audio
        val contentId = if (avChatState == SIMAVChatState.RINGING) {
            when (avChatIntent.mediaType) {
                2 -> R.string.chat_call_invite_notification_video
                else -> R.string.chat_call_invite_notification_audio
            }
        } else {
            when (avChatIntent.mediaType) {
                2 -> R.string.chat_call_notification_video
                else -> R.string.chat_call_notification_audio
            }
        }
        return context.getString(contentId)
    }

    /**
     * Rebuilds the base builder, sets the sponsor's name (or an empty title) and re-posts under
     * the same ID; on failure the current notification is left as it is.
     */
    private fun updateNotificationWithSponsorInfo(
        context: Context, manager: NotificationManager,
        avChatIntent: SIMAVChatIntent, avChatState: Int, config: SIMAVChatConfig, channelId: String
    ) {
        val builder = buildNotificationIntentBuilder(context, avChatIntent, avChatState, config, channelId)
        config.getAvChatUser(avChatIntent.sponsor, object : SIMCallBack<SIMAVChatUser?> {
            override fun onFail(code: Int, msg: String?) {}
            override fun onSuccess(data: SIMAVChatUser?) {
                builder.setContentTitle(data?.name ?: "")
                manager.notify(notificationCallID, builder.build())
            }
        })
    }

    private fun configChannel(manager: NotificationManager, channelId: String, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance, with lights and launcher badge turned off for this channel.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(false)
            channel.setShowBadge(false)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Returns a builder with defaults, content text and, only when an intent is produced, a tap
     * action; title and large icon are left to the callers.
     */
    private fun buildNotificationIntentBuilder(
        context: Context, avChatIntent: SIMAVChatIntent,
        avChatState: Int, config: SIMAVChatConfig, channelId: String
    ): NotificationCompat.Builder {
        val builder = createDefaultBuilder(context, channelId, config.notificationIconRes)

        val intent = buildAvChatIntent(context, avChatIntent, avChatState)
        if (intent != null) {
            // From API 31 a PendingIntent must declare mutability. FLAG_UPDATE_CURRENT with
            // request code 0 overwrites the extras of an existing matching PendingIntent, so
            // tapping always opens the latest call's data.
            if (Build.VERSION.SDK_INT >= 31) {
                val pendingIntent = PendingIntent.getActivity(BLAndroidUtils.app(),
                    0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(pendingIntent)
            } else {
                val pendingIntent = PendingIntent.getActivity(BLAndroidUtils.app(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(pendingIntent)
            }
        }

        builder.setContentText(buildNotificationContent(context, avChatIntent, avChatState))
        return builder
    }

    /**
     * The packageName parameter receives the channel ID, not a package name.
     */
    private fun createDefaultBuilder(context: Context, packageName: String, iconRes: Int): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, packageName)
        builder.setSmallIcon(iconRes)
        builder.setWhen(System.currentTimeMillis())
        // Priority is what ranks the notification on versions without channels, where channel
        // importance does not apply.
        builder.priority = NotificationCompat.PRIORITY_HIGH
        // -1 equals DEFAULT_ALL, so default sound, vibration and lights are all requested.
        builder.setDefaults(-1)
        return builder
    }

    /**
     * Session type 1 opens the video screen for mediaType 2 and the audio screen otherwise; any
     * other session type opens a team screen, e.g. sessionType 3 while RINGING gives
     * TeamAVChatReceiveActivity. A null result from buildIntent means the notification gets no tap
     * action.
     */
    private fun buildAvChatIntent(context: Context, avChatIntent: SIMAVChatIntent, avChatState: Int): Intent? {
        val activityClass: Class<out Activity> = if (avChatIntent.sessionType == 1) {
            if (avChatIntent.mediaType == 2) {
                VideoChatActivity::class.java
            } else {
                AudioChatActivity::class.java
            }
        } else {
            if (avChatState == SIMAVChatState.RINGING) {
                TeamAVChatReceiveActivity::class.java
            } else {
                TeamAVChatActivity::class.java
            }
        }
        return SIMAVChatFacade.instance.buildIntent(context, avChatIntent, avChatState, activityClass)
    }

    private fun configTeamInfoToNotification(
        config: SIMAVChatConfig, teamID: String,
        builder: NotificationCompat.Builder, function: (NotificationCompat.Builder) -> Unit
    ) {
        // On failure the notification is posted without a title; on success the title is the team
        // name, and posting waits for the icon bitmap when an icon URL is present.
        SIMClient.getService(SIMTeamService::class.java).queryTeam(teamID, object : SIMCallBack<SIMTeam> {
            override fun onFail(code: Int, msg: String?) {
                function.invoke(builder)
            }

            override fun onSuccess(data: SIMTeam) {
                builder.setContentTitle(data.teamName)
                val icon = data.icon
                if (icon.isNullOrBlank().not()) {
                    bitmapLoader(config, icon!!) { bitmap ->
                        builder.setLargeIcon(bitmap)
                        function.invoke(builder)
                    }
                } else {
                    function.invoke(builder)
                }
            }
        })
    }

    private fun configUserInfoToNotification(
        config: SIMAVChatConfig,
        accountId: String,
        builder: NotificationCompat.Builder,
        function: (NotificationCompat.Builder) -> Unit
    ) {
        // Chain is user lookup, then friend alias, then avatar, then post; a failed or null user
        // posts the builder untouched.
        config.getAvChatUser(accountId, object : SIMCallBack<SIMAVChatUser?> {
            override fun onFail(code: Int, msg: String?) {
                function.invoke(builder)
            }
            override fun onSuccess(data: SIMAVChatUser?) {
                if (data != null) {
                    loadAlias(data.id) {
                        // Title priority is alias, then user name, then empty, e.g. no alias and
                        // name present gives the name.
                        builder.setContentTitle(it ?: data.name ?: "")
                        val thumb = data.portrait
                        // A blank or null portrait skips image loading and posts at once.
                        if (thumb.isNullOrBlank().not()) {
                            bitmapLoader(config, thumb!!) {
                                builder.setLargeIcon(it)
                                function.invoke(builder)
                            }
                        } else {
                            function.invoke(builder)
                        }
                    }
                } else {
                    function.invoke(builder)
                }
            }
        })
    }

    private fun loadAlias(sponsor: String, onAliasLoad: (String?) -> Unit) {
        // Gives null when there is no friend record or the friend has no alias.
        SIMClient.getService(SIMFriendService::class.java).getFriendByAccount(sponsor) {
            onAliasLoad(it?.alias)
        }
    }

    /**
     * The callback runs both on success and on failure. On failure it receives the configured
     * notification icon (set via error) turned into a bitmap. The application context keeps the
     * load independent of the Service's lifecycle.
     */
    private fun bitmapLoader(config: SIMAVChatConfig, url: String, onBitmapLoad: (Bitmap) -> Unit) {
        // load Avatar bitmap
        Glide.with(BLAndroidUtils.app())
            .asBitmap().error(config.notificationIconRes)
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onBitmapLoad.invoke(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onBitmapLoad.invoke(drawableToBitmap(errorDrawable))
                }
            })
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap {
        // A bitmap-backed drawable is returned directly without copying.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Non-bitmap drawables such as colors can report -1 as their intrinsic size, and
        // createBitmap rejects sizes below 1, so e.g. -1 or a null drawable becomes 1.
        val width = (drawable?.intrinsicWidth ?: 1).coerceAtLeast(1)
        val height = (drawable?.intrinsicHeight ?: 1).coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A null drawable leaves the 1x1 bitmap transparent.
        if (drawable != null) {
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        }
        return bitmap
    }

}
