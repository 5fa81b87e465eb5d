/*
 * Connects the shared push layer to Firebase Cloud Messaging. init turns on Firebase auto-init and
 * starts an asynchronous token fetch, and the token reaches the inherited binder only once that
 * fetch completes. When a notification is opened, onNotifyMessageOpened first tries the inherited
 * bundle parser. If that yields nothing, it builds a message from the Firebase message id and a
 * JSON "message" extra converted into RCloud extras, then forwards it to SPushManager. isEnable
 * asks Google Play services whether they are usable on the device.
 */
package com.galvenia.spush.fcm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.interfaces.ManufacturerPushAbstract
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.rcloud.RCOpenMessage
import com.galvenia.spush.core.rcloud.RCloudHelper
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.ext.log

private const val TAG = "FcmPush"

internal class FcmPush : ManufacturerPushAbstract() {
    override fun getManufactureType(): ManufactureType = ManufactureType.FCM

    @SuppressLint("SyntheticAccessor")
    override fun init(context: Context) {
        Firebase.messaging.isAutoInitEnabled = true

        // The listener runs after init has returned, so no token is bound during the init call
        // itself.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                SLog.e(TAG, "Fetching FCM registration token failed " + " " + task.exception)
                // A failed fetch binds nothing and is not retried here.
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            SLog.i(TAG, "[getDeviceToken] token:  $token")
            if (token != null) {
                bindManufacturerToken(token)
            }
        }
    }

    override fun onNotifyMessageOpened(intent: Intent) {
        SLog.i(TAG, "onNotifyMessageOpened: ${intent.extras?.log()}")
        val bundle = intent.extras
        if (bundle != null) {
            // The fallback below runs only when the inherited parser returns null, so its result
            // always takes priority.
            var message = super.buildNotificationMessage(bundle)
            if (message == null) {
                // A missing id becomes an empty string. For example, a bundle holding only
                // "message" yields msgId "".
                val msgId = if (bundle.containsKey("google.message_id")) {
                    bundle.getString("google.message_id", "")
                } else {
                    ""
                }
                val extras = if (bundle.containsKey("message")) {
                    val fcmMessage = bundle.getString("message", "")
                    val rcOpenMessage = Gson().fromJson(fcmMessage, RCOpenMessage::class.java)
                    // A null result from the RCloud helper is turned into an empty extras string.
                    RCloudHelper.buildRCloudExtra(rcOpenMessage) ?: ""
                } else {
                    ""
                }
                message = SNotificationMessage(msgId, getManufactureType(), extras = extras)
            }

            // Reached only when the intent carries extras; an intent without extras reports
            // nothing.
            SPushManager.onNotifyMessageOpened(message)
        }
    }

    /**
     * Any status other than SUCCESS counts as disabled, including missing or outdated services.
     */
    override val isEnable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BLAndroidUtils.app()) == ConnectionResult.SUCCESS
}
