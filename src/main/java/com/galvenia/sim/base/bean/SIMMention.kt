package com.galvenia.sim.base.bean

/**
 * Message mentions class.
 **/
open class SIMMention constructor(
  var mentionType: SIMMentionType,
  var mentionAccounts: List<String>
)
