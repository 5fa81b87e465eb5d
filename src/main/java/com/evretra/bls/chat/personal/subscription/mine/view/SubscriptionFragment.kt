/*
 * Shows a user's follow summary (signal count, profit, ticket count and win rate) and a paged,
 * two-tab list of subscription accounts, with actions to open subscription settings, subscribe,
 * extend and unsubscribe. The fragment asks SubscriptionPresenter for data through v2p calls, and
 * the presenter answers through the p2v callbacks here, which switch the two state layouts between
 * loading, content, empty and error. The presenter's index holds the selected tab and is read both
 * when requesting and when handing rows to the adapter. The isRefresh flag, set after a subscribe
 * action or a subscription-change event, makes the next onResume reload the list once.
 */
package com.evretra.bls.chat.personal.subscription.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentPersonalSubscriptionBinding
import com.evretra.bls.chat.personal.subscription.bean.FollowDataBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountListBean
import com.evretra.bls.chat.personal.subscription.mine.contract.SubscriptionContract
import com.evretra.bls.chat.personal.subscription.mine.presenter.SubscriptionPresenter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.AccountSubscribeChangeEvent
import com.evretra.bls.uilib.helper.ProhibitManager
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalSubscribeParamBean
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalUnsubscribeParamBean
import com.evretra.bls.uilib.niu.subscribe.helper.NiuSignalSubscribeHelper
import com.evretra.bls.uilib.niu.subscribe.helper.NiuSignalUnsubscribeHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.galvenia.common.sp.BLSpUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscriptionFragment() :
    BaseLazyBindingFragment<ChatFragmentPersonalSubscriptionBinding>(),
    SubscriptionContract.View {

    /**
     * Built when the fragment is constructed and given this fragment as its view, so userId from
     * initArguments must be set before any load request.
     */
    private val iPresenter = SubscriptionPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun initArguments(bundle: Bundle) {
        iPresenter.userId = bundle.getString("toUserId").toString()
    }

    /**
     * Set after a subscribe flow starts or a subscription-change event arrives; onResume clears it
     * and reloads the list once.
     */
    private var isRefresh = false
    private var tabList: MutableList<IndicatorTypeBean> = mutableListOf()

    override fun initView() {
        // 页面
        binding.stateLayout.setRetryListener {
            iPresenter.v2pGetFollowData()
            binding.stateLayout.showLoading()
        }
        binding.rvStateLayout.setRetryListener {
            iPresenter.v2pGetFollowData()
            binding.rvStateLayout.showLoading()
        }
        // 列表
        adapter = SubscriptionAdapter(
            onToSubscribeSetting = { from, to ->
                onToSubscribeSetting(from, to)
            },
            onToUnsubscribe = { onToUnsubscribe(it) },
            onToSubscribe = { data, isExtend -> onToSubscribe(data, isExtend) }
        )
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.v2pLoadMore()
        }
    }

    /**
     * Assigned in initView; the p2v callbacks that read or fill it rely on initView having run
     * first.
     */
    private lateinit var adapter: SubscriptionAdapter

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            // Load-more may have been disabled by an empty page, so it is re-enabled before the
            // fresh request.
            binding.smartRefresh.setEnableLoadMore(true)
            iPresenter.v2pGetSubscriptionAccountList()
        }
    }

    override fun onLazyLoad() {
        // The first lazy load sends both requests at once and puts both state layouts into
        // loading; each response then settles its own layout.
        iPresenter.v2pGetFollowData()
        iPresenter.v2pGetSubscriptionAccountList()
        binding.stateLayout.showLoading()
        binding.rvStateLayout.showLoading()
    }

    override fun p2vGetFollowDataSuccess(followDataBean: FollowDataBean?) {
        followDataBean?.let { it ->
            if (followDataBean.signalCount == null || followDataBean.signalCount!!.toInt() == 0) {
                binding.clTop.visibility = View.GONE
            } else {
                binding.tvSign.text = "${followDataBean.signalCount}"
                // The up/down colour is applied only when profit is present; a null profit leaves
                // the text null.
                binding.tvEarn.text = followDataBean.profit?.let {
                    binding.tvEarn.withUpDownColor(it)
                    it.getFormattedAmount(SignType.UNSIGN, " USD")
                }
                binding.tvOrder.text = "${followDataBean.ticketCnt ?: "0"}"
                // The win rate is scaled by 100 before formatting, so 0.4567 is passed as 45.67
                // and shown with a "%" suffix; a null rate shows "0%".
                binding.tvRate.text =
                    "${
                        followDataBean.winRate?.let { rate ->
                            GlobalUnitFormatUtils.getFormatValue(
                                false,
                                rate * 100,
                                2
                            )
                        } ?: "0"
                    }%"
                binding.clTop.visibility = View.VISIBLE
            }
            binding.stateLayout.showContent()
            binding.root.setPadding(0, 0, 0, 0)
        } ?: run {
            binding.stateLayout.showEmpty()
        }
    }

    override fun p2vGetFollowDataFail() {
        binding.stateLayout.showNetError()
    }

    override fun p2vGetSubscriptionAccountListSuccess(subscription: SubscriptionAccountListBean?) {
        // A response without extraInfo counts as empty, because showList needs extraInfo for the
        // tab counts.
        if (subscription == null || subscription.extraInfo == null) {
            binding.rvStateLayout.showEmpty()
            binding.rvLayoutNoData.visibility = View.VISIBLE
        } else {
            showList(subscription)
        }
    }

    override fun p2vGetSubscriptionAccountListFail(isLoadMore: Boolean) {
        // The footer is finished on every failure; only a first-page or tab load replaces the list
        // with the error view, so a failed load-more keeps the rows already shown.
        binding.smartRefresh.finishLoadMore()
        if (!isLoadMore) {
            binding.rvStateLayout.showNetError()
            binding.rvLayoutNoData.visibility = View.VISIBLE
        }
    }

    override fun p2vShowLoadMore(subscription: SubscriptionAccountListBean?) {
        binding.smartRefresh.finishLoadMore()
        // An empty page turns load-more off; tab switches, onResume with isRefresh and the change
        // event turn it back on.
        if (subscription == null || subscription.items.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false)
        } else {
            val allList = adapter.data.toMutableList()
            allList.addAll(subscription.items)
            // Rows are merged with those already shown and grouped by toAccountId, and the first
            // row of each group gets the whole group as followList. For example A1 and A2 with
            // toAccountId "x" plus B1 with "y" give [A1(followList A1, A2), B1(followList B1)].
            val list = allList.groupBy { it.toAccountId }.values.map { it.first().apply { followList = it.toMutableList() } }
            // On tab 0 the adapter gets the regrouped merged list; other tabs only append the new
            // page's rows.
            if (iPresenter.index == 0) {
                adapter.setData(subscription.items, list, index = 0)
            } else {
                adapter.setMoreData(subscription.items, index = iPresenter.index)
            }
        }
    }

    private fun showList(subscription: SubscriptionAccountListBean) {
        var statusSubscribing = R.string.fx_niu_subscribe_status_subscribing.getString()
        // A positive count is appended to the tab title, so a count of 3 gives "title(3)"; null or
        // zero leaves the bare title.
        if ((subscription.extraInfo.subscribingCnt ?: 0) > 0) {
            statusSubscribing = "$statusSubscribing(${subscription.extraInfo.subscribingCnt})"
        }
        var statusFinished = R.string.follow_history.getString()
        if ((subscription.extraInfo.historySubCnt ?: 0) > 0) {
            statusFinished = "$statusFinished(${subscription.extraInfo.historySubCnt})"
        }
        // Once the two tabs exist, their beans are renamed in place instead of replacing the list,
        // so the beans handed to the navigator's adapter when it was created are the ones that get
        // updated.
        if (tabList.size > 1) {
            tabList[0].name = statusSubscribing
            tabList[1].name = statusFinished
        } else {
            tabList = mutableListOf(
                IndicatorTypeBean(statusSubscribing),
                IndicatorTypeBean(statusFinished)
            )
        }

        // The navigator is created only on the first call; after that, only its data-changed
        // notice is sent so it redraws the updated titles.
        binding.indicator.navigator?.notifyDataSetChanged() ?: run {
            val commonNavigator = CommonNavigator(p2vGetContext())
            commonNavigator.isSkimOver = true
            // Choosing a tab stores it as the presenter's index, re-enables load-more and reloads
            // the list for that tab.
            commonNavigator.adapter = TextTabNavigationAdapter(tabList) {
                binding.indicator.onPageSelected(it)
                iPresenter.index = it
                binding.rvStateLayout.showLoading()
                binding.rvLayoutNoData.visibility = View.VISIBLE
                binding.smartRefresh.setEnableLoadMore(true)
                iPresenter.v2pGetSubscriptionAccountList()
            }
            binding.indicator.navigator = commonNavigator
        }
        if (subscription.items.isEmpty()) {
            binding.rvStateLayout.showEmpty()
            binding.rvLayoutNoData.visibility = View.VISIBLE
        } else {
            // First-page rows are grouped by toAccountId the same way as in p2vShowLoadMore.
            val list = subscription.items.groupBy { it.toAccountId }.values.map { it.first().apply { followList = it.toMutableList() } }
            binding.rvStateLayout.showContent()
            binding.rvLayoutNoData.visibility = View.GONE
            adapter.setData(subscription.items, list, iPresenter.index)
        }
    }

    /**
     * 跳转至跟单设置
     */
    private fun onToSubscribeSetting(fromAccountId: String, toAccountId: String) {
        val hasShowCloseTips =
            BLSpUtils.getInstance().getInt(KEY_SP_SUBSCRIBE_SETTING_TIPS) != 0
        PageJumpUtil.startCommonWeb(
            CurLocales.instance().API.niuSubscribeApi.subscribeSetting +
                    "?fromAccountId=$fromAccountId" +
                    "&toAccountId=$toAccountId" +
                    "&hasShowCloseTips=$hasShowCloseTips" +
                    "&isDark=${ThemeHelper.getH5ThemeMode()}" +
                    "&statusBarHeight=${0}" +
                    "&native=true",
        )
        BLSpUtils.getInstance().putInt(KEY_SP_SUBSCRIBE_SETTING_TIPS, 1)
    }

    /**
     * 跳转至取消跟单
     */
    private fun onToUnsubscribe(data: SubscriptionAccountBean) {
        // Both ids are converted with toString(), so a null value would reach the helper as the
        // text "null".
        val param = NiuSignalUnsubscribeParamBean(
            fromAccountId = data.fromAccountId,
            toAccountId = data.toAccountId,
            toUserId = data.toUserId.toString(),
            subPermissionUpdateSource = data.subPermissionUpdateSource.toString(),
        )
        NiuSignalUnsubscribeHelper.unsubscribe(param)
    }

    /**
     * 跳转跟单
     */
    private fun onToSubscribe(data: SubscriptionAccountBean, isExtend: Boolean) {
        // Loading is shown while ProhibitManager refreshes its state; the subscribe flow starts
        // only when checkIsProhibitCopy reports no restriction.
        lifecycleScope.launch {
            p2vShowLoading()
            ProhibitManager.getIsProhibitCopy()
            p2vHideLoading()
            if (!ProhibitManager.checkIsProhibitCopy(p2vGetContext())) {
                NiuSignalSubscribeHelper.subscribe(
                    NiuSignalSubscribeParamBean(
                        subscribeType = if (isExtend) 2 else 1,
                        accountId = data.toAccountId,
                        toAccountId = data.fromAccountId,
                        accountNum = data.fromAccountNum,
                        brokerName = data.fromBrokerName,
                        connectionStatus = data.fromAccountConnectStatus,
                        passwordType = data.fromPasswordType,
                        serialNumber = data.serialNumber,
                        status = data.fromBrokerStatus,
                        instant = data.instant,
                        endTime = data.endTime,
                        accountIsDelete = data.fromAccountIsDelete,
                        isSignal = data.isSignal,
                        isForbiddenSubscribe = iPresenter.isForbiddenSubscribe
                    )
                )
                // Set only when the subscribe flow was started, so returning to this page reloads
                // the list.
                isRefresh = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountSubscribeChange(event: AccountSubscribeChangeEvent) {
        // The list is reloaded at once, and isRefresh also makes the next onResume reload it once
        // more.
        isRefresh = true
        binding.smartRefresh.setEnableLoadMore(true)
        iPresenter.v2pGetSubscriptionAccountList()
    }

    companion object {
        const val KEY_SP_SUBSCRIBE_SETTING_TIPS = "SubscribeSettingHasShowCloseTips"

        @JvmStatic
        fun newInstance(userId: String): SubscriptionFragment {
            val args = Bundle()
            val fragment = SubscriptionFragment()
            // Stored with putSerializable but read back in initArguments with getString under the
            // same "toUserId" key, which works because the value is a String.
            args.putSerializable("toUserId", userId)
            fragment.arguments = args
            return fragment
        }
    }
}
