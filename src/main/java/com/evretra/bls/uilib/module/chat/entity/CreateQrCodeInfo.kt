package com.evretra.bls.uilib.module.chat.entity

/**
 *   type加好友的类型 1.user好友 2.群 3.音视频房间
 *   dataId传user
 *   當type為1時 userId就是dataId
 *   當type為2或3時 dataId是群聊id和音视频房间id
 *   reset是否重新生成
 */
data class CreateQrCodeInfo(
        val type: Int,
        val dataId:String,
        val userId:Long,
        val reset:Int
)
