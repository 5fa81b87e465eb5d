/*
 * Hosts the trade order screen for the currently chosen trading account. When the view is bound,
 * it sets up the toolbar from AccountOrderManager.currentAccount and adds TradeOrderFragment into
 * the fragment container. It then fills an activity-scoped PersonalHomeViewModel with the user id,
 * the account list and the current account id. The fragment looks up PersonalHomeViewModel through
 * mActivity, and it reads the account state from that shared model. Account switches arrive as
 * AccountOrderSelectEvent on the main thread, and each one updates both the toolbar and the
 * model's current account id.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityTradeOrderBinding
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.BrokerExpiredManager
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderSelectEvent
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Makes the screen reachable through the simple router under the key "PERSONAL_TRADE_ORDER".
 */
@SimpleRouterClassRegister(key = "PERSONAL_TRADE_ORDER", type = 0)
class TradeOrderActivity : BaseSwipeBackActivity() {
    /**
     * Obtained with this activity as owner, so every lookup with the same owner gets this instance
     * and the values set here.
     */
    private lateinit var vm: PersonalHomeViewModel
    private lateinit var binding: ChatActivityTradeOrderBinding
    override fun getLayoutId(): Int {
        return R.layout.chat_activity_trade_order
    }

    override fun bindView(o: Any, rootView: View) {
        // Must be assigned before initActionBar runs, because initActionBar reads binding.toolbar.
        binding = ChatActivityTradeOrderBinding.bind(rootView)
        initActionBar()
        val fragment = TradeOrderFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fragment, fragment).commit()

        vm = ViewModelProvider(this).get(PersonalHomeViewModel::class.java)
        vm.setUserId(LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid?.toInt())
        // Builds the list field by field from AccountOrderManager.accountList, and a few fields
        // are renamed on the way: avatar becomes avatarUrl and tradingPlatform becomes platform.
        // If accountList is null, an empty list is still passed to the view model.
        val tradingAccountList = mutableListOf<AccountImportantInfoBean>()
        AccountOrderManager.accountList?.forEach {
            tradingAccountList.add(
                AccountImportantInfoBean(
                    accountId = it.accountId,
                    accountNum = it.accountNum,
                    accountRating = it.accountRating,
                    accountStatus = it.accountStatus,
                    accountType = it.accountType,
                    avatarUrl = it.avatar,
                    brokerIconUrl = it.brokerIconUrl,
                    brokerId = it.brokerId,
                    brokerServerName = it.brokerServerName,
                    connectionStatus = it.connectionStatus,
                    contestSeason = it.contestSeason,
                    contestYear = it.contestYear,
                    tradeIcon = it.tradeIcon,
                    marketType = it.marketType,
                    isEnd = it.isEnd,
                    ct4AccountId = it.ct4AccountId,
                    currency = it.currency,
                    dataSyncStatus =it.dataSyncStatus,
                    flagUrl = it.flagUrl,
                    isInvestor = it.isInvestor,
                    platform = it.tradingPlatform,
                    serialNumber = it.serialNumber,
                    token = it.token,
                    userId = it.userId,
                    contestName = it.contestName,
                    dataPlatform = it.dataPlatform
                )
            )
        }
        vm.setTradingAccountList(tradingAccountList)
        // The id is only set when a current account exists and has a non-null accountId. Otherwise
        // the view model keeps whatever id it already held.
        AccountOrderManager.currentAccount?.accountId?.let { vm.setCurAccountId(it) }

        BrokerExpiredManager.getExpiredBrokerList()

    }

    /**
     * This screen uses no presenter.
     */
    override fun attachPresenter(): IBasePresenter? = null

    private fun initActionBar() {
        // Tapping the title area opens the account picker. A selection delivered as
        // AccountOrderSelectEvent is handled in onReceiveAccountOrderSelect.
        binding.toolbar.llContent.setOnClickListener { AccountOrderManager.selectAccount(this) }
        binding.toolbar.ivBack.setOnClickListener { finish() }
        // Account type 3 gets the fixed contest drawable instead of the broker icon. With no
        // current account, loadImage receives a null URL.
        if (AccountOrderManager.currentAccount?.accountType == 3) binding.toolbar.ivLogo.setImageResource(
            R.drawable.ic_type_broker_contest
        ) else binding.toolbar.ivLogo.loadImage(AccountOrderManager.currentAccount?.brokerIconUrl)
        // The title falls back to an empty string when there is no current account or no account
        // number.
        binding.toolbar.tvTitle.text = AccountOrderManager.currentAccount?.accountNum?.toString() ?: ""

    }


    /**
     * Delivered on the main thread because the handler touches views. It repeats the icon and
     * title rules of initActionBar, using the event's account instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderSelect(event: AccountOrderSelectEvent) {
        if (event.bean.accountType == 3) {
            binding.toolbar.ivLogo.setImageResource(R.drawable.ic_type_broker_contest)
        } else {
            binding.toolbar.ivLogo.loadImage(event.bean.brokerIconUrl)
        }
        binding.toolbar.tvTitle.text = event.bean.accountNum.toString()
        // Keeps the shared view model in step with the toolbar, so anything reading the current
        // account id sees the switch.
        vm.setCurAccountId(event.bean.accountId)

    }
}
