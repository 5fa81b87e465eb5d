package com.evretra.bls.chat.personal.accounthome.bean

/**
 * Every property defaults to null, so an empty instance can be built and filled later.
 */
data class TradingPlatformBean(

    var brokerId: Long? = null,//    交易平台ID  int64

    var brokerServerId: Long? = null,//    服务器id  int64
    var brokerServerName: String? = null,//    服务器名称  string

    var icon: String? = null,//交易平台图标

    var id: Int? = null,//主键Id  int32
    var tradingPlatformName: String? = null//平台名称  string
)
