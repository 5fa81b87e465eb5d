/*
 * Sends the chat-related HTTP requests for recommended users, recommended groups, group details
 * and group join applications. Each request is built from an endpoint in the current locale's API
 * table and handed to RequestUtil. The current user's id is read from FXUserHelper when each
 * request is built. The two suspend functions adapt the callback style to coroutines. They resume
 * with the server's ReturnModel on success, or with a locally built ReturnModel holding the error
 * code and message on failure, so callers inspect the code instead of catching an error.
 */
package com.evretra.bls.uilib.chat.api

import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 描述：IM相关通用业务.
 */
@OptIn(InternalCoroutinesApi::class)
object FXCommonApi {

    /** 获取推荐好友列表 */
    fun getRecommendUserList(isFirst: Boolean, callBack: CallBack) {
        HttpRequestParam(
            CurLocales.instance().API.fxChatApi.getRecommendUserList,
            2
        ).apply {
            // The flag is sent inverted: isFirst = true sends isFirst=0, and false sends
            // isFirst=1.
            addQuery("isFirst", (if (isFirst) 0 else 1).toString())
            addQuery("userId", FXUserHelper.userId.toString())
        }.let { RequestUtil.httpRequest(it, callBack) }
    }

    /** 获取推荐群列表 */
    fun getRecommendGroupList(callBack: CallBack, loadNumber: Int = 1, size: Int = 20) {
        HttpRequestParam(
            CurLocales.instance().API.fxChatApi.getRecommendGroupList,
            2
        ).apply {
            // Called with its defaults, this sends loadNumber=1 and size=20.
            addQuery("loadNumber", loadNumber.toString())
            addQuery("size", size.toString())
        }.let { RequestUtil.httpRequest(it, callBack) }
    }

    /**
     * Suspends until the private callback overload below reports back; both outcomes resume with a
     * ReturnModel.
     */
    suspend fun getDetailById(groupId: String): ReturnModel? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            getDetailById(groupId, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // tryResume yields a token only while the continuation is still active, and
                    // completeResume must then be called with that token. After cancellation it
                    // yields null, so a late callback is ignored instead of resuming twice. These
                    // internal coroutine calls are why the object opts in to
                    // InternalCoroutinesApi.
                    cancellableContinuation.tryResume(returnModel)?.let {
                        cancellableContinuation.completeResume(it)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // A failure becomes a ReturnModel carrying the callback's errCode and
                    // strErrMsg, so the suspend call returns normally rather than throwing.
                    cancellableContinuation.tryResume(ReturnModel().apply {
                        code = errCode
                        message = strErrMsg
                    })?.let {
                        cancellableContinuation.completeResume(it)
                    }
                }
            })
        }
    }

    /** 根据群ID获取群详情 */
    private fun getDetailById(groupId: String, callBack: CallBack) {
        HttpRequestParam(
            CurLocales.instance().API.fxChatApi.groupDetailById,
            2
        ).apply {
            addQuery("groupId", groupId)
            addQuery("userId", FXUserHelper.userId.toString())
        }.let {
            RequestUtil.httpRequest(it, callBack)
        }
    }

    suspend fun sendGroupApplyMessage(groupId: String, content: String): ReturnModel? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            HttpRequestParam(
                CurLocales.instance().API.fxChatApi.sendGroupApplyMessage,
                1
            ).apply {
                addBody(com.evretra.bls.uilib.utils.toJson(mapOf("applicationContent" to content, "groupId" to groupId, "userId" to FXUserHelper.userId)))
            }.let {
                RequestUtil.httpRequest(it, object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel?) {
                        // This uses the same tryResume and completeResume pairing as
                        // getDetailById, so a response that arrives after cancellation is dropped.
                        cancellableContinuation.tryResume(returnModel)?.let { token ->
                            cancellableContinuation.completeResume(token)
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                        cancellableContinuation.tryResume(ReturnModel().apply {
                            code = errCode
                            message = strErrMsg
                        })?.let { token ->
                            cancellableContinuation.completeResume(token)
                        }
                    }
                })
            }
        }
    }

}
