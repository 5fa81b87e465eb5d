/*
 * Full user profile that extends FXUser: the first three constructor arguments are passed up as
 * fxUserId, rongCloudId and rongToken, and the remaining fields are nullable profile data.
 */
package com.evretra.bls.uilib.chat.bean

class FXUserInfo(userId: Int,
                 couldUserId: String,
                 token: String,
                 val alias: String? = null,
                 val cityCode: String?,
                 val countryCode: String?,
                 val defaultPassword: Int?,
                 val email: String?,
                 val flagUrl: String?,
                 val fxCode: Int?,
                 val headImg: String?,
                 val lastChangePswTime: Long?,
                 val location: String?,
                 val nickName: String?,
                 val offChatEndTime: Long?,
                 val offChatTime: Int?,
                 val phoneCountryCode: String?,
                 val phoneNumber: String?,
                 val phoneRegionCode: String?,
                 val provinceCode: String?,
                 val pushTags: List<String>?,
                 val recommendType: Int?,
                 val serverTimestamp: Long?,
                 val sex: Int?,
                 val tradingMaxims: String?,
                 val userBindPhoneStatus: Int?,
                 val userCenterImage: String?,
                 val userHeadImg: String?,
                 val userKey: String?,
                 @FXUserType
                 val userType: Int?,
                 val visitorMsgCount: Int?
) : FXUser(userId, couldUserId, token)
