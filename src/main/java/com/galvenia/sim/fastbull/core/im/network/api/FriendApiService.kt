/*
 * Declares Retrofit endpoints for friend data: initial sync data observed through LiveData, plus
 * suspend calls for the friend list and for setting a note name.
 */
package com.galvenia.sim.fastbull.core.im.network.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.repository.ReturnPageModel
import com.galvenia.sim.fastbull.core.bean.SyncDataBean
import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths start with "/", so Retrofit resolves them from the host root rather than the base URL's
 * path. queryFriend defaults to page 1 with pageSize Int.MAX_VALUE (2147483647), which requests
 * the whole list in one page.
 */
internal interface FriendApiService {

    /**
     * 获取好友初始化数据
     */
    @GET("/api/core/imFriend/getInitData")
    fun getInitData(@Query("userId") userId: String): LiveData<ReturnModel<SyncDataBean>>

    /**
     * 查询好友列表数据
     */
    @GET("/api/core/imFriend/queryFriend")
    suspend fun queryFriend(
        @Query("userId") userId: String,
        @Query("pageIndex") page: Int = 1,
        @Query("pageSize") pageSize: Int = Int.MAX_VALUE
    ): ReturnModel<ReturnPageModel<List<FriendEntity>>>

    /**
     * 设置好友备注
     */
    @POST("/api/core/imFriend/setFriendNoteName")
    suspend fun setFriendNoteName(
        @Body params: Map<String, String>
    ): ReturnModel<String>
}
