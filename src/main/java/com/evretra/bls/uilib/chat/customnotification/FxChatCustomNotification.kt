/*
 * Generic holder pairing a custom chat notification's payload with its numeric type code.
 */
package com.evretra.bls.uilib.chat.customnotification

open class FxChatCustomNotification<T> {
    var data: T? = null
    open var customType = FxChatCustomNotificationType.undefine //自定义消息类型
}
