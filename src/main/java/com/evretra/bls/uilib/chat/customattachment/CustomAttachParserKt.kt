/*
 * Defines the envelope key names shared by the parser and attachments, plus a reserved share
 * message type.
 */
@file:JvmName("CustomAttachParserKt")

package com.evretra.bls.uilib.chat.customattachment

private const val TAG = "CustomAttachParser"

const val KEY_TYPE = "type"

const val KEY_DATA = "data"

/**
 * 比赛报名分享消息的 type（2001–2009 为分享类消息，此值为未被占用的 2005）
 */
const val ATTACH_TYPE_COMPETITION_REGISTRATION = 2005
