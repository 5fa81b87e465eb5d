/*
 * Declares Retrofit endpoints for push settings: saving a push registration id, logging a device
 * out, language, quiet hours and hiding notification content.
 */
package com.galvenia.sim.fastbull.core.im.network.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.im.network.api.params.NotificationQuietParam
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * uploadRegId and logout are suspend calls awaited inside a coroutine, while the other three
 * return LiveData. logout is a POST whose only input is the deviceId query parameter.
 * hidePushContent sends true to hide content.
 */
internal interface PushApiService {
    /**
     * 保存regId
     */
    @POST("api/base/pushSetting/save")
    suspend fun uploadRegId(@Body params:Map<String, String> ): ReturnModel<String>

    /**
     * 登出
     */
    @POST("api/base/pushSetting/logOut")
    suspend fun logout(@Query("deviceId") deviceId: String): ReturnModel<String>

    /**
     * 设置语言
     */
    @PUT("api/base/pushSetting/setLanguage")
    fun setLanguage(@Query("language") language: Int): LiveData<ReturnModel<String>>

    /**
     * 设置勿扰
     */
    @POST("api/base/pushSetting/openBlock")
    fun setNotificationQuietHours(@Body param: NotificationQuietParam): LiveData<ReturnModel<String>>


    /**
     * 是否隐藏推送内容
     * hide-隐藏状态
     */
    @PUT("api/base/pushSetting/hideContent")
    fun hidePushContent(@Query("hide") hide: Boolean): LiveData<ReturnModel<String>>
}
