/*
 * Builds HttpRequestParam objects for group video calls and group details, taking URLs from the
 * current locale's API table. Room state and group details are sent as query parameters with type
 * 2. The member count check sends a Gson-serialized JSON body with type 1.
 */
package com.evretra.bls.uilib.module.chat.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.utils.GsonUtil

/***
 *desc:群组视频相关
 */
object GroupChatApi {


    /**
     * 获取群视频最新开播状态
     */
    @JvmStatic
    fun fetchNewestRoomState(fxGroupId: String): HttpRequestParam {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.queryVideoRoomInfo, 2)
        httpRequestParam.addQuery("groupId", fxGroupId)
        return httpRequestParam
    }


    /**
     * 根据群ID获取群详情（fxUserId 为当前用户）
     */
    @JvmStatic
    fun getDetailById(fxGroupId: String?, fxUserId: Long): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.groupDetailById, 2)
        // A null group id is sent as an empty string.
        param.addQuery("groupId", fxGroupId ?: "")
        param.addQuery("userId", fxUserId.toString())
        return param
    }

    /**
     * 校验群视频成员人数
     */
    @JvmStatic
    fun verifyGroupVideoMemberCount(roomId: String, user: SIMAVChatUser): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.verifyGroupVideoMemberCount, 1)
        // Without a logged-in user the request is returned with no body.
        if (LoginUtil.getCurUser() != null) {
            val body = mutableMapOf<String, Any>()
            body["roomId"] = roomId
            // The user object is nested and serialized by Gson along with the room id.
            body["user"] = user
            param.addBody(GsonUtil.getInstance().toJson(body))
        }
        return param
    }
}
