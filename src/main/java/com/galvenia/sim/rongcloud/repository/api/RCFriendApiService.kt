/*
 * Declares the Retrofit friend endpoints, each answering with LiveData of ReturnModel: initial
 * sync data for a user, the paged friend list, and setting a friend's note name.
 */
package com.galvenia.sim.rongcloud.repository.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.repository.ReturnPageModel
import com.galvenia.sim.rongcloud.im.bean.RCSyncDataBean
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Callers of queryFriend that omit paging ask for page 1 with pageSize Int.MAX_VALUE, so the whole
 * list comes in one page; setFriendNoteName posts a plain string map that should hold the userId,
 * name and friendAccId keys its doc lists.
 */
interface RCFriendApiService {

    /**
     * 获取初始化数据
     * * @param userId 用户id
     * */
    @GET("imFriend/getInitData")
    fun getInitData(@Query("userId") userId: String): LiveData<ReturnModel<RCSyncDataBean>>

    /**
     * 查询好友列表
     * * @param userId 用户ID
     * */
    @GET("imFriend/queryFriend")
    fun queryFriend(
        @Query("userId") userId: String,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = Int.MAX_VALUE
    ): LiveData<ReturnModel<ReturnPageModel<List<RCFriendEntity>>>>


    /**
     * 设置好友备注名
     * * @param param [userId]:用户ID，[name]:好友备注姓名，[friendAccId]：好友的用户id
     * */
    @POST("imFriend/setFriendNoteName")
    fun setFriendNoteName(@Body param: Map<String, String>): LiveData<ReturnModel<String>>
}
