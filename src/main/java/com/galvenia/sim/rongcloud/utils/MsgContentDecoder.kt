/*
 * Rebuilds RongCloud message objects from their serialized bytes, choosing the constructor by the
 * requested type. The caller names the target class as the reified type argument. decode compares
 * it against a fixed set of SDK and app message classes and calls that class's byte-array
 * constructor. Image and sight messages also get thumbnail handling from the same bytes read as
 * JSON. Unlisted classes and the received-notification class yield null.
 */
package com.galvenia.sim.rongcloud.utils

import android.net.Uri
import android.util.Log
import com.galvenia.sim.rongcloud.avchat.serviceimp.CallEndMessage
import com.galvenia.sim.rongcloud.im.msg.RCEnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.msg.RCEventChangeMessage
import com.galvenia.sim.rongcloud.im.msg.RCNotificationMessage
import com.galvenia.sim.rongcloud.im.msg.RCUnableUnreadCountCustomMessage
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.model.MessageContent
import io.rong.message.CommandMessage
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.HasReceivedNotificationMessage
import io.rong.message.ImageMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import org.json.JSONObject

class MsgContentDecoder {

    companion object {

        /**
         * Matching is by exact class equality, so a subclass of a listed type falls to the else
         * branch and yields null.
         */
        inline fun <reified T : MessageContent> decode(data: ByteArray): T? {
            val msgContent: MessageContent? = when (T::class.java) {
                HQVoiceMessage::class.java -> {
                    HQVoiceMessage(data)
                }

                FileMessage::class.java -> {
                    FileMessage(data)
                }

                ImageMessage::class.java -> {
                    val msgContent = ImageMessage(data)
                    // The bytes are read again as a JSON string to look for a "thumbUri" key. If
                    // the key is present it becomes the thumbnail URI; otherwise a non-null base64
                    // field is handed to ChatroomThumbUtils. Bytes that are not a JSON object make
                    // JSONObject throw JSONException, which decode does not catch.
                    val jsonObj = JSONObject(String(data))
                    if (jsonObj.has("thumbUri")) {
                        msgContent.thumUri = Uri.parse(jsonObj.getString("thumbUri"))
                    } else if (msgContent.base64 != null) {
                        ChatroomThumbUtils.setupImageThumb(msgContent)
                    }
                    msgContent
                }

                GIFMessage::class.java -> {
                    GIFMessage(data)
                }

                TextMessage::class.java -> {
                    TextMessage(data)
                }

                SightMessage::class.java -> {
                    val msgContent = SightMessage(data)
                    // Same thumbnail rule as for images, using the video cover helper. The early
                    // return gives the same cast as the shared return below.
                    val jsonObj = JSONObject(String(data))
                    if (jsonObj.has("thumbUri")) {
                        msgContent.thumbUri = Uri.parse(jsonObj.getString("thumbUri"))
                    } else if (msgContent.base64 != null) {
                        ChatroomThumbUtils.setupVideoCoverThumb(msgContent)
                    }
                    return msgContent as? T?
                }

                HasReceivedNotificationMessage::class.java -> {
                    // No byte constructor is used for this type; the case is logged and null is
                    // returned.
                    Log.e("SIM-RCIMP",
                        "msg type 'RC:RecNtf' convert from json fail , the converter has no imp"
                    )
                    return null
                }

                CommandMessage::class.java -> {
                    CommandMessage(data)
                }

                CallEndMessage::class.java -> {
                    CallEndMessage(data)
                }

                CallSTerminateMessage::class.java -> {
                    CallSTerminateMessage(data)
                }

                RCEnableUnreadCountCustomMessage::class.java -> {
                    RCEnableUnreadCountCustomMessage(data)
                }

                RCUnableUnreadCountCustomMessage::class.java -> {
                    RCUnableUnreadCountCustomMessage(data)
                }

                RCNotificationMessage::class.java -> {
                    RCNotificationMessage(data)
                }

                RCEventChangeMessage::class.java -> {
                    RCEventChangeMessage(data)
                }

                RecallNotificationMessage::class.java -> {
                    RecallNotificationMessage(data)
                }

                else -> {
                    null
                }
            }
            // The safe cast gives null only when msgContent is null, since each branch builds an
            // instance of exactly T.
            return msgContent as? T?
        }
    }

}
