/*
 * Hooks MessageEncryptHelper into the RongCloud client: received messages are decrypted in the
 * before-database hook, sent messages are encrypted in the after-database hook, and media uploads
 * pass through unchanged.
 */
package com.galvenia.sim.rongcloud.im.interceptor

import com.galvenia.sim.rongcloud.im.helper.MessageEncryptHelper
import io.rong.imlib.NativeClient
import io.rong.imlib.model.Message

class RCMessageInterceptor: NativeClient.IPCMessageInterceptor {
    override fun onReceiveMessageBeforeDB(message: Message): Message {
        return MessageEncryptHelper.decryptMessage(message)
    }

    override fun onSendMessageAfterDB(message: Message): Message {
        return MessageEncryptHelper.encryptMessage(message)
    }

    override fun onUploadMediaMessage(message: Message): Message {
        return message
    }
}
