/*
 * Wraps the push-notification API calls: registration id upload, device logout, language, quiet
 * hours and hiding push content. The three settings calls map the API's LiveData replies to
 * STLResource. Success carries bodyMessage, and failure carries the message with null data. The
 * two suspend calls return the raw API results.
 */
package com.galvenia.sim.fastbull.core.im.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.im.manager.FIMLoginManager
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.network.api.params.NotificationQuietParam

object PushRepository {

    suspend fun uploadRegId(registerId: String): ReturnModel<String> {
        val data = mapOf("registerId" to registerId)
        return FIMHttp.pushApi.uploadRegId(data)
    }

    /**
     * Identifies the device by BLDeviceUtils' unique device id instead of by account.
     */
    suspend fun logout() = FIMHttp.pushApi.logout(BLDeviceUtils.getDeviceUniqueId())

    fun setPushLanguageCode(languageType: Int): LiveData<STLResource<String>> {
        return FIMHttp.pushApi.setLanguage(languageType).map {
            if (it.isSuccess) STLResource.success(it.bodyMessage) else STLResource.error(it.message, null)
        }
    }

    fun setNotificationQuietHours(
        isOpen: Boolean,
        startTime: String,
        endTime: String
    ): LiveData<STLResource<String>> {
        // The account is read from FIMLoginManager.curAccount when the call is made, not passed
        // in. The start and end strings are forwarded as given.
        return FIMHttp.pushApi.setNotificationQuietHours(
            NotificationQuietParam(
                FIMLoginManager.curAccount,
                isOpen,
                startTime,
                endTime
            )
        ).map {
            if (it.isSuccess) STLResource.success(it.bodyMessage) else STLResource.error(it.message, null)
        }
    }

    fun hidePushContent(hide:Boolean): LiveData<STLResource<String>> {
        // Uses the same success/error mapping as the other settings calls.
        return FIMHttp.pushApi.hidePushContent(hide).map {
            if (it.isSuccess) STLResource.success(it.bodyMessage) else STLResource.error(it.message, null)
        }
    }

}
