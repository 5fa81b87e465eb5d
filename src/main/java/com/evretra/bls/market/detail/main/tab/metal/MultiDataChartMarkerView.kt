/*
 * Shows the popup drawn over a highlighted chart point. When an entry is selected, MarkerView
 * calls refreshContent, which reads the entry's attached MultiDataChartMarker, puts its header in
 * the date text and hands its items to a new ItemAdapter. Each row shows a title on the left and
 * its value on the right, with "- -" for an empty value. getOffset moves the popup away from the
 * point it belongs to.
 */
package com.evretra.bls.market.detail.main.tab.metal

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketMultiDataChartMarkerBinding
import com.evretra.bls.market.databinding.MarketMultiDataChartMarkerItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class MultiDataChartMarkerView(context: Context) : MarkerView(context, R.layout.market_multi_data_chart_marker) {

    val binding = MarketMultiDataChartMarkerBinding.bind(findViewById(R.id.cl_root))

    /**
     * Entries with no data return before super.refreshContent, which is where MarkerView measures
     * and lays out the view, so the popup keeps its last content and size; data of any other type
     * leaves the text and list as they were, but the view is still laid out again.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight) {
        val data = e?.data ?: return

        if (data is MultiDataChartMarker) {
            binding.tvMarkViewDate.text = data.header
            binding.rv.adapter = ItemAdapter(data.items)
        }
        super.refreshContent(e, highlight)
    }

    class ItemAdapter(items: List<MultiDataItem>) : BindingAdapter<MultiDataItem, MarketMultiDataChartMarkerItemBinding>(items) {

        override fun binding(parent: ViewGroup): MarketMultiDataChartMarkerItemBinding {
            return MarketMultiDataChartMarkerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(holder: BindingAdapter.BindingViewHolder<MarketMultiDataChartMarkerItemBinding>, position: Int, item: MultiDataItem, payloads: List<Any>) {
            holder.binding.tvContentLeft.text = item.title
            holder.binding.tvContentRight.text = if (item.value.isEmpty()) "- -" else item.value
        }
    }

    override fun getOffset(): MPPointF {
        // MarkerView adds this offset to the highlighted point, so the popup is drawn 20 dp to the
        // right and 35.5 dp (19 + 16.5) below it.
        return MPPointF(ScreenUtil.dp2px(20f).toFloat(), ScreenUtil.dp2px(19f + 16.5f).toFloat())
    }
}
