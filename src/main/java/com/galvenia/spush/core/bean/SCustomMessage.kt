/*
 * Pass-through message payload that Gson can fill from JSON keyed "msgId" or "messageId" and
 * "alert" or "message". It is open so notification messages reuse its fields, and manufactureType
 * defaults to STL.
 */
package com.galvenia.spush.core.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.spush.core.constant.ManufactureType

/**
 * 自定义消息透传实体类对象定义
 */
open class SCustomMessage @JvmOverloads constructor(
    @field:SerializedName(value = "msgId", alternate = ["messageId"])
    val messageId: String,
    val title: String? = null,
    @field:SerializedName(value = "alert", alternate = ["message"])
    val message: String? = null,
    val extras: String? = null,
    val manufactureType: ManufactureType = ManufactureType.STL,
) {
    override fun toString(): String {
        return "messageId='$messageId', title='$title', message='$message', extra='$extras'"
    }
}
