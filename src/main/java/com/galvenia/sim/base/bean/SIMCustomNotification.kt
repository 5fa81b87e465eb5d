package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMSessionType

/**
 * Custom notification
 **/
data class SIMCustomNotification constructor(
  val fromAccount: String,
  val sessionId: String,
  val sessionType: SIMSessionType,
  val content: String?,
  val time: Long,
)
