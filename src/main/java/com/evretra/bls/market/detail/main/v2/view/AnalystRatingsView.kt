/*
 * Shows an analyst rating card. bindData first switches the state layout to its content view. It
 * then sums each trend point's five vote counts into mTotalList and moves the dashboard needle
 * according to recommendationTag. Last, it writes the mean target price and the yearly target
 * change, coloured by direction. showEmpty switches the same state layout to its empty view, and
 * setOnMoreClickListener forwards clicks on the arrow icon.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.databinding.MarketViewAnalystRatingBinding
import com.evretra.bls.market.detail.indicator.Direction
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class AnalystRatingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    
    /**
     * The two-argument inflate uses this view as the parent, so the layout's views become children
     * of this ConstraintLayout.
     */
    private val binding: MarketViewAnalystRatingBinding =
        MarketViewAnalystRatingBinding.inflate(LayoutInflater.from(context), this)
    
    /**
     * These five constants serve both as indexes into mTotalList and as the values matched against
     * recommendationTag, from 0 for strong buy up to 4 for strong sell.
     */
    private val RATING_STRONG_BUY = 0
    private val RATING_BUY = 1
    private val RATING_HOLD = 2
    private val RATING_SELL = 3
    private val RATING_STRONG_SELL = 4
    
    /**
     * Holds one running vote sum per rating bucket, indexed by the RATING_ constants above.
     */
    private val mTotalList = intArrayOf(0, 0, 0, 0, 0)
    
    @SuppressLint("SetTextI18n")
    fun bindData(info: AnalystRatingInfo) {
        binding.stateLayout.showContent()
        
        // Each trend point adds its counts to the matching bucket; for example, two points with
        // buy counts 3 and 4 raise mTotalList[1] by 7.
        info.trend.forEach { trendPoint ->
            mTotalList[RATING_STRONG_BUY] += trendPoint.strongBuy
            mTotalList[RATING_BUY] += trendPoint.buy
            mTotalList[RATING_HOLD] += trendPoint.hold
            mTotalList[RATING_SELL] += trendPoint.sell
            mTotalList[RATING_STRONG_SELL] += trendPoint.strongSell
        }
        
        val maxIndex = mTotalList.indexOf(mTotalList.max())
        
        // A tag outside 0..4 matches no branch, so the dashboard keeps whatever status it showed
        // before.
        when (info.recommendationTag) {
            RATING_STRONG_BUY -> {
                // 强烈买入
                binding.vInner.setDashboardStatus(Direction.BUY_STRONG)
            }
            
            RATING_BUY -> {
                // 买入
                binding.vInner.setDashboardStatus(Direction.BUY)
            }
            
            RATING_HOLD -> {
                // 持有
                binding.vInner.setDashboardStatus(Direction.NEUTRAL)
            }
            
            RATING_SELL -> {
                //卖出
                binding.vInner.setDashboardStatus(Direction.SELL)
            }
            
            RATING_STRONG_SELL -> {
                //强卖
                binding.vInner.setDashboardStatus(Direction.SELL_STRONG)
            }
        }
        
        
        binding.tvVuale.text = parseMarketDouble(info.targetMeanPrice)
        
        val yearTargetChange = info.yearTargetChange()
        
        // The formatted percent is wrapped in parentheses, for example "(+5.20%)".
        binding.tvPercent.text = "(${yearTargetChange.parseMarketPercent()})"
        // The sign of yearTargetChange picks the colour, and MarketUiHelper's unchanged colour is
        // passed in as well.
        binding.tvPercent.withUpDownColor(yearTargetChange, MarketUiHelper.getInstance().unchangeBgColor)
    }
    
    fun setOnMoreClickListener(listener: OnClickListener) {
        binding.ivNext.setOnClickListener(listener)
    }
    
    fun showEmpty(){
        binding.stateLayout.showEmpty()
    }
    
    
}
