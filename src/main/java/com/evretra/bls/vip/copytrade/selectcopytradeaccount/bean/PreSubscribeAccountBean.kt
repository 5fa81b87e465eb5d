/*
 * Holds one account's pre-subscription data: a list of accounts already subscribed, a list not yet
 * subscribed, and flat account, broker, pricing and strategy fields. Every property is nullable
 * and defaults to null, so any field can be absent without failing construction. Only the platform
 * field feeds logic, through the single check method.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

/**
 * @Description:
特點：
存在已經訂閱的
 */
data class PreSubscribeAccountBean(

    /**
     * 當前已訂閱的數據
     */
    val subscribeAccountInfoVOList: List<PreSubscribeAccountSubscribingBean>? = null,

    /**
     * 當前未訂閱的數據
     */
    val unsubscribeAccountInfoVOList: List<PreSubscribeAccountUnsubscribeBean>? = null,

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
    val platform:Int? = null

) {
    /**
     * 判断是否是极速牛账户（platform 为 4）
     */
    fun isFastBullPlatform(): Boolean {
        // A null platform makes the safe call yield null, and null == 0 is false, so a missing
        // platform returns false. Platform 4 gives compareTo 0 and returns true, while 5 gives a
        // positive result and returns false.
        return platform?.compareTo(4) == 0
    }

}
