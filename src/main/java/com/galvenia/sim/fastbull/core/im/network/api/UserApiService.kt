/*
 * Declares Retrofit endpoints for user profiles and for the AWS token that AmazonS3Helper parses
 * into BucketInfo.
 */
package com.galvenia.sim.fastbull.core.im.network.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity
import com.galvenia.sim.fastbull.core.im.network.api.params.GetUserParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getUser repeats the userId query parameter once per list element, for example userId=a&userId=b.
 * getUserByPost sends the ids in a request body instead. getAwsToken is a suspend call, and
 * AmazonS3Helper reads its bodyMessage as JSON.
 */
internal interface UserApiService {

    /**
     * 获取用户信息
     */
    @GET("/api/core/imUser/findUserInfo")
    fun getUser(@Query("userId") accountIdList: List<String>): LiveData<ReturnModel<List<UserInfoEntity>>>

    /**
     * 批量获取用户信息
     */
    @POST("/api/core/imUser/batchFindUserInfo")
    fun getUserByPost(@Body param: GetUserParam): LiveData<ReturnModel<List<UserInfoEntity>>>

    /**
     * 更新用户信息
     */
    @POST("/api/core/imUser/updateUserInfo")
    fun updateUserInfo(@Body params: Map<String, String>): LiveData<ReturnModel<UserInfoEntity>>
    /**
     * 获取Amazon s3 token
     */
    @GET("/api/base/open/aws/sts/token")
    suspend fun getAwsToken(): ReturnModel<String>
}
