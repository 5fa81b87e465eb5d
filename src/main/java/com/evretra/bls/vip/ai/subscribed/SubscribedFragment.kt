/*
 * Shows a paged list of strategies, with a row action that subscribes or unsubscribes them, in a
 * pull-to-refresh layout. The presenter fills it in one of two modes. showData shows the
 * subscribed list with load-more on. showPopularData shows a popular list under a visible heading,
 * with load-more off and an empty state when the list is empty. Subscribe and unsubscribe results
 * update the matching row and post a SubscribedChangeEvent. A subscribe tapped while logged out is
 * kept as a pending id, and after login it is sent by onResume or onLoginChangeEvent. EventBus
 * registration starts in onLazyLoad and ends in onDestroyView.
 */
package com.evretra.bls.vip.ai.subscribed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.event.SubscribedChangeEvent
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.SubscribedBean
import com.evretra.bls.vip.databinding.VipFragmentSubscribedBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "AI_SIGNAL_FRAGMENT_SUBSCRIBED", type = 1)
class SubscribedFragment : StatisticsBaseLazyFragment(), SubscribedMVPContract.IView {
    /**
     * The presenter holds this view and is handed to the base class through attachPresenter.
     */
    private val presenter = SubscribedPresenter(this)
    private val mAdapter = SubscribedRvAdapter()
    private val noMoreAdapter = NoMoreAdapter()
    private lateinit var binding: VipFragmentSubscribedBinding
    /**
     * Wraps the RecyclerView to switch between content, empty and no-network states, and stays
     * null until bindView runs. Its retry button calls refresh.
     */
    private var staticLayout: StateLayout? = null
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_fragment_subscribed
    }

    /**
     * Returning false leaves registration to this class: onLazyLoad registers and onDestroyView
     * unregisters.
     */
    override fun isAutoRegisterEventBus(): Boolean {
        return false
    }

    override fun bindView(obj: Any, rootView: View) {
        binding = VipFragmentSubscribedBinding.bind(rootView)
        staticLayout =
            StateLayout.Builder(binding.subscribedRv)
                .setOnRetryClick { presenter.refresh() }
                .create()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, notifyItemChanged redraws a toggled row in place without an
        // animation.
        binding.subscribedRv.itemAnimator = null
        // ConcatAdapter places the no-more footer after all strategy rows.
        binding.subscribedRv.adapter = ConcatAdapter(mAdapter, noMoreAdapter)
        // A withdrawn strategy shows a message instead of opening the author's home page. A null
        // item passes null ids to the router.
        mAdapter.setOnItemClickListener { _, item ->
            if (item?.withdrawn == true) {
                p2vShowMessage(getString(R.string.vip_strategy_rm))
            } else {
                BlsFlutterRouter.openPersonalHome(item?.userId, serialNum = item?.serialNumber)
            }
        }
        // When logged out, the id is saved and the login page opens, and the subscribe is sent
        // later by ifNeedSubscribe. When logged in, the tap toggles the subscription. A withdrawn
        // strategy can still be unsubscribed, but it cannot be newly subscribed.
        mAdapter.onUnsubscribedListener = { item, position ->
            if (!LoginUtil.isLogin()) {
                needSubscribeStrategyId = item.strategyId
                PageJumpUtil.startLogin(0)
            } else {
                if (item.subscribe) {
                    presenter.unsubscribe(item.strategyId, position)
                } else {
                    if (item.withdrawn) {
                        p2vShowMessage(getString(R.string.vip_strategy_rm))
                    } else {
                        presenter.subscribe(item.strategyId, position)
                    }
                }
            }
        }
        binding.root.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.root.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.root.setOnRefreshListener {
            presenter.refresh()
        }
        binding.root.setOnLoadMoreListener {
            presenter.loadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends a subscribe left pending from a logged-out tap, once the user comes back from the
        // login page.
        ifNeedSubscribe()
    }

    /**
     * Set only by a logged-out subscribe tap and cleared by ifNeedSubscribe, so it is used at most
     * once.
     */
    private var needSubscribeStrategyId: String? = null
    override fun onLazyLoad() {
        presenter.getData()
        // Registered only after the first load, so events before this fragment first loads are not
        // received.
        EventBusUtil.register(this)
    }

    override fun showData(list: List<SubscribedBean>) {
        binding.root.finishLoadMore()
        binding.root.finishRefresh()
        binding.tvPopular.visibility = View.GONE
        staticLayout?.showContent()
        // subscribeList tells the adapter which mode the rows are shown in: true here and false
        // for the popular list.
        mAdapter.subscribeList = true
        mAdapter.submitData(list)
        binding.root.setEnableLoadMore(true)
    }

    override fun showPopularData(list: List<SubscribedBean>) {
        binding.root.finishLoadMore()
        binding.root.finishRefresh()
        if (list.isEmpty()) {
            staticLayout?.showEmptyData(getString(R.string.vip_subscribe_not_any))
        } else {
            binding.tvPopular.visibility = View.VISIBLE
            staticLayout?.showContent()
            mAdapter.subscribeList = false
            mAdapter.submitData(list)
            // The popular list is a single page, so load-more stays off until showData turns it
            // back on.
            binding.root.setEnableLoadMore(false)
        }
    }

    override fun showLoadMoreData(list: List<SubscribedBean>) {
        binding.root.finishLoadMore()
        binding.root.finishRefresh()
        // Appends the next page to the rows already shown, without replacing them.
        mAdapter.addAll(list)
    }

    override fun onError(isServerError: Boolean, strErrMsg: String?) {
        // Passing false ends the refresh and load-more animations as failed.
        binding.root.finishLoadMore(false)
        binding.root.finishRefresh(false)
        staticLayout?.showNoNetwork(isServerError)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun unsubscribeSuccess(strategyId: String, position: Int) {
        // The position is the one captured when the request was sent. The list may have been
        // replaced since, so the row is looked up again by the strategy id sent with the request.
        val index = mAdapter.items.indexOfFirst { it.strategyId == strategyId }
        if (index != -1) {
            mAdapter.items[index].subscribe = false
            mAdapter.notifyItemChanged(index)
        }
        EventBusUtil.post(
            SubscribedChangeEvent(
                strategyId,
                false
            )
        )
        p2vShowMessage(getString(R.string.common_subscribe_cancelled))
    }

    private var subscribingId: String? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribeSuccess(position: Int) {
        // Position -1 comes from ifNeedSubscribe, where no row started the request. The list is
        // reloaded and the event uses the saved subscribingId.
        if (position == -1) {
            presenter.refresh()
            if (!subscribingId.isNullOrBlank()) {
                EventBusUtil.post(
                    SubscribedChangeEvent(subscribingId, true)
                )
            }
        } else {
            // Otherwise the row at the position sent with the request is marked subscribed, and
            // its id is used in the broadcast.
            mAdapter.items[position].subscribe = true
            mAdapter.notifyItemChanged(position)
            EventBusUtil.post(
                SubscribedChangeEvent(mAdapter.items[position].strategyId, true)
            )
        }
        p2vShowMessage(getString(R.string.subscribe_strategy_subscribed_succeed))
    }

    override fun enableLoadMore(enable: Boolean) {
        binding.root.setEnableLoadMore(enable)
        // The footer shows only when there are no more pages and more than four rows. For example,
        // a last page with 3 rows keeps it hidden, and one with 5 rows shows it.
        if (!enable && mAdapter.itemCount > 4) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChange(event: SubscribedChangeEvent) {
        // A push event only changes the matching row, and only when its subscribed state differs,
        // so a repeated event causes no redraw.
        if (event.isFromPush && !event.strategyId.isNullOrBlank()) {
            var index = -1
            for ((i, data) in mAdapter.items.withIndex()) {
                if (data.strategyId == event.strategyId) {
                    index = i
                    break
                }
            }
            if (index != -1 && mAdapter.items[index].subscribe != event.isSubscribe) {
                mAdapter.items[index].subscribe = event.isSubscribe
                mAdapter.notifyItemChanged(index)
            }
        } else {
            // Any other event reloads the whole list, but only while this fragment is not resumed.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                presenter.refresh()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtil.unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(message: String) {
        // Only this message redraws every row. Any other String posted on the bus is ignored.
        if (TextUtils.equals(message, "MARKET_K_COLOR_CHANGE")) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun ifNeedSubscribe(): Boolean {
        // The pending id is read and cleared first, so onResume and onLoginChangeEvent cannot both
        // send it.
        val id = needSubscribeStrategyId
        needSubscribeStrategyId = null
        if (!id.isNullOrBlank() && LoginUtil.isLogin()) {
            subscribingId = id
            // Position -1 tells subscribeSuccess that no row is attached to this request.
            presenter.subscribe(id, -1)
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangeEvent(event: LoginChangeEvent) {
        // On login, a pending subscribe is sent if there is one, and its success then causes the
        // reload. Otherwise the list reloads at once. On logout the list always reloads.
        if (event.isLogin) {
            if (!ifNeedSubscribe()) {
                presenter.refresh()
            }
        } else {
            presenter.refresh()
        }
    }

}
