/*
 * Lists the distributing shareholders of one stock in pages, with the presenter loading the data
 * and calling back the p2v methods and enableMore. bindView wires the adapter, retry,
 * pull-to-refresh and load-more, then shows the loading state and asks for page 1. Pull-to-refresh
 * and retry reload page 1, which replaces the list, while load-more appends the next page.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentDistShareholdersBinding
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholdersAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_DETAIL_DIST_SHAREHOLDERS_FRAGMENT", type = 1)
class ProfileDistShareholdersFragment : StatisticsBaseLazyFragment(),
    ProfileDistShareholdersMVP.IView {

    private lateinit var binding: MarketFragmentDistShareholdersBinding

    override fun attachPresenter(): IBasePresenter? = presenter

    private val presenter = ProfileDistShareholdersPresenter(this)
    private val adapter = CompanyDistShareholdersAdapter()
    private var stockId = ""

    override fun getLayoutId(): Int = R.layout.market_fragment_dist_shareholders

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentDistShareholdersBinding.bind(rootView)
        binding.recycler.adapter = adapter

        // Retry shows the spinner again and restarts from page 1.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.v2pInitData(stockId)
        }

        binding.smartRefresh.apply {
            setRefreshHeader(BlsRefreshHeader(requireContext()))
            setRefreshFooter(BlsRefreshFooter(requireContext()))

            setOnRefreshListener {
                presenter.v2pInitData(stockId)
            }
            setOnLoadMoreListener {
                presenter.loadMore(stockId)
            }
        }
        // The listeners above read stockId when they fire, so setting it after they are registered
        // still gives them this value.
        stockId = arguments?.getString("action_data") ?: ""
        binding.stateLayout.showLoading()
        presenter.v2pInitData(stockId)
    }

    override fun p2vShowData(dataList: List<CompanyDistShareholderBean>) {
        adapter.submitData(dataList)
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }

    /**
     * If rows are already shown, a failed refresh or load-more leaves them in place instead of
     * showing the error screen.
     */
    override fun p2vShowError(isServerError: Boolean) {
        if (adapter.itemCount <= 0) {
            binding.stateLayout.showNetError(isServerError)
        }
    }

    override fun p2vShowDataMore(dataList: List<CompanyDistShareholderBean>) {
        adapter.addAll(dataList)
    }

    /**
     * Called after each successful page. It ends both spinners and turns load-more off when the
     * page came back with fewer than 20 rows.
     */
    override fun enableMore(enable: Boolean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enable)
    }
}
