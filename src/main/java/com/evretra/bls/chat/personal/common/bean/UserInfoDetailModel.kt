/*
 * Holds one user profile record as a data class that can be passed between Android components
 * through a Parcel. Every property is nullable, so any value that is absent reads as null. The
 * data class supplies equals, hashCode, toString and copy over all of its constructor properties.
 */
package com.evretra.bls.chat.personal.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the primary constructor, so every property is
 * written and read back in declaration order, and BrokerInfo and UserAuth must be parcelable for
 * this to compile. The leading var properties can be edited in place, while the others change only
 * through copy, though the contents of the MutableList properties can still be changed.
 */
@Parcelize
data class UserInfoDetailModel(
    var headImg: String?,
    var userHeadImg: String?,
    var nickName: String?,
    var linkUsername: String?,
    var sex: Int?,
    var countryCode: String?,
    var countryName: String?,
    var provinceCode: String?,
    var provinceName: String?,
    var cityCode: String?,
    var cityName: String?,
    var location: String?,
    var tradeAge: String?,
    var tradeAgeName: String?,
    var tradingMaxims: String?,
    val applyStatus: Int?,
    val attentionCnt: Int?,
    val brokerList: List<BrokerInfo?>?,
    val collectionCnt: Int?,
    val couldUserId: String?,
    val email: String?,
    val encryptData: String?,
    val fbUserId: Long?,
    val flagUrl: String?,
    val fxCode: Int?,
    val isBlack: Boolean?,
    val isFxChatUser: Int?,
    val isSetPassword: Boolean?,
    val isSetPayPassword: Boolean?,
    val language: String?,
    val memberExpireTime: Long?,
    val memberStatus: Int?,
    val name: String?,
    val occupation: String?,
    val occupationValue: String?,
    val phoneCountryCode: String?,
    val phoneNumber: String?,
    val phoneRegionCode: String?,
    val registerTime: String?,
    val showContestTrading: Boolean?,
    val showFollowTrading: Boolean?,
    val sourceData: String?,
    val tradeTypeValue: String?,
    val tradeTypeValueList: MutableList<String>?,
    val tradingTechnique: String?,
    val tradingTechniqueValue: String?,
    val tradingTechniqueValueList: MutableList<String>?,
    val tradingType: String?,
    val userAuth: UserAuth?,
    val userBackgroundImg: String?,
    val userCenterImg: String?,
    val userId: Int?,
    val userInfoComplete: Int?,
    val userOccupation: String?,
    val userTradingMarket: String?,
    val userTradingMarketList: MutableList<String>?,
    val userTradingPlatform: String?,
    val userTradingPlatformList: MutableList<String>?,
    val userTradingTechnique: String?,
    val userTradingTechniqueList: MutableList<String>?,
    val userTradingVariety: String?,
    val userTradingVarietyList: MutableList<String>?,
    val userType: Int?
) : Parcelable
