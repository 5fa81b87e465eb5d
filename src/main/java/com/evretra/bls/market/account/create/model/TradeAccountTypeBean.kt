package com.evretra.bls.market.account.create.model

/**
 * All fields but platformIsFb may be null. platformTypeName and platformIsFb are mutable yet still
 * take part in equals, hashCode and copy.
 */
data class TradeAccountTypeBean(
    /** 账户类型 */
    val accountType: Int?,
    //创建时间
    val createTime: String?,
    //币种列表
    val currencyList: MutableList<TradeAccountTypeCurrencyBean>?,
    //环境类型
    val envType: Int?,
    //组
    val groupList: List<String>?,
    //组名
    val groupNameList: List<String>?,
    //账户类型ID
    val id: Long?,
    //伊斯兰
    val isIslam: Int?,
    //杠杆倍数
    val leverageList: List<Int>?,
    //平台类型
    val platformType: Int?,
    //平台类型名
    var platformTypeName: String?,
    //监管类型
    val regulatoryType: Int?,
    //监管类型名
    val regulatoryTypeName: String?,
    //更新时间
    val updateTime: String?,
    //多语言
    val multiList: MutableList<TradeAccountTypeMultiBean>?,

    var platformIsFb: Boolean = false
)
