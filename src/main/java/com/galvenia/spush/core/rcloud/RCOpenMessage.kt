/*
 * Holds the nullable fields of a RongCloud open-message payload; RCloudHelper reads its fromUserId
 * and its rc conversation type to build a session extra.
 */
package com.galvenia.spush.core.rcloud

data class RCOpenMessage(
    val appId: String?,
    val channelId: String?,
    val channelType: String?,
    val clientOs: String?,
    val configFlag: Int?,
    val content: String?,
    val fromUserId: String?,
    val fromUserName: String?,
    val fromUserPo: String?,
    val imgShowType: String?,
    val isShowPushContent: String?,
    val isVoip: Boolean?,
    val objectName: String?,
    val packageName: String?,
    val pushExt: String?,
    val rc: RCData?,
    val receiverUserId: String?,
    val sdkVersion: String?,
    val timestamp: String?
)
