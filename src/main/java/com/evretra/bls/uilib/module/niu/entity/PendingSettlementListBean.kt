/*
 * Holds one page of pending-settlement records with optional totals. Each record reports itself as
 * a detail row, so a list can mix records with title rows using the PendingSettlementListType
 * codes.
 */
package com.evretra.bls.uilib.module.niu.entity

/**
 * The four paging numbers are stored as given. Nothing here checks that the size of items matches
 * pageSize or totalRecords.
 */
data class PendingSettlementListBean(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int,
    val items: List<PendingSettlementBean>,
    var extraInfo: ExtraInfo? = null, // 统计信息，可为空
) {
    // 结算统计信息
    data class ExtraInfo(
        val settleMount: Double,
        val settleNumber: Double
    )

    data class PendingSettlementBean(
        val accountId: Long, // 母账号id
        val accountIsDelete: Boolean, // 母账号是否被删除
        val accountNum: Long, // 母账号uid
        val actualAmount: Double, // 实际收益
        val avatarUrl: String, // 用户头像
        val createTime: String, // 订单创建时间
        val fromAccountId: Long,
        val fromAccountIsDelete: Boolean,
        val fromAccountNum: Long,
        val fromSerialNumber: Long,
        val id: String, // 订单id
        val linkUsername: String, // 联系方式
        val orderAmount: Double, // 订单金额
        val rakeRate: Double,
        val serialNumber: Long,
        val settlementStatus: Int,
        val settlementTime: String, // 订单结算时间
        val subscribeMonth: Int,
        val userId: Long,
        val userName: String,
    ) : PendingSettlementListItem {
        /**
         * Always returns TYPE_DETAIL, so code that branches on item type treats every settlement
         * record as a detail row.
         */
        override fun getListItemType(): Int = PendingSettlementListType.TYPE_DETAIL
    }
}
