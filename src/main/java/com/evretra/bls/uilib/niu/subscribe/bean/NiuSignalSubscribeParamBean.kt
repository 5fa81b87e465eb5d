package com.evretra.bls.uilib.niu.subscribe.bean

/**
 * 牛投信号订阅的请求 bean
 */
data class NiuSignalSubscribeParamBean (
    val subscribeType: Int? = null,  // 订阅类型
    val toAccountId: String? = null,  // 托管账户
    val accountId: String? = null,  // 资金账户id
    val accountNum: Long? = null,  // 资金账户号码
    val brokerName: String? = null,  // 经纪商名称
    val connectionStatus: Int? = null, // 交易账户连接状态
    val passwordType: Int? = null,  // 资金账户投资密码类型
    val serialNumber: Long? = null,
    val status: Int? = null,  // 资金账户状态
    val instant: Boolean? = null,  // 是否立即订阅
    val endTime: String? = null,  // 订阅到期时间
    val accountIsDelete: Boolean? = null,  // 外部账户是否已删除
    val isSignal: Boolean? = null,  // 资金账户是否为信号账户
    val isForbiddenSubscribe: Boolean = false // 账户是否禁止跟单
)
