/*
 * Renders one stock quote row into a MarketItemStockBinding: names go to tvCn and tvEn, the price
 * to tvValue, a selectable second figure to tvOffPercent and an optional pre/after-market line to
 * llPreAfter. Each public bindData or setData overload first sets the bottom line and names. All
 * of them then end in bindData(valueBean, precision, quoteField). quoteField is an integer code
 * that picks what tvOffPercent shows. Right-to-left settings are applied once in the constructor
 * and binding never resets them.
 */
package com.evretra.bls.market.marketmain.other.view

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockBinding
import com.evretra.bls.market.entity.MarketStockDataBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.filter.selectstock.model.StockListBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.common.api.MarketApi
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.arabic.ArabicUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.MarketUiKt
import com.evretra.bls.uilib.widget.textlink.TextHighLight
import com.galvenia.common.utils.BLResUtils

/*
 *  行情item的帮助类，针对展示方式相同/相似的ViewHolder的进行复用
 */
class MarketItemViewHelper {

    /**
     * Public so the owning holder can attach listeners to its views, such as the quote-field
     * switch.
     */
    val binding: MarketItemStockBinding

    constructor(view: View) : this(MarketItemStockBinding.bind(view))

    constructor(binding: MarketItemStockBinding) {
        this.binding = binding
        // For Arabic, tvCn gets fixed-width direction handling, while the symbol in tvEn stays
        // left-to-right but is aligned to the row's end.
        if (LanguageUtil.isAr()) {
            ArabicUtils.setFixedWidthTextDirection(binding.tvCn)
            binding.tvEn.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvEn.gravity = Gravity.END
        }
    }

    /**
     * An empty name shows the default placeholder and empty search text shows the plain name.
     * Otherwise matches are highlighted, using the analyzed term array instead of the raw
     * searchContent when the array is non-null.
     */
    private fun showSearchName(
        searchContent: String?,
        ikAnalyzeSearchTerms: Array<String>?,
        name: String,
        tv: TextView
    ) {
        if (!TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(searchContent)) {
                tv.text = name
            } else {
                if (ikAnalyzeSearchTerms == null) {
                    tv.text = TextHighLight.matcherSearchContent(name, searchContent)
                } else {
                    tv.text = TextHighLight.matcherSearchContent(name, ikAnalyzeSearchTerms)
                }
            }
        } else {
            tv.setText(R.string.market_value_default)
        }
    }

    private fun showName(name: String, tv: TextView) {
        if (!TextUtils.isEmpty(name)) {
            tv.text = name
        } else {
            tv.setText(R.string.market_value_default)
        }
    }

    private fun setName(bean: BaseStockBean) {
        showName(bean.stockShowName(), binding.tvCn)
        showName(bean.symbolShowName(), binding.tvEn)
    }

    fun bindData(
        bean: MarketStockDataBean,
        searchContent: String?,
        ikAnalyzeSearchTerms: Array<String>?,
        showBottomLine: Boolean,
        quoteField: Int,
    ) {
        // As in the other overloads, a requested bottom line is set VISIBLE and drawn.
        // Otherwise the line is GONE.
        binding.vLine.visibility = if (showBottomLine) View.VISIBLE else View.GONE
        // Names are set here rather than through setName so that search matches can be
        // highlighted.
        showSearchName(searchContent, ikAnalyzeSearchTerms, bean.baseBean.stockShowName(), binding.tvCn)
        showSearchName(searchContent, ikAnalyzeSearchTerms, bean.baseBean.symbolShowName(), binding.tvEn)
        bindData(bean, quoteField)
    }

    fun bindData(bean: MarketStockDataBean, showBottomLine: Boolean, quoteField: Int) {
        binding.vLine.isVisible = showBottomLine
        setName(bean.baseBean)
        bindData(bean, quoteField)
    }

    fun bindData(bean: MarketStockDataBean, quoteField: Int) {
        // The quote comes from the MarketHelper cache keyed by stockId, not from the bean, while
        // precision comes from the bean's base data.
        bindData(MarketHelper.getInstance().getValueBean(bean.baseBean.stockId), bean.baseBean.precision, quoteField)
    }

    /**
     * Here the bean is itself the quote, so no cache lookup happens.
     */
    fun bindData(bean: MarketStockValueBean, showBottomLine: Boolean, quoteField: Int) {
        binding.vLine.isVisible = showBottomLine
        setName(bean)
        bindData(bean, bean.precision, quoteField)
    }

    fun setData(bean: StockListBean.StockBean, showBottomLine: Boolean, quoteField: Int) {
        binding.vLine.isVisible = showBottomLine
        showName(bean.stockShowName(), binding.tvCn)
        showName(bean.symbolShowName(), binding.tvEn)
        val valueBean = MarketHelper.getInstance().getValueBean(bean.stockId)
        // With no cached quote, precision falls back to 1, but the null quote then takes the
        // placeholder branch, so that value formats nothing.
        bindData(valueBean, valueBean?.precision ?: 1, quoteField)
    }

    /**
     * Null quotes and stockStatus 2 reset every value view to placeholders. Otherwise tvValue is
     * filled by a path chosen by marketStatus, then tvOffPercent by quoteField, then the pre/after
     * line.
     */
    fun bindData(valueBean: MarketStockValueBean?, precision: Int, quoteField: Int) {
        if (valueBean == null || valueBean.stockStatus == 2) {
            binding.tvValue.setText(R.string.market_value_default)
            binding.tvOffPercent.setText(R.string.market_value_default)
            binding.tvValue.setTextColor(MarketUiHelper.getInstance().unchangeBgColor)
            binding.tvOffPercent.setTextResColor(R.color.black)
            binding.tvOffPercent.backgroundTintList =
                ColorStateList.valueOf(
                    BLResUtils.getColor(com.evretra.bls.uilib.R.color.main_c2)
                )
            // Hiding the pre/after row here stops a reused row from keeping an earlier stock's
            // extended-hours figures.
            binding.llPreAfter.visibility = View.GONE
            return
        } else {
            if (valueBean.marketStatus == 1) {
                // isFirstShow is cleared on the quote object, so only the first bind of that
                // object animates with changeStockValueFirst. Later binds use changeStockValue.
                if (valueBean.isFirstShow) {
                    valueBean.firstShowed()
                    MarketUiKt.changeStockValueFirst(binding.tvValue, valueBean.close, valueBean.change, precision)
                } else {
                    MarketApi.changeStockValue(binding.tvValue, valueBean.close, precision)
                }
            } else if (valueBean.curPrice != null && valueBean.change != null) {
                NumberUtils.formatStrict(valueBean.curPrice!!.toDouble(), precision).also {
                    binding.tvValue.text = it
                }
                MarketUiKt.tvWithUpDownColor(binding.tvValue, valueBean.change, valueBean.stockStatus)
            } else {
                // With either value missing, tvOffPercent and llPreAfter are left untouched and
                // keep what an earlier bind set.
                return
            }
            MarketUiKt.bgWithUpDownColor(binding.tvOffPercent, valueBean.change, valueBean.stockStatus)
            // 65 shows change at the price precision, 39 shows changeRate, 66 shows ytd through
            // the same rate formatter and 72 shows totalMarket via formatBigDataStr. Any other
            // code shows "- -".
            when (quoteField) {
                65 -> {
                    MarketUiKt.showChange(binding.tvOffPercent, valueBean.change, precision)
                }

                39 -> {
                    MarketUiKt.showChangeRate(binding.tvOffPercent, valueBean.changeRate)
                }

                66 -> {
                    MarketUiKt.showChangeRate(binding.tvOffPercent, valueBean.ytd?.toString())
                }

                72 -> {
                    binding.tvOffPercent.text = valueBean.totalMarket.formatBigDataStr()
                }

                else -> {
                    binding.tvOffPercent.text = "- -"
                }
            }

            // Pre-market is checked first, so if both flags are set the pre-market figures are
            // shown. The row appears only when the matching detail data passes its validity check.
            if (valueBean.isExistPreAfter) {
                // pre/after-market values use the quote's own precision
                val prePrecision = valueBean.precision
                if (valueBean.isPreMarket && valueBean.detail != null && !valueBean.detail!!.invalidPreData()) {
                    binding.llPreAfter.visibility = View.VISIBLE
                    binding.tvPreAfterTag.text = BLResUtils.getString(R.string.market_front_post_short)
                    binding.tvPreAfterPrice.text = parseDouble(valueBean.detail?.preMarketPrice, prePrecision)
                    // With quoteField 65 this figure mirrors the main column as a signed change.
                    // Every other code shows the percentage rate.
                    binding.tvPreAfterChgRate.text = if (quoteField == 65)
                        parseDouble(valueBean.detail?.preMarketChange, prePrecision, true) else
                        parsePercent(valueBean.detail?.preMarketChangeRate)
                } else if (valueBean.isAfterMarket && valueBean.detail != null && !valueBean.detail!!.invalidAfterData()) {
                    binding.llPreAfter.visibility = View.VISIBLE
                    binding.tvPreAfterTag.text = BLResUtils.getString(R.string.market_after_post_short)
                    binding.tvPreAfterPrice.text = parseDouble(valueBean.detail?.afterMarketPrice, prePrecision)
                    binding.tvPreAfterChgRate.text = if (quoteField == 65)
                        parseDouble(valueBean.detail?.afterMarketChange, prePrecision, true) else
                        parsePercent(valueBean.detail?.afterMarketChangeRate)
                } else {
                    binding.llPreAfter.visibility = View.GONE
                }
            } else {
                binding.llPreAfter.visibility = View.GONE
            }
        }
    }

    /**
     * Null gives "- -". A "+" is added only when upDown is true and the value is positive, so zero
     * gets no sign added. For example, 1.5 with pointNum 2 and upDown true gives "+" followed by
     * globalPrecision(1.5, 2).
     */
    private fun parseDouble(value: Double?, pointNum: Int, upDown: Boolean = false): String =
        if (value == null) "- -" else ((if (value > 0 && upDown) "+" else "") + CommonApi.globalPrecision(value, pointNum))

    /**
     * Takes a fraction. For example, 0.0123 becomes "+" plus globalPrecision(1.23, 2) plus "%".
     */
    private fun parsePercent(value: Double?): String =
        if (value == null) "- -" else ((if (value > 0) "+" else "") + CommonApi.globalPrecision(
            (value * 100), 2
        ) + "%")
}
