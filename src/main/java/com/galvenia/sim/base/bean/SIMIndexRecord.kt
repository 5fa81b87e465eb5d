/*
 * Describes one keyword search hit: the matched content, its conversation, a count, a time and an
 * optional message.
 */
package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMSessionType

/**
 * Keyword index data model class for message.
 */
data class SIMIndexRecord constructor(
  val content: String,
  val sessionId: String,
  val sessionType: SIMSessionType,
  val count: Int,
  val time: Long,
  var message: SIMMessage?,
) {

  /**
   * Puts content and sessionId in single quotes so their bounds show, and prints message through
   * its own toString or as null.
   */
  override fun toString(): String {
    return "SIMIndexRecord(" +
      "content='$content', " +
      "sessionId='$sessionId', " +
      "sessionType=$sessionType, " +
      "count=$count, " +
      "time=$time, " +
      "message=$message)"
  }
}
