package com.galvenia.sim.base.constant

/**
 * 消息状态
 */
enum class SIMMsgStatus {
    /** 草稿 */
    Draft,

    /** 发送中 */
    Sending,

    /** 成功 */
    Success,

    /** 失败 */
    Fail,

    /** 读取 */
    Read,

    /** 未读 */
    Unread
}
