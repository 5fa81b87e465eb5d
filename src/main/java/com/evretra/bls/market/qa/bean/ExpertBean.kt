/*
 * Holds a user's profile, with expert status derived from identity.
 */
package com.evretra.bls.market.qa.bean

data class ExpertBean(
    val uid: Int,
    val nickName: String?,
    val initNickName: String?,
    val userHeadImage: String?,
    val brief: String?,
    var identity: Int,//当是专家的时候，identity是6
    val fxchatUid: Long
) {
    /**
     * Computed on every read, so reassigning identity changes the result.
     */
    val isExpert
        get() = identity == 6
}
