/*
 * Hosts the broker selection screen. It reads the page type from the launching intent, passes it
 * to both the presenter and the adapter, and wires a status layout and a pull-to-refresh container
 * to the presenter. Refresh, retry and the unbind event all restart from page 1 and turn load-more
 * back on, which an empty load-more page turns off. The presenter's callbacks switch the status
 * layout between loading, content, empty and error, and they finish the refresh or load-more
 * gesture. Linking a broker or adding an account closes the screen.
 */
package com.evretra.bls.market.account.broker.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.account.broker.bean.BrokerListItemType
import com.evretra.bls.market.account.broker.contact.SelectBrokerContact
import com.evretra.bls.market.account.broker.presenter.SelectBrokerPresenter
import com.evretra.bls.market.databinding.MarketActivitySelectBrokerBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.LinkBrokerSuccess
import com.evretra.bls.uilib.event.UnBindAuthEvent
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(
        key = "TRADE_SELECT_BROKER_ACTIVITY",
        type = 0,
)
class SelectBrokerActivity : BaseSwipeBackActivity(), SelectBrokerContact.IView {

    private lateinit var binding: MarketActivitySelectBrokerBinding
    /**
     * Created during field initialization with this activity as its view, and its pageType is set
     * in bindView before any request is made.
     */
    private val presenter = SelectBrokerPresenter(this)
    private lateinit var brokerAdapter: SelectBrokerAdapter

    private var pageType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.market_activity_select_broker
    }

    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        // A missing extra gives 0, and the same value goes to the presenter and the adapter before
        // the first request so that filtering and rendering agree.
        pageType = intent.getIntExtra("action_type", 0)
        presenter.pageType = pageType
        binding = MarketActivitySelectBrokerBinding.bind(rootView)
        // Only type 2 gets its own title, while 0 and every other value share the select-broker
        // title.
        val actionBarTitle = when (pageType) {
            0 -> {
                R.string.fxchat_niu_select_trad.getString()
            }
            2 -> {
                R.string.maincontainer_connected_broker.getString()
            }
            else -> {
                R.string.fxchat_niu_select_trad.getString()
            }
        }
        ActionBar.Builder(this, binding.flActionbar)
                .setTitle(actionBarTitle)
                .setLeftClick { finish() }
                .create()
        brokerAdapter = SelectBrokerAdapter()
        brokerAdapter.pageType = pageType
        binding.rvBroker.layoutManager = LinearLayoutManager(this)
        binding.rvBroker.adapter = brokerAdapter
        // Load-more is turned back on here because an earlier empty load-more page may have turned
        // it off.
        binding.slBroker.setRetryListener {
            binding.slBroker.showLoading()
            binding.refresh.setEnableLoadMore(true)
            presenter.v2pQueryBrokerList(isLoadMore = false)
        }
        binding.refresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.refresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.refresh.setOnRefreshListener {
            binding.refresh.setEnableLoadMore(true)
            presenter.v2pQueryBrokerList(isLoadMore = false)
        }
        binding.refresh.setOnLoadMoreListener {
            presenter.v2pQueryBrokerList(isLoadMore = true)
        }
        binding.slBroker.showLoading()
        // Passes isLoadMore = true, but mPageIndex still starts at 1, so this first result arrives
        // through the first-page callbacks.
        presenter.v2pQueryBrokerList(isLoadMore = true)
    }

    override fun p2vQueryBrokerListSuccess(brokerList: List<BrokerListItemType>) {
        binding.slBroker.showContent()
        binding.refresh.finishRefresh()
        brokerAdapter.setData(brokerList)
    }

    override fun p2vQueryBrokerListSuccessNoData() {
        binding.refresh.finishRefresh()
        // Nothing is cleared from the adapter, and only the status layout switches to its empty
        // state.
        binding.slBroker.showEmpty()
    }

    override fun p2vQueryBrokerListError() {
        // Passes false to report the refresh as unsuccessful, then switches to the network error
        // state, whose retry listener is set above.
        binding.refresh.finishRefresh(false)
        binding.slBroker.showNetError()
    }

    override fun p2vLoadMoreSuccess(brokerList: List<BrokerListItemType>) {
        binding.refresh.finishLoadMore()
        brokerAdapter.loadMoreData(brokerList)
    }

    override fun p2vLoadMoreSuccessNoData() {
        binding.refresh.finishLoadMore()
        // Load-more stays off until a refresh, a retry or an unbind event turns it back on.
        binding.refresh.setEnableLoadMore(false)
    }

    override fun p2vLoadMoreError() {
        // The presenter keeps the same page index, so the next load-more asks for the same page
        // again.
        binding.refresh.finishLoadMore(false)
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    fun linkBrokerSuccess(event: LinkBrokerSuccess) {
        finish()
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    fun addAccountEvent(event: AddAccountEvent) {
        finish()
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    /**
     * Unlike the two handlers above, this one keeps the screen open and reloads from page 1,
     * turning load-more back on as a refresh does.
     */
    fun unBindBeeMarketsEvent(event: UnBindAuthEvent) {
        binding.slBroker.showLoading()
        binding.refresh.setEnableLoadMore(true)
        presenter.v2pQueryBrokerList(isLoadMore = false)
    }
}
