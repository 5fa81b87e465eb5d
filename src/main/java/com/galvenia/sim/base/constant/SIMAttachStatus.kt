package com.galvenia.sim.base.constant

/**
 * 消息附件下载状态枚举。
 */
enum class SIMAttachStatus {
    /**
     * 取消传输（界面交互状态）。
     */
    Cancel,

    /**
     * 默认初始状态(缩略图可能下载了)。
     */
    Def,

    /**
     * 下载失败。
     */
    Fail,

    /**
     * 下载成功。
     */
    Transferred,

    /**
     * 下载中(原图)。
     */
    Transferring
}
