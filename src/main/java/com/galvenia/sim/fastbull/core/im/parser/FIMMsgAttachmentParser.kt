/*
 * Turns a stored attachment JSON into a typed SIMMsgAttachment. Gson reads the outer JSON as a
 * wrapper whose msgType picks the branch and whose attachmentJson is then decoded into the
 * matching attachment class. Custom types are handed to SIMMsgAttachmentManager or
 * FIMMsgCustomAttachParser. Afterwards the wrapper's ext value can fill in a missing local file
 * path. Types without a branch, or media types with no attachmentJson, yield null.
 */
package com.galvenia.sim.fastbull.core.im.parser

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import com.galvenia.sim.base.bean.SIMMsgAttachmentWrapper
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import org.json.JSONException

class FIMMsgAttachmentParser : SIMMsgAttachmentParser {
    @Throws(JSONException::class)
    override fun parse(attachJson: String): SIMMsgAttachment? {
        // The anonymous TypeToken subclass captures the full type so Gson can deserialise into it;
        // each branch below repeats this for its own class.
        val itemType = object : TypeToken<SIMMsgAttachmentWrapper>() {}.type
        // Malformed wrapper JSON raises a Gson exception to the caller rather than returning null.
        val wrapper = STLGsonAdapter.buildGson().fromJson<SIMMsgAttachmentWrapper>(attachJson, itemType)
        val msgType = SIMMsgType.toMsgType(wrapper.msgType)
        var attachment: SIMMsgAttachment? = null
        val values = wrapper.attachmentJson
        when (msgType) {
            SIMMsgType.Image  -> {
                values?.let {
                    val imgItemType = object : TypeToken<SIMImageAttachment>() {}.type
                    attachment = STLGsonAdapter.buildGson().fromJson<SIMImageAttachment>(
                        it, imgItemType
                    )
                }
            }
            SIMMsgType.Video -> {
                values?.let {
                    val videoItemType = object : TypeToken<SIMVideoAttachment>() {}.type
                    attachment = STLGsonAdapter.buildGson().fromJson<SIMVideoAttachment>(
                        it, videoItemType
                    )
                }
            }
            SIMMsgType.Audio -> {
                values?.let {
                    val audioItemType = object : TypeToken<SIMAudioAttachment>() {}.type
                    attachment = STLGsonAdapter.buildGson().fromJson<SIMAudioAttachment>(
                        it, audioItemType
                    )
                }
            }
            SIMMsgType.File ->{
                values?.let {
                    val fileItemType = object : TypeToken<SIMFileAttachment>() {}.type
                    attachment = STLGsonAdapter.buildGson().fromJson<SIMFileAttachment>(
                        it, fileItemType
                    )
                }
            }
            SIMMsgType.Notification ->{
                values?.let {
                    attachment =  SIMNotificationAttachment.obtain(it)
                }
            }
            SIMMsgType.Custom ->{
                // Unlike the other branches, this passes attachmentJson even when it is null,
                // leaving that case to the manager.
                attachment =   SIMMsgAttachmentManager.INSTANCE.parseCustomMsgAttachment(values)
            }
            SIMMsgType.SIMCustom ->{
                // A null attachmentJson becomes an empty string, which is not a JSON object, so
                // that parser returns null.
                attachment =  FIMMsgCustomAttachParser.parse(values?:"")
            }
            else -> {
            }
        }
        val localPath = wrapper.ext
        // ext only fills a null or blank path; a path present in the attachment JSON always wins.
        if (attachment is SIMFileAttachment) {
            // The explicit cast is needed because attachment is a var captured by the lambdas
            // above, which rules out a smart cast.
            val fileAttachment = attachment as SIMFileAttachment
            if (fileAttachment.path.isNullOrBlank()) {
                if (localPath is String) {
                    fileAttachment.path=localPath
                }
            }
        }
        return attachment
    }
}
