package com.galvenia.sim.base.bean.attachment

//通话时长消息体
class SimAVChatDuration (
    /**
     * 接听与发起方的accid
     */
    val accid: String,
    /**
     * 通话时长毫秒
     */
    val duration: Long
)
