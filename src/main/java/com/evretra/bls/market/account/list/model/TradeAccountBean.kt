package com.evretra.bls.market.account.list.model

import java.io.Serializable

/**
 * Description: 交易账户
 */
data class TradeAccountBean(


        val token: String?,

        /**
         * 账户id
         */
        val id: Long?,
        /**
         * 账户名称
         */
        val accountName: String?,

        /**
         * 登录号
         */
        val accountNum: Long?,

        /**
         * 序号
         */
        val serialNumber: Int?,

        /**
         * 账户审核状态
         */
        val accountStatus: Int?,

        /**
         * 账户类型
         */
        val accountType: Int?,

        /**
         * 余额
         */
        val balance: Double?,

        /**
         * 净值
         */
        var equity: Double?,

        /**
         * 盈亏
         */
        var profit: Double?,

        /**
         * 经纪商icon
         */
        val brokerIconUrl: String?,


        /**
         * 经纪商id
         */
        val brokerId: Int?,
        /**
         * 经纪商名称
         */
        val brokerName: String?,

        /**
         * 经纪商服务器名称
         */
        val brokerServerName: String?,

        /**
         * 综合排名
         */
        val comprehensiveRanking: Int?,

        /**
         * 综合评分
         */
        val comprehensiveRating: Int?,

        /**
         * 连接状态
         */
        val connectionStatus: Int?,

        /**
         * 币种
         */
        val currency: String?,

        /**
         * 禁止订阅结束时间
         */
        val forbiddenSubscribeEndTime: String?,

        /**
         * 杠杆
         */
        val leverage: String?,

        /**
         * 主服务器id
         */
        val masterBrokerId: Int?,

        /**
         * 订阅数
         */
        val subscribeCnt: Int?,

        /**
         * 订阅权限
         */
        val subscribePermission: Int?,

        /**
         * 百分比收益率
         */
        val twr: Double?,
        /**
         * 交易平台
         */
        val tradingPlatform: Int?,
        /**
         * 账户数据同步状态
         */
        val dataSyncStatus: Int?,


        /**
         * 是否创建者
         */
        val isCreator: Boolean?,

        val acctId: Long?,

        //锦标赛 季度
        val contestSeason:String?,

        //锦标赛 年
        val contestYear:String?,

        //账户是否已结束（到期）
        val isEnd: Boolean? = null,

        //是否应标记为失效；为空时按 isEnd 判断
        val shouldMarkInvalid: Boolean? = null

) : Serializable {
    //是否作为信号提供者账户展示（客户端设置）
    var isProvider: Boolean = false

    /**
     * 是否为失效账户：优先 shouldMarkInvalid，缺失时看 isEnd。
     */
    val isAccountInvalid: Boolean
        get() = shouldMarkInvalid == true || (shouldMarkInvalid == null && isEnd == true)
}
