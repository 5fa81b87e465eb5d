/*
 * Shows one trading account's header figures, a collapsible statistics block and a tabbed pager of
 * account pages, all driven by a PersonalHomeViewModel shared through the activity and by
 * ImpTradingAccountPresenter. initView assigns the view model and builds the views, and
 * onLazyLoad, which needs that view model, observes the account list and the current account id.
 * Each id change makes the presenter fetch the account item, the statistics and the broker
 * details, and the p2v callbacks then fill the views. Broker details and a requested operate
 * dialog are parked in pending fields until the data they depend on has arrived. Live figures come
 * from EventBus events and from push connections that onResume opens and onPause closes.
 */
package com.evretra.bls.chat.personal.tradingaccount.view

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentPersonalTradingAccountBinding
import com.evretra.bls.chat.personal.accounthome.view.AccountHomeFragment
import com.evretra.bls.chat.personal.common.bean.AccountTabType
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.tradingaccount.TradingAccountScrollHelper
import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.chat.personal.tradingaccount.contract.TradingAccountContract
import com.evretra.bls.chat.personal.tradingaccount.presenter.ImpTradingAccountPresenter
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.view.CommentFragment
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.AccountDataStatisticsFragment
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view.TradeOrderFragment
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.account.toAccountAndOrderBean
import com.evretra.bls.uilib.account.AccountMoreOperateHelp
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.AccountBasicSettingEvent
import com.evretra.bls.uilib.event.AccountDepositEvent
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.event.RefreshAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.helper.BrokerExpiredManager
import com.evretra.bls.uilib.indicatoradapter.TextTabTitleView
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.ktx.setHeight
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderBMManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderFBManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderPushStrategyBean
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4
import com.evretra.bls.uilib.module.niu.select.SelectAccountDialog
import com.evretra.bls.uilib.niu.bean.NiuAccountRateType
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.push.signal.SignalLinker
import com.evretra.bls.uilib.push.task.bean.OrderWebSocketReceiveDataEvent
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.isNullOrZero
import com.evretra.bls.uilib.utils.ext.toStringWithPercent
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ScrollWatcherNestedScrollView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.galvenia.common.json.BLJsonUtils
import java.util.LinkedHashMap
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view contract and ScrollToTop, so a host can send the scroll view
 * back to the top.
 */
class TradingAccountFragment : BaseLazyBindingFragment<ChatFragmentPersonalTradingAccountBinding>(),
    TradingAccountContract.View, ScrollToTop {
    companion object {
        @JvmStatic
        fun newInstance(): TradingAccountFragment {
            return TradingAccountFragment()
        }
    }

    /**
     * Built with the fragment itself as its view; the fragment later writes uid and curAccountId
     * into it before asking for data.
     */
    private val iPresenter = ImpTradingAccountPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    /**
     * Scoped to the activity, so sibling fragments on the personal home page see the same account
     * id, tab type and scroll state; it is unset until initView runs.
     */
    private lateinit var vm: PersonalHomeViewModel
    /**
     * True when the shown account belongs to the logged-in user. It is recomputed in onLazyLoad,
     * handleAccountList and p2vGetAccountItemSuccess, and it chooses between own and other-user
     * connect and unsubscribe calls and gates the connection prompt.
     */
    private var isMine = true
    /**
     * Deposit currency from the last statistics; appended as a suffix when push data updates the
     * net value.
     */
    private var currency = ""
    override fun initView() {
        vm = ViewModelProvider(mActivity as ViewModelStoreOwner)[PersonalHomeViewModel::class.java]

        // The empty view is registered before loading starts; loading stays until an account item
        // arrives or the account list turns out empty.
        binding.stateLayout.addStateView(emptyView)
        binding.stateLayout.showLoading()
        // The interceptor is given the height from TradingAccountScrollHelper, the height of the
        // content area.
        binding.slideInterceptorView.setHeight(TradingAccountScrollHelper.contentAreaHeight)
        // The interceptor starts below the tab bar: until the bar is scrolled up to it, it is
        // moved down to the bar's bottom, so a finger on a tab title reaches the tab.
        val placeInterceptor = {
            binding.slideInterceptorView.translationY = maxOf(0, binding.indicator.bottom -
                    binding.limitedScrollView.scrollY - binding.slideInterceptorView.top).toFloat()
        }
        // Layout passes can move the indicator, so the offset is recomputed after each one, as
        // well as on every scroll below.
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placeInterceptor() }
        // Taps on the interceptor are not handled here. They are forwarded as screen coordinates
        // through the shared view model.
        binding.slideInterceptorView.onClickAt = { x, y ->
            val at = IntArray(2).also { binding.slideInterceptorView.getLocationOnScreen(it) }
            vm.fakeClickAt.value = PointF(x + at[0], y + at[1])
        }
        // Visibility is written only when it differs, which avoids extra layout requests on
        // repeated emissions.
        vm.isFakeClickViewVisible.observe(viewLifecycleOwner) {
            if (binding.slideInterceptorView.isVisible != it) {
                binding.slideInterceptorView.isVisible = it
            }
        }
        // The header's height is the scroll distance at which the tab bar reaches the top, so it
        // becomes both the view model's maxScrollY and the scroll view's threshold whenever the
        // header resizes.
        binding.clHead.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (vm.maxScrollY != binding.clHead.height) {
                vm.maxScrollY = binding.clHead.height
                binding.limitedScrollView.setThresholdPx(vm.maxScrollY)
            }
        }
        binding.limitedScrollView.setOnThresholdListener(object :
            ScrollWatcherNestedScrollView.OnThresholdListener {
            // Past the threshold the pinned copy of the tab bar is shown; the view model is
            // updated only on a real change so its observers are not triggered twice.
            override fun onThresholdPassed() {
                binding.fakeIndicator.visibility = View.VISIBLE
                if (vm.overLimit.value != true) {
                    vm.setOverLimit(true)
                }
            }

            override fun onThresholdReset() {
                binding.fakeIndicator.visibility = View.GONE
                if (vm.overLimit.value != false) {
                    vm.setOverLimit(false)
                }
            }
        })
        binding.limitedScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
            val childHeight = v.getChildAt(0)?.height ?: 0
            // Bottom detection allows 2 px of slack: with a child of 2000, a view of 800 and
            // scrollY 1198, 1998 >= 1998 gives true. A missing or zero-height child always gives
            // false.
            val isReachedBottom = childHeight > 0 && (scrollY + v.height >= childHeight - 2)
            vm.setNsvReachedBottom(isReachedBottom)
            placeInterceptor()
        }
        // Simple mode puts the trade order tab first. This must run before initIndicator, because
        // both adapters read tabTypes when they are built.
        if (vm.paramBean.isSimple) {
            tabTypes = if (ProjectFlavorUtils.isFBCJ()) {
                listOf(1, 0)
            } else {
                listOf(1, 0, 3)
            }
        }
        // The arrow and the account number both open the same account picker.
        binding.ivSelectAccount.setOnClickListener {
            showSelectAccountDialog()
        }
        binding.tvAccountNum.setOnClickListener {
            showSelectAccountDialog()
        }
        binding.tvProfitStatistics.apply {
            text = context.getString(R.string.news_unfold)
            // The first tap only expands the bottom statistics, and the rating when it is valid;
            // any later tap opens the Flutter overview page for the current account, or for
            // account 0 if there is none. Either way the label changes and the broker-disabled tip
            // is re-evaluated.
            setOnClickListener {
                if (isOpened) {
                    val map = LinkedHashMap<String, Any>()
                    map["accountId"] = vm.curAccountId.value ?: 0L
                    BlsFlutter.openFlutterActivity("/niu/account_over_view", map)
                } else {
                    binding.clDataStatisticsBottom.isVisible = true
                    if (NiuAccountRateType.hasValidRating(curBean?.accountRating)) {
                        binding.layoutTradingAbilityRating.isVisible = true
                    }
                }
                text = context.getString(R.string.fx_niu_my_overview_twr_statistical)
                isOpened = true
                showDisableTips()
            }
        }
        // Builds both tab bars and the pager, then sets the comment-tab flag for the first page.
        initIndicator()
    }

    /**
     * Does nothing until an account list has loaded. The presenter's current id is preselected, or
     * 0 if it has none.
     */
    private fun showSelectAccountDialog() {
        if (mAccountList != null) {
            val list = mAccountList!!.map { accountInfo ->
                accountInfo.toAccountAndOrderBean()
            }
            SelectAccountDialog(
                requireActivity(), list, iPresenter.curAccountId?.toLong() ?: 0L,
                onSelectAccountListener = { selectAccountId ->
                    vm.setCurAccountId(selectAccountId)
                    if (isMine) {
                        AccountOrderManager.confirmSelectAccount(selectAccountId)
                        checkConnection()
                    }
                }).show()
        }
    }

    /**
     * Observers are bound to the fragment itself, not to the view lifecycle. isMine compares
     * string forms, so a missing login uid becomes the text "null" and never matches.
     */
    override fun onLazyLoad() {
        isMine = vm.getUserId().toString() == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid.toString()
        iPresenter.uid = vm.getUserId().toString()
        // An account list the host may already have loaded is used directly instead of being
        // fetched again.
        vm.preloadTradingAccountList.observe(this) { list ->
            handleAccountList(list)
        }
        // Every id change resets the presenter's id and starts three requests with no fixed
        // arrival order; the pending fields below absorb broker details or a dialog request that
        // arrive before the item.
        vm.curAccountId.observe(this) { value ->
            iPresenter.curAccountId = value.toString()
            iPresenter.v2pGetAccountItem()
            iPresenter.v2pGetStatisticsData()
            iPresenter.v2pQueryBrokerDetail()
        }
        // The operate dialog needs broker details, so a request made before they load is
        // remembered and handled in handleBrokerDetail.
        vm.showAccountOperateDialog.observe(this) {
            if (brokerDetailInfoBean == null) {
                pendingShowOperateDialog = true
            } else {
                showOperateDialogInternal()
            }
        }
        // After the activity restarts the list is fetched again, and the event is reset so the
        // refetch happens only once per restart.
        vm.onActivityRestarted.observe(this) {
            if (it) {
                iPresenter.v2pGetUserAccountList()
                vm.resetOnRestartEvent()
            }
        }
        // Records the visit with "1" for simple mode and "2" otherwise.
        val fromInType = if (vm.paramBean.isSimple) "1" else "2"
        iPresenter.v2pAccessRecordSave(iPresenter.uid ?: "", fromInType)
    }

    /**
     * Opens the more-operations dialog for the list entry whose id equals the current account; a
     * password-reset callback marks both that entry and curBean as connected (status 1) and
     * redraws the tags.
     */
    private fun showOperateDialogInternal() {
        mAccountList?.forEach { bean ->
            if (bean.accountId == vm.curAccountId.value) {
                AccountMoreOperateHelp(
                    requireActivity(),
                    bean,
                    brokerDetailInfoBean,
                    resetPasswordCallback = {
                        bean.connectionStatus = 1
                        curBean?.connectionStatus = 1
                        setTagsData()
                    },
                    openUrl = { url, _, jumpOut ->
                        openUrl(url, jumpOut)
                    }).showDialog()
            }
        }
    }

    /**
     * Read once when the fragment is created; opening times are converted into this zone for
     * display.
     */
    private val localTimeZone: TimeZone = TimeZone.getDefault()

    // 没有账户时显示
    private val emptyView: TradeAccountEmptyView by lazy(LazyThreadSafetyMode.NONE) {
        TradeAccountEmptyView()
    }

    /**
     * Set by deleteAccountEvent so that the next account list switches to its first account
     * instead of keeping the deleted id.
     */
    private var isAccountChange = false
    /**
     * Last non-empty account list, used by the picker and by the operate dialog.
     */
    private var mAccountList: List<AccountImportantInfoBean>? = null

    // 0: 数据统计, 1: 交易订单, 3: 评论
    private var tabTypes = if (ProjectFlavorUtils.isFBCJ()) {
        listOf(0, 1)
    } else {
        listOf(0, 1, 3)
    }

    /**
     * Broker details that arrived before the matching account item; handled and cleared in
     * p2vGetAccountItemSuccess.
     */
    private var pendingBrokerDetailList: MutableList<SdkBrokerDetailInfoBean>? = null
    /**
     * True while an operate dialog request waits for broker details.
     */
    private var pendingShowOperateDialog = false

    override fun onResume() {
        super.onResume()
        // Push connections live only between onResume and onPause, so a hidden page keeps no
        // subscriptions.
        connectAccount()
    }

    override fun onPause() {
        super.onPause()
        disConnectAccount()
    }

    /**
     * Connects only while resumed, and only for the current account with connectionStatus 1.
     * Platform 3 goes through SignalLinker, platform 5 through the BM order manager and any other
     * platform through the FB manager. For the user's own accounts a token is required and a
     * missing one leaves the account unconnected; other users' accounts use the token-free
     * connect.
     */
    private fun connectAccount() {
        if (!isResumed) return
        val bean = vm.tradingAccountList.value?.firstOrNull {
            vm.curAccountId.value != null && it.accountId == vm.curAccountId.value
        } ?: return
        if (bean.connectionStatus != 1) return
        if (bean.platform == 3) {
            SignalLinker.connect()
            SignalLinker.subscribeAccount(listOf(bean.accountId.toString()).toSet())
        } else if (bean.platform == 5) {
            // Without a ct4AccountId nothing is connected for these platforms.
            bean.ct4AccountId?.let {
                if (isMine) {
                    if (bean.token.isNullOrEmpty()) {
                        return
                    }
                    AccountOrderBMManager.connectAccounts(listOf(it), bean.token.toString())
                } else {
                    AccountOrderBMManager.connectOtherAccounts(listOf(it))
                }
            }
        } else {
            bean.ct4AccountId?.let {
                if (isMine) {
                    if (bean.token.isNullOrEmpty()) {
                        return
                    }
                    AccountOrderFBManager.connectAccounts(listOf(it), bean.token.toString())
                } else {
                    AccountOrderFBManager.connectOtherAccounts(listOf(it))
                }
            }
        }
    }

    /**
     * SignalLinker is disconnected whatever the platform; isMine, read at pause time, chooses
     * which unsubscribe pair the order managers receive.
     */
    private fun disConnectAccount() {
        SignalLinker.disConnect()
        if (isMine) {
            AccountOrderFBManager.disSubscribe()
            AccountOrderBMManager.disSubscribe()
        } else {
            AccountOrderFBManager.disSubscribeOther()
            AccountOrderBMManager.disSubscribeOther()
        }
    }

    private fun initIndicator() {
        // A single adapter feeds both navigators, so the inline tab bar and the pinned copy always
        // show the same titles.
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTypes.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return TextTabTitleView(
                    context,
                    AccountTabType.getName(tabTypes[index])
                ).apply {
                    // A tap jumps without animation and pushes the selected index straight into
                    // both indicators, then refreshes the comment-tab flag.
                    setOnClickListener {
                        binding.vpContent.setCurrentItem(index, false)
                        binding.indicator.onPageSelected(index)
                        binding.indicator.onPageScrolled(index, 0.0f, 0)
                        binding.fakeIndicator.onPageSelected(index)
                        binding.fakeIndicator.onPageScrolled(index, 0.0f, 0)
                        toggleBottomCommentVisibility()
                    }
                }
            }

            // Returning null means no underline indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = commonNavigatorAdapter

        val commonNavigator2 = CommonNavigator(context)
        commonNavigator2.isSkimOver = true
        commonNavigator2.adapter = commonNavigatorAdapter

        binding.indicator.navigator = commonNavigator
        binding.fakeIndicator.navigator = commonNavigator2
        initViewPage()
        toggleBottomCommentVisibility()
    }

    private fun initViewPage() {
        binding.scrollableHost.needAdapter(true)
        binding.vpContent.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return tabTypes.size
                }

                override fun createFragment(position: Int): Fragment {
                    return when (tabTypes[position]) {
                        0 -> AccountDataStatisticsFragment.newInstance()
                        1 -> TradeOrderFragment.newInstance()
                        3 -> CommentFragment.newInstance()
                        else -> {
                            AccountHomeFragment.newInstance()
                        }
                    }
                }
            }
        // Mirrors each pager event into both indicators, so either tab bar stays in step whichever
        // one is visible.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.fakeIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
                binding.fakeIndicator.onPageSelected(position)
                toggleBottomCommentVisibility()
                // Publishes the tab code, not the index, so listeners are unaffected by the
                // per-flavor order.
                vm.setTradingAccountTabTypeChange(tabTypes[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
                binding.fakeIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Example: tabTypes [1, 0, 3] at page 2 gives indexOf(3) = 2, so the flag is true; without a
     * comments tab the index is -1 and the flag is always false.
     */
    private fun toggleBottomCommentVisibility() {
        vm.isCurInCommentTab = binding.vpContent.currentItem == tabTypes.indexOf(3)
        vm.updateBottomCommentEditUI()
    }

    // region presenter
    override fun p2vGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>?) {
        handleAccountList(accountList)
    }

    /**
     * A non-empty list is stored in the view model and locally. After a deletion the first account
     * becomes current. Otherwise an account is chosen only when none is current yet, and an
     * existing choice is kept. An empty or null list shows the empty state.
     */
    private fun handleAccountList(accountList: List<AccountImportantInfoBean>?) {
        if (!accountList.isNullOrEmpty()) {
            vm.setTradingAccountList(accountList)
            mAccountList = accountList
            if (isAccountChange) {
                isAccountChange = false
                val bean = accountList.first()
                vm.setCurAccountId(bean.accountId)
                checkConnection()
                return
            }
            if (vm.curAccountId.value == null) {
                var tempAccountId: Long? =
                    accountList.firstOrNull { it.serialNumber == vm.paramBean.serialNum }?.accountId
                // When accountNum is given, its lookup replaces the serial-number result, even
                // when it finds nothing. Example: serial 2 matches A and account number X matches
                // B, so B is chosen.
                if (vm.paramBean.accountNum != null) {
                    tempAccountId =
                        accountList.firstOrNull { account -> account.accountNum == vm.paramBean.accountNum }?.accountId
                }
                if (tempAccountId == null) {
                    tempAccountId = accountList.first().accountId
                    // 指定了序号或账号却没有找到对应账户时提示
                    if (vm.paramBean.serialNum != null || vm.paramBean.accountNum != null) {
                        // The button has no action; the first account stays selected.
                        BlsAlertDialog(mActivity, 0).builder()
                            .setMsg(getString(R.string.fx_niu_trade_account_not_found))
                            .setPositiveButton(getString(R.string.uilib_i_known)) {

                            }.show()
                    }
                }
                vm.setCurAccountId(tempAccountId)
                // Ownership is taken from the first account's userId and compared as strings.
                isMine =
                    accountList.first().userId.toString() == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid.toString()
                checkConnection()
            }
            showDisableTips()
        } else {
            binding.stateLayout.showEmpty()
            emptyView.setEmptyAccount(isMine)
        }
    }

    /**
     * Last loaded account item; broker matching, tags, the disabled tip and links all read it.
     */
    private var curBean: TradingAccountItemInfoBean? = null

    override fun p2vGetAccountItemSuccess(bean: TradingAccountItemInfoBean?) {
        // A null item leaves the loading state in place.
        if (bean == null) return
        bean.run {
            binding.stateLayout.showContent()
            vm.setCurAccountItemInfo(bean)
            curBean = bean
            // The item supplies the brokerId, so broker details held back earlier can now be
            // matched.
            pendingBrokerDetailList?.let {
                handleBrokerDetail(it)
                pendingBrokerDetailList = null
            }
            // Here the ids are compared directly rather than as strings.
            isMine = userId == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
            setTagsData()
            // Example: serial number 3 shows as "#3".
            binding.tvAccountNum.text = "#" + serialNumber
            // While data sync status is 1, every figure, the tabs and the pager are hidden behind
            // the sync layout, and this branch makes no push connection.
            if (dataSyncStatus == 1) {
                binding.clDataStatisticsTop.visibility = View.GONE
                binding.clDataStatisticsBottom.visibility = View.GONE
                binding.layoutTradingAbilityRating.visibility = View.GONE
                binding.tvProfitStatistics.visibility = View.GONE
                binding.tvDisableTips.visibility = View.GONE
                binding.viewLineBottom.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                binding.scrollableHost.visibility = View.GONE
                binding.layoutDataSync.visibility = View.VISIBLE
            } else {
                binding.clDataStatisticsTop.visibility = View.VISIBLE
                // The expanded state survives reloads: the bottom block and rating follow
                // isOpened.
                binding.clDataStatisticsBottom.isVisible = isOpened
                binding.tvProfitStatistics.visibility = View.VISIBLE
                binding.viewLineBottom.visibility = View.VISIBLE
                binding.indicator.visibility = View.VISIBLE
                binding.scrollableHost.visibility = View.VISIBLE
                binding.layoutDataSync.visibility = View.GONE
                if (NiuAccountRateType.hasValidRating(bean.accountRating)) {
                    binding.ivRating.setImageResource(NiuAccountRateType.getLogo(bean.accountRating))
                    binding.tvRating.setText(NiuAccountRateType.getText(bean.accountRating))
                    binding.layoutTradingAbilityRating.isVisible = isOpened
                    binding.layoutTradingAbilityRating.setOnClickListener {
                        val map = LinkedHashMap<String, Any>()
                        map["toUserId"] = vm.getUserId() ?: 0
                        map["accountId"] = bean.accountId ?: 0L
                        BlsFlutter.openFlutterActivity("/niu/ranking/doctor/TradeDoctorHomePage", map)
                        // The follow-up runs in lifecycleScope, so it is bound to the fragment's
                        // lifecycle.
                        lifecycleScope.launch {
                            p2vGetAccountItemSuccessDelay()
                        }
                    }
                } else {
                    binding.layoutTradingAbilityRating.visibility = View.GONE
                }
                showDisableTips()
                val tradingAccountList = vm.tradingAccountList.value
                // The account-switch guide appears only when there is more than one account and
                // the page is not in simple mode.
                if ((tradingAccountList?.size ?: 0) > 1 && !vm.paramBean.isSimple) {
                    NoviceGuideHelper.showPersonalHomeAccountGuide(mActivity, binding.ivSelectAccount)
                }
                // Connects here because this is the point where the newly current account is known
                // while the page may already be resumed.
                connectAccount()
            }
        }
    }

    /**
     * Tags come from curBean, while the invalid flag comes from the list entry of the current
     * account. The flag URL is passed only for other users' accounts, and the investor tag only
     * for the user's own account with isInvestor set to true.
     */
    private fun setTagsData() {
        val selectAccountBean =
            vm.tradingAccountList.value?.firstOrNull {
                vm.curAccountId.value != null && it.accountId == vm.curAccountId.value
            }
        curBean?.run {
            binding.viewTags.setData(
                NiuAccountTagsBean(
                    if (isMine) null else flagUrl,
                    serialNumber.toString(),
                    brokerIconUrl,
                    accountType = accountType,
                    accountRating = accountRating,
                    accountStatus = accountStatus,
                    connectionStatus = connectionStatus,
                    dataSyncStatus = dataSyncStatus,
                    dataSyncPermission = subPermissionUpdateSource,
                    isAccountInvalid = selectAccountBean?.isAccountInvalid() == true,
                    showInvestorTag = userId == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid && isInvestor == true
                )
            )
        }
    }

    /**
     * The tip shows only for broker status 3 and only once the statistics are expanded; a missing
     * broker name formats as an empty string.
     */
    private fun showDisableTips() {
        if (curBean?.brokerStatus == 3 && isOpened) {
            binding.tvDisableTips.isVisible = true
            binding.tvDisableTips.text =
                R.string.fx_niu_trade_disable_tips_format.getString(curBean?.brokerName ?: "")
        } else {
            binding.tvDisableTips.isVisible = false
        }
    }

    override fun p2vGetStatisticsDataSuccess(bean: TradingDataStatisticsBean?) {
        if (bean == null) return
        bean.run {
            // A missing floating profit shows the default placeholder and takes the color for 0.0.
            binding.tvHoldingsValue.text = if (this.floatingProfit == null) {
                id2String(R.string.market_value_default)
            } else {
                NumberUtils.formatSignWithMillenniums2(this.floatingProfit, 2)
            }
            binding.tvHoldingsValue.setTextColor(
                MarketUiHelper.getInstance().showChangeColor(this.floatingProfit ?: 0.0)
            )
            binding.tvClosedProfitLossValue.text = closeProfit.getFormattedAmount()
            binding.tvBalanceValue.text = balance.getFormattedAmount(needPlusSign = SignType.UNSIGN)
            binding.tvNetValueValue.text = equity.getFormattedAmount(needPlusSign = SignType.UNSIGN)
            // The credit row is hidden when credit is null or zero.
            if (credit.isNullOrZero()) {
                binding.viewCreditAmountLine.isVisible = false
                binding.tvCreditAmount.isVisible = false
                binding.tvCreditAmountValue.isVisible = false
            } else {
                binding.viewCreditAmountLine.isVisible = true
                binding.tvCreditAmount.isVisible = true
                binding.tvCreditAmountValue.isVisible = true
                binding.tvCreditAmountValue.text = credit.toString()
            }

            binding.tvCumulativeProfitValue.text = twr.toStringWithPercent()
            binding.tvMaxHistoricalDrawdownValue.text = maxEquityDrawdownRate.toStringWithPercent()
            binding.tvTotalDepositValue.text = deposit.getFormattedAmount()
            binding.tvTotalWithdrawalValue.text = withdrawal.getFormattedAmount()
            // Without an account time zone the opening-time row is hidden altogether.
            if (timeZone.isNullOrBlank()) {
                binding.tvAccountOpeningTime.isVisible = false
                binding.tvAccountOpeningTimeValue.isVisible = false
                binding.viewOpeningTimeLine.isVisible = false
            } else {
                binding.tvAccountOpeningTime.isVisible = true
                binding.tvAccountOpeningTimeValue.isVisible = true
                binding.viewOpeningTimeLine.isVisible = true
                // Java's TimeZone accepts offset ids such as "GMT+8" but not "UTC+8", so "UTC+8"
                // is rewritten to "GMT+8". The opening time is parsed in that zone and shown in
                // the device zone, or as "- -" when it is missing.
                val timeNoUtc =
                    TimeZone.getTimeZone(timeZone.replace("UTC", "GMT"))
                binding.tvAccountOpeningTimeValue.text =
                    openTime?.run {
                        val utcTimeStamp = BLDateFormat.toTimestamp(this, timeNoUtc)
                        BLDateFormat.formatTime(utcTimeStamp, BLDateFormat.formatYMDHms, localTimeZone)
                    } ?: "- -"
            }
            binding.tvDepositCurrencyValue.text = currency ?: "- -"
            // Stored for setAccountValue, with an empty string when the currency is missing.
            this@TradingAccountFragment.currency = currency ?: ""
            if (!leverage.isNullOrEmpty()) {
                binding.tvLeverage.isVisible = true
                binding.tvLeverageValue.isVisible = true
                binding.tvLeverageValue.text = leverage
            } else {
                binding.tvLeverage.isVisible = false
                binding.tvLeverageValue.isVisible = false
            }

            // Italian gets a different closed-profit label.
            if (LanguageUtil.isIt()) {
                binding.tvClosedProfitLoss.text = getString(R.string.close_signa_profit_loss)
            }
            // Every language except Chinese shrinks these labels and values to 11 sp.
            if (!LanguageUtil.isZh()) {
                binding.tvAccountOpeningTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    11f
                )
                binding.tvAccountOpeningTimeValue.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    11f
                )
                binding.tvDepositCurrency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                binding.tvDepositCurrencyValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            }
        }
    }

    /**
     * Broker matched to the current account; the operate dialog and openUrl read it.
     */
    private var brokerDetailInfoBean: SdkBrokerDetailInfoBean? = null

    override fun p2vQueryBrokerDetailSuccess(bean: MutableList<SdkBrokerDetailInfoBean>?) {
        // Broker details are matched against curBean's brokerId, so they wait until the current
        // account's item has loaded.
        if (curBean == null || curBean?.accountId != vm.curAccountId.value) {
            // A newer list replaces any list already waiting.
            pendingBrokerDetailList = bean
            return
        }
        handleBrokerDetail(bean)
    }

    /**
     * Nothing happens when curBean has no brokerId; a broker without an id never matches. A dialog
     * request that was waiting is shown once a broker is found.
     */
    private fun handleBrokerDetail(bean: MutableList<SdkBrokerDetailInfoBean>?) {
        curBean?.brokerId?.let { brokerId ->
            brokerDetailInfoBean =
                bean?.firstOrNull { it.brokerId != null && it.brokerId == brokerId }
            if (pendingShowOperateDialog && brokerDetailInfoBean != null) {
                pendingShowOperateDialog = false
                showOperateDialogInternal()
            }
        }
    }
    // endregion

    private fun openUrl(url: String, jumpOut: Boolean) {
        // Broker parameters and the account number are added first; jumpOut sends the result to
        // the external browser, otherwise it opens in the in-app web page.
        val newUrl =
            BrokerDetailHelper.addBrokerParam(url, brokerDetailInfoBean, jumpOut, curBean?.accountNum)
        if (jumpOut) {
            context?.openUrlInBrowser(newUrl)
        } else {
            PageJumpUtil.startCommonWeb(newUrl, false, false, true)
        }
    }

    /**
     * Only the user's own current account with connectionStatus 2 triggers the prompt, and
     * disconnectReason 1 selects the password-error message. Expired-broker info is fetched before
     * the dialog is built.
     */
    private fun checkConnection() {
        if (!isMine) return
        vm.tradingAccountList.value?.firstOrNull {
            vm.curAccountId.value != null && it.accountId == vm.curAccountId.value
        }?.let { bean ->
            if (bean.connectionStatus == 2) {
                val passwordError = bean.disconnectReason == 1
                BrokerExpiredManager.getExpiredBrokerList(bean.brokerId, false, { brokerDetail ->
                    BlsAlertDialog(mActivity, 2).builder()
                        .setTitle(getString(R.string.niu_common_connection_abnormal))
                        .setMsg(
                            getString(
                                if (passwordError) R.string.fxchat_niu_account_connect_password_error
                                else R.string.fxchat_niu_account_connection_state_content
                            )
                        ).setNegativeButton(
                            getString(R.string.fxchat_niu_close)
                        ) {
                        }.setPositiveButton(
                            getString(R.string.fxchat_niu_account_restart_connect)
                        ) {
                            // On reconnect, expiry reason 1 shows a not-supported toast and reason
                            // 2 opens the authorization link; without expiry info a password error
                            // opens account settings, and any other case opens the reconnect
                            // dialog.
                            if (brokerDetail != null) {
                                when (brokerDetail.expiredReason) {
                                    1 -> ToastUtil.show(getString(R.string.mine_not_support_cooperative_tip))
                                    2 -> BrokerDetailHelper.openAuthLink(
                                        brokerDetail.id,
                                        brokerDetail.authorizedLink
                                    )
                                }
                            } else if (passwordError) {
                                PageJumpUtil.startTradeAccountSettingActivity(bean.accountId)
                            } else {
                                // One callback refreshes the account item; the trailing callback
                                // runs this check again.
                                TradingAccountReconnectDialog(
                                    mActivity,
                                    bean.accountId,
                                    bean.platform,
                                    { iPresenter.v2pGetAccountItem() }) {
                                    checkConnection()
                                }.show()
                            }
                        }.show()
                })
            }
        }
    }

    /**
     * Applies live push values in place; a null value leaves its view unchanged. The net value
     * gets the currency suffix, e.g. " USD".
     */
    private fun setAccountValue(netWorth: Double?, position: Double?) {
        netWorth?.run {
            binding.tvNetValueValue.text = getFormattedAmount(
                SignType.UNSIGN,
                " $currency"
            )
        }
        position?.let {
            // The holdings color follows the sign of the position through FBColorUtils.
            binding.tvHoldingsValue.setTextColor(
                FBColorUtils.getUpDownColor(
                    it,
                    R.color.main_c1.getColor()
                )
            )
            binding.tvHoldingsValue.text = it.getFormattedAmount()
        }
    }

    // region Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountBasicSettingEvent(event: AccountBasicSettingEvent) {
        iPresenter.v2pGetAccountItem()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAccountEvent(event: RefreshAccountEvent?) {
        iPresenter.v2pGetAccountItem()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        iPresenter.v2pGetUserAccountList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountEvent(event: DeleteAccountEvent) {
        // The flag makes the next list switch to its first account, since the current id may
        // belong to the deleted account.
        isAccountChange = true
        iPresenter.v2pGetUserAccountList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountDepositEvent(event: AccountDepositEvent) {
        // A deposit changes totals that come only from the statistics request.
        iPresenter.v2pGetStatisticsData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        // Only events for the view model's ct4 account id update the figures.
        if (eventCT4.data.accountId == vm.ct4AccountId) {
            setAccountValue(eventCT4.data.netWorth?.toDouble(), eventCT4.data.position?.toDouble())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEventCT4(eventCT4: OrderEventCT4) {
        // An order change on the shown account refetches the statistics.
        if (eventCT4.data.accountId == vm.ct4AccountId) {
            iPresenter.v2pGetStatisticsData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderWebSocketReceiveDataEvent(event: OrderWebSocketReceiveDataEvent) {
        // Type 1 pushes carry equity and position for one account, matched against the current id
        // as a string. Type 2 refetches the statistics for any account. A payload that parses to
        // null does nothing.
        val bean = BLJsonUtils.fromJson(event.data, AccountOrderPushStrategyBean::class.java)
        if (bean?.type == 1 && bean.accountId == vm.curAccountId.value.toString()) {
            setAccountValue(bean.equity, bean.position)
        } else if (bean?.type == 2) {
            iPresenter.v2pGetStatisticsData()
        }
    }
    // endregion

    override fun scrollToTop() {
        // Animates the outer scroll view back to the top, which also resets the pinned tab bar
        // through the threshold listener.
        binding.limitedScrollView.smoothScrollTo(0, 0)
    }

    /**
     * False until the first tap on the profit statistics button, which sets it to true; no code
     * here sets it back to false.
     */
    private var isOpened = false

}
