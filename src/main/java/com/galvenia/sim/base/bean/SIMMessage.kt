package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType

import org.json.JSONException

/**
 * Message data class.
 **/
interface SIMMessage {
  /**
   * Get message conversation sessionId
   **/
  val sessionId: String

  /**
   * Get message conversation type
   **/
  val sessionType: SIMSessionType

  /**
   * Get message type
   **/
  val msgType: SIMMsgType

  /**
   * Get message send direction（send or receive）
   **/
  val messageDirection: SIMMessageDirection

  /**
   * Get message sender id
   **/
  val fromAccount: String

  /**
   * Get message sender nick
   **/
  val fromNick: String

  /**
   * Get message id
   **/
  val messageId: String

  /**
   * Get message content
   **/
  val content: String

  /**
   * Get message timestamp
   **/
  val time: Long

  /**
   * Get message extension data
   **/
  val expansion: Map<String, String>?

  /**
   * Get or set local extension
   **/
  var localExtension: String?

  /**
   * Get or set remote extension
   **/
  var remoteExtension: String?

  /**
   * Get or set message status
   **/
  var msgStatus: SIMMsgStatus

  /**
   * Get message attachment data
   **/
  var msgAttachment: SIMMsgAttachment?

  /**
   * Get the json from message
   **/
  @get:Throws(JSONException::class)
  val msgAttachStr: String?

  /**
   * Get message attachment status
   **/
  var attachStatus: SIMAttachStatus

  /**
   * Per-message settings; its only field is enableUnreadCount, which is true when the config is
   * built without arguments. SIMMessageAbstract starts every message with such a default instance,
   * so enableUnreadCount stays true unless a caller edits the config or replaces it. Both this
   * property and the config's field are vars, so either can change after the message is created.
   */
  var customMessageConfig: SIMCustomMessageConfig

  /**
   * Get message`s ID in server.
   **/
  val serverId: String

  /**
   * Get push content of the message
   **/
  var pushContent: String?

  /**
   * Get the message has been sent ack or not.
   **/
  var hasSendAck: Boolean?

  /**
   * Get if the message needs ack or not.
   **/
  var needMsgAck: Boolean?

  /**
   * Get the count of ack message.
   **/
  var teamMsgAckCount: Int

  /**
   * Get the count of unack message.
   **/
  var teamMsgUnAckCount: Int

  /**
   * Get message`s mentioned accounts.
   **/
  var mention: SIMMention?
}
