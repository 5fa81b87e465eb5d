/*
 * Connects the shared push layer to HMS Push. init enables HMS auto-init and then starts a token
 * fetch on the IO pool. That fetch reads the app id from the AGConnect config and binds any
 * non-blank token through the inherited binder. onNotifyMessageOpened tries the inherited bundle
 * parser first. If that fails, it builds a message from an "rc" JSON extra and the
 * "_push_notifyid" value.
 */
package com.galvenia.spush.huawei

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.interfaces.ManufacturerPushAbstract
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.rcloud.RCData
import com.galvenia.spush.core.rcloud.RCloudHelper
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.ext.log

private const val TAG = "HuaweiPush"

internal class HuaweiPush : ManufacturerPushAbstract() {
    override fun getManufactureType(): ManufactureType = ManufactureType.HUAWEI

    override fun init(context: Context) {
        SLog.d(TAG, "init")
        HmsMessaging.getInstance(context).isAutoInitEnabled = true
        // Runs after auto-init is enabled; the token arrives later from the background task.
        getToken(context)
    }

    override fun onNotifyMessageOpened(intent: Intent) {
        SLog.d(TAG, "onNotifyMessageOpened: ${intent.extras?.log()}")
        val bundle = intent.extras
        if (bundle != null) {
            var message = super.buildNotificationMessage(bundle)
            if (message == null) {
                // Without an "rc" key the message stays null and is still passed to SPushManager
                // below.
                if (bundle.containsKey("rc")) {
                    val rc = bundle.getString("rc")
                    val rcData = Gson().fromJson(rc, RCData::class.java)
                    val extras = RCloudHelper.buildRCloudExtra(rcData) ?: ""
                    // A missing notify id becomes an empty string.
                    val msgId = bundle.getString("_push_notifyid") ?: ""
                    message = SNotificationMessage(msgId, getManufactureType(), extras = extras)
                }
            }

            SPushManager.onNotifyMessageOpened(message)
        }
    }

    private fun getToken(context: Context) {
        // The token request blocks, so it runs on the shared IO pool instead of the caller's
        // thread.
        BLThreadUtils.getIoPool().execute {
            try {
                val appId =
                    AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                val token = HmsInstanceId.getInstance(context.applicationContext)
                    .getToken(appId, HmsMessaging.DEFAULT_TOKEN_SCOPE)
                // Null, empty or whitespace-only tokens are dropped without binding.
                if (!token.isNullOrBlank()) {
                    SLog.i(TAG, "get huawei Token success: $token")
                    bindManufacturerToken(token)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
