package com.evretra.bls.uilib.niu.subscribe.bean

/**
 *
 * @Package:        com.evretra.bls.uilib.niu.subscribe.bean
 * @ClassName:      NiuSignalPreSubscribeAccountBean
 * @Description: 预约订阅用-持仓信号账号基本信息
 */
data class NiuSignalPreSubscribeAccountBean(
    val accountCnt: Int? = null,
    val accountId: Long? = null,
    val accountIsDelete: Boolean? = null,
    val accountNum: Long? = null,
    val accountPermission: Int? = null,
    val accountRating: Int? = null,
    val accountStatus: Int? = null,
    val accountType: Int? = null,
    val subPermissionUpdateSource: Int? = null,
    val avatarUrl: String? = null,
    val flagUrl: String? = null,
    val brokerIconUrl: String? = null,
    val brokerId: Long? = null,
    val brokerName: String? = null,
    val brokerServerId: Long? = null,
    val brokerServerName: String? = null,
    val connectionStatus: Int? = null,
    val expectedEarning: Double? = null,
    val forbiddenSubscribeEndTime: String? = null,
    val isFxBlack: Boolean? = null,
    val masterBrokerId: Long? = null,
    val serialNumber: Long? = null,
    val status: Int? = null,
    val subscribePermission: Int? = null,
    val subscribePrice: Double? = null,
    val topRisk: Double? = null,
    val totalSubscribeCnt: Int? = null,
    val userId: Long? = null,
    val username: String? = null,
    val isForbiddenSubscribe: Boolean? = null,
    val strategyInfo: String? = null,
    val strategyIntro: String? = null,
    val strategyLogo: String? = null,
    val strategyId: String? = null,
    val platform: Int? = null
)
