package com.evretra.bls.uilib.module.chat.entity

/**
 *   type加好友的类型 1.user好友 2.群 3.音视频房间
 *    source 源数据
 *   expireTimestamp 过期时间
 *    dataId传userid或者群聊id或者音视频房间id
 *    childDataID:加入的子音视频房间id
 */
data class QrCodeBean(
        val type: Int,
        val source: String,
        val expireTimestamp: Long,
        val dataId:String,
        val childDataID: String
)
