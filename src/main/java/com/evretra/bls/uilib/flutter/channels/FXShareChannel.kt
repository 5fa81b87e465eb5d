/*
 * Delivers Android share intents to Dart over an event channel. share() drops anything but
 * ACTION_SEND; with no Dart listener attached it stores the intent in FXShareHelper, otherwise it
 * sends it at once. When Dart starts listening, onListen keeps the sink and flushes and clears any
 * stored intent, and onCancel drops the sink so later shares are stored again.
 */
package com.evretra.bls.uilib.flutter.channels

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.galvenia.common.utils.BLUriUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

class FXShareChannel(flutterEngine: FlutterEngine) {
    private val binaryMessenger: BinaryMessenger = flutterEngine.dartExecutor.binaryMessenger
    /**
     * Non-null only between onListen and onCancel; its presence decides whether a share is sent or
     * stored.
     */
    var eventSink: EventChannel.EventSink? = null

    companion object {
        private const val TAG = "FXShareChannel"
        const val eventChannelName = "com.sy.fxchat/share"
    }

    init {
        EventChannel(binaryMessenger, eventChannelName).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                Log.d(TAG, "onListen: $arguments  needShareIntent: $FXShareHelper.needShareIntent")
                eventSink = events
                FXShareHelper.needShareIntent?.let {
                    sendIntent(it)
                    FXShareHelper.cleanShareIntent()
                }
            }

            override fun onCancel(arguments: Any?) {
                Log.d(TAG, "onCancel: $arguments")
                eventSink = null
            }
        })
    }

    private fun sendIntent(intent: Intent) {
        // Only the exact types listed map to Image or Text; e.g. "image/png" becomes Unknown.
        val shareType = when (intent.type) {
            "image/*","image/jpeg" -> {
                FXShareType.Image
            }
            "text/plain" -> {
                FXShareType.Text
            }
            else -> FXShareType.Unknown
        }
        // shareType is sent as the enum ordinal, so reordering FXShareType changes the numbers
        // Dart sees. imagePath is null when the intent has no stream Uri; text and shareExtra are
        // null when absent.
        eventSink?.success(mapOf(
                "shareType" to shareType.ordinal,
                "text" to intent.getStringExtra(Intent.EXTRA_TEXT),
                "shareExtra" to intent.getStringExtra("stl_share_extra"),
                "imagePath" to intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { uri ->
                    BLUriUtils.uri2File(uri).absolutePath
                }
        ))
    }

    fun share(intent: Intent) {
        // Logs the action, type and every extra before the action filter below.
        val logSB = StringBuilder().apply {
            append("action:").append(intent.action).append("\n")
            append("type:").append(intent.type).append("\n")
            if (intent.extras != null) {
                intent.extras?.keySet()?.forEach {
                    append("$it:").append(intent.extras?.get(it)).append("\n")
                }
            }
        }
        Log.d(TAG, "intent: $logSB")
        if (intent.action != Intent.ACTION_SEND) return
        if (eventSink == null) {
            FXShareHelper.saveShareIntent(intent)
        } else {
            sendIntent(intent)
        }
    }
}
