/*
 * Gives each attachment transfer state a fixed integer code, and converts stored codes back to
 * states, with Def as the fallback.
 */
package com.galvenia.sim.base.constant

/**
 * 消息附件下载状态枚举。
 */
enum class SIMAttachStatus(val value: Int) {
    /**
     * 取消传输（界面交互状态）。
     */
    Cancel(4),

    /**
     * 默认初始状态(缩略图可能下载了)。
     */
    Def(0),

    /**
     * 下载失败。
     */
    Fail(3),

    /**
     * 下载成功。
     */
    Transferred(2),

    /**
     * 下载中(原图)。
     */
    Transferring(1);

    /**
     * A null input or an unmatched number gives Def, so toAttachStatus(7) returns Def and
     * toAttachStatus(2) returns Transferred.
     */
    companion object {
        /** 由数值转换, 未知值为 Def */
        fun toAttachStatus(value: Int?): SIMAttachStatus = values().firstOrNull { it.value == value } ?: Def
    }
}
