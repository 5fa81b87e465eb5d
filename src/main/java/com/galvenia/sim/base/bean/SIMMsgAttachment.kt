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

  /**
   * 发送消息时供服务端搜索的关键字, 默认无
   */
  val searchKeyword: List<String>?
    get() = null
}
