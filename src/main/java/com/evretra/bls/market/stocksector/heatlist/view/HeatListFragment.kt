/*
 * Shows market sectors as a list sorted by change rate, with a loading, error and retry state
 * around the list. The fragment builds its own presenter and hands it the market id from the
 * arguments, and it requests data on lazy load and again on retry. Presenter callbacks show
 * content, show the error state or resubmit a re-sorted list. Clicking the sort control asks the
 * presenter to flip the direction, and a filter change updates both the presenter and the
 * change-rate label.
 */
package com.evretra.bls.market.stocksector.heatlist.view

import android.os.Bundle
import android.os.Parcelable

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentSectorDetailBinding
import com.evretra.bls.market.stocksector.detail.bean.SectorBean
import com.evretra.bls.market.stocksector.heatlist.contract.HeatListContract
import com.evretra.bls.market.stocksector.heatlist.presenter.ImpHeatListPresenter
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.market.entity.ChangeRateLimitType
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.KotlinExtKt
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.widget.statelayout.StateLayout

class HeatListFragment : BaseLazyBindingFragment<MarketFragmentSectorDetailBinding>(), HeatListContract.View {

    /**
     * Created with the fragment, so the presenter holds the view reference before any lifecycle
     * callback runs.
     */
    private val iPresenter = ImpHeatListPresenter(this)
    private lateinit var stateLayout: StateLayout

    /**
     * create an instance of HeatListFragment
     */
    companion object {
        fun newInstance(marketId: String): HeatListFragment {
            val fragment = HeatListFragment()
            val bundle = Bundle()
            // The market id is stored under "action_id", and the presenter reads these arguments
            // in v2pParseBundle.
            bundle.putString("action_id", marketId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // The arguments are parsed first, so the market id is in place before any request is made.
        iPresenter.v2pParseBundle(requireArguments())
        initRecyclerView()
        stateLayout = StateLayout.Builder(binding.rvHeatmap)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                // A retry shows the loading state again before re-requesting, so a second failure
                // shows the error state again.
                stateLayout.showLoadingData()
                iPresenter.v2pGetHeatMapDetail()
            }
            .create()
        stateLayout.showLoadingData()

        binding.upDownSortGroup.setOnClickListener {
            iPresenter.v2pChangeSort()
        }
        // Enlarges the tap target of the sort control by 10.
        binding.upDownSortGroup.expendTouchArea(10)
        // Sets the initial icons from the presenter's default descending direction before any data
        // arrives.
        p2vChangeSort()
    }

    val adapter = HeatListAdapter()

    private fun initRecyclerView() {
        binding.rvHeatmap.adapter = adapter
        adapter.setOnItemClickListener { view, bean ->
            bean?.let {
                iPresenter.v2pOpenStockSectorDetailActivity(bean)
            }
        }
    }

    override fun onLazyLoad() {
        // The first detail request is made here, not in initView.
        iPresenter.v2pGetHeatMapDetail()
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }


    override fun p2vChangeSort() {
        // Exactly one of the two icons is selected at any time, so they always mirror the current
        // direction.
        binding.ivUpDownSortHigh2low.isSelected = iPresenter.isUpToDownSort()
        binding.ivUpDownSortLow2high.isSelected = !iPresenter.isUpToDownSort()
    }


    override fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>) {
        stateLayout.showContent()
        adapter.submitData(data)
    }

    override fun p2vGetHeatmapDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // Only isServerError reaches the state layout; the error code and message are not shown.
        stateLayout.showNoNetwork(isServerError)
    }


    override fun p2vOpenStockSectorDetailActivity(sectorBean: SectorBean) {
        PageJumpUtil.startStockSectorDetailActivity(sectorBean as Parcelable?)
    }


    override fun onUpdateHeatmapData(data: List<StockSectorBean>) {
        // Replaces the rows with the re-sorted list without changing the state layout, because
        // content is already showing.
        adapter.submitData(data)
    }

    override fun getFilterBean(): HeatmapFilterBean {
        return iPresenter.v2pGetFilterBean()
    }

    override fun onFilterChange(filterBean: HeatmapFilterBean) {
        // The presenter gets the new filter first, and then the label follows its changeRateLimit.
        iPresenter.v2pOnFilterChange(filterBean)
        binding.tvUpDown.text = getChangeText(filterBean.changeRateLimit)
    }

    /**
     * Builds the change-column label: 0 gives the day-change text, 1 joins two strings, 5, 10, 20,
     * 60, 120 and 250 put the number before the day-change text (20 gives "20" plus that text), -1
     * joins the now-year and change-rate strings, and any other value or null gives an empty
     * label.
     */
    private fun getChangeText(@ChangeRateLimitType changeRateLimit: Int?) = when (changeRateLimit) {
        0              -> {
            KotlinExtKt.id2String(R.string.market_heatmap_day_change)
        }

        1              -> {
            KotlinExtKt.id2String(R.string.macrodata_data_pair_relative_time_m5) + KotlinExtKt.id2String(R.string.Change_rate)
        }

        5, 120         -> {
            "${changeRateLimit}" + KotlinExtKt.id2String(R.string.market_heatmap_day_change)
        }

        60             -> {
            "${changeRateLimit}" + KotlinExtKt.id2String(R.string.market_heatmap_day_change)
        }

        10             -> {
            "${changeRateLimit}" + KotlinExtKt.id2String(R.string.market_heatmap_day_change)
        }

        20             -> {
            "${changeRateLimit}" + KotlinExtKt.id2String(R.string.market_heatmap_day_change)
        }

        250            -> {
            "${changeRateLimit}" + KotlinExtKt.id2String(R.string.market_heatmap_day_change)
        }

        -1             -> {
            KotlinExtKt.id2String(R.string.market_chg_now_year) + KotlinExtKt.id2String(R.string.Change_rate)
        }

        else           -> ""
    }

}
