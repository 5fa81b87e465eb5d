/*
 * Pairs a user id with a nullable on/off flag and optional time strings.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class NotificationQuietParam(
    val userId: String,
    val open: Boolean?,
    val startTime: String? = null,
    val endTime: String? = null
)
