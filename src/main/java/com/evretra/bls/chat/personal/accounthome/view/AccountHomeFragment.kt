/*
 * Shows a user's trading accounts, income analysis and followed-trading list, using a presenter
 * for loading and a view model shared with the host activity for page switching and the selected
 * account. The account list arrives from the view model's preloaded LiveData or from presenter
 * reloads triggered by the platform filter and by add, delete or refresh events. Each arrival
 * redraws the list and opens live push feeds for connected accounts, which EventBus subscribers
 * then use to patch single rows with equity and position. Feeds are opened on resume or when a
 * list arrives while resumed, and closed on pause or when the list comes back empty. The view
 * model is only assigned in initView, so it must run before onLazyLoad or any click handler.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evretra.bls.chat.databinding.ChatFragmentPersonalAccountHomeBinding
import com.evretra.bls.chat.personal.accounthome.bean.SubscribingAccountInfoBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingPlatformBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingProfitReportBean
import com.evretra.bls.chat.personal.accounthome.contract.AccountHomeContract
import com.evretra.bls.chat.personal.accounthome.presenter.ImpAccountHomePresenter
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.tradingaccount.view.TradeAccountEmptyView
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.UserAccountBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.event.RefreshAccountEvent
import com.evretra.bls.uilib.module.niu.order.AccountOrderBMManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderFBManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderPushStrategyBean
import com.evretra.bls.uilib.push.signal.SignalLinker
import com.evretra.bls.uilib.push.task.bean.OrderWebSocketReceiveDataEvent
import com.evretra.bls.uilib.utils.ext.orZero
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode

class AccountHomeFragment : BaseLazyBindingFragment<ChatFragmentPersonalAccountHomeBinding>(), AccountHomeContract.View, ScrollToTop {

    /**
     * Built with this fragment as its view at construction time and handed to the base class
     * through attachPresenter.
     */
    private val iPresenter = ImpAccountHomePresenter(this)
    private lateinit var vm: PersonalHomeViewModel
    /**
     * Selected platform id, where 0 means no filter has been picked yet; every list reload passes
     * it, and the broker-count check below only runs while it is 0.
     */
    private var tradingPlatform: Int = 0
    /**
     * Created once on first use and registered with the state layout in initView, so later calls
     * reuse the same instance.
     */
    private val emptyView: TradeAccountEmptyView by lazy(LazyThreadSafetyMode.NONE) { TradeAccountEmptyView() }
    /**
     * Latest account list, kept so connectAccounts can reopen the feeds on every resume without
     * reloading.
     */
    private var accountList: List<UserAccountBean> = emptyList()

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun initView() {
        // Scoped to the activity rather than the fragment, so page switches and the chosen account
        // id reach the sibling pages that share it.
        vm = ViewModelProvider(mActivity as ViewModelStoreOwner).get(PersonalHomeViewModel::class.java)
        binding.stateLayout.addStateView(emptyView)
        binding.stateLayout.showLoading()
        binding.viewFollowTradingNow.visibility = if(!ProjectFlavorUtils.isFBCJ()) View.VISIBLE else View.GONE
        // The click listener is attached only when the view is visible, which the line above ties
        // to the build flavor.
        if (binding.viewFollowTradingNow.visibility == View.VISIBLE) {
            binding.viewFollowTradingNow.setClickListener(object : OnFollowViewClickListener {
                override fun onClickTitle() {
                    vm.setCurrentPage(2)
                }
            })
        }
        binding.viewTradingAccount.onClickFilter = {
            onClickFilter()
        }
        binding.viewTradingAccount.setOnAccountItemClickListener(object: OnAccountItemClickListener{
            override fun onAccountItemClick(account: UserAccountBean) {
                vm.setCurAccountId(account.accountId)
                vm.setCurrentPage(1) // 跳转到第二页
                AccountOrderManager.confirmSelectAccount(account.accountId)
            }
        })
        binding.viewIncomeAnalysis.mOnDateChangedListener = (object: IncomeAnalysisView.OnDateChangedListener{
            override fun onDateChanged(index: Int) {
                // Maps the tab index to the presenter's report type: 0 to 1, 1 to 2, 2 to 4; any
                // other index keeps the previous type but still refetches.
                when(index){
                    0 -> iPresenter.reportType = 1
                    1 -> iPresenter.reportType = 2
                    2 -> iPresenter.reportType = 4
                }
                iPresenter.v2pGetIncomeStatistics()
            }
        })
    }

    override fun onLazyLoad() {
        // The id is converted to text and may be null when the view model has none.
        iPresenter.uid = vm.getUserId()?.toString()
        // The non-null assertion throws if the LiveData ever emits null.
        vm.preloadUserAccountList.observe(this) { data ->
            p2vGetUserAccountListSuccess(data!!)
        }
        iPresenter.v2pGetIncomeStatisticsAndSubscribingList()
    }

    override fun onResume() {
        super.onResume()
        connectAccounts()
    }

    override fun onPause() {
        super.onPause()
        disConnectAccounts()
    }

    private fun connectAccounts() {
        // Skipped while paused so a list that arrives in the background opens no sockets; onResume
        // runs this again with the stored list.
        if (isResumed && accountList.isNotEmpty()) {
            val fuxiAccountIds = mutableSetOf<String>()
            val fbAccountIds = mutableListOf<Long>()
            val bmAccountIds = mutableListOf<Long>()
            // Only the last non-null token in each group survives; for two platform-5 accounts
            // with tokens "a" then "b", BM connects with "b".
            var fbToken = ""
            var bmToken = ""
            // Only accounts with connectionStatus 1 are used, and an invalid account still
            // supplies its token but not its id.
            accountList.forEach { accountBean ->
                if (accountBean.connectionStatus == 1) {
                    // platform 3 uses the signal link, 5 the BM manager, anything else the FB manager
                    when (accountBean.platform) {
                        3 -> {
                            fuxiAccountIds.add(accountBean.accountId.toString())
                        }

                        5 -> {
                            accountBean.token?.let { bmToken = it }
                            if (!accountBean.isAccountInvalid()) {
                                accountBean.ct4AccountId?.let { bmAccountIds.add(it) }
                            }
                        }

                        else -> {
                            accountBean.token?.let { fbToken = it }
                            if (!accountBean.isAccountInvalid()) {
                                accountBean.ct4AccountId?.let { fbAccountIds.add(it) }
                            }
                        }
                    }
                }
            }
            // Each feed is started only when it has ids, and the FB and BM feeds also need a
            // token.
            if (fuxiAccountIds.isNotEmpty()) {
                SignalLinker.connect()
                SignalLinker.subscribeAccount(fuxiAccountIds)
            }
            if (fbToken.isNotEmpty() && fbAccountIds.isNotEmpty()) {
                AccountOrderFBManager.connectAccounts(fbAccountIds, fbToken)
            }
            if (bmToken.isNotEmpty() && bmAccountIds.isNotEmpty()) {
                AccountOrderBMManager.connectAccounts(bmAccountIds, bmToken)
            }
        }
    }

    private fun disConnectAccounts() {
        // All three feeds are closed regardless of which were opened.
        SignalLinker.disConnect()
        AccountOrderFBManager.disSubscribe()
        AccountOrderBMManager.disSubscribe()
    }

    private fun onClickFilter() {
        iPresenter.v2pGetTradingPlatformInfos()
    }

    override fun p2vGetUserAccountListSuccess(accountList: List<UserAccountBean>) {
        this.accountList = accountList
        if (accountList.isEmpty()) {
            binding.stateLayout.showEmpty()
            emptyView.setEmptyAccount(true)
            // Only done when resumed, since while paused onPause has already closed the feeds.
            if (isResumed) disConnectAccounts()
        } else {
            binding.stateLayout.showContent()
            binding.viewTradingAccount.setDataToUI(accountList)
            if (tradingPlatform == 0) {
                val platformMap = LinkedHashMap<Long, String?>()
                val brokerIds = LinkedHashSet<Long>()
                accountList.forEach { bean ->
                    val brokerId = bean.brokerId
                    val brokerIconUrl = bean.brokerIconUrl
                    brokerId?.let {
                        brokerIds += it
                        if (!brokerIconUrl.isNullOrEmpty()) {
                            platformMap.putIfAbsent(it, brokerIconUrl)
                        }
                    }
                }
                // Clears the platform label when accounts span fewer than two brokers; accounts
                // all on broker 7 give brokerIds {7}, size 1, so the label is emptied.
                if (brokerIds.size < 2) {
                    binding.viewTradingAccount.setPlatform("")
                }
            }
            // Reconnects using the newly stored list.
            connectAccounts()
        }
    }

    override fun p2vGetUserAccountListFail() {
        binding.stateLayout.showEmpty()
        // Failure uses the generic empty-data state instead of the empty-account state used for an
        // empty list.
        emptyView.setEmptyData()
    }

    override fun p2vGetIncomeStatisticsSuccess(accountList: List<TradingProfitReportBean>?) {
        binding.viewIncomeAnalysis.setDataToUI(accountList)
    }

    override fun p2vGetSubscribingListSuccess(accountList: List<SubscribingAccountInfoBean>) {
        binding.viewFollowTradingNow.setDataToUI(accountList)
    }

    override fun p2vGetTradingPlatformInfosSuccess(list: List<TradingPlatformBean>) {
        // The current platform is passed in as the preselection; the callback stores the chosen
        // id, with null becoming 0, shows its name, and reloads the list with that filter.
        AccountMarketSourceDialog(mActivity, list, tradingPlatform) { tradingInfo ->
            tradingPlatform = tradingInfo.id.orZero()
            binding.viewTradingAccount.setPlatform(tradingInfo.brokerServerName ?: "")
            iPresenter.v2pGetUserAccountList(tradingPlatform)
        }.show()
    }

    /**
     * Each of the three account events reloads with the current filter, and the result comes back
     * through p2vGetUserAccountListSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        iPresenter.v2pGetUserAccountList(tradingPlatform)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountEvent(event: DeleteAccountEvent) {
        iPresenter.v2pGetUserAccountList(tradingPlatform)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAccountEvent(event: RefreshAccountEvent?) {
        iPresenter.v2pGetUserAccountList(tradingPlatform)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        // The row is updated only when accountId, netWorth and position are all present.
        with(eventCT4.data) {
            accountId?.also { aid ->
                netWorth?.also { equity ->
                    position?.also { position ->
                        binding.viewTradingAccount.updateCt4Item(aid, equity.toDouble(), position.toDouble())
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderWebSocketReceiveDataEvent(event: OrderWebSocketReceiveDataEvent) {
        // The raw payload is parsed as JSON, and a null parse result skips the update.
        BLJsonUtils.fromJson(event.data, AccountOrderPushStrategyBean::class.java)?.apply {
            val id = accountId?.toLongOrNull()
            // Only type 1 messages with a numeric account id are applied; an id such as "12a"
            // gives null and is ignored.
            if (type == 1 && id != null) {
                if (equity != null && position != null) {
                    binding.viewTradingAccount.updateFbItem(id, equity!!, position!!)
                }
            }
        }
    }

    override fun scrollToTop() {
        // Animates the scroll view back to its top edge.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountHomeFragment {
            return AccountHomeFragment()
        }
    }
}
