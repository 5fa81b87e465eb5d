/*
 * Tells whether a message was received or sent by the local user.
 */
package com.galvenia.sim.base.constant

/**
 * 消息方向
 */
enum class SIMMessageDirection {
    Receive,
    Send
}
