package com.evretra.bls.chat.personal.info.location

//根据IP获取定位信息
data class PersonalLocationIpBean(
    //国家代码
    var countryCode: Int? = null,
    //国家名字
    var countryName: String? = null,
    //省份代码
    var provinceCode: Int? = null,
    //省份名字
    var provinceName: String? = null,
    //城市代码
    var cityCode: Int? = null,
    //城市名字
    var cityName: String? = null,
    //IP地址
    var ip: String? = null,
    //定位地址
    var location: String? = null
)
