/*
 * Fills the MPAndroidChart tooltip for a highlighted point from the
 * ContractBasisRiskContractMarkerBean carried in the entry's data. It sets the time, chart name,
 * contract and pow prices, the signed and coloured basis, and the basis rate. If the data is of
 * another type, the text is left as it was, but the marker is still laid out.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.view

import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskContractMarkerBean
import com.evretra.bls.market.databinding.MarketViewContractBasisMarkerBinding
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.galvenia.common.utils.BLResUtils
import kotlin.math.max

class ContractBasisRiskChartMarkerView(context: Context): MarkerView(context, R.layout.market_view_contract_basis_marker) {

    /**
     * Binding is attached to the cl_contain container inside the inflated marker layout.
     */
    val binding = MarketViewContractBasisMarkerBinding.bind(findViewById(R.id.cl_contain))

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry or null data returns early, without calling super.refreshContent.
        if (e == null) return
        val data = e.data
        if (data == null) return
        if (data is ContractBasisRiskContractMarkerBean){
            binding.tvTime.text = BLDateFormat.formatTime(data.time,CurrencyPeriod.getMarkerTimeFormat())

            binding.tvChartName.text = data.chartName
            binding.tvContractDetail.text = MarketFormat.parseMarketDouble(data.contractPrice,data.precision) + " USD"
            binding.tvPowDetail.text = MarketFormat.parseMarketDouble(data.powPrice,data.precision) + " USD"
            val sign:String
            // A positive basis gets "+" and the up colour, a negative one gets "-" and the down
            // colour. A zero basis gets no sign and the neutral main_c2 colour.
            if (data.basis > 0){
                sign = "+"
                binding.tvBasisDetail.setTextColor(upColor)
            }else if (data.basis < 0){
                sign = "-"
                binding.tvBasisDetail.setTextColor(downColor)
            }else{
                sign = ""
                binding.tvBasisDetail.setTextColor(BLResUtils.getColor(R.color.main_c2))
            }

            // For Binance, a non-zero basis is shown with at least 5 decimals. For example,
            // precision 2 and basis 0.0012 are formatted with 5 places rather than 2.
            var precision = data.precision
            if (data.exchange == "Binance"){
                if (data.basis != 0.0){
                    precision = max(5,data.precision)
                }
            }


            // A negative basis already carries its own minus sign, so the doubled sign is collapsed
            binding.tvBasisDetail.text = (if (ScreenUtil.isRtl()) "USD $sign" + MarketFormat.parseMarketDouble(data.basis,precision) else sign + MarketFormat.parseMarketDouble(data.basis,precision) + " USD").replace("--", "-")

            // basisRate is a fraction shown as a percent. Zero uses the coin precision, OKX uses 5
            // decimals with trailing zeros removed, and all others use 2. For example, 0.00123
            // becomes 0.123 before formatting: OKX shows 0.123% and other exchanges show about
            // 0.12%.
            val basisRate = if (data.basisRate == 0.0){
                MarketFormat.parseMarketDouble(data.basisRate,data.precision)
            }else if (data.exchange == "OKX"){
                MarketFormat.parseMarketDouble(data.basisRate * 100,5, trailingZerosRemoved = true)
            }else{
                MarketFormat.parseMarketDouble(data.basisRate * 100,2)
            }

            binding.tvBasisRateDetail.text = basisRate + "%"
        }
        // The parent lays out the marker after its text has been set.
        super.refreshContent(e, highlight)
    }
}
