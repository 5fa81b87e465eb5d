/*
 * Defines the integer codes a pushed market-session status can take, checked only at compile time
 * through this source-retained annotation, and turns a code into a localized label for display.
 * getStatusText folds several codes onto one string resource, so the label alone cannot tell those
 * codes apart.
 */
package com.evretra.bls.market.entity

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLResUtils

@Retention(AnnotationRetention.SOURCE)
annotation class PushMarketStatus {
    companion object {
        const val UNKNOWN = -1
        const val NOT_OPEN = 0
        const val TRADING = 1           //交易中
        const val SIESTA = 2            //午休
        const val CLOSE = 3             //已收盘
        const val INITIAL = 4               //初始化
        const val PRE = 6               //盘前
        const val PRE_BID = 7           //盘前集合竞价
        const val POST_BID = 8          //盘后集合竞价
        const val POST_PRICING = 9      // 盘后定价
        const val POST = 10             //盘后
        /**
         * Declared out of numeric order; the codes run from -1 to 10.
         */
        const val HOLIDAY = 5          //假期休息

        /**
         * Returns an empty string for UNKNOWN and for any unlisted code such as 11; INITIAL shares
         * the pre-market label with PRE, and PRE_BID shares the call-auction label with POST_BID.
         */
        fun getStatusText(status: Int): String {
            var statusTitle = ""
            when (status) {
                TRADING -> {//交易中
                    statusTitle = BLResUtils.getString(R.string.market_intra_session)
                }
                INITIAL -> { //准备开市
                    statusTitle = BLResUtils.getString(
                        R.string.market_trade_info_time_preMarket
                    )
                }
                // Midday break, not-open and holiday all display the same closed label.
                SIESTA, CLOSE, NOT_OPEN, HOLIDAY -> {//已收盘
                    statusTitle = BLResUtils.getString(R.string.market_already_closed)
                }

                PRE -> {//盘前
                    statusTitle = BLResUtils.getString(
                        R.string.market_trade_info_time_preMarket
                    )
                }

                PRE_BID -> { //盘前集合竞价
                    statusTitle = BLResUtils.getString(
                        R.string.market_trade_info_time_call_auction
                    )
                }

                POST_BID -> { //盘后集合竞价
                    statusTitle = BLResUtils.getString(
                        R.string.market_trade_info_time_call_auction
                    )
                }

                POST_PRICING -> { //盘后定价
                    statusTitle = BLResUtils.getString(R.string.market_after_hours_pricing)
                }

                POST -> { //盘后
                    statusTitle = BLResUtils.getString(
                        R.string.market_trade_info_time_afterhours
                    )
                }
            }

            return statusTitle
        }
    }
}
