/*
 * Builds the ordered tab lists for the bill detail screens by pairing each BillType code with a
 * localized label read from string resources. Each call makes a new list, so callers do not share
 * one instance, and the first entry is always the matching "all" tab.
 */
package com.evretra.bls.wallet.bull.model

import android.content.Context

import androidx.core.content.ContextCompat

import com.evretra.bls.wallet.R

import kotlin.jvm.JvmStatic

object BullCoinDetailTabHelp {

    /**
     * 全部永牛币账单类型
     */
    @JvmStatic
    fun initBullCoinTabs(ctx: Context) : List<BullCoinDetailTabInfo> {
        // The order of the adds is the tab order: all, recharge, expenditure, refund. The first
        // tab uses BILL_ALL_BULL (7), not BILL_ALL_BALANCE.
        return mutableListOf<BullCoinDetailTabInfo>().apply {
            var tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_all)
            add(BullCoinDetailTabInfo(BillType.BILL_ALL_BULL, tabName))

            tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_recharge)
            add(BullCoinDetailTabInfo(BillType.BILL_RECHARGE, tabName))

            tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_outcome)
            add(BullCoinDetailTabInfo(BillType.BILL_EXPENDITURE, tabName))

            tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_refund)
            add(BullCoinDetailTabInfo(BillType.BILL_REFUND, tabName))

        }
    }

    /**
     * 全部余额账单类型
     */
    @JvmStatic
    fun initBalanceTabs(ctx: Context): List<BullCoinDetailTabInfo> {
        // The balance tabs have three entries: all (BILL_ALL_BALANCE, 6), income and withdraw. The
        // same "all" label maps to a different id than in the bull-coin list.
        return mutableListOf<BullCoinDetailTabInfo>().apply {
            var tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_all)
            add(BullCoinDetailTabInfo(BillType.BILL_ALL_BALANCE, tabName))

            tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_income)
            add(BullCoinDetailTabInfo(BillType.BILL_INCOME, tabName))

            tabName = ContextCompat.getString(ctx, R.string.fxchat_mine_bill_type_withdraw)
            add(BullCoinDetailTabInfo(BillType.BILL_WITHDRAW, tabName))
        }
    }
}
