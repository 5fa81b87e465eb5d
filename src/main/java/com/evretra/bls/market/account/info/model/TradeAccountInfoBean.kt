package com.evretra.bls.market.account.info.model

/**
 * 账号信息
 */
data class TradeAccountInfoBean(
        /**
         * 账户号
         */
        val accountId: Long?,
        /**
         * 帐号
         */
        val accountName: String?,
        /**
         * 账号编号
         */
        val accountNum: Long?,
        /**
         * 券商账户id
         */
        val acctId: Int?,
        /**
         * 券商id
         */
        val brokerId: Long?,
        /**
         * 券商名称
         */
        val brokerName: String?,

        val createTimestamp: Long?,
        /**
         * 币种
         */
        val currency: String?,
        /**
         * 存入黄金
         */
        val goldDeposit: String?,
        /**
         * 取出黄金
         */
        val goldWithdraw: String?,
        /**
         * 杠杆
         */
        val leverage: String?,
        /**
         * 最小维持保证金比例
         */
        val stopOutLevel: Double?,
        /**
         * 追加保证金水平
         */
        val marginCallRate: String?,
        /**
         * 内部序号
         */
        val serialNumber: Int?,
        /**
         * 服务器地址
         */
        val serverAddr: String?
)
