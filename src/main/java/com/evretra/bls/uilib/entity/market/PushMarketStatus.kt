/*
 * Defines the integer codes for a pushed market status, lets lint check Int parameters against
 * them, and turns a code into a localized label. getStatusText folds the twelve codes into six
 * labels, and any other value yields an empty string.
 */
package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef
import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils

/**
 * Lint flags an Int annotated with PushMarketStatus whose value is not listed here; source
 * retention means the check leaves nothing at runtime.
 */
@IntDef(
    PushMarketStatus.UNKNOWN,
    PushMarketStatus.NOT_OPEN,
    PushMarketStatus.TRADING,
    PushMarketStatus.SIESTA,
    PushMarketStatus.CLOSE,
    PushMarketStatus.INITIAL,
    PushMarketStatus.HOLIDAY,
    PushMarketStatus.PRE,
    PushMarketStatus.PRE_BID,
    PushMarketStatus.POST_BID,
    PushMarketStatus.POST_PRICING,
    PushMarketStatus.POST,
)
@Retention(AnnotationRetention.SOURCE)
annotation class PushMarketStatus {
    companion object{
        const val UNKNOWN = -1 //未知
        const val NOT_OPEN = 0//未开盘
        const val TRADING = 1//盘中连续交易
        const val SIESTA = 2//午间休市
        const val CLOSE = 3//已收盘
        const val INITIAL = 4//开盘前休市
        const val HOLIDAY = 5//闭市
        const val PRE = 6//开盘前
        const val PRE_BID = 7//盘前集合竞价
        const val POST_BID = 8//收盘集合竞价
        const val POST_PRICING=9//盘后定价
        const val POST=10//盘后

        /**
         * Looks up the label through BLResUtils on each call; for example UNKNOWN (-1) matches no
         * branch and returns an empty string.
         */
        fun getStatusText(@PushMarketStatus status:Int):String{
            return when(status){
                TRADING->{
                    BLResUtils.getString(R.string.market_intra_session)
                }
                // The midday break (2) shows the same closed label as a finished session.
                NOT_OPEN,HOLIDAY,CLOSE,SIESTA->{
                    BLResUtils.getString(R.string.market_already_closed)
                }
                // Opening and closing auctions share one label.
                PRE_BID,POST_BID->{
                    BLResUtils.getString(R.string.market_trade_info_time_call_auction)
                }
                POST_PRICING->{
                    BLResUtils.getString(R.string.market_after_hours_pricing)
                }
                INITIAL,PRE->{
                    BLResUtils.getString(R.string.market_trade_info_time_preMarket)
                }
                POST->{
                    BLResUtils.getString(R.string.market_trade_info_time_afterhours)
                }
                else->{
                    ""
                }
            }
        }
    }
}
