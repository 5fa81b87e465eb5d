package com.galvenia.sim.base.bean

/**
 * Interface class for for attachment of the message.
 *
 * All attachment classes must inherit from this class.
 */
interface SIMMsgAttachment {
  /**
   * Method of message attachment converted to json
   *
   * @return json string
   */
  fun toJson(): String
}
