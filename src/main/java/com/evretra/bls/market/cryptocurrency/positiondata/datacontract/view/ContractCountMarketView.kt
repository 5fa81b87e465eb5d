/*
 * Popup marker for the contract count chart. When a point is highlighted, it fills the bound
 * layout with the time, formatted price, currency pair and holding amount carried in the entry's
 * ContractDataMarketBean. An entry without such a bean leaves the previous text in place.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import android.content.Context

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataMarketBean
import com.evretra.bls.market.databinding.MarketContractCountMarketBinding
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class ContractCountMarketView(context: Context) :
    MarkerView(context, R.layout.market_contract_count_market) {

    /**
     * Binds to the cl_contain view inside the inflated marker layout.
     */
    val binding: MarketContractCountMarketBinding =
        MarketContractCountMarketBinding.bind(findViewById(R.id.cl_contain))

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val data = e?.data
        if (data != null) {
            // Only the line entries built by ContractCountChartPanel carry this bean.
            if (data is ContractDataMarketBean) {
                val detail = data
                val price = MarketFormat.parseMarketDouble(detail.price, detail.precision)
                binding.tvTime.text = BLDateFormat
                    .formatTime(detail.time, CurrencyPeriod.getMarkerTimeFormat())
                binding.tvEthDetail.text = price
                // The pair label always adds /USDT after the bean's currency.
                binding.tvEth.text = detail.currencyNow + "/USDT"
                binding.tvLever.text =
                    "${MarketFormat.formatBigDataStr(detail.count, 2)} ${detail.unit}"
                binding.tvCount.text = R.string.market_holding_volume.getString()
            }

            // Runs only when the entry has data, so a null entry or null data skips the superclass
            // refresh.
            super.refreshContent(e, highlight)
        }
    }

    /**
     * Places the marker 3 dp to the right of the touched point and 25 dp above it.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(ScreenUtil.dp2px(3f).toFloat(), ScreenUtil.dp2px(-25f).toFloat())
    }
}
