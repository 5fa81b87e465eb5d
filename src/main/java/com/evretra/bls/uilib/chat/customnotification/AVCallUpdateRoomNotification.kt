package com.evretra.bls.uilib.chat.customnotification

import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState

/**
 * desc : 群音视频聊天变更通知
 */
class AVCallUpdateRoomNotification: FxChatCustomNotification<AVChatRoomState>()
