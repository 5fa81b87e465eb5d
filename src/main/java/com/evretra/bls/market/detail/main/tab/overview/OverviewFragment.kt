/*
 * Shows an item's overview tab. bindView sets up the adapter, the state layout and the id taken
 * from the arguments. onLazyLoad then shows loading and asks OverviewPresenter for data, and the
 * presenter answers with rows, a title and content, or with an error flag.
 */
package com.evretra.bls.market.detail.main.tab.overview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentOverviewBinding
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_DETAIL_OVERVIEW_FRAGMENT", type = 1)
class OverviewFragment : StatisticsBaseLazyFragment(), OverviewMVP.IView {
    private lateinit var binding: MarketFragmentOverviewBinding

    private var stateLayout: StateLayout? = null
    /**
     * Empty until bindView reads it from the arguments; every load and retry sends this value.
     */
    private var stockId: String = ""

    private val presenter: OverviewPresenter = OverviewPresenter(this)
    private val overviewAdapter: OverviewAdapter = OverviewAdapter()

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_overview
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketFragmentOverviewBinding.bind(rootView)

        binding.overviewRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = overviewAdapter
        }

        // The retry lambda reads stockId when it is clicked, so it gets the value assigned below
        // even though the lambda is created first.
        stateLayout = StateLayout.Builder(binding.scrollView).setOnRetryClick {
            stateLayout?.showLoadingData()
            presenter.v2pInitData(stockId)
        }.create()

        // When "action_data" is missing, toString on the null value gives the text "null", and
        // that text becomes the id.
        stockId = arguments?.getString("action_data").toString()
    }

    override fun onLazyLoad() {
        // The state layout covers the scroll view with its loading state until p2vShowData or
        // p2vShowError replaces it.
        stateLayout?.showLoadingData()
        presenter.v2pInitData(stockId)
    }

    override fun p2vShowData(beans: List<OverviewShowBean>, title: String, content: String) {
        // The state layout switches back to content before the adapter and the title and content
        // texts are filled.
        stateLayout?.showContent()
        overviewAdapter.submitData(beans)
        binding.overviewTitle.text = title
        binding.overviewContent.text = content
    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
    }
}
