package com.evretra.bls.chat.personal.info.location

//根据IP获取定位信息外层对象
data class PersonalLocationIpMainBean(
    val ipLocationDTO: PersonalLocationIpBean?,
    //国家
    val areaCountryDTOList: List<PersonalLocationBean>?
)
