/*
 * Holds the group authentication record that the load flow decodes from JSON and hands to the
 * presenter; every field is nullable.
 */
package com.evretra.bls.chat.group.authentication.model

data class GroupAuthenticationResultBean(
    val groupId: String?,
    val groupName: String?,
    val website: String?,
    val email: String?,
    val name: String?,
    val countryCode: String?,
    val regionCode: String?,
    val phoneNumber: String?,
    val description: String?,
    val status: Int?, //0暂无，1认证中， 2认证成功，3认证失败
    val update: Int?,
)
