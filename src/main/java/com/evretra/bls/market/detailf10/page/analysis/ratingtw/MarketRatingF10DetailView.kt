/*
 * Renders one RatingBean into the inflated rating-detail layout. setData fills the title, time,
 * related stocks, organisation, target and prior prices, and the current price with its gap to the
 * target. It then sets the current and prior ratings with their tint colours and chooses which
 * rating views show. The stock adapter is created once and attached in init, so setData only hands
 * it a new list. notifyChangePrice redraws the existing rows. Blank text fields show "- -".
 */
package com.evretra.bls.market.detailf10.page.analysis.ratingtw

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewRatingDetailBinding
import com.evretra.bls.market.detail.main.tab.information.announce.detail.AnnounceStockRvAdapter
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLResUtils

class MarketRatingF10DetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
     */
    private val binding: MarketViewRatingDetailBinding =
        MarketViewRatingDetailBinding.inflate(LayoutInflater.from(context), this)

    private val stockAdapter: AnnounceStockRvAdapter = AnnounceStockRvAdapter()

    init {
        binding.rvStock.adapter = stockAdapter
    }

    fun setData(data: RatingBean) {
        binding.tvTitle.text = data.title
        binding.tvTime.text = TimeUtils.getStr(data.pubTime)
        stockAdapter.submitData(data.stockModelList)

        // 评级机构行显示 analyst 字段，空时显 "- -"；分析师行隐藏
        binding.tvRatingOrg.text = data.analyst.takeIf { !it.isNullOrBlank() } ?: "- -"
        binding.tvAnalystTitle.visibility = View.GONE
        binding.tvAnalyst.visibility = View.GONE

        // 目标价：adjustedPtCurrent 原值 + 货币
        binding.tvTargetPrice.text = if (data.adjustedPtCurrent.isNullOrBlank())
            "- -"
        else
            data.adjustedPtCurrent + data.currency

        // 上一期目标价：原值 + 货币
        binding.tvLastPrice.text = if (data.adjustedPtPrior.isNullOrBlank())
            "- -"
        else
            data.adjustedPtPrior + data.currency

        // 目标涨幅 = (当前股价 - adjustedPtCurrent) / adjustedPtCurrent
        val curPrice = data.currentPrice
        // When there is no current price, the price shows "- -". Otherwise it is formatted to the
        // bean's precision.
        binding.tvCurPrice.text = curPrice?.let { NumberUtils.formatStrict(it.toDouble(), data.precision) } ?: "- -"
        if (curPrice == null) {
            // 无当前价时显示默认占位
            binding.tvChg.text = BLResUtils.getString(R.string.market_value_default)
        } else {
            try {
                // A blank or non-numeric adjustedPtCurrent makes this conversion throw, so the
                // change falls back to the default placeholder below.
                val targetPrice = data.adjustedPtCurrent.toDouble()
                // Example: a current price of 90 and a target of 100 give (90 - 100) / 100 = -0.1,
                // which is shown as a percentage with two decimals.
                val chg = (curPrice - targetPrice).div(targetPrice)
                binding.tvChg.text = NumberUtils.formatLocalizedPercent(chg, 2)
            } catch (e: Exception) {
                binding.tvChg.text = BLResUtils.getString(R.string.market_value_default)
                LogUtil.printException(e)
            }
        }

        // 评级：ratingCurrent 原文
        binding.tvCurRating.text = if (data.ratingCurrent.isNullOrBlank())
            "- -"
        else
            data.ratingCurrent
        // 上一期评级：ratingPrior 原文
        binding.tvLastRating.text = if (data.ratingPrior.isNullOrBlank())
            "- -"
        else
            data.ratingPrior

        // The tint colours come straight from the bean, one for each rating.
        binding.tvCurRating.backgroundTintList = ColorStateList.valueOf(data.directionColor)
        binding.tvLastRating.backgroundTintList = ColorStateList.valueOf(data.directionPriorColor)
        binding.tvUpDown.text = data.upDownDesc

        // The safe call skips the disclaimer when the layout has no view with this id.
        binding.root.findViewById<View>(R.id.market_disclaimer_include)?.visibility = View.VISIBLE
        // If the prior rating is blank, only the current rating shows, as "- -" when both are
        // blank. If only the current rating is blank, only the prior one shows. The connecting
        // line and up/down text need both.
        if (data.ratingPrior.isNullOrBlank()) {
            binding.tvLastRating.visibility = View.GONE
            binding.ratingLine.visibility = View.GONE
            binding.tvUpDown.visibility = View.GONE
            binding.tvCurRating.visibility = View.VISIBLE
        }else if(data.ratingCurrent.isNullOrBlank()){
            binding.tvLastRating.visibility = View.VISIBLE
            binding.ratingLine.visibility = View.GONE
            binding.tvUpDown.visibility = View.GONE
            binding.tvCurRating.visibility = View.GONE
        }else {
            binding.tvLastRating.visibility = View.VISIBLE
            binding.ratingLine.visibility = View.VISIBLE
            binding.tvUpDown.visibility = View.VISIBLE
            binding.tvCurRating.visibility = View.VISIBLE
        }
    }

    fun notifyChangePrice() {
        // Rebinds every row without new data, for example after prices update.
        stockAdapter.notifyDataSetChanged()
    }
}
