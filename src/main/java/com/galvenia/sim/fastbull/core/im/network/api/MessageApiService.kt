/*
 * Declares Retrofit endpoints for chat messages: sending, keyword search, recall and paged
 * pulling. Each delivers its ReturnModel result through LiveData rather than a suspend call.
 */
package com.galvenia.sim.fastbull.core.im.network.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.repository.ReturnPageModel
import com.galvenia.sim.fastbull.core.bean.FIMIndexRecord
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.network.api.params.PullMessageParam
import com.galvenia.sim.fastbull.core.im.network.api.params.RecallMessageParams
import com.galvenia.sim.fastbull.core.im.network.api.params.SearchMessageParam
import com.galvenia.sim.fastbull.core.im.network.api.params.SendMessageParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading "/", so Retrofit appends them to the base URL's path. searchMessage is
 * overloaded. The GET form searches every message by keyword and returns index records. The POST
 * form takes a SearchMessageParam for one session and may yield a null list. Only sendMessage
 * carries the im-decry header.
 */
internal interface MessageApiService {

    /**
     * 发送消息
     */
    @POST("api/base/chat/sendMessage")
    @Headers("im-decry:1")
    fun sendMessage(@Body sendMessageParam: SendMessageParam): LiveData<ReturnModel<IMMessageEntity>>

    /**
     * 根据关键字查询消息
     */
    @GET("api/base/chat/queryMessageByKeyword")
    fun searchMessage(@Query("keyword") keyword: String): LiveData<ReturnModel<List<FIMIndexRecord>>>

    /**
     * 查询单个会话的关键字消息
     */
    @POST("api/base/chat/querySessionMessageByKeyword")
    fun searchMessage(@Body param: SearchMessageParam): LiveData<ReturnModel<List<IMMessageEntity>?>>

    /**
     * 撤回消息
     */
    @POST("api/base/chat/recallMessage")
    fun recallMessage(@Body param: RecallMessageParams): LiveData<ReturnModel<IMMessageEntity>>

    /**
     * 拉取消息
     */
    @POST("api/base/chat/pullMessage")
    fun pullMessage(@Body param: PullMessageParam): LiveData<ReturnModel<ReturnPageModel<List<IMMessageEntity>>>>
}
