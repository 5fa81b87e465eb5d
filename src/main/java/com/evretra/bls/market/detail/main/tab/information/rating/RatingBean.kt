/*
 * Holds one analyst rating entry for a stock and derives display values from its raw fields:
 * favourite state from favourStatus, a stock id list from stockModelList, a change label from
 * directionStatus and direction, and colours from direction and directionPrior. Up and down
 * colours come from MarketUiHelper, and direction codes outside 1–4 fall back to the main_c2
 * colour. isRead, favourStatus and stockModelList are mutable so callers can update an entry after
 * it is parsed.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

import com.evretra.bls.market.R
import com.evretra.bls.uilib.entity.StockModelBean
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

class RatingBean(
    /**
     * 评级的id
     */
    val id: String,
    /**
     * 事件标题
     */
    val title: String,
    val langId: Int,
    val path: String,
    /**
     * 发布时间
     */
    val pubTime: Long,
    /**
     * 收藏状态
     */
    var favourStatus: Int?,
    /**
     * 分析师：机构名称
     */
    val analyst: String,
    /**
     * 分析师：分析师名称
     */
    val analystName: String,
    /**
     * 当前价格
     */
    val currentPrice: Double?,
    /**
     * 目标价格
     */
    val adjustedPtCurrent: String,
    /**
     * 之前的目标价格
     *
     * adjustedPtCurrent：目标价格
     * adjustedPtPrior：上一期对应的目标价格
     */
    val adjustedPtPrior: String,
    /**
     * 评级
     */
    val ratingCurrent: String,
    /**
     * 先前评级
     */
    val ratingPrior: String,
    /**
     * 小数点位数
     */
    val precision: Int = 1,
    var stockModelList: List<StockModelBean>,
    val source: String?,
    /**
     * 1: 买入
     * 2: 卖出
     * 3: 增持
     * 4: 减持
     */
    val direction: Int,
    /**
     * 1: 买入
     * 2: 卖出
     * 3: 增持
     * 4: 减持
     */
    val directionPrior: Int,
    /**
     * 0 无变化
     */
    val directionStatus: Int,
    val currency: String,
    var isRead:Boolean
) {
    /**
     * Only status 1 counts as favourite, so null or any other value gives false.
     */
    val isFavorites: Boolean get() {
        return favourStatus == 1
    }

    /**
     * Stays empty until initStockIds runs and does not follow later changes to stockModelList, so
     * call initStockIds again after replacing that list.
     */
    var stockIds: List<String> = listOf()
        private set

    fun initStockIds(): List<String> {
        stockIds = stockModelList.map { it.stockId }
        return stockIds
    }

    /**
     * directionStatus 0 takes priority over direction, so status 0 with direction 1 still gives
     * the "no change" text. Otherwise only direction 1 maps to the upgrade text and 2 to the
     * downgrade text, while 3, 4 and any other code give "- -".
     */
    val upDownDesc: String get() {
        if (0 == directionStatus) return BLResUtils.getString(R.string.news_no_change_to)
        return if (1 == direction) {
            BLResUtils.getString(R.string.news_upgrade_to)
        } else if (2 == direction) {
            BLResUtils.getString(R.string.news_downgrade_to)
        } else {
            "- -"
        }
    }

    /**
     * Codes 2 and 4 are sell-side and isBuy takes 1 and 3, so a code outside 1–4 is neither buy
     * nor sell.
     */
    fun isSell(): Boolean {
        return 2 == direction || 4 == direction
    }

    fun isBuy(): Boolean {
        return 1 == direction || 3 == direction
    }

    fun isSellPrior(): Boolean {
        return 2 == directionPrior || 4 == directionPrior
    }

    fun isBuyPrior(): Boolean {
        return 1 == directionPrior || 3 == directionPrior
    }

    /**
     * 目标价格的颜色
     */
    val directionColor: Int get() {
        // Sell is tested before buy, but the two code sets do not overlap, so the order does not
        // change the result.
        return if (isSell()) {
            MarketUiHelper.getInstance().getDownColor()
        } else if (isBuy()) {
            MarketUiHelper.getInstance().getUpColor()
        } else {
            BLResUtils.getColor(R.color.main_c2)
        }
    }

    /**
     * 目标价格-prior的颜色
     */
    val directionPriorColor: Int get() {
        return if (isSellPrior()) {
            MarketUiHelper.getInstance().getDownColor()
        } else if (isBuyPrior()) {
            MarketUiHelper.getInstance().getUpColor()
        } else {
            BLResUtils.getColor(R.color.main_c2)
        }
    }

}
