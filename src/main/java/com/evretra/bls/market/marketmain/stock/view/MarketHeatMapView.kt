/*
 * Heat-map block of sectors. setData shows either the grid or the empty state, and taps open a
 * sector detail or the full heat-map page using whatever marketId and mainTypeName hold at tap
 * time. The setters only store those values, so they must be called before the user taps anything.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewPartHeatMapBinding
import com.evretra.bls.market.stocksector.detail.bean.SectorBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.market.stocksector.heatmap.view.HeatmapAdapter
import com.evretra.bls.market.stocksector.heatmap.view.HeatmapLayoutManager
import com.evretra.bls.uilib.utils.PageJumpUtil

/**
 * 股票首页的板块热力图：点板块进入板块详情，右上角进入热力图页；没有数据时显示空状态
 */
class MarketHeatMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewPartHeatMapBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = HeatmapAdapter()
    private var marketId = ""
    private var mainTypeName = ""

    init {
        // The layout manager asks the adapter for each cell's value by index when it places the
        // cells.
        binding.rvHeatmap.layoutManager = HeatmapLayoutManager { index -> adapter.getValue(index) }
        binding.rvHeatmap.adapter = adapter
        adapter.setOnItemClickListener { _, item ->
            PageJumpUtil.startStockSectorDetailActivity(
                SectorBean(marketId, item.sectionId, item.sectionName, item.totalChangeRate, 1) as Parcelable?
            )
        }
        // One listener is shared by the arrow and the title, so both open the same page.
        val openHeatmap = View.OnClickListener {
            PageJumpUtil.startHeatmapHomeActivity(marketId, mainTypeName)
        }
        binding.ivNext.setOnClickListener(openHeatmap)
        binding.tvTitle.setOnClickListener(openHeatmap)
    }

    fun setMarketId(marketId: String) {
        this.marketId = marketId
    }

    fun setMainTypeName(name: String) {
        this.mainTypeName = name
    }

    fun setData(data: List<StockSectorBean>) {
        // An empty list shows the empty state and hides the grid; otherwise the reverse. The
        // adapter is still given the list in both cases.
        binding.clEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.rvHeatmap.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        adapter.setData(data)
    }
}
