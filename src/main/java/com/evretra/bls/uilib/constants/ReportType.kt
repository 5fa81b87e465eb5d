/*
 * Maps trading report period codes to localized text. getTitle gives the short report name and
 * getDes the longer description, and both resolve resources through the getString extension.
 */
package com.evretra.bls.uilib.constants

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ext.getString

/**
 * description:交易报告类型
 */
object ReportType {
    /**
     * 日报
     */
    const val DAILY = 1

    /**
     * 周报
     */
    const val WEEKLY = 2

    /**
     * 月报
     */
    const val MONTHLY = 4

    /**
     * Codes are matched exactly, so MONTHLY is 4 and a code of 3 returns an empty string, as does
     * any other unknown code.
     */
    fun getTitle(type: Int): String {
        return when (type) {
            DAILY -> getString(R.string.fxchat_niu_day_report)
            WEEKLY -> getString(R.string.fxchat_niu_week_report)
            MONTHLY -> getString(R.string.fxchat_niu_month_report)
            else -> {
                ""
            }
        }
    }

    /**
     * Uses the same code mapping as getTitle, so a new report type needs a branch in both methods.
     */
    fun getDes(type: Int): String {
        return when (type) {
            DAILY -> getString(R.string.fx_common_trading_daily_report)
            WEEKLY -> getString(R.string.fx_common_trading_weekly_report)
            MONTHLY -> getString(R.string.fx_common_trading_month_report)
            else -> {
                ""
            }
        }
    }
}
