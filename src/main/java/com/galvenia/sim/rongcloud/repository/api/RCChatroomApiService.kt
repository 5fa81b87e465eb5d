/*
 * Declares the Retrofit endpoints for reading chat messages, each answering with LiveData of
 * ReturnModel: a GET for one message by conversation type and message id, and a POST that sends a
 * request bean and gets a message list back.
 */
package com.galvenia.sim.rongcloud.repository.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.rongcloud.im.bean.RCRouterMessage
import com.galvenia.sim.rongcloud.im.bean.request.RCRequestMessageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RCChatroomApiService {

    /**
     * 查询单条消息
     * @param conversationType 会话类型(单聊,群聊)
     * @param msgId 消息Id
     */
    @GET("message/queryMsgInfo")
    fun queryMsgInfo(@Query("conversationType") conversationType: Int, @Query("msgId") msgId: String)
            : LiveData<ReturnModel<RCRouterMessage>>

    /**
     * 查询历史消息
     * @param request 请求参数
     */
    @POST("message/queryHistoryMsg")
    fun queryHistoryMsg(@Body request: RCRequestMessageBean): LiveData<ReturnModel<List<RCRouterMessage>>>
}
