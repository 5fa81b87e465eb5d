package com.evretra.bls.vip.niu.filter.model

/**
 * 牛人榜筛选类型
 */
enum class NiuRankFilterType {
    /**
     * 投资回报率
     */
    TWR_RANGE,

    /**
     * 风险等级
     */
    RISK_LEVELS,

    /**
     * 胜率
     */
    WIN_RATE,

    /**
     * 盈亏占比
     */
    PROFIT_LOSS,

    /**
     * 开户时长
     */
    OPENING_TIME,

    /**
     * 资金规模
     */
    AMOUNT_RANGE,

    /**
     * 账户类型
     */
    ACCOUNT_TYPES,

    /**
     * 交易品种
     */
    VARIETY,

    /**
     * 经纪商
     */
    BROKER_IDS,

    /**
     * 平台
     */
    PLATFORM
}
