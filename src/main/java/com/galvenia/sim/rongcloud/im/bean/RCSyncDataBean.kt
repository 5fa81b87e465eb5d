package com.galvenia.sim.rongcloud.im.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity

/**
 * 同步的用户数据
 */
data class RCSyncDataBean(
        @SerializedName("imFriendPOS")
        val friends: List<RCSyncFriend>?,
        @SerializedName("groupInfoVOS")
        val teams: List<RCTeamEntity>?,
        @SerializedName("imUserInfoVO")
        val selfUserInfo: RCUserInfoEntity
)
