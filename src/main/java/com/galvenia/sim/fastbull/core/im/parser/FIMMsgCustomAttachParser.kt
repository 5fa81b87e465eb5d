/*
 * Decodes the SIMCustom attachment format: a JSON object whose customType is an index into
 * SIMCustomMsgType and whose body is a string holding a second JSON object. Only RevokeMessage
 * produces a result, a FIMRevokeMessageAttachment. Any other type or any parse error returns null.
 */
package com.galvenia.sim.fastbull.core.im.parser

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import org.json.JSONObject

object FIMMsgCustomAttachParser {
    private const val KEY_CUSTOM_MSG_TYPE = "customType"
    private const val KEY_DATA = "body"
    fun parse(attach: String): SIMMsgAttachment? {
        try {
            val obj = JSONObject(attach)
            val body = obj.getString(KEY_DATA)
            val bodyObj = JSONObject(body)
            // customType is used as an ordinal, so reordering SIMCustomMsgType changes its
            // meaning, and an out-of-range index throws and ends in null.
            when (SIMCustomMsgType.values()[(obj.getInt(KEY_CUSTOM_MSG_TYPE))]) {
                SIMCustomMsgType.RevokeMessage -> {
                    // 撤回消息
                    val recallContent =
                        if (bodyObj.has("recallContent")) bodyObj.getString("recallContent") else null
                    val msg: FIMMessage? =
                        if (bodyObj.has("recallMessage")) FIMMessage(
                            GsonUtil.instance.fromJson(
                                bodyObj.getString("recallMessage"), IMMessageEntity::class.java
                            )
                        ) else null
                    // A missing recallTime becomes 0, and optBoolean gives false when isAdmin is
                    // absent.
                    val recallTime =
                        if (bodyObj.has("recallTime")) bodyObj.getLong("recallTime") else 0L
                    val isAdmin = bodyObj.optBoolean("isAdmin")
                    return FIMRevokeMessageAttachment(recallContent, recallTime, msg, isAdmin)
                }
                else -> {
                    return null
                }
            }
        } catch (e: Exception) {
            return null
        }
    }
}
