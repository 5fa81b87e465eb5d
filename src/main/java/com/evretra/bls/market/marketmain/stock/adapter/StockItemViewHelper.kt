/*
 * Fills one stock row's views (primary name, secondary name, price cell, change cell) from a
 * StockBean, and chooses which fields to show and how to colour them by a string code. The init
 * block sets Arabic-locale text direction once. bindData then sets all text, alignment and
 * colours. upDownColorChange only re-applies the colours for a code, so it relies on bindData
 * having run first with the same code. A null bean or stockStatus 2 falls back to the default
 * placeholder string in the neutral colour.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockItemBinding
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.arabic.ArabicUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.MarketUiKt.showChangeRate
import com.evretra.bls.uilib.utils.market.MarketUiKt.tvWithUpDownColor

class StockItemViewHelper(val binding: MarketItemStockItemBinding) {

    init {
        // Only the Arabic branch changes anything; other languages keep whatever direction and
        // gravity the layout defines. The secondary name and price are forced left-to-right and
        // end-aligned, so symbols and digits keep their order.
        when {
            LanguageUtil.isAr() -> {
                ArabicUtils.setFixedWidthTextDirection(binding.tvCn)
                binding.tvEn.textDirection = View.TEXT_DIRECTION_LTR
                binding.tvEn.gravity = Gravity.END
                binding.tvPrice.gravity = Gravity.END
            }
        }
    }


    /**
     * Binds the existing view tree instead of inflating a new one, so the caller must pass a view
     * inflated from this row's layout.
     */
    constructor(view: View) : this(MarketItemStockItemBinding.bind(view))

    /**
     * A null and an empty name both show the placeholder resource, so every call overwrites
     * whatever text the view held before.
     */
    private fun showName(name: String?, tv: TextView) {
        if (!TextUtils.isEmpty(name)) {
            tv.text = name
        } else {
            tv.setText(R.string.market_value_default)
        }
    }


    /**
     * The code is compared only as an exact string. Any value not listed below falls through to
     * the default close-price and change-rate display, so an unknown code still renders.
     */
    fun bindData(valueBean: StockBean?, code: String) {
        with(binding) {
            val cnName: String? = valueBean?.stockShowName()
            showName(cnName, tvCn)
            val enName: String? = valueBean?.symbolShowName()
            showName(enName, tvEn)

            // Direction and gravity of the change cell are set on every call, not only when the
            // code differs, because the same views may have been configured for another code by an
            // earlier call. Code "18" keeps the locale's direction with end alignment; all other
            // codes force LTR, with start alignment in Arabic.
            if ("18" == code) {
                tvChgRate.textDirection = View.TEXT_DIRECTION_LOCALE
                tvChgRate.gravity = Gravity.END
            } else {
                tvChgRate.textDirection = View.TEXT_DIRECTION_LTR
                tvChgRate.gravity = if (LanguageUtil.isAr()) {
                    Gravity.START
                } else {
                    Gravity.END
                }
            }

            // For a non-null bean, status 2 is checked before the code, so status 2 with code "9"
            // shows two placeholders instead of a market value.
            if (valueBean != null) {
                // 状态为2时：当前价，涨跌幅都显示默认值，不参与涨跌变色
                if (valueBean.stockStatus == 2) {
                    tvPrice.setText(R.string.market_value_default)
                    tvChgRate.setText(R.string.market_value_default)
                    tvPrice.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                    tvChgRate.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                } else {
                    when (code) {
                        "63" -> { //盘后
                            // The price uses the bean's precision. Both cells take their colour
                            // from the change amount, not the rate, converted to a string, so the
                            // price and the rate always share one colour.
                            tvPrice.text = parseMarketDouble(valueBean.detail?.afterMarketPrice, valueBean.precision)
                            tvChgRate.showChangeRate(valueBean.detail?.afterMarketChangeRate?.toString())
                            tvPrice.tvWithUpDownColor(valueBean.detail?.afterMarketChange?.toString(), valueBean.stockStatus)
                            tvChgRate.tvWithUpDownColor(valueBean.detail?.afterMarketChange?.toString(), valueBean.stockStatus)
                        }
                        "53" -> { //盘前
                            tvPrice.text = parseMarketDouble(valueBean.detail?.preMarketPrice, valueBean.precision)
                            tvChgRate.showChangeRate(valueBean.detail?.preMarketChangeRate?.toString())
                            tvPrice.tvWithUpDownColor(valueBean.detail?.preMarketChange?.toString(), valueBean.stockStatus)
                            tvChgRate.tvWithUpDownColor(valueBean.detail?.preMarketChange?.toString(), valueBean.stockStatus)
                        }
                        "9" -> { //总市值
                            // Here the price cell holds a big-number string in the fixed main_c1
                            // colour, while the second cell shows the close price coloured by
                            // change, so the two cells can differ in colour.
                            tvPrice.text = formatBigDataStr(valueBean.totalMarket)
                            tvPrice.setTextResColor(R.color.main_c1)
                            tvChgRate.text = parseMarketDouble(valueBean.close, valueBean.precision)//浮点型
                            tvChgRate.tvWithUpDownColor(valueBean.change, valueBean.stockStatus)
                        }
                        "4" -> { //成交额
                            // Same layout as code "9", but the big-number value is the turnover as
                            // a Double.
                            tvPrice.text = formatBigDataStr(valueBean.turnOverAsDouble)
                            tvPrice.setTextResColor(R.color.main_c1)
                            tvChgRate.text = parseMarketDouble(valueBean.close, valueBean.precision)//浮点型
                            tvChgRate.tvWithUpDownColor(valueBean.change, valueBean.stockStatus)
                        }
                        "5",
                        "7" -> {//分红率
                            // A null ratio shows a literal "- -" instead of the placeholder
                            // resource; otherwise the ratio is shown as a percent with 3 digits.
                            // The dividend uses a fixed precision of 3 rather than the bean's
                            // precision, and both cells stay neutral.
                            tvPrice.text = if (valueBean?.dividendRatio == null) "- -" else parseMarketPercent(
                                valueBean?.dividendRatio?.toDouble(), false, 3
                            )
                            tvChgRate.text = parseMarketDouble(valueBean.dividend?.toDouble(), 3)
                            tvPrice.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                            tvChgRate.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                        }
                        "18" -> {//利率
                            // Like the dividend case, but the rate is a percent with 2 digits and
                            // the interest amount goes through the big-number format with 3
                            // digits.
                            tvPrice.text =
                                if (valueBean?.interestRate == null) "- -" else parseMarketPercent(
                                    valueBean.interestRate?.toDouble(), false, 2
                                )
                            tvChgRate.text = formatBigDataStr(valueBean.interest?.toDouble(), 3)
                            tvPrice.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                            tvChgRate.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                        }
                        else -> {
                            // Default mode: the close price at the bean's precision and its change
                            // rate, both coloured by the change amount.
                            tvPrice.text = parseMarketDouble(valueBean.close, valueBean.precision)
                            tvChgRate.showChangeRate(valueBean.changeRate)
                            tvPrice.tvWithUpDownColor(valueBean.change, valueBean.stockStatus)
                            tvChgRate.tvWithUpDownColor(valueBean.change, valueBean.stockStatus)
                        }
                    }
                }
            } else {
                // Null bean: both value cells get the placeholder in the neutral colour; the two
                // names already fell back to placeholders above.
                tvPrice.setText(R.string.market_value_default)
                tvChgRate.setText(R.string.market_value_default)//数据异常时用默认值显示
                tvPrice.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                tvChgRate.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
            }
        }
    }
    /**
     * Touches only text colour; text, direction and gravity stay as bindData left them. It has no
     * stockStatus check of its own and simply passes the status on to tvWithUpDownColor.
     */
    fun upDownColorChange(
        valueBean: StockBean,
        code: String
    ) {
        with(binding) {
            when (code) {
                "4",
                "9" -> {
                    // Only the change cell is recoloured for "4" and "9", so the price cell keeps
                    // the main_c1 colour that bindData gave it.
                    tvChgRate.tvWithUpDownColor(
                        valueBean.change,
                        valueBean.stockStatus
                    )
                }
                "5",//分红率
                "7",//分红率
                "18"
                    ->
                {
                    // These codes are always neutral here, matching their bindData branches.
                    tvPrice.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                    tvChgRate.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
                }
                "63" -> {//盘後
                    tvPrice.tvWithUpDownColor(valueBean.detail?.afterMarketChange?.toString(), valueBean.stockStatus)
                    tvChgRate.tvWithUpDownColor(valueBean.detail?.afterMarketChange?.toString(), valueBean.stockStatus)
                }
                "53" -> {//盘前
                    tvPrice.tvWithUpDownColor(valueBean.detail?.preMarketChange?.toString(), valueBean.stockStatus)
                    tvChgRate.tvWithUpDownColor(valueBean.detail?.preMarketChange?.toString(), valueBean.stockStatus)
                }
                else -> {
                    tvPrice.tvWithUpDownColor(valueBean.change, valueBean.stockStatus)
                    tvChgRate.tvWithUpDownColor(valueBean.change, valueBean.stockStatus)

                }
            }
        }
    }

}
