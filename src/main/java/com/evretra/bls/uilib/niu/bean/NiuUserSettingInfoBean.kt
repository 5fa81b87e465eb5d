/*
 * Holds one immutable set of user account and profile values, with data-class equality, hashing,
 * copy and destructuring over every property.
 */
package com.evretra.bls.uilib.niu.bean

/**
 * Every property is nullable and has no default, so callers must pass all 25 arguments (null where
 * a value is absent), and readers must handle null for each one.
 */
data class NiuUserSettingInfoBean(
        val amount: Double?,
        val bankCardNum: String?,
        val bankName: String?,
        val cityCode: String?,
        val coin: Double?,
        val countryCode: String?,
        val email: String?,
        val fbSubscribePermission: Boolean?,
        val fbSubscribeEndTime: String?,
        val fxCode: Long?,
        val headImg: String?,
        val idCardNum: String?,
        val location: String?,
        val passwordDescribe: String?,
        val phone: String?,
        val provinceCode: String?,
        val showNiu: Boolean?,
        val showNationality: Boolean?,
        val followControl: Boolean?,
        val signature: String?,
        val toSettlement: Double?,
        val uid: Long?,
        val userHeadImage: String?,
        val userName: String?,
        val userRealName: String?
)
