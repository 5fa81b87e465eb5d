package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState

fun AVChatRoomState.toAVChatIntent() : SIMAVChatIntent {
    // roomId fills both of the first two arguments, and a missing initiator becomes an empty id.
    return SIMAVChatIntent(roomId, roomId, 3, mediaType , initiateUser?.id ?: "", users.map { it.id }.toMutableList())
}
