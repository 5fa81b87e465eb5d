/*
 * Serializes RongCloud message content to a JSON string and reads and writes a two-layer JSON
 * extension kept in the content's extra field. The extra holds a SIMMsgExtension as JSON, and that
 * object's innerExtra is itself a JSON map string. Readers parse both layers in turn. Writers read
 * the current map, change one key, then serialize both layers back into extra. An extra that is
 * empty or fails to parse reads as null and is then replaced by a fresh extension on write.
 */
package com.galvenia.sim.rongcloud.utils

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.utils.GsonUtil
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import org.json.JSONObject

/**
 * JSON key under which encodeString adds the thumbnail URI for image and sight messages.
 */
const val key_thumb_uri = "thumbUri"

fun MessageContent.encodeString(): String {
    val encode = this.encode()
    val content = String(encode)
    // Returning early matters because JSONObject throws on an empty string.
    if (BLStringUtils.isEmpty(content)) return ""

    val json = JSONObject(content)
    // The URI is stored as its string form and overwrites any existing thumbUri key; any other
    // content type is returned with only encode()'s fields.
    if (this is ImageMessage) {
        if (this.thumUri != null) {
            json.put(key_thumb_uri, this.thumUri.toString())
        }
    } else if (this is SightMessage) {
        if (this.thumbUri != null) {
            json.put(key_thumb_uri, this.thumbUri.toString())
        }
    }

    return String(json.toString().toByteArray())
}

/**
 * Same as [MessageContent.encodeString], for callers that pass the content as an argument.
 */
@JvmName("encodeContentString")
fun encodeString(messageContent: MessageContent): String = messageContent.encodeString()


/**
 * 远端扩展字段
 */
fun Message.getMsgRemoteExtension(): SIMMsgExtension? {
    return this.content?.getMsgRemoteExtension()
}

fun MessageContent.getMsgRemoteExtension(): SIMMsgExtension? {
    // A null or empty extra gives null, and so does malformed JSON, which is caught and its stack
    // trace printed.
    return if (this.extra == null || this.extra.isEmpty()) {
        null
    } else {
        try {
            BLJsonUtils.fromJson(this.extra, SIMMsgExtension::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * 远端扩展字段天内部扩展字段
 */
fun Message.getMsgRemoteInnerExtra(): Map<Any, Any> {
    return getMsgRemoteInnerExtra(this.getMsgRemoteExtension())
}

fun getMsgRemoteInnerExtra(msgRemoteExtension: SIMMsgExtension?): Map<Any, Any> {
    // A missing extension, or a null or empty innerExtra, gives an empty map; a null parse result
    // from GsonUtil also falls back to an empty map.
    return if (msgRemoteExtension?.innerExtra.isNullOrEmpty()) {
        emptyMap()
    } else {
        GsonUtil.instance
            .fromJson<Map<Any, Any>>(
                msgRemoteExtension?.innerExtra,
                object : TypeToken<Map<Any, Any>>() {}.type
            ) ?: emptyMap()
    }
}

/**
 * 远端扩展字段天内部扩展字段增加新的kv
 */
fun Message.addRemoteInnerExtra(key: String, value: Any) {
    // Read-modify-write: when extra is unreadable, a new SIMMsgExtension replaces it, so the old
    // extra text is lost.
    val msgRemoteExtension = this.getMsgRemoteExtension()
    val map = getMsgRemoteInnerExtra(msgRemoteExtension)
    val newMap = map.toMutableMap().apply {
        this[key] = value
    }
    val extension: SIMMsgExtension = msgRemoteExtension ?: SIMMsgExtension()
    extension.innerExtra = BLJsonUtils.toJson(newMap)
    // With null content, nothing is written.
    this.content?.extra = BLJsonUtils.toJson(extension)
}

/**
 * 内部扩展字段
 */
fun MessageContent.removeRemoteInnerExtra(key: String) {
    // Same flow as addRemoteInnerExtra, but on the content itself; removing an absent key still
    // rewrites extra with a serialized extension.
    val msgRemoteExtension = this.getMsgRemoteExtension()
    val map = getMsgRemoteInnerExtra(msgRemoteExtension)
    val newMap = map.toMutableMap().apply {
        this.remove(key)
    }
    val extension: SIMMsgExtension = msgRemoteExtension ?: SIMMsgExtension()
    extension.innerExtra = BLJsonUtils.toJson(newMap)
    this.extra = BLJsonUtils.toJson(extension)
}
