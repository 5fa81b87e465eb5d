package com.galvenia.sim.fastbull.core.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity

/**
 * 同步的时候数据的bean
 */
data class SyncDataBean(
    @SerializedName("imFriendPOS")//领域命名和服务器命名不一致，做了一次转换.
    val friends: List<SyncFriend>?,

    @SerializedName("groupInfoVOS")
    val teams: List<TeamEntity>?,

    @SerializedName("imUserInfoVO")
    val selfUserInfo: UserInfoEntity,
)
