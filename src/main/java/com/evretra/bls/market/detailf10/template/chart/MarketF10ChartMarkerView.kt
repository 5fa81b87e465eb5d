/*
 * Shows a popup marker for chart entries. When a point is highlighted, refreshContent reads the
 * MarkerBean attached as the entry's data, shows its title, and passes its rows to a RecyclerView
 * adapter. The adapter colours each row's value as up, down or neutral. MarkerBean and
 * MarkerItemBean are the payload types that the combined chart builds and attaches to each entry.
 */
package com.evretra.bls.market.detailf10.template.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewF10ChartMarkerBinding
import com.evretra.bls.market.databinding.MarketViewF10ChartMarkerItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.galvenia.common.utils.BLResUtils

/**
 * 图表Marker
 */
class MarketF10ChartMarkerView(context: Context) :
    MarkerView(context, R.layout.market_view_f10_chart_marker) {

    private val binding = MarketViewF10ChartMarkerBinding.bind(findViewById(R.id.cl_root))

    private val mAdapter = MarketF10ChartMarkerAdapter()

    init {
        binding.markerRecycler.adapter = mAdapter
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {

        // An entry whose data is not a MarkerBean returns before super.refreshContent, so the
        // marker is not re-measured and keeps its previous content.
        val dataEntity = e?.data as? MarkerBean ?: return

        // 数据不存在的时候不显示
        if (dataEntity.mainTitle.isNullOrEmpty()) {
            binding.tvMarkerTitle.visibility = GONE
        } else {
            binding.tvMarkerTitle.visibility = VISIBLE
            binding.tvMarkerTitle.text = dataEntity.mainTitle
        }

        // A null row list is passed as an empty list, so the rows from a previous highlight are
        // not kept.
        mAdapter.submitData(dataEntity.dataList ?: emptyList())

        // Called last because the base MarkerView measures and lays itself out here, and that must
        // reflect the new title visibility and rows.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Draws the marker 10dp to the right of the touched point and 80dp above it, since a
        // negative y moves it up.
        return MPPointF(ScreenUtil.dp2px(10f).toFloat(), ScreenUtil.dp2px(-80f).toFloat())
    }

    data class MarkerBean(
        val mainTitle: String? = null, // 主标题
        val dataList: MutableList<MarkerItemBean>? = null,
    )

    class MarketF10ChartMarkerAdapter :
        BindingAdapter<MarkerItemBean, MarketViewF10ChartMarkerItemBinding>() {
        override fun binding(parent: ViewGroup): MarketViewF10ChartMarkerItemBinding {
            return MarketViewF10ChartMarkerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<MarketViewF10ChartMarkerItemBinding>,
            position: Int,
            item: MarkerItemBean,
            payloads: List<Any>,
        ) {
            super.onBind(holder, position, item, payloads)
            holder.binding.tvItemTitle.text = item.title
            holder.binding.tvItemValue.text = item.value

            // isUp has three states: true uses the up colour, false uses the down colour, and null
            // falls through to the neutral colour.
            if (item.isUp == true) {
                holder.binding.tvItemValue.setTextColor(MarketUiHelper.getInstance().getUpColor())
            } else if (item.isUp == false) {
                holder.binding.tvItemValue.setTextColor(MarketUiHelper.getInstance().getDownColor())
            } else {
                // 不需要判断涨跌的，默认使用c1
                holder.binding.tvItemValue.setTextColor(BLResUtils.getColor(R.color.main_c1))
            }
        }
    }

    data class MarkerItemBean(
        val title: String? = null, // 子标题
        val value: String? = null, // 值
        val isUp: Boolean? = null, // 是否涨跌
    )
}
