package com.galvenia.sim.base.constant

/**
 * 消息状态
 */
enum class SIMMsgStatus(val value: Int) {
    /** 草稿 */
    Draft(5),

    /** 发送中 */
    Sending(1),

    /** 成功 */
    Success(2),

    /** 失败 */
    Fail(0),

    /** 读取 */
    Read(3),

    /** 未读 */
    Unread(4);

    companion object {
        /** 由数值转换, 未知值为 Success */
        fun toMsgStatus(value: Int?): SIMMsgStatus = values().firstOrNull { it.value == value } ?: Success
    }
}
