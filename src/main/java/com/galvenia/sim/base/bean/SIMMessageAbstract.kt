package com.galvenia.sim.base.bean

import com.galvenia.sim.base.manager.SIMMsgAttachmentManager

/**
 * Base abstract class for SIMMessage, assisting for user`s custom message class.
 **/
abstract class SIMMessageAbstract<T> : SIMMessage {

  private var messageAttachment: SIMMsgAttachment? = null


  override var customMessageConfig: SIMCustomMessageConfig = SIMCustomMessageConfig()

  /**
   * Get the json from message
   *
   * @return message’s json
   */
  protected abstract fun getMsgAttachmentJson(): String

  /**
   * Parses lazily and caches in messageAttachment. A null parse result isn't cached, so parsing
   * repeats on every read.
   */
  override var msgAttachment: SIMMsgAttachment?
    get() {
      val attachment = messageAttachment ?: parseAttachment()
      messageAttachment = attachment
      return attachment
    }
    set(value) {
      messageAttachment = value
    }

  fun updateMsgAttachment() {
    messageAttachment = parseAttachment()
  }

  /**
   * Make custom original message
   *
   * @return original message
   */
  abstract fun getOriginalMessage(): T

  /**
   * Update message
   *
   * @param msg original message
   */
  open fun updateMessage(msg: T) {
    // Drops the cached attachment so the next read reparses the updated message's json.
    messageAttachment = null
  }

  /**
   * Parse message`s attachment class
   *
   * @return SIMMsgAttachment
   */
  private fun parseAttachment(): SIMMsgAttachment? {
    return SIMMsgAttachmentManager.INSTANCE.parseAttachment(getMsgAttachmentJson())
  }
}
