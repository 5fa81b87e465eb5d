/*
 * Defines a recall-content extension used by RCRecallNotification; JvmName fixes the Java-visible
 * class name to RCRecallNotificationKt.
 */
@file:JvmName("RCRecallNotificationKt")

package com.galvenia.sim.rongcloud.im.bean

import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage

/**
 * 返回撤回内容; 为空时尝试取原文本消息的内容, 并写回 recallContent
 */
fun RecallNotificationMessage.tryGetRecallContent(): String? {
    if (this.recallContent != null) {
        return this.recallContent
    }
    if (originalMessageContent is TextMessage) {
        // An explicit cast is needed because a Java property can't be smart-cast.
        return (originalMessageContent as TextMessage).content.also {
            this.recallContent = it
        }
    }

    return null
}
