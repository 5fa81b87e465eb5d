/*
 * Shows an analyst rating summary: a title with the total count, an update line, a badge for the
 * overall recommendation and five progress rows, one per rating level. The view starts in the
 * loading state with the content hidden. bindRatingData switches to the empty state on null data;
 * otherwise it shows the content and fills it. mColors holds colour resource ids indexed by the
 * rating constants 0 to 4. In red-up-green-down mode the order is reversed end to end, so strong
 * buy uses the rating_strong_sell resource.
 */
package com.evretra.bls.market.detail.main.v2.view.rating

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewRatingInfoBinding
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.galvenia.common.utils.BLResUtils

class RatingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: MarketViewRatingInfoBinding = MarketViewRatingInfoBinding.inflate(
        LayoutInflater.from(context), this
    )

    private lateinit var mRatingInfo : AnalystRatingInfo

    /**
     * These values match recommendationTag and are also the indexes into mColors.
     */
    private val RATING_STRONG_BUY = 0
    private val RATING_BUY = 1
    private val RATING_HOLD = 2
    private val RATING_SELL = 3
    private val RATING_STRONG_SELL = 4

    /**
     * Always replaced in init, depending on the market colour setting.
     */
    private var mColors = intArrayOf(
        R.color.rating_strong_buy,
        R.color.rating_buy,
        R.color.rating_hold,
        R.color.rating_sell,
        R.color.rating_strong_sell
    )

    private var stateLayout: StateLayout?

    init {

        // The state layout is built around clContent and switches between loading, empty and
        // content for it.
        stateLayout = StateLayout.Builder(binding.clContent)
            .create()

        if (MarketUiHelper.getInstance().isRedUpGreenDown) {
            mColors = intArrayOf(
                R.color.rating_strong_sell,
                R.color.rating_sell,
                R.color.rating_hold,
                R.color.rating_buy,
                R.color.rating_strong_buy
            )
        } else {
            mColors = intArrayOf(
                R.color.rating_strong_buy,
                R.color.rating_buy,
                R.color.rating_hold,
                R.color.rating_sell,
                R.color.rating_strong_sell
            )
        }
        stateLayout?.showLoadingData()
        // Content stays hidden until non-null data arrives.
        binding.clContent.visibility = View.GONE
    }

    fun bindRatingData(ratingInfo: AnalystRatingInfo?, stockName: String) {
        if (ratingInfo == null) {
            // On null the content stays hidden and mRatingInfo stays unassigned.
            stateLayout?.showEmptyData()
            return
        }
        stateLayout?.showContent()
        binding.clContent.visibility = View.VISIBLE
        // Must be set before showRatingProgress, which reads this lateinit field.
        mRatingInfo = ratingInfo
        // 评级,记录总数
        binding.tvTitle.text = BLResUtils.getString(R.string.market_finance_analyst_ratings) + "(${ratingInfo.recommendationTotal})"
        // The date shown is today's, formatted as year-month-day, not a time taken from the rating
        // data.
        val updateTime = BLResUtils.getString(R.string.vip_strategy_update_time, BLDateFormat.formatTime(
            System.currentTimeMillis(),
            BLDateFormat.formatYMD
        )) + " " + "(${ BlsFormat.format(BLResUtils.getString(R.string.stock_company_number_of_analysts_have_rated), ratingInfo.recommendationTotal)})"
        // 更新时间, 总记录数量
        binding.tvInfo.text = updateTime
        showRatingResult(ratingInfo)
        showRatingProgress()
    }

    private fun showRatingResult(ratingInfo: AnalystRatingInfo) {
        with(binding.tvSuggest) {
            // A tag outside 0 to 4 leaves the previous label in place.
            if (ratingInfo.recommendationTag == RATING_STRONG_BUY) {
                text = this@RatingInfoView.getString(R.string.forex_signal_strong_buy) // 强烈买入
            } else if (ratingInfo.recommendationTag == RATING_BUY) {
                text = this@RatingInfoView.getString(R.string.forex_signal_buy) // 买入
            } else if (ratingInfo.recommendationTag == RATING_HOLD) {
                text = this@RatingInfoView.getString(R.string.calendar_impact_mid) // 持有
            } else if (ratingInfo.recommendationTag == RATING_SELL) {
                text = this@RatingInfoView.getString(R.string.forex_signal_sell) // 卖出
            } else if (ratingInfo.recommendationTag == RATING_STRONG_SELL) {
                text = this@RatingInfoView.getString(R.string.forex_signal_strong_sell) // 强烈卖出
            }
            // The tag indexes mColors directly, so it must be between 0 and 4. The corner radius
            // is in pixels.
            background = createRoundedCornerDrawable(mColors[ratingInfo.recommendationTag], 6f)
        }
    }

    private fun showRatingProgress() {
        // Rate fields map to rows: buy to strong buy, over to buy, hold to holding, under to sell,
        // and sell to strong sell.
        binding.vItemStrongBuy.setAllData(getString(R.string.forex_signal_strong_buy), mRatingInfo.recommendationBuyRate, mColors[RATING_STRONG_BUY])
        binding.vItemBuy.setAllData(getString(R.string.forex_signal_buy), mRatingInfo.recommendationOverRate, mColors[RATING_BUY])
        binding.vItemHolding.setAllData(getString(R.string.calendar_impact_mid), mRatingInfo.recommendationHoldRate, mColors[RATING_HOLD])
        binding.vItemSell.setAllData(getString(R.string.forex_signal_sell), mRatingInfo.recommendationUnderRate, mColors[RATING_SELL])
        binding.vItemStrongSell.setAllData(getString(R.string.forex_signal_strong_sell), mRatingInfo.recommendationSellRate, mColors[RATING_STRONG_SELL])
    }

    private fun createRoundedCornerDrawable(color: Int, cornerRadius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // The color argument is a resource id, resolved here to a colour value.
        drawable.setColor(BLResUtils.getColor(color))
        drawable.cornerRadius = cornerRadius
        return drawable
    }
}
