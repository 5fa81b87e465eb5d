/*
 * Declares Retrofit endpoints for chat sessions on the server: paging sessions, clearing or
 * deleting messages, removing sessions, pinning, blocking, clearing unread counts and fetching the
 * first unread message. querySessions, clearSessionMessages, deleteMessages and
 * getSessionFirstUnreadMsg return LiveData; the rest are suspend calls.
 */
package com.galvenia.sim.fastbull.core.im.network.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.repository.ReturnPageModel
import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.network.api.params.DeleteMessageParam
import com.galvenia.sim.fastbull.core.im.network.api.params.QuerySessionParam
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each suspend method takes the same three query parameters: a Long userId, a Long sessionId and
 * an Int sessionType. Each returns ReturnModel<*>, so its body has no usable type and callers can
 * rely only on the status fields. The LiveData methods take ids as String instead, and
 * getSessionFirstUnreadMsg sends no userId at all. Pinning and blocking come as pairs,
 * setTop/cancelTop and setBlocked/closeBlocked, rather than one method with a flag, so the caller
 * picks the endpoint that matches the wanted state.
 */
internal interface SessionApiService {

    /**
     * 分页查询会话记录
     */
    @POST("api/base/session/sessionPage")
    fun querySessions(@Body param: QuerySessionParam): LiveData<ReturnModel<ReturnPageModel<List<RemoteSessionBean>>>>

    /**
     * 清除会话消息
     */
    @DELETE("api/base/session/deleteSessionMessage")
    fun clearSessionMessages(
        @Query("userId") userId: String,
        @Query("sessionId") sessionId: String,
        @Query("sessionType") type: Int
    ): LiveData<ReturnModel<String>>

    /**
     * 移除会话
     */
    @DELETE("api/base/session/removeSession")
    suspend fun removeSession(
        @Query("userId") userId: Long,
        @Query("sessionId") sessionId: Long,
        @Query("sessionType") type: Int): ReturnModel<*>

    /**
     * 设置置顶
     */
    @PUT("api/base/session/setTop")
    suspend fun setTop(
        @Query("userId") userId: Long,
        @Query("sessionId") sessionId: Long,
        @Query("sessionType") type: Int): ReturnModel<*>

    /**
     * 取消置顶
     */
    @PUT("api/base/session/cancelTop")
    suspend fun cancelTop(
        @Query("userId") userId: Long,
        @Query("sessionId") sessionId: Long,
        @Query("sessionType") type: Int): ReturnModel<*>
    /**
     * 批量删除消息
     */
    @POST("api/base/session/deleteMessage")
    fun deleteMessages(@Body param: DeleteMessageParam): LiveData<ReturnModel<String>>

    /**
     * 清除未读数
     */
    @PUT("api/base/session/clearUnreadCount")
    suspend fun clearUnreadCount(
        @Query("userId") userId: Long,
        @Query("sessionId") sessionId: Long,
        @Query("sessionType") type: Int): ReturnModel<*>

    /**
     * 获取会话第一个未读消息
     */
    @GET("api/base/session/getSessionFirstUnreadMsg")
    fun getSessionFirstUnreadMsg(
        @Query("sessionId") sessionId: String,
        @Query("sessionType") sessionType: Int
    ): LiveData<ReturnModel<IMMessageEntity>>

    /**
     * 设置拉黑
     */
    @PUT("api/base/session/setBlocked")
    suspend fun setBlocked(
        @Query("userId") userId: Long,
        @Query("sessionId") sessionId: Long,
        @Query("sessionType") type: Int): ReturnModel<*>

    /**
     * 取消拉黑
     */
    @PUT("api/base/session/closeBlocked")
    suspend fun closeBlocked(
        @Query("userId") userId: Long,
        @Query("sessionId") sessionId: Long,
        @Query("sessionType") type: Int): ReturnModel<*>

}
