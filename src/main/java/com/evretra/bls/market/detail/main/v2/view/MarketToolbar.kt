/*
 * Top bar of a market detail screen, with back, star, share and search buttons and an info row
 * showing name, price and change rate that slides in and out. showTitle animates the info row's
 * translationY between its own height (hidden) and 0 (shown). updateData stores the last bean and
 * precision, so showing the title immediately redraws the price. Price and rate fields are written
 * only while the row is shown, while a non-blank name is written on every update.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketToolBarBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class MarketToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketToolBarBinding.inflate(LayoutInflater.from(context), this)
    private var bean: MarketStockValueBean? = null
    /**
     * Precision used until the first updateData call supplies one.
     */
    private var pointNum = 1

    /**
     * 是否由图表触发显示标题
     */
    var isFromChartShowTitle = false
        private set

    /**
     * 价格是否显示
     */
    private var show = false

    init {
        // Posted so the row's height is measured before it is used; the row starts pushed down by
        // its own height, out of view.
        binding.llInfo.post { binding.llInfo.translationY = binding.llInfo.height.toFloat() }
        binding.ivSearch.setOnClickListener {
            PageJumpUtil.startSearch(0)
        }
    }

    fun setBackClickListener(listener: OnClickListener) {
        binding.ivLeft.setOnClickListener(listener)
    }

    fun setOnStarClickListener(listener: OnClickListener) {
        binding.ivSelect.setOnClickListener(listener)
    }

    fun setOnShareClickListener(listener: OnClickListener) {
        binding.ivShare.setOnClickListener(listener)
    }

    fun setSelect(select: Boolean) {
        binding.ivSelect.setImageResource(if (!select) R.drawable.common_ic_star_def else R.drawable.common_ic_star_selected)
    }

    /**
     * Records whether the chart caused this change before showing or hiding; showTitle still
     * ignores a request for the state it is already in.
     */
    fun fromChartShowTitle(isShow: Boolean) {
        isFromChartShowTitle = isShow
        showTitle(isShow)
    }

    fun showTitle(isShow: Boolean) {
        // Returning early for an unchanged state prevents the slide animation from restarting.
        if (show == isShow) return
        show = isShow
        //显示价格时刷新下一次价格
        if (null != bean) updateData(pointNum, bean!!)
        //标题栏平移动画
        val startY = if (isShow) binding.llInfo.height else 0
        val endY = if (isShow) 0 else binding.llInfo.height
        ObjectAnimator.ofFloat(binding.llInfo, "translationY", startY.toFloat(), endY.toFloat())
            .apply {
                duration = 300
                start()
            }
    }

    /**
     * tvChange holds the current price here, not the change amount. The rate is formatted with
     * globalPercent and formatGlobalNumber and wrapped in parentheses, with "(- -)" when it is
     * missing or not numeric.
     */
    fun updateData(pointNum: Int, bean: MarketStockValueBean) {
        this.pointNum = pointNum
        this.bean = bean
        bean.stockShowName()?.let {
            if (it.isNotBlank()) {
                binding.tvName.text = it
            }
        }
        if (show) {
            val value = bean.curPrice
            if (null == value) binding.tvChange.text = "- -"
            else binding.tvChange.text = CommonApi.globalPrecision(value, pointNum)
            val double = bean.changeRate?.toDoubleOrNull()
            if (null == double) binding.tvChgRate.text = "(- -)"
            else {
                val percent =
                    CommonApi.globalPercent(double)
                binding.tvChgRate.text = "(${
                    CommonApi.formatGlobalNumber(
                        double,
                        percent
                    )
                })"
            }
            // Both price and rate are coloured by the sign of the parsed rate, which is null when
            // it is missing or not numeric.
            binding.tvChange.withUpDownColor(
                double,
                MarketUiHelper.getInstance().getUnchangeBgColor()
            )
            binding.tvChgRate.withUpDownColor(
                double,
                MarketUiHelper.getInstance().getUnchangeBgColor()
            )
        }
    }


}
