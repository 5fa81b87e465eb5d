package com.evretra.bls.wallet.bull.model

/**
 * 包名: com.evretra.bls.wallet.bull.model
 * 类的作用： 公牛币列表数据
 */
data class BullCoinListBean(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int,
    val items: List<BullCoinBean>,
    val extraInfo: ExtraBean?
) {
    data class BullCoinBean(
        val avatar: String,//用户头像
        val billAmount: String,//笔单金额
        val billId: String,//笔单ID
        val billMark: String,//笔单说明
        val billTime: String,//笔单时间
        val billType: Int,//笔单状态 -1 全部，1 收益中，2 转入中，3 支持中，4 提现中，5 结缘中，6 已结束， 7 退款中
        val coin: Double,//公牛币
        val payChannel: String,//充值通道
        val subscribeStatus: Int,//订阅状态
        val tradeType: Int,//1=充值，2=提现，3=分配，4=退款，0=收益
        val userId: Long,
        val username: String,//用户名
        val rechargeStatus: Int,//充值状态
        val withdrawTypeStatus: Int
    ) : BullCoinListItem {
        /**
         * Always TYPE_DETAIL, so every record in items is a detail row; title rows need a
         * different BullCoinListItem implementation.
         */
        override val listItemType: Int
            get() = BullCoinListType.TYPE_DETAIL
    }

    /**
     * Nullable in BullCoinListBean, so these totals may be absent for a page and must be
     * null-checked before use.
     */
    data class ExtraBean(
        val userAmount: Double,
        val income: Map<String, Double>,
        val withdraw: Map<String, Double>,
        val recharge: Map<String, Double>,
        val disburse: Map<String, Double>,
        val refund: Map<String, Double>
    )
}
