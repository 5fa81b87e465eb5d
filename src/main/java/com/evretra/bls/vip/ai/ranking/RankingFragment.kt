/*
 * Shows a paged ranking list of strategies, with pull-to-refresh, load-more, and empty or error
 * states. The ranking type arrives in the "action_data" argument: bindView gives it to the list
 * adapter and onViewCreated gives it to the presenter. onLazyLoad starts the first load, and the
 * presenter answers through showRankingData, showMoreRankingData, onError and enableLoadMore. A
 * footer adapter after the rows marks the end of the list. Event bus messages redraw the rows when
 * colour or unit settings change.
 */
package com.evretra.bls.vip.ai.ranking

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter

import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentStrategyRankingBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankingFragment : StatisticsBaseLazyFragment(), RankingMVPContract.IView {
    private lateinit var binding: VipFragmentStrategyRankingBinding
    private lateinit var mAdapter: RankingRvAdapter
    private var staticLayout: StateLayout? = null
    /**
     * The presenter is built with this fragment as its view, so its results come back to the view
     * methods below.
     */
    private val presenter = RankingPresenter(this)
    private val noMoreAdapter = NoMoreAdapter()

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    companion object {
        fun newInstance(type: Int): RankingFragment {
            val args = Bundle()
            args.putInt("action_data", type)
            val fragment = RankingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_fragment_strategy_ranking
    }

    override fun bindView(o: Any, rootView: View) {
        binding = VipFragmentStrategyRankingBinding.bind(rootView)
        // Wraps the list in state views. Its retry button reloads the list through the presenter.
        staticLayout = StateLayout.Builder(binding.rankingRv).setOnRetryClick {
            presenter.loadRankingList()
        }.create()
        // RANKING_WEEK is used only when arguments are null. A bundle without the key makes getInt
        // return 0.
        val mRankingTypeEnum = arguments?.getInt("action_data") ?: RankingType.RANKING_WEEK
        mAdapter = RankingRvAdapter(mRankingTypeEnum)
        // The strategy id may be null here, because the clicked item is nullable.
        mAdapter.setOnItemClickListener { position, data ->
            PageJumpUtil.toStrategyDetailsV2(data?.strategyId)
        }

        binding.root.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.root.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.root.setOnRefreshListener { presenter.refresh() }
        binding.root.setOnLoadMoreListener { presenter.loadMore() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setRankingType(arguments?.getInt("action_data") ?: RankingType.RANKING_WEEK)
        // mAdapter and binding are assigned in bindView, so bindView must run before this point or
        // these lateinit reads throw. ConcatAdapter lays out adapters in order, so the footer
        // follows all ranking rows.
        val contactAdapter = ConcatAdapter(mAdapter, noMoreAdapter)
        binding.rankingRv.adapter = contactAdapter
    }

    override fun onLazyLoad() {
        presenter.loadRankingList()
    }

    override fun showRankingData(list: List<RankingBean>) {
        binding.root.finishLoadMore()
        binding.root.finishRefresh()
        // An empty result shows the empty view without submitting the list, so the adapter keeps
        // whatever rows it already had.
        if (list.isEmpty()) {
            staticLayout?.showEmptyData()
        } else {
            staticLayout?.showContent()
            mAdapter.submitData(list)
        }
    }

    override fun showMoreRankingData(list: List<RankingBean>) {
        binding.root.finishLoadMore()
        binding.root.finishRefresh()
        mAdapter.addAll(list)
    }

    override fun onError(isServerError: Boolean, strErrMsg: String?) {
        // Passing false ends both loading animations as failed. The no-network view replaces the
        // list only when no rows are loaded, so a failed later page keeps the rows already shown.
        binding.root.finishLoadMore(false)
        binding.root.finishRefresh(false)
        if (mAdapter.itemCount == 0) {
            staticLayout?.showNoNetwork(isServerError)
        }
    }

    override fun enableLoadMore(enable: Boolean) {
        binding.root.setEnableLoadMore(enable)
        // The footer appears only when paging is over and there are more than six rows. For
        // example, five rows on the last page keep it hidden, while seven rows show it.
        if (!enable && mAdapter.itemCount > 6) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }
    }

    fun scrollToTop() {
        // If no layout manager is attached, this does nothing.
        binding.rankingRv.layoutManager?.let {
            it.scrollToPosition(0)
        }
    }

    /**
     * Receives every String posted on the bus, but only the colour-change value triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(event: String?) {
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            //K线颜色改变
            mAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unitChangeChange(event: PointUnitChangeEvent) {
        // Redraws every row so that values appear in the newly chosen unit.
        mAdapter.notifyDataSetChanged()
    }
}
