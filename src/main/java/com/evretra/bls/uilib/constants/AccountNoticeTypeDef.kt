/*
 * Defines integer codes 1 to 5 for account notice categories, plus an IntDef annotation so lint
 * can check that annotated parameters or fields hold one of these codes.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef

object AccountNoticeTypeDef {
    /**
     * 账户变动
     */
    const val ACCOUNT_CHANGE = 1

    /**
     * 排名变动
     */
    const val RANK_UPDATE = 2

    /**
     * 访问统计
     */
    const val VISIT_STATISTICS = 3

    /**
     * 交易报告
     */
    const val TRADE_REPORT = 4

    /**
     * 交易大赛
     */
    const val TRADING_CONTEST = 5

    /**
     * 账户通知类型Int
     */
    @IntDef(
        flag = true,
        value = [
            ACCOUNT_CHANGE,
            RANK_UPDATE,
            VISIT_STATISTICS,
            TRADE_REPORT,
            TRADING_CONTEST
        ]
    )
    /**
     * Source retention keeps the annotation for lint and the compiler only; it is absent at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AccountNoticeType
}
