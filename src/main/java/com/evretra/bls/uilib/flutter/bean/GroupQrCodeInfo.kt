/*
 * Holds group identity and image fields, all required and non-null.
 */
package com.evretra.bls.uilib.flutter.bean

data class GroupQrCodeInfo(
    val groupId: String,
    val groupCode: String,
    val groupNickName: String,
    val headImage: String,
    val isNoAllow: Boolean
)
