/*
 * Mutable request payload for creating a team; teamImage and introduce may be null.
 */
package com.galvenia.sim.rongcloud.im.bean.request

data class RCCreateTeamBean(
    var createUser: String,
    var teamName: String,
    var userIds: List<String>,
    var teamImage: String?,
    var introduce: String?
)
