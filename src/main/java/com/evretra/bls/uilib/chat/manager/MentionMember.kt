package com.evretra.bls.uilib.chat.manager

import com.evretra.bls.uilib.utils.toJson
import com.google.gson.annotations.Expose
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.stl_chat_plugin.bean.user.STLChatUserInfo

class MentionMember {

    var teamId: String? = null

    //插件需要的用户类信息
    var userInfo: STLChatUserInfo? = null

    @Expose
    private var simUser: SIMUserInfo? = null

    fun setSimUser(simUserInfo: SIMUserInfo?) {
        simUser = simUserInfo
    }

    /**
     * 如果为空，则从[userInfo]构建一个[SIMUserInfo]
     */
    fun getSimUser(): SIMUserInfo? {
        if (simUser == null && userInfo != null) {
            return userInfo!!.run {
                SIMUserInfo(account!!).also {
                    it.extension = this.extension?.toJson()
                    it.nickname = this.name
                    it.avatarUrl = this.avatar
                }
            }
        }
        return simUser
    }

}
