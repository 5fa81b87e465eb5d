/*
 * Kinds of custom message; Undefined stands for no recognised custom type.
 */
package com.galvenia.sim.base.constant

enum class SIMCustomMsgType {
    Undefined,
    RevokeMessage // 撤回消息
}
