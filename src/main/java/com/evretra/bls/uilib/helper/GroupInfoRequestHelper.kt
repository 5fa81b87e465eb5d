/*
 * Turns the callback-based group detail request into a suspend function that returns the
 * ReturnModel on success, or null when the request reports an error.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.module.chat.api.GroupChatApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

object GroupInfoRequestHelper {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun requestGroupInfo(fxGroupId: String?, fxUserId: Long): ReturnModel? = suspendCancellableCoroutine { continuation ->
        RequestUtil.httpRequest(GroupChatApi.getDetailById(fxGroupId, fxUserId), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // tryResume gives a token only while the continuation is still active, so
                // completeResume runs at most once, and a cancelled coroutine is never resumed.
                continuation.tryResume(returnModel)?.let { continuation.completeResume(it) }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // The error code and message are dropped, so callers see only null.
                continuation.tryResume(null)?.let { continuation.completeResume(it) }
            }
        })
    }
}
