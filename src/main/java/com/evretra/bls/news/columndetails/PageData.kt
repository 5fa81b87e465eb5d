/*
 * Holds one news item of a column detail page as a serializable record and turns its integer
 * status codes into checks and a localized label. The tradeStatus codes 2 and 3 are read the same
 * way by isInTransaction, isCloseOfDeal and getListTradeStatusText, so the checks and the label
 * always agree.
 */
package com.evretra.bls.news.columndetails

import com.evretra.bls.news.R
import com.galvenia.common.utils.BLStringUtils
import java.io.Serializable

data class PageData(
    var author: String = "",
    var brief: String = "",
    var favourStatus: Int = 0,
    var imageInfoModel: ImageInfoModel = ImageInfoModel(),
    var imageUrl: String = "",
    var langId: Int = 0,
    var memberStatus: Int = 0,
    var newsId: String = "",
    var path: String = "",
    var pubTime: Long = 0,
    var showNewsType: Int = 0,
    var source: String = "",
    var summary: String = "",
    var title: String = "",
    var tradeStatus: Int = 0,
    var website: String = "",
    var successStatus: Int = 0,
    var point: Int = 0,
    var tradeDirection: Int? = null,
    var stockName: String? = null,
) : Serializable {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var isRead: Boolean = false// 是否读完

    fun isMember():Boolean{
        return memberStatus == 1
    }

    fun isTransactionAnalysis():Boolean{
        return showNewsType == 2
    }

    /**
     * 是否交易中
     */
    fun isInTransaction():Boolean{
        return tradeStatus == 2
    }

    fun isCloseOfDeal():Boolean{
        return tradeStatus == 3
    }
    /**
     * Codes 1, 2 and 3 each get their own string; any other value, including the default 0, gets
     * the expired label.
     */
    fun getListTradeStatusText():String {
        return when (tradeStatus) {
            1 -> BLStringUtils.getString(R.string.news_for_analyst_order_pending)
            2 -> BLStringUtils.getString(R.string.market_status_open)
            3 -> BLStringUtils.getString(R.string.news_for_analyst_order_balance)
            else -> BLStringUtils.getString(R.string.news_for_analyst_order_expired)
        }
    }
}
