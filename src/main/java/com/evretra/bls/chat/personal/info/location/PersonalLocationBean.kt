package com.evretra.bls.chat.personal.info.location

//地址数据
data class PersonalLocationBean(
    val code: Int?,
    val name: String?,
    val abbreviation: String?,
    val areaCode: String?,
    val childCount: Int?,
    val idCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val parentCode: Int?,
    val postCode: String?,
    val regionCode: String?,
    val regular: String?,
    var pinYin: String = "",
)
