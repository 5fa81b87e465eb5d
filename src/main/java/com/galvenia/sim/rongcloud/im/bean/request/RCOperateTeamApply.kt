/*
 * Request payload with an Int operation code, team and user ids, and an optional refuseReason
 * defaulting to null.
 */
package com.galvenia.sim.rongcloud.im.bean.request

data class RCOperateTeamApply(
    val operateType: Int,
    val teamId: String,
    val applyUserId: String,
    val userId: String,
    val refuseReason: String? = null
)
