/*
 * Shows sector blocks in a RecyclerView laid out by HeatmapLayoutManager, which sizes each block
 * from the adapter's value for that index. Loading, filtering and navigation go through
 * ImpHeatmapPresenter, which answers through the p2v callbacks. initView passes the arguments
 * bundle to the presenter and shows the loading state. onLazyLoad, refreshData and the retry
 * button each request the data again. Success switches to content and fills the adapter, while
 * failure shows the no-network state. onUpdateHeatmapData only replaces the list and leaves the
 * state layout as it is.
 */
package com.evretra.bls.market.stocksector.heatmap.view

import android.os.Bundle
import android.os.Parcelable
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentHeatmapBinding
import com.evretra.bls.market.stocksector.detail.bean.SectorBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.market.stocksector.heatmap.contract.HeatmapContract
import com.evretra.bls.market.stocksector.heatmap.presenter.ImpHeatmapPresenter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.statelayout.StateLayout

/**
 * 板块热力图：每个板块一个方块，面积按排序值，点击进入板块详情
 */
class HeatmapFragment : BaseLazyBindingFragment<MarketFragmentHeatmapBinding>(), HeatmapContract.View {

    companion object {
        /**
         * The market id goes in under "action_id". initView calls requireArguments, which throws
         * if the fragment was created without this bundle.
         */
        fun newInstance(marketId: String): HeatmapFragment {
            val fragment = HeatmapFragment()
            val bundle = Bundle()
            bundle.putString("action_id", marketId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The presenter is built with the fragment as its field, so it already exists when
     * attachPresenter returns it.
     */
    private val iPresenter = ImpHeatmapPresenter(this)
    private val adapter = HeatmapAdapter()
    private lateinit var stateLayout: StateLayout

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun initView() {
        iPresenter.v2pParseBundle(requireArguments())
        // The layout manager calls back into the adapter for each index's value to size that
        // block, so it always reads the adapter's current data.
        binding.rvHeatmap.layoutManager = HeatmapLayoutManager { index -> adapter.getValue(index) }
        binding.rvHeatmap.adapter = adapter
        adapter.setOnItemClickListener { _, item ->
            iPresenter.v2pOpenStockSectorDetailActivity(item)
        }
        // The state layout wraps the grid. Retry shows loading again before it re-requests, so a
        // second failure replaces the spinner with the error state.
        stateLayout = StateLayout.Builder(binding.rvHeatmap)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                stateLayout.showLoadingData()
                iPresenter.v2pGetHeatMapDetail()
            }
            .create()
        stateLayout.showLoadingData()
    }

    override fun onLazyLoad() {
        iPresenter.v2pGetHeatMapDetail()
    }

    /**
     * 重新取数据（标题栏的刷新按钮）
     */
    fun refreshData() {
        iPresenter.v2pGetHeatMapDetail()
    }

    override fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>) {
        stateLayout.showContent()
        adapter.setData(data)
    }

    override fun p2vGetHeatmapDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        stateLayout.showNoNetwork(isServerError)
    }

    override fun p2vOpenStockSectorDetailActivity(sectorBean: SectorBean) {
        PageJumpUtil.startStockSectorDetailActivity(sectorBean as Parcelable?)
    }

    /**
     * The filter state lives in the presenter; the fragment only reads it here and forwards
     * changes in onFilterChange.
     */
    override fun getFilterBean(): HeatmapFilterBean = iPresenter.v2pGetFilterBean()

    override fun onUpdateHeatmapData(data: List<StockSectorBean>) {
        adapter.setData(data)
    }

    override fun onFilterChange(filterBean: HeatmapFilterBean) {
        iPresenter.v2pOnFilterChange(filterBean)
    }
}
