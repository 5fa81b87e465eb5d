/*
 * Shows one market index card in a vertical, centred LinearLayout with a shadow background.
 * setData fills the name, price and change line and colours them by the change value.
 * upDownColorChange reapplies only the colours, for when the up/down colour scheme changes.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewTradingMarketBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

/**
 * 大盘指数
 */
class MarketIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewTradingMarketBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setShadowDrawable(getColor(R.color.gray_gard), 8.dp(), getColor(R.color.shadow_color), 8.dp(), 1.dp(), 2.dp())
    }

    fun setData(bean: MarketStockValueBean) {

        // Chinese locales show stockName and others symbol; a blank value falls back to the
        // market_value_default string.
        binding.tvName.text =
            (if (LanguageUtil.isZh()) bean.stockName else bean.symbol).ifBlank { BLResUtils.getString(R.string.market_value_default) }

        binding.tvPrice.text = bean.close.parseMarketDouble(bean.precision)
        val changeInfo = bean.changeAsDouble
        val percentInfo = bean.changeRateAsDouble
        // The change value is formatted with a precision derived from itself and bean.precision,
        // followed by the percentage; a null change prints "--" before the percentage.
        binding.tvChg.text = "${if ((changeInfo) == null) "--" else 
            CommonApi.formatGlobalNumber(changeInfo, CommonApi.globalPrecision(changeInfo, bean.precision))} ${percentInfo.parseMarketPercent()}"

        // Price and change text are both coloured from the absolute change, with the unchanged
        // colour passed as the neutral fallback.
        binding.tvPrice.withUpDownColor(changeInfo, MarketUiHelper.getInstance().unchangeBgColor)
        binding.tvChg.withUpDownColor(changeInfo, MarketUiHelper.getInstance().unchangeBgColor)
    }

    fun upDownColorChange(bean: MarketStockValueBean) {
        val changeInfo = bean.changeAsDouble
        binding.tvPrice.withUpDownColor(changeInfo, MarketUiHelper.getInstance().unchangeBgColor)
        binding.tvChg.withUpDownColor(changeInfo, MarketUiHelper.getInstance().unchangeBgColor)
    }
}
