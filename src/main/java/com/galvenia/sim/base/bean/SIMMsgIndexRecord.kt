package com.galvenia.sim.base.bean

/**
 * Message index search data model class.
 */
class SIMMsgIndexRecord constructor(
  val keyword: String,
  val record: SIMIndexRecord
) {

  /**
   * Not a data class, so equality is by reference, unlike SIMIndexRecord.
   */
  override fun toString(): String {
    return "SIMMsgIndexRecord(" +
      "keyword='$keyword', " +
      "record=$record)"
  }
}
