/*
 * Encrypts and decrypts the text of text messages in place with AES in CBC mode without padding,
 * using the fixed key and IV below. Encryption sets an isEncrypt flag in the remote inner extra.
 * Decryption acts only when that flag is true and then clears it, so unflagged messages pass
 * through unchanged. Non-text content is never altered.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.common.utils.BLAesUtils
import com.galvenia.sim.rongcloud.utils.addRemoteInnerExtra
import com.galvenia.sim.rongcloud.utils.getMsgRemoteExtension
import com.galvenia.sim.rongcloud.utils.getMsgRemoteInnerExtra
import com.galvenia.sim.rongcloud.utils.removeRemoteInnerExtra

import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

object MessageEncryptHelper {
    private const val KEY = "YOUR_AES_KEY_16B"
    private const val IV = "YOUR_AES_IV_16BY"
    fun encryptMessage(message: Message): Message {
        val messageContent = message.content
        if (messageContent is TextMessage) {
            val content = messageContent.content
            // Null or blank text is left as is and gets no flag, so decryption will skip it too.
            if (content.isNullOrBlank()) {
                return message
            }
            val encryptedContent = BLAesUtils.AesCbcNoPadding.aesCbcNoPaddingEncrypt(content, KEY, IV)
            messageContent.content = encryptedContent
            message.addRemoteInnerExtra("isEncrypt", true)
        }
        return message
    }

    fun decryptMessage(message: Message): Message {
        val messageContent = message.content
        decryptMessage(messageContent)
        return message
    }

    fun decryptMessage(messageContent: MessageContent) {
        val messageContentMap = getMsgRemoteInnerExtra(messageContent.getMsgRemoteExtension())
        // Only a Boolean true counts; a missing or other value is treated as plain text.
        val isSimEncrypt = messageContentMap["isEncrypt"] == true
        if (isSimEncrypt && messageContent is TextMessage) {
            val encryptedContent = BLAesUtils.AesCbcNoPadding.aesCbcNoPaddingDecrypt(messageContent.content, KEY, IV)
            messageContent.content = encryptedContent
            messageContent.removeRemoteInnerExtra("isEncrypt")
        }
    }
}
