/*
 * Builds a NewFriendBean from a SIMSystemMessage by copying its account and status and parsing the
 * JSON held in its attach and content strings, and flattens such a bean into a string map.
 * convertToNewFriendBean fills user fields from the outer attach JSON first, then fills gaps from
 * a nested "attach" JSON string, then sets the verification message from content or from the
 * AddFriend status. When no notification came from content, it copies one field by field.
 * newFriendBeanToMap prefixes every key with an underscore.
 */
@file:JvmName("NewFriendBeanKt")

package com.evretra.bls.chat.newfriendhome.bean

import android.text.TextUtils
import com.evretra.bls.chat.R
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.stl_chat_plugin.bean.notification.STLChatSystemNotification
import com.galvenia.stl_chat_plugin.convert.NotificationConvert
import java.util.LinkedHashMap

fun convertToNewFriendBean(simSystemMessage: SIMSystemMessage): NewFriendBean {

    val newFriendBean = NewFriendBean()
    newFriendBean.fromAccount = simSystemMessage.fromAccount
    // Stores the enum ordinal, so reordering SIMSystemNotificationStatus changes the stored
    // number.
    newFriendBean.status = simSystemMessage.simSystemNotificationStatus.ordinal
    if (!simSystemMessage.attach.isNullOrBlank()) {
        simSystemMessage.attach.let {
            val gsonType = object : TypeToken<Map<String, String>>() {}.type
            // Values are read as a Map of strings, so uid arrives as text and is converted with
            // toInt(); a non-numeric uid throws NumberFormatException.
            val data: Map<*, *> = BvGsonParse.GSON.fromJson(it, gsonType)
            newFriendBean.userName = data["userName"] as String?
            newFriendBean.headImage = data["portraitUri"] as String?
            newFriendBean.userId = (data["uid"] as String?)?.toInt()
            //处理attach里面的数据
            (data["attach"] as String?)?.let { attach ->
                if (attach.isNotBlank()) {
                    val gsonType = object : TypeToken<Map<String, String>>() {}.type
                    val data: Map<*, *> = BvGsonParse.GSON.fromJson(attach, gsonType)
                    // Nested values only fill what the outer JSON left empty; a null or zero
                    // userId both count as missing, e.g. outer uid "0" and nested uid "42" gives
                    // 42.
                    if ((newFriendBean.userId ?: 0) == 0) {
                        // A missing nested uid leaves 0 here, not null.
                        newFriendBean.userId = (data["uid"] as String?)?.toInt() ?: 0
                    }
                    if (TextUtils.isEmpty(newFriendBean.userName)) {
                        newFriendBean.userName = data["NickName"] as String?
                    }
                    if (TextUtils.isEmpty(newFriendBean.headImage)) {
                        newFriendBean.headImage = data["UserHeadImg"] as String?
                    }
                    // TradingMaxims comes only from the nested attach JSON and is set whether or
                    // not it is present.
                    newFriendBean.tradingMaxims = data["TradingMaxims"] as String?
                }
            }
        }
    }

    if (!TextUtils.isEmpty(simSystemMessage.content)) {
        val gsonType = object : TypeToken<Map<String, String>>() {}.type
        // The bean gets a converted notification only when content is non-empty.
        val data: Map<*, *> = BvGsonParse.GSON.fromJson(simSystemMessage.content, gsonType)
        newFriendBean.verificationMsg = data["VerificationMsg"] as String?
        newFriendBean.systemNotification = NotificationConvert.convertTo(simSystemMessage)
    }
    // Fallback text applies only to AddFriend messages whose content gave no VerificationMsg;
    // statuses other than PASSED and DECLINED leave it empty.
    if (TextUtils.isEmpty(newFriendBean.verificationMsg) && simSystemMessage.simSystemNotificationType == SIMSystemNotificationType.AddFriend) {
        if (simSystemMessage.simSystemNotificationStatus == SIMSystemNotificationStatus.PASSED) {
            newFriendBean.verificationMsg = BLStringUtils.getString(R.string.fxchat_chat_friend_had_agree_you)
        } else if (simSystemMessage.simSystemNotificationStatus == SIMSystemNotificationStatus.DECLINED) {
            newFriendBean.verificationMsg = BLStringUtils.getString(R.string.fxchat_chat_friend_had_refuse_you)
        }
    }

    // Reached when content was empty or the converter returned null; the copy keeps type and
    // status as ordinals.
    if (newFriendBean.systemNotification == null) {
        newFriendBean.systemNotification = STLChatSystemNotification()
        newFriendBean.systemNotification?.let {
            it.notificationId = simSystemMessage.notificationId
            it.fromAccount = simSystemMessage.fromAccount
            it.targetId = simSystemMessage.targetId
            it.time = simSystemMessage.time
            it.hasRead = simSystemMessage.hasRead
            it.content = simSystemMessage.content
            it.systemNotificationType = simSystemMessage.simSystemNotificationType.ordinal
            it.systemNotificationStatus = simSystemMessage.simSystemNotificationStatus.ordinal
            it.fromUserId = simSystemMessage.fromUserId
            it.extension = simSystemMessage.extension
            it.attach = simSystemMessage.attach
        }
    }
    return newFriendBean
}

fun newFriendBeanToMap(newFriendBean: NewFriendBean): Map<String, String> {
    // LinkedHashMap keeps keys in insertion order.
    var map: MutableMap<String, String> = LinkedHashMap<String, String>()
    map["_fromAccount"] = newFriendBean.fromAccount.toString()
    map["_userId"] = newFriendBean.userId?.toString() ?: ""
    // A null userName, headImage, verificationMsg or tradingMaxims becomes the text "null" here,
    // while null userId and status become empty strings.
    map["_userName"] = newFriendBean.userName.toString()
    map["_headImage"] = newFriendBean.headImage.toString()
    map["_verificationMsg"] = newFriendBean.verificationMsg.toString()
    map["_tradingMaxims"] = newFriendBean.tradingMaxims.toString()
    // The notification is stored as a JSON string.
    map["_systemNotification"] = BLJsonUtils.toJson(newFriendBean.systemNotification)
    map["_status"] = newFriendBean.status?.toString() ?: ""
    return map

}
