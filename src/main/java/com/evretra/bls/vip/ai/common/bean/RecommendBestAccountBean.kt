/*
 * Holds one recommended account's fields as read-only values and derives display values from them:
 * a letter grade from the numeric rating, a VIP check from the permission source, and a drawable
 * for the account type.
 */
package com.evretra.bls.vip.ai.common.bean

import androidx.annotation.DrawableRes
import com.evretra.bls.vip.R

/**
 * 推荐最佳账户
 */
class RecommendBestAccountBean (
    val accountId: String?,
    val accountNum: Long?,
    val accountRating: Int?,
    val accountStatus: Int?,
    val accountType: Int,
    val avatarUrl: String?,
    val brokerIconUrl: String?,
    val brokerId: Long?,
    val brokerName: String?,
    val flagUrl: String?,
    val connectionStatus: Int,
    val isAllowFollow: Boolean? = false,
    val isAttention: Boolean? = false,
    val maxEquityDrawdownRate: Double?,
    val profitLossRatio: Double?,
    val winRate: Double?,
    val profit: Double?,
    val twr: Double?,
    val serialNumber: Int,
    val userId: Long,
    val fbUserId: Long,
    val username: String,
    val subPermissionUpdateSource: Int?
){

    /**
     * Recomputed on every read and never actually null, despite the nullable type.
     */
    val accountRatingText: String?
        get() {
            // Ratings 1 to 5 map to A+ down to C+; null, 0, 6 or any other value falls to "C".
            return when (accountRating) {
                1 -> "A+"
                2 -> "A"
                3 -> "B+"
                4 -> "B"
                5 -> "C+"
                else -> "C"
            }
        }


    /**
     * 是否需要VIP
     * 1 vip
     */
    fun needVip(): Boolean{
        // A null source counts as not needing VIP.
        return subPermissionUpdateSource == 1
    }


    /**
     * 获取账户类型图标
     * 1 实盘，其他为非实盘
     */
    @DrawableRes
    fun getAccountTypeIcon(): Int{
        // Any type other than 1, such as 0 or 2, gets the non-firm icon.
        return if (accountType == 1) R.drawable.ic_firm_offer else R.drawable.ic_non_firm_offer
    }


}
