/*
 * Shows the subscriptions of one user's trading account as two tabs, the current subscriptions and
 * the history, each with a paged list. Requests go through SubscriptionFollowPresenter, which
 * answers through the p2v callbacks. On lazy load the account list is fetched. Its first account
 * then triggers both the count request and the first page of the list. The counts rewrite the tab
 * titles. Tab clicks, account switches and retries set presenter state first (index, accountId)
 * and then reload. Load-more pages are appended until a short or empty page ends the paging.
 */
package com.evretra.bls.chat.personal.subscription.follower.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentPersonalSubscriptionFollowBinding
import com.evretra.bls.chat.personal.subscription.bean.AccountChangeBean
import com.evretra.bls.chat.personal.subscription.bean.AccountTagBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionUserInfoBean
import com.evretra.bls.chat.personal.subscription.follower.contract.SubscriptionFollowContract
import com.evretra.bls.chat.personal.subscription.follower.presenter.SubscriptionFollowPresenter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.module.niu.select.SelectAccountDialog
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SubscriptionFollowFragment : BaseLazyBindingFragment<ChatFragmentPersonalSubscriptionFollowBinding>(),
    SubscriptionFollowContract.View {
    companion object {
        @JvmStatic
        fun newInstance(userId: String): SubscriptionFollowFragment {
            val args = Bundle()
            val fragment =
                SubscriptionFollowFragment()
            args.putSerializable("toUserId", userId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The presenter gets this fragment as its view, and attachPresenter hands it to the base
     * class.
     */
    private val iPresenter: SubscriptionFollowPresenter = SubscriptionFollowPresenter(this)
    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun initArguments(bundle: Bundle) {
        iPresenter.userId = bundle.getString("toUserId").toString()
    }

    private lateinit var subscriptionAdapter: SubscriptionFollowAdapter
    override fun initView() {
        // A page-level retry reloads the accounts and also reloads the counts for whatever
        // accountId the presenter already holds.
        binding.stateLayout.setRetryListener {
            iPresenter.v2pGetUserAccountList()
            iPresenter.v2pGetSubscribeUserChange(iPresenter.accountId)
            binding.stateLayout.showLoading()
        }
        // A list-level retry reloads only the list for the current tab and account.
        binding.rvStateLayout.setRetryListener{
            iPresenter.v2pGetSubscribeUserList()
            binding.rvStateLayout.showLoading()
        }
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        // The presenter answers load-more through p2vShowMoreSubscribeUserList, or through
        // p2vGetSubscribeUserListError with isLoadMore set.
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.v2pLoadMoreUserList()
        }
        subscriptionAdapter = SubscriptionFollowAdapter()
        binding.rv.adapter = subscriptionAdapter
        binding.rv.layoutManager = LinearLayoutManager(context)

        //页面Tab
        initPage()
    }


    override fun onLazyLoad() {
        binding.stateLayout.showLoading()
        iPresenter.v2pGetUserAccountList()
    }

    //Tab、Vp只初始化一次
    private fun initPage() {
        // The navigator is built only once. Later calls, such as the one after the counts arrive,
        // only notify it. The adapter holds the same tabList instance, so the titles change only
        // because tabList is edited in place and never replaced.
        if (binding.indicator.navigator == null) {
            initVp()
        } else {
            binding.indicator.navigator.notifyDataSetChanged()
        }
    }
    //初始化Vp
    private fun initVp() {
        val commonNavigator = CommonNavigator(p2vGetContext())
        // The index is written to the presenter before the reload, so the request is made for the
        // newly chosen tab.
        commonNavigator.adapter = TextTabNavigationAdapter(tabList) { index ->
            iPresenter.index = index
            iPresenter.v2pGetSubscribeUserList()
            binding.indicator.onPageSelected(index)
            binding.rvStateLayout.showLoading()
            binding.rvLayoutNoData.visibility = View.VISIBLE
            // Load-more is turned back on for the new tab; a short first page switches it off
            // again.
            binding.smartRefresh.setEnableLoadMore(true)
        }
        binding.indicator.navigator = commonNavigator
    }

    /**
     * These are the starting titles without counts. p2vGetSubscribeUserChangeSuccess refills this
     * same list.
     */
    private val tabList = mutableListOf(
        IndicatorTypeBean(R.string.fx_niu_subscribe_status_subscribing.getString()),
        IndicatorTypeBean(R.string.follow_history.getString())
    )

    /**
     * 头部数据
     */
    private fun initTopHead(bean: AccountTagBean) {
        // The tag row appears only when niuInfo exists. The number is always shown, and the
        // template prints "null" if accountInfo or accountNum is null.
        bean.niuInfo?.let {
            binding.llTag.visibility = View.VISIBLE
            binding.vNiuTag.setData(it)
        }
        binding.tvNumber.text = "${bean.accountInfo?.accountNum}"
        binding.tvNumber.visibility = View.VISIBLE
    }

    override fun p2vGetUserAccountListSuccess(accountList: MutableList<AccountTagBean>) {
        if (accountList.isNotEmpty()) {
            binding.stateLayout.showContent()
            binding.root.setPadding(0, 0, 0, 0)

            // When the first account has no accountId, nothing is requested and no switcher is
            // attached, but the header is still drawn from that account.
            accountList.first().accountInfo?.accountId?.let {
                iPresenter.accountId = it
                binding.rvStateLayout.showLoading()
                binding.rvLayoutNoData.visibility = View.VISIBLE
                iPresenter.v2pGetSubscribeUserChange(it)
                //订阅用户列表
                iPresenter.v2pGetSubscribeUserList()

                //切换账户
                val selectAccountList = ArrayList<AccountAndOrderBean>()
                // Only accounts carrying accountInfoToSelect enter the dialog, so the dialog can
                // list fewer accounts than accountList.
                accountList.forEach {
                    if (it.accountInfoToSelect != null)
                        selectAccountList.add(it.accountInfoToSelect!!)
                }
                binding.llTag.setOnClickListener {
                    // On a choice, the presenter looks the account up in accountList to redraw the
                    // header through p2vGetSelectAccountInfoSuccess, then reloads the counts and
                    // the list. Load-more is re-enabled because the previous account may have
                    // switched it off.
                    SelectAccountDialog(
                        mActivity,
                        selectAccountList,
                        selectId = iPresenter.accountId,
                        onSelectAccountListener = { selectAccountId: Long ->
                                iPresenter.accountId = selectAccountId
                                iPresenter.v2pGetSelectAccountInfo(selectAccountId,accountList)
                                iPresenter.v2pGetSubscribeUserChange(selectAccountId)
                                iPresenter.v2pGetSubscribeUserList()
                                binding.smartRefresh.setEnableLoadMore(true)
                                binding.rvStateLayout.showLoading()
                                binding.rvLayoutNoData.visibility = View.VISIBLE
                        }).show()
                }
            }
            initTopHead(accountList.first())

        } else {
            // An empty account list shows the page-level empty state, and no list request is made.
            binding.stateLayout.showEmpty()
        }
    }

    override fun p2vGetSelectAccountInfoSuccess(accountBean: AccountTagBean) {
        initTopHead(accountBean)
    }

    override fun p2vGetUserAccountListError(isServerError: Boolean, msg: String?) {
        binding.stateLayout.showError()
    }

    override fun p2vGetSubscribeUserChangeSuccess(accountChange: AccountChangeBean?) {
        // A null result keeps the old titles, but the navigator is still refreshed.
        if (accountChange != null) {
            tabList.clear()
            // Elvis binds tighter than the comparison, so this reads (count ?: 0) > 0. A count of
            // 3 gives the title followed by "(3)", while null or 0 gives the bare title.
            var total = if (accountChange.totalSubscribe?.toInt() ?: 0 > 0)
                R.string.fx_niu_subscribe_status_subscribing.getString() + "(" + accountChange.totalSubscribe + ")"
            else
                R.string.fx_niu_subscribe_status_subscribing.getString()

            var history = if (accountChange.historySubCnt?.toInt() ?: 0 > 0)
                R.string.follow_history.getString() + "(" + accountChange.historySubCnt + ")"
            else
                R.string.follow_history.getString()

            tabList.add(IndicatorTypeBean(total))
            tabList.add(IndicatorTypeBean(history))
        }
        initPage()
    }

    override fun p2vGetSubscribeUserListSuccess(accountList: MutableList<SubscriptionUserInfoBean>) {
        subscriptionAdapter.setData(accountList)
        // Ten rows count as a full page. A first page of 7 rows disables load-more. A page of
        // exactly 10 keeps it on until an empty next page turns it off.
        if (accountList.size < 10) {
            binding.smartRefresh.setEnableLoadMore(false)
        }
        // rvLayoutNoData stays visible whenever the list is loading, empty or failed, and is
        // hidden only when content is shown.
        if (accountList.isEmpty()){
            binding.rvStateLayout.showEmpty()
            binding.rvLayoutNoData.visibility = View.VISIBLE

        }else{
            binding.rvStateLayout.showContent()
            binding.rvLayoutNoData.visibility  = View.GONE
        }

    }

    override fun p2vShowMoreSubscribeUserList(accountList: MutableList<SubscriptionUserInfoBean>) {
        // The footer is stopped before anything else so its animation ends whether or not rows
        // came back.
        binding.smartRefresh.finishLoadMore()
        if (accountList.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false)
        } else
            subscriptionAdapter.setMoreData(accountList)
    }

    /**
     * A failed load-more keeps the rows already shown, while a failed first page replaces them
     * with the network error state.
     */
    override fun p2vGetSubscribeUserListError(isLoadMore: Boolean) {
        binding.smartRefresh.finishLoadMore()
        if (!isLoadMore){
            binding.rvStateLayout.showNetError()
            binding.rvLayoutNoData.visibility = View.VISIBLE
        }

    }

    override fun p2vGetSubscribeUserChangeError() {

    }

    /**
     * Both indicators are stopped here, whichever request finished.
     */
    override fun p2vGetSubscribeUserListCompleted() {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }
}
