/*
 * Holds the server id of an image message to copy.
 */
package com.evretra.bls.chat.common.bean

data class CopyImageMsgBean(val messageServerId: String)
