/*
 * Maps message kinds to integer codes, and converts codes back with Undefine as the fallback.
 */
package com.galvenia.sim.base.constant

/**
 * 消息类型
 */
enum class SIMMsgType(val value: Int) {
    Undefine(0),
    Audio(3),
    AvChat(7),
    File(6),
    Image(2),
    Text(1),
    Video(4),
    Custom(11),
    Notification(8),
    Tip(9),
    SIMCustom(12); // 自定义消息

    /**
     * Unmatched codes fall back to Undefine, so 5 gives Undefine and 12 gives SIMCustom.
     */
    companion object {
        /** 由数值转换, 未知值为 Undefine */
        fun toMsgType(value: Int?): SIMMsgType = values().firstOrNull { it.value == value } ?: Undefine
    }
}
