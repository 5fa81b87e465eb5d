/*
 * Declares the two Retrofit user-profile endpoints: a GET for several users at once and a POST of
 * changed fields.
 */
package com.galvenia.sim.rongcloud.repository.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getUser sends the list as a repeated userId query parameter, e.g. [a, b] becomes
 * userId=a&userId=b, and an empty list adds no userId.
 */
interface RCUserInfoService {

    /**
     * 获取用户信息接口
     * * @param accountIdList 请求用户集合
     * */
    @GET("imUser/findUserInfo")
    fun getUser(@Query("userId") accountIdList: List<String>): LiveData<ReturnModel<List<RCUserInfoEntity>>>

    /**
     * 更新用户信息接口
     * * @param fields 需要修改的字段集合
     * */
    @POST("imUser/updateUserInfo")
    fun updateUserInfo(@Body fields: Map<String, String>): LiveData<ReturnModel<RCUserInfoEntity>>
}
