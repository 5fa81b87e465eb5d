/*
 * Holds one user entry returned by recommendation or search requests; every field is nullable, so
 * each reader must handle missing values.
 */
package com.evretra.bls.chat.searchcontacthome.bean

import com.evretra.bls.uilib.chat.bean.FXUserType

data class RecommendUser(
    val userId: Int?,
    val applyStatus: Int?,//是否已申请, 0-未申请，1-已申请, 2-拒绝
    val couldUserId: String?,
    val flagUrl: String?,
    val fxCode: Int?,
    val userHeadImg: String?,
    val headImg: String?,
    val nickName: String?,
    val recommendReason: String?,
    @FXUserType
    val userType: Int?,
)
