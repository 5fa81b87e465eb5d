/*
 * Binds one market quote row from a MarketStockValueBean: the change rate, logo, symbol, name,
 * last price and a market value label, plus a tap that opens the detail page. The RecyclerView
 * calls bindData for each row it shows and reuses views between rows. So every field is written on
 * every call, with placeholders when data is missing, so that a reused view never keeps the
 * previous row's values.
 */
package com.evretra.bls.market.cryptocurrency.maincurrency.view

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemMainCurrencyBinding
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiKt.setColorTheComparePreviousPrice
import com.evretra.bls.uilib.utils.market.MarketUiKt.tvWithUpDownColor

/**
 * The suppression covers the market value label, which is built by string concatenation instead of
 * a formatted resource.
 */
@SuppressLint("SetTextI18n")
class MainCurrencyViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val binding = MarketItemMainCurrencyBinding.bind(view)

    fun bindData(data: MarketStockValueBean) {
        binding.tvCurrencyRate.text = MarketFormat.parseMarketLocalizedPercent(data.changeRateAsDouble)
        tvWithUpDownColor(binding.tvCurrencyRate, data.change, data.stockStatus)
        // Only the first logo is used; with an empty list the icon view is cleared.
        if (data.logoUrl.size > 0) {
            ImageLoadUtils.showImageView(itemView.context, data.logoUrl[0],binding.ivIcon)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }
        if (data.symbol.isNullOrBlank()) {
            binding.tvCurrencyName.text = "- -"
        } else {
            // Keeps the part before the first "-", so "BTC-USDT" becomes "BTC"; a symbol with no
            // "-" is shown whole.
            binding.tvCurrencyName.text = data.symbol!!.substringBefore("-")
        }
        if (data.stockName.isNullOrEmpty()) {
            binding.tvCurrencyNameDetail.text = "- -"
        } else {
            // Uses the same cut with "/", so "BTC/USDT" becomes "BTC".
            binding.tvCurrencyNameDetail.text = data.stockName!!.substringBefore("/")
        }
        binding.tvCurrencyTotal.setColorTheComparePreviousPrice(
            data.close ,data.change ,data.precision )

        binding.tvCurrencyPrice.text =
            getString(R.string.market_value) + " " + MarketFormat.formatBigDataStr(data.totalMarket?:0.0) + " " + data.currencyUnit

        // The listener is replaced on each bind, so a recycled row opens the bean it currently
        // shows.
        itemView.setOnClickListener {
            PageJumpUtil.startMarketDetail(data)
        }
    }

}
