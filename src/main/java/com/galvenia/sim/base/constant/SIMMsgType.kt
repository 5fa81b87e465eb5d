package com.galvenia.sim.base.constant

/**
 * 消息类型
 */
enum class SIMMsgType {
    /**
     * Undefine, like every type without its own folder, maps to SIMPath.fileDir.
     */
    Undefine,
    Audio,
    AvChat,
    File,
    Image,
    Text,
    Video,
    Custom,
    Notification,
    Tip,
    SIMCustom // 自定义消息
}
