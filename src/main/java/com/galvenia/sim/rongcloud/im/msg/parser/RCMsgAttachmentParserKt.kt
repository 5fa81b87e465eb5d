/*
 * Sets the generated JVM class name and holds a private log tag.
 */
@file:JvmName("RCMsgAttachmentParserKt")

package com.galvenia.sim.rongcloud.im.msg.parser

private const val TAG = "RCMsgAttachmentParser"
