/*
 * Holds one user's profile fields as a mutable data class; every field is nullable, so callers
 * must handle any value being absent.
 */
package com.evretra.bls.chat.personal.common.bean

data class FxNiuUserEntity(
    var accountCnt: Int?,
    var avatarUrl: String?,
    var city: String?,
    var countryName: String?,
    var fansCnt: Int?,
    var followCnt: Int?,
    var followStatus: Int?,
    var fxCode: Int?,
    var maxAccountCnt: Int?,
    var occupation: String?,
    var occupationValue: String?,
    var provinceName: String?,
    var reportTimes: Int?,
    var sex: Int?,
    var signature: String?,
    var userId: Long?,
    var username: String?,
    var viewsCnt: Int?
)
