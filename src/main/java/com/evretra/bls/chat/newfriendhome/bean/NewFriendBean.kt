/*
 * Builds a new-friend list entry from an IM system message, then flattens it into a string map.
 * convertToNewFriendBean takes user data from the attach JSON and fills gaps from a nested
 * "attach" JSON inside it. It reads the verification message from the content JSON and, for
 * AddFriend notifications, falls back to a localized agreed or refused text. It also makes sure
 * systemNotification is set, copying message fields when no conversion was done.
 * newFriendBeanToMap turns the bean into underscore-prefixed string entries, with the notification
 * serialized as JSON.
 */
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

/**
 * 新的朋友bean
 */
data class NewFriendBean(
    var fromAccount: String? = "",
    var userId: Int? = 0,      //用户id
    var userName: String? = null,      //名字
    var headImage: String? = null,      //头像
    var verificationMsg: String? = null,       //验证信息
    var tradingMaxims: String? = "",       //个人说明
    var systemNotification: STLChatSystemNotification? = null,       //系统消息对象
    var status: Int? = 0           //系统通知状态的序号
)

/**
 * SIMSystemMessage 转换 NewFriendBean的方法
 */
fun convertToNewFriendBean(simSystemMessage: SIMSystemMessage): NewFriendBean {
    val newFriendBean = NewFriendBean()
    newFriendBean.fromAccount = simSystemMessage.fromAccount
    /**
     * status stores the enum ordinal, so its meaning depends on the declaration order of
     * SIMSystemNotificationStatus.
     */
    newFriendBean.status = simSystemMessage.simSystemNotificationStatus.ordinal
    //对attach数据进行解析
    var json: String? = simSystemMessage.attach
    /**
     * A null or blank attach skips both attach parses, leaving userName and headImage null and
     * userId at 0.
     */
    json?.takeUnless { it.isBlank() }?.let {
        val map: Map<String, String> = BvGsonParse.GSON.fromJson(it, object : TypeToken<Map<String, String>>() {}.getType())
        newFriendBean.userName = map["userName"]
        newFriendBean.headImage = map["portraitUri"]
        newFriendBean.userId = map["uid"]?.toInt()
        // The outer map's "attach" value is itself a JSON string, and json is reused to hold it
        // for the nested parse.
        json = map["attach"]
        json?.takeUnless { it.isBlank() }?.let {
            json = it
            val map1: Map<String, String> = BvGsonParse.GSON.fromJson(it, object : TypeToken<Map<String, String>>() {}.getType())
            //再解析一次，补全缺少的数据
            if (newFriendBean.userId == null || newFriendBean.userId == 0) {
                // Nested values only fill fields the outer parse left empty. For example, an
                // absent outer uid with a nested "12" gives 12, while an absent nested uid sets 0.
                newFriendBean.userId = map1["uid"]?.toInt() ?: 0
            }
            if (TextUtils.isEmpty(newFriendBean.userName)) {
                newFriendBean.userName = map1["NickName"]
            }
            if (TextUtils.isEmpty(newFriendBean.headImage)) {
                newFriendBean.headImage = map1["UserHeadImg"]
            }
        }
    }

    //解析content中的验证信息
    if (!TextUtils.isEmpty(simSystemMessage.content)) {
        json = simSystemMessage.content
        val map: Map<String, String> = BvGsonParse.GSON.fromJson(json, object : TypeToken<Map<String, String>>() {}.getType())
        newFriendBean.verificationMsg = map.get("VerificationMsg")
        // systemNotification is converted only when content is non-empty; otherwise it stays null
        // and the fallback below builds it.
        newFriendBean.systemNotification = NotificationConvert.convertTo(simSystemMessage)
    }

    //验证信息为空时，根据好友申请的状态显示对应内容
    if (TextUtils.isEmpty(newFriendBean.verificationMsg) && simSystemMessage.simSystemNotificationType == SIMSystemNotificationType.AddFriend) {
        // Only PASSED and DECLINED get a fallback text; other statuses keep the empty verification
        // message.
        if (simSystemMessage.simSystemNotificationStatus == SIMSystemNotificationStatus.PASSED) {
            newFriendBean.verificationMsg = BLStringUtils.getString(R.string.fxchat_chat_friend_had_agree_you)
        } else if (simSystemMessage.simSystemNotificationStatus == SIMSystemNotificationStatus.DECLINED) {
            newFriendBean.verificationMsg = BLStringUtils.getString(R.string.fxchat_chat_friend_had_refuse_you)
        }
    }

    var chatSystemNotification = newFriendBean.systemNotification
    /**
     * Ensures systemNotification is non-null on return by copying the message fields directly,
     * with type and status stored as ordinals like status above.
     */
    if (chatSystemNotification == null) {
        chatSystemNotification = STLChatSystemNotification()
        chatSystemNotification.notificationId = simSystemMessage.notificationId
        chatSystemNotification.fromAccount = simSystemMessage.fromAccount
        chatSystemNotification.targetId = simSystemMessage.targetId
        chatSystemNotification.time = simSystemMessage.time
        chatSystemNotification.hasRead = simSystemMessage.hasRead
        chatSystemNotification.content = simSystemMessage.content
        chatSystemNotification.systemNotificationType = simSystemMessage.simSystemNotificationType.ordinal
        chatSystemNotification.systemNotificationStatus = simSystemMessage.simSystemNotificationStatus.ordinal

        chatSystemNotification.fromUserId = simSystemMessage.fromUserId
        chatSystemNotification.extension = simSystemMessage.extension
        chatSystemNotification.attach = simSystemMessage.attach
    }
    newFriendBean.systemNotification = chatSystemNotification
    return newFriendBean
}

/**
 * NewFriendBean 转换为Map的方法
 */
fun newFriendBeanToMap(newFriendBean: NewFriendBean): Map<String, String> {
    val map = mutableMapOf<String, String>()
    map["_fromAccount"] = newFriendBean.fromAccount.toString()
    // A null userId or status becomes an empty string rather than a missing key, so the map always
    // holds all eight keys.
    map["_userId"] = newFriendBean.userId?.toString() ?: ""
    map["_userName"] = newFriendBean.userName.toString()
    map["_headImage"] = newFriendBean.headImage.toString()
    map["_verificationMsg"] = newFriendBean.verificationMsg.toString()
    map["_tradingMaxims"] = newFriendBean.tradingMaxims.toString()
    // The notification is stored as a JSON string, so every value in the map is a string.
    map["_systemNotification"] = BLJsonUtils.toJson(newFriendBean.systemNotification)
    map["_status"] = newFriendBean.status?.toString() ?: ""
    return map
}
