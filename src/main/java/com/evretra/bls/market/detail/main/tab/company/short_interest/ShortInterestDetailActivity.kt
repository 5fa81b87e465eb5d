/*
 * Shows a stock's short-interest records in a paged list with pull-to-refresh and load-more. The
 * first load, pull-to-refresh and retry all read the stock id from the intent and ask the
 * presenter for fresh data, while load-more asks it for the next page. The presenter answers
 * through the IView methods. These stop both refresh animations, switch the state layout, replace
 * or extend the adapter's rows, and turn load-more and the no-more footer on or off.
 */
package com.evretra.bls.market.detail.main.tab.company.short_interest

import android.view.View

import androidx.recyclerview.widget.ConcatAdapter

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityShortInterestBinding
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_SHORT_INTEREST_DETAIL_ACTIVITY", type = 0)
class ShortInterestDetailActivity : BaseSwipeBackActivity(), ShortInterestMVP.IView {

    private lateinit var binding: MarketActivityShortInterestBinding
    private var stateLayout: StateLayout? = null

    private val presenter = ShortInterestPresenter(this)
    private val mAdapter = ShortInterestRvAdapter()
    private val noMoreAdapter = NoMoreAdapter()

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_short_interest

    override fun bindView(o: Any?, rootView: View) {
        binding = MarketActivityShortInterestBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.market_short_position_count))
            .create()

        stateLayout = StateLayout.Builder(binding.llContent)
            .setOnRetryClick {
                // The id is read from the intent again on each call, so a missing extra always
                // gives an empty id.
                val stockId: String = intent?.getStringExtra("action_data") ?: ""
                presenter.getShortInterest(stockId)
            }
            .create()

        // The footer adapter comes second, so its row sits after every data row.
        binding.recycleView.adapter = ConcatAdapter(mAdapter, noMoreAdapter)
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            val stockId: String = intent?.getStringExtra("action_data") ?: ""
            presenter.getShortInterest(stockId)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.loadMore()
        }

        val stockId: String = intent?.getStringExtra("action_data") ?: ""
        presenter.getShortInterest(stockId)
    }

    override fun showShortInterestData(list: List<ShortInterestBean>) {
        finishRefresh()
        // An empty result shows the empty state, but submitData still runs so that older rows are
        // replaced.
        if (list.isEmpty()) {
            stateLayout?.showEmptyData()
        } else {
            stateLayout?.showContent()
        }
        mAdapter.submitData(list)
    }

    override fun showShortInterestMoreData(list: List<ShortInterestBean>) {
        finishRefresh()
        mAdapter.addAll(list)
    }

    override fun showError(isServerError: Boolean) {
        finishRefresh()
        stateLayout?.showNoNetwork(isServerError)
    }

    /**
     * Stops both the refresh header and the load-more footer, because a result may follow either
     * kind of request.
     */
    private fun finishRefresh() {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }

    override fun enableMore(enable: Boolean) {
        binding.smartRefresh.setEnableLoadMore(enable)
        if (enable) {
            noMoreAdapter.hide()
        } else {
            // Only show the "no more" footer once the list is long enough
            binding.recycleView.post {
                // The model asks for 40 rows per page. A first page of 15 rows keeps the footer
                // hidden, while 41 rows show it. The check runs in a posted task, so it reads the
                // adapter only after work already queued on the view has run.
                if (mAdapter.items.size <= 20) {
                    noMoreAdapter.hide()
                } else {
                    noMoreAdapter.show()
                }
            }
        }
    }
}
