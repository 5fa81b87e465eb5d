/*
 * Builds and posts system notifications for push messages. The message-based sendNotify needs a
 * top activity, wraps the message in an intent for SPushOpenClickActivity, then downloads the
 * optional large icon on an IO coroutine. After that it hands off to the parameter-based overload.
 * That overload applies the icon and colour settings from SPushManager.pushConfig, posts on one
 * fixed channel and increments the badge while the app is in the background.
 */
package com.galvenia.spush.core.utils

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.galvenia.common.okhttp.BLOkHttpRequest
import com.galvenia.common.okhttp.BLOkHttpUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLNotificationUtils
import com.galvenia.spush.core.SPushOpenClickActivity
import com.galvenia.spush.core.badge.SBadge
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.manager.SPushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream

/**
 *@desc: 通知相关
 */
object NotificationUtils {

    /**
     * Every notification uses this one channel, which is named after the app.
     */
    private const val CHANNEL_ID = "1000"

    /**
     * @desc: 发送通知栏
     */
    fun sendNotify(notification: SNotificationMessage) {
        // When no activity is on top, the message is dropped and no notification appears.
        BLActivityUtils.getTopActivity()?.let { topActivity ->
            val intent = Intent(topActivity, SPushOpenClickActivity::class.java)
            val intents = arrayOf(intent)
            // When the notification is clicked, the target activity receives action type 4, the
            // message as JSON and the manufacturer type value.
            intent.putExtra("stl_actionType", 4)
            intent.putExtra("stl_data", notification.toJson())
            intent.putExtra("stl_manufactureType", notification.manufactureType.value)
            // The hash code is both the PendingIntent request code and the notification id. A
            // later message with an equal hash code replaces the earlier notification, and
            // FLAG_UPDATE_CURRENT replaces its extras too.
            val hashCode = notification.hashCode()
            // Apps targeting Android 12 or later must declare a mutability flag, so this
            // PendingIntent is created immutable.
            val pendingIntent = PendingIntent.getActivities(topActivity, hashCode, intents, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT, null)
            //图片异步加载
            CoroutineScope(Dispatchers.IO).launch {
                val iconUrl = notification.largeIcon
                var largeIcon: Bitmap? = null
                if (!iconUrl.isNullOrBlank()) {
                    // Any exception during download or decoding leaves the large icon null, and
                    // the notification is still posted without it.
                    largeIcon = try {
                        getBitmap(iconUrl)
                    } catch (e: Exception) {
                        null
                    }
                }
                // This call runs on the IO thread, not the main thread.
                sendNotify(notifyID = hashCode, title = notification.title, message = notification.message, largeIcon = largeIcon, pendingIntent = pendingIntent)
            }
        }
    }

    /**
     * @desc: 发送通知栏
     * @param notifyID 通知栏ID
     * @param title 通知栏标题
     * @param message 通知栏消息
     * @param largeIcon 通知栏的大图标
     * @param pendingIntent PendingIntent跳转信息
     */
    fun sendNotify(notifyID: Int, title: String?, message: String?, largeIcon: Bitmap? = null, pendingIntent: PendingIntent? = null) {
        BLNotificationUtils.notify(notifyID, BLNotificationUtils.ChannelConfig(CHANNEL_ID, BLAppUtils.getAppName(), NotificationManagerCompat.IMPORTANCE_DEFAULT)) { builder ->
            builder.setContentTitle(title)
            builder.setContentText(message)
            builder.setContentIntent(pendingIntent)
            // A smallIcon that is missing or 0 falls back to the app's own icon.
            if (SPushManager.pushConfig?.smallIcon != null && SPushManager.pushConfig?.smallIcon != 0) {
                builder.setSmallIcon(SPushManager.pushConfig?.smallIcon!!)
            } else {
                builder.setSmallIcon(BLAppUtils.getAppIconId())
            }
            // A colour of -1 or null means no tint. Any other value sets the colour and turns on
            // colorized mode.
            if (SPushManager.pushConfig?.smallIconBgColor != null && SPushManager.pushConfig?.smallIconBgColor != -1) {
                builder.color = SPushManager.pushConfig?.smallIconBgColor!!
                builder.setColorized(true)//色彩化启用
            }
            builder.setLargeIcon(largeIcon)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setAutoCancel(true)
        }
        // The badge grows by one for each notification posted while the app is in the background.
        if (!BLAppUtils.isAppForeground()) {
            SBadge.addBadge(1)
        }
    }

    //网络请求获取图片的bitmap
    private fun getBitmap(url: String): Bitmap? {
        val builder = BLOkHttpRequest.Builder().url(url).build()
        // This request is synchronous, so it must run off the main thread; here it is called only
        // from the IO coroutine. The use block closes the response after decoding.
        return BLOkHttpUtils.getInstance().execute(builder).use { response ->
            val ins: InputStream? = response.body?.byteStream()
            // decodeStream returns null when the body is missing or the data is not a decodable
            // image.
            BitmapFactory.decodeStream(ins)
        }
    }

}
