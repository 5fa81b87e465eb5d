/*
 * Converts a SIM call intent into an AVChatCallSession, copying both IDs and mapping the media and
 * session types into plugin codes through MsgConvert.
 */
@file:JvmName("AVChatCallSessionKt")

package com.galvenia.stl_chat_plugin.bean.avchat

import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.stl_chat_plugin.convert.MsgConvert

fun SIMAVChatIntent.toAVChatCallSession() = AVChatCallSession(
    chatId,
    sessionId,
    MsgConvert.convertToSTLAVMediaType(mediaType),
    MsgConvert.convertToSTLSessionType(sessionType)
)
