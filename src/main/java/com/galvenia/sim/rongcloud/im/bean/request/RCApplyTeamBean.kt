/*
 * Request payload carrying a team id, a message text and a list of user ids.
 */
package com.galvenia.sim.rongcloud.im.bean.request

data class RCApplyTeamBean(
    val teamId: String,
    val message: String,
    val userIds: List<String>,
)
