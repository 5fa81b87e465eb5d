package com.galvenia.sim.base.bean

/**
 * Turns attachment json into a SIMMsgAttachment; the result may be null.
 */
interface SIMMsgAttachmentParser {
  /**
   * Generate attachment from json string.
   *
   * @param attachJson json string
   * @return SIMMsgAttachment
   */
  fun parse(attachJson: String): SIMMsgAttachment?
}
