package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

/**
 * 可选择跟单账户列表项数据类
 */

data class PreSubscribeAccountSubscribingBean(
    /**
     * 账户ID
     */
    val accountId: Long? = null,

    /**
     * 账户数字,带小数向上取整
     */
    val accountNum: Long? = null,

    /**
     * 账户评级
     */
    val accountRating: Int? = null,

    /**
     * 账户状态,0：正常，1：被封停
     */
    val accountStatus: Int? = null,

    /**
     * 账户类型,1 ：模拟ECN，2 ：集团，3 ：真实ECN
     */
    val accountType: Int? = null,

    /**
     * 用户权限更新渠道
     */
    val subPermissionUpdateSource: Int? = null,

    /**
     * 券商图标URL
     */
    val brokerIconUrl: String? = null,

    /**
     * 券商ID
     */
    val brokerId: Long? = null,

    /**
     * 券商名字
     */
    val brokerName: String? = null,

    /**
     * 账户连接状态,0 ：已离线，1 ：正在连接主程序，2 ：正在连接MASTER_CONNECT 服，3 ：已连接MASTER_CONNECT 服
     */
    val connectionStatus: Int? = null,

    /**
     * 到期时间
     */
    val endTime: String? = null,

    /**
     * 主券商ID 用来判断主从端
     */
    val masterBrokerId: Long? = null,

    /**
     * 账户密码类型,1 ：主密码，2 ：投资密码
     */
    val passwordType: Int? = null,

    /**
     * 账户序列号
     */
    val serialNumber: Long? = null,

    /**
     * 订阅开始时间
     */
    val startTime: String? = null,
    /**
     * 账户状态 0 账户已禁用 3 账户去连接 4 账户在连接 5 账户已连接 6 账户连接状态异常
     */
    val status: Int? = null,
    /**
     * 订阅天数
     */
    val subscribeDays: Int? = null,
    /**
     * 订阅状态 0 未订阅 1 订阅中 2 订阅过期
     */
    val subscribeStatus: Int? = null,
    val userId: Long? = null
) {

    /**
     * Only an exact value of 1 counts. A null or any other value returns false. Every field here
     * defaults to null, so a payload without subPermissionUpdateSource still builds this bean, and
     * this check then yields false.
     */
    fun isFastBullSource() = subPermissionUpdateSource == 1

}
