/*
 * Per-message options: unread counting stays enabled unless false is passed.
 */
package com.galvenia.sim.base.bean

data class SIMCustomMessageConfig @JvmOverloads constructor(
  var enableUnreadCount: Boolean = true,

)
