/*
 * Renders one row of a cryptocurrency ranking list from a MarketStockValueBean, filling a symbol
 * label, an optional sub-name and up to three value columns chosen by integer field codes.
 * bindData draws the name once and then delegates to update, which redraws only the value columns,
 * so update can be repeated with fresh data without touching the name. Each column's when block
 * matches its own set of codes. A code it does not list leaves that TextView as it was, so on a
 * recycled row the previous item's text stays.
 */
package com.evretra.bls.market.cryptocurrency.rankings

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemCryptocurrencyBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.module.common.api.MarketApi
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiKt
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.GoogleTextView

class CryptoCurrencyViewHolder(binding: MarketItemCryptocurrencyBinding): BindingAdapter.BindingViewHolder<MarketItemCryptocurrencyBinding>(binding) {
    fun bindData(data: MarketStockValueBean, firstQuoteField: Int, secondQuoteField: Int, threeQuoteField: Int) {
        showName(data)
        update(data,firstQuoteField, secondQuoteField, threeQuoteField)
    }
    fun update(data: MarketStockValueBean, firstQuoteField: Int, secondQuoteField: Int, threeQuoteField: Int) {
        showQuoteField1(firstQuoteField, data)
        showQuoteField2(binding.tvField2, secondQuoteField, data)
        // A third code of -1 hides the column; any other value shows it, even a code that
        // showQuoteField3 does not handle.
        if (threeQuoteField == -1) {
            binding.tvField3.visibility = View.GONE
        } else {
            binding.tvField3.visibility = View.VISIBLE
            showQuoteField3(threeQuoteField, data)
        }
    }
    private fun showName(data: MarketStockValueBean) {
        if(data.symbol.isNullOrBlank()){
            binding.tvSymbol.text ="- -"
        }else{
            // Dashes become slashes, so BTC-USDT shows as BTC/USDT, and the part before the first
            // slash, BTC, is colored over indexes 0 to 3. With no dash or slash the whole symbol
            // is colored. A leading dash gives an empty prefix and falls back to the raw symbol.
            val symbol= data.symbol!!.replace("-","/")
            val name=symbol.substringBefore("/")
            if(name.isBlank()){
                binding.tvSymbol.text =data.symbol
            }else{
                // Highlight the base currency part of the pair
                val ss = SpannableString(symbol)
                val cs = ForegroundColorSpan(getColor(R.color.main_c1))
                ss.setSpan(cs, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvSymbol.text =ss
            }
        }
        val showName=data.symbolShowName()
        binding.tvSubName.run {
            // The sub-name view is hidden when symbolShowName gives null or blank, but its text is
            // still assigned on the next line.
            visibility = if (showName.isNullOrBlank()) View.GONE
            else View.VISIBLE
        }
        binding.tvSubName.text =showName
    }

    private fun showQuoteField1(filed: Int, data: MarketStockValueBean) {
        when (filed) {
            // latest price
            47 -> {
                // When marketStatus is 1, the draw made while isFirstShow holds calls firstShowed
                // and then the change-aware call; other draws take the plain changeStockValue
                // update.
                if (data.marketStatus == 1) {
                    if (data.isFirstShow) {
                        data.firstShowed()
                        MarketUiKt.changeStockValueFirst(binding.tvField1, data.close, data.change, data.precision)
                    } else {
                        MarketApi.changeStockValue(binding.tvField1, data.close, data.precision)
                    }
                } else {
                    // Any other market status draws a fixed formatted close and colors it from
                    // change and stockStatus.
                    binding.tvField1.text =MarketFormat.parseMarketDouble(data.close, data.precision)
                    MarketUiKt.tvWithUpDownColor(binding.tvField1, data.change, data.stockStatus)
                }
            }

            // market time
            100 -> {
                binding.tvField1.setTextResColor(R.color.main_c1)
                binding.tvField1.text =BLDateFormat.formatTime(data.marketTime, BLDateFormat.getFormatYMD())
            }

            // total market value
            71 -> {
                binding.tvField1.setTextResColor(R.color.main_c1)
                binding.tvField1.text =MarketFormat.formatBigDataStr(data.totalMarket, 2)
            }
        }
    }

    private fun showQuoteField2(tv: GoogleTextView, filed: Int, data: MarketStockValueBean) {
        when (filed) {
            47 -> {
                if (data.marketStatus == 1) {
                    if (data.isFirstShow) {
                        data.firstShowed()
                        MarketUiKt.changeStockValueFirst(tv, data.close, data.change, data.precision)
                    } else {
                        MarketApi.changeStockValue(tv, data.close, data.precision)
                    }
                } else {
                    tv.text =MarketFormat.parseMarketDouble(data.close, data.precision)
                    MarketUiKt.tvWithUpDownColor(tv, data.change, data.stockStatus)
                }
            }

            // Codes 39 and 101 color by change, while 109 shows the same rate but colors by
            // changeRate.
            39, 101 -> {
                tv.text =MarketFormat.parseMarketPercent(data.changeRateAsDouble)
                MarketUiKt.tvWithUpDownColor(tv, data.change, data.stockStatus)
            }

            109 -> {
                tv.text =MarketFormat.parseMarketPercent(data.changeRateAsDouble)
                MarketUiKt.tvWithUpDownColor(tv, data.changeRate, data.stockStatus)
            }

            // Codes 66, 103 and 102 read their own rate and change fields; a null value is passed
            // on as null through the safe calls.
            66 -> {
                tv.text =MarketFormat.parseMarketPercent(data.ytd)
                MarketUiKt.tvWithUpDownColor(tv, data.ytd?.toString(), data.stockStatus)
            }

            103 -> {
                tv.text =MarketFormat.parseMarketPercent(data.monthChangeRate?.toDouble() )
                MarketUiKt.tvWithUpDownColor(tv, data.monthChange?.toPlainString(), data.stockStatus)
            }
            102 -> {
                tv.text =MarketFormat.parseMarketPercent(data.weekChangeRate?.toDouble() )
                MarketUiKt.tvWithUpDownColor(tv, data.weekChange?.toPlainString(), data.stockStatus)
            }
        }
    }

    private fun showQuoteField3(filed: Int, data: MarketStockValueBean) {
        when (filed) {
            // Only code 39 fills the third column.
            39 -> {
                binding.tvField3.text =MarketFormat.parseMarketPercent(data.changeRateAsDouble)
                MarketUiKt.tvWithUpDownColor(binding.tvField3, data.change, data.stockStatus)
            }
        }
    }
}
