/*
 * Shows the signed-in user's trading accounts in three sections (the fb, MT4 and MT5 lists) and
 * handles their row menus, reconnects and deletes. TradeAccountListPresenter does the loading:
 * v2pInitData is called on first bind, pull-to-refresh, retry and account events, and the
 * presenter answers through the p2v callbacks. The last lists received are cached in fbList,
 * mt4List and mt5List so that later updates can turn an account id into a row index. Those updates
 * are countdown ticks and equity or profit pushes from the event bus, and each goes to an adapter
 * as a notifyItemChanged payload. Reconnect countdowns share downMap, downCount and isTicking, and
 * a single delayed one-second loop drives them.
 */
package com.evretra.bls.market.account.list.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradingPlatform
import com.evretra.bls.market.account.list.presenter.TradeAccountListMVP
import com.evretra.bls.market.account.list.presenter.TradeAccountListPresenter
import com.evretra.bls.market.account.verify.TradeAccountVerifyDialog
import com.evretra.bls.market.databinding.MarketActivityTradeAccountListBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderEvent
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * FBNIU账户列表
 */
@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_LIST_ACTIVITY", type = 0)
class TradeAccountListActivity :
    BaseSwipeBackActivity(), TradeAccountListMVP.IView, TradeAccountListAdapter.OnClickListener {

    /**
     * The same presenter instance is also handed to the base activity through attachPresenter.
     */
    private val presenter = TradeAccountListPresenter(this)

    private lateinit var binding: MarketActivityTradeAccountListBinding
    /**
     * Created in bindView around smartRefresh. Its retry click reloads through the presenter.
     */
    private var stateLayout: StateLayout? = null // 重试页面

    /**
     * Each list gets its own adapter and recycler. All three report row clicks back to this
     * activity through the OnClickListener callbacks.
     */
    private val fbAdapter = TradeAccountListAdapter()
    private val mt4Adapter = TradeAccountListAdapter()
    private val mt5Adapter = TradeAccountListAdapter()

    /**
     * These start empty and are replaced only in p2vShowData. Any countdown or order event that
     * arrives before the first load finds no matching row and does nothing.
     */
    private var fbList = listOf<TradeAccountBean>()
    private var mt4List = listOf<TradeAccountBean>()
    private var mt5List = listOf<TradeAccountBean>()

    private var verifyDialog: TradeAccountVerifyDialog? = null
    /**
     * Set in onClickMore and read in p2vPasswordVerifySuccess to open the password change page for
     * that account.
     */
    private var selectAccountId: Long? = null // 将选中的 account id 缓存

    private lateinit var actionBar: ActionBar

    /**
     * Ticks left for the whole loop. Every startReconnect resets it to 80, and countDown stops
     * once it reaches 0. For example, A starts at 80 and B starts 30 ticks later: downCount goes
     * back to 80, A is at 50 and B at 80. A ends 50 ticks later, and the loop stops 30 ticks after
     * that, when B also reaches 0.
     */
    private var downCount = 0 // 倒计时80秒
    /**
     * Maps an account id (as a string) to the seconds left. The value is sent as the row payload.
     * An entry leaves the map when it reaches 0 in countDownRefresh, when a reconnect succeeds or
     * fails, or when a delete event arrives.
     */
    private val downMap = mutableMapOf<String, Int>() // Key:账户id
    /**
     * True while a delayed tick is scheduled. It stops startReconnect from starting a second loop.
     */
    private var isTicking = false

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId() = R.layout.market_activity_trade_account_list

    /**
     * Sets up the title bar, buttons, the three recyclers and the retry layout, then starts the
     * first load. Later loads come from refresh, retry and the event subscribers.
     */
    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountListBinding.bind(rootView)

        actionBar = ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fb_niu_transaction_account))
            .create()

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pInitData()
        }

        // 跳添加账户页面
        binding.addButton.setOnClickListener {
            BlsFlutter.openFlutterActivity("/niu/addAccount")
        }

        // 跳创建账户页面
        binding.createButton.setOnClickListener {
            PageJumpUtil.startTradeAccountCreateActivity()
        }

        fbAdapter.setOnClickListener(this)
        binding.fbRecycler.adapter = fbAdapter

        mt4Adapter.setOnClickListener(this)
        binding.mt4Recycler.adapter = mt4Adapter

        mt5Adapter.setOnClickListener(this)
        binding.rvMt5.adapter = mt5Adapter

        stateLayout = StateLayout.Builder(binding.smartRefresh).setOnRetryClick {
            presenter.v2pInitData()
        }.create()

        // Called last, so the adapters and stateLayout already exist when the presenter calls
        // back.
        presenter.v2pInitData()
    }

    override fun onStop() {
        super.onStop()
        // Zeroing every entry makes the refresh below send payload 0 to each counting row and then
        // remove the entries. The tick that is already scheduled then finds downMap empty and
        // clears isTicking.
        downCount = 0
        downMap.forEach { (key, _) ->
            downMap[key] = 0
        }
        countDownRefresh()
    }

    override fun onResume() {
        // Asks the presenter to connect the accounts one second after the activity resumes.
        BLThreadUtils.runOnUiThreadDelayed({
            presenter.v2pConnectAccounts()
        }, 1000L)
        super.onResume()
    }

    override fun onDestroy() {
        // Has AccountOrderManager connect the current account again before the activity is torn
        // down.
        AccountOrderManager.connectCurrentAccount()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.v2pOnPause()
    }

    /**
     * Caches the three lists and puts the total in the title. For example, 2 fb, 1 MT4 and 0 MT5
     * accounts give the title with "(3)". setData then hides any empty section.
     */
    override fun p2vShowData(
        fbList: List<TradeAccountBean>,
        mt4List: List<TradeAccountBean>,
        mt5List: List<TradeAccountBean>
    ) {
        this.fbList = fbList
        this.mt4List = mt4List
        this.mt5List = mt5List
        actionBar.setTitle(
            getString(R.string.fb_niu_transaction_account) + "(" + (fbList.size + mt4List.size + mt5List.size) + ")"
        )
        stateLayout?.showContent()
        binding.smartRefresh.finishRefresh()
        setData(binding.fbText, binding.fbRecycler, fbAdapter, fbList)
        setData(binding.mt4Text, binding.mt4Recycler, mt4Adapter, mt4List)
        setData(binding.tvMt5, binding.rvMt5, mt5Adapter, mt5List)
    }

    /**
     * An empty list hides both the section header and its recycler without calling submitData, so
     * the adapter keeps its old rows but they are not visible.
     */
    fun setData(
        textView: TextView,
        recyclerView: RecyclerView,
        adapter: TradeAccountListAdapter,
        data: List<TradeAccountBean>
    ) {
        if (data.isEmpty()) {
            textView.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            adapter.submitData(data)
        }
    }

    /**
     * Shows the no-network state, passing along whether the server caused the error, and stops the
     * refresh spinner.
     */
    override fun p2vShowError(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowEmpty() {
        // With no accounts the title drops the count that p2vShowData adds.
        actionBar.setTitle(getString(R.string.fb_niu_transaction_account))
        stateLayout?.showEmptyData(getString(R.string.fxchat_mine_my_personal_home_page_empty_account_tips))
        binding.smartRefresh.finishRefresh()
    }

    /**
     * Closes the verify dialog and opens the change page for the cached account, using the
     * password value the presenter passes back.
     */
    override fun p2vPasswordVerifySuccess(passwordMd5: String) {
        verifyDialog?.dismiss()
        selectAccountId?.let {
            PageJumpUtil.startTradeAccountPasswordChangeActivity(it, passwordMd5)
        }
    }

    override fun p2vPasswordResetSuccess(accountId: Long, newPassword: String) {
        // Shows the new password with a copy button. The countdown below starts whichever button
        // is pressed.
        BlsAlertDialog(this, 2)
            .builder()
            .setTitle(getString(R.string.fx_chat_reset_password_success))
            .setMsg(String.format(getString(R.string.mine_trade_account_reset_success), newPassword))
            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
            .setNegativeButton(getString(R.string.uilib_copy)) {
                ClipboardUtils.copyText(this, newPassword)
                ToastUtil.show(getString(R.string.uilib_toast_copy_success))
            }
            .setPositiveButton(getString(R.string.common_probability_known)) {}
            .show()
        // Passes 4 as the platform. startReconnect sends the CT4 reconnect only when this equals
        // TradingPlatform.FastBull, and the MT4 reconnect otherwise.
        startReconnect(accountId, 4)
    }

    override fun p2vReconnectAccountCT4Success(accountId: Long) {
        // Drops the countdown without notifying the row, because the reload rebuilds the lists
        // anyway.
        downMap.remove(accountId.toString())
        presenter.v2pInitData()
    }

    override fun p2vReconnectAccountCT4Error(accountId: Long) {
        // The entry is removed first, then each matching fb row gets payload 0 so the row shows
        // the countdown as finished.
        downMap.remove(accountId.toString())
        fbList.forEachIndexed { index, tradeAccountBean ->
            if (accountId == tradeAccountBean.id) {
                fbAdapter.notifyItemChanged(index, 0)
            }
        }
    }

    override fun p2vReconnectAccountMT4Success(accountId: Long) {
        downMap.remove(accountId.toString())
        presenter.v2pInitData()
    }

    /**
     * The MT4 reconnect path serves every platform other than FastBull, so both the MT4 and MT5
     * lists are searched.
     */
    override fun p2vReconnectAccountMT4Error(accountId: Long) {
        downMap.remove(accountId.toString())
        mt4List.forEachIndexed { index, tradeAccountBean ->
            if (accountId == tradeAccountBean.id) {
                mt4Adapter.notifyItemChanged(index, 0)
            }
        }
        mt5List.forEachIndexed { index, tradeAccountBean ->
            if (accountId == tradeAccountBean.id) {
                mt5Adapter.notifyItemChanged(index, 0)
            }
        }
    }

    override fun p2vDeleteSuccess(accountId: Long) {
        // The deleteAccountEvent handler below receives this event, clears the countdown and
        // reloads.
        EventBusUtil.post(DeleteAccountEvent(accountId))
    }

    override fun p2vDeleteFailAlert(message: String?) {
        BlsAlertDialog(this, 0)
            .builder()
            .setMsg(message)
            .setPositiveButton(getString(R.string.uilib_i_known)) {}
            .show()
    }

    override fun p2vFinish() {
        finish()
    }

    /**
     * 开始倒计时
     */
    private fun startReconnect(id: Long, tradingPlatform: Int?) {
        // Each call restarts the shared counter at 80 and sets this account to 80 seconds. Only
        // the first call while idle starts the loop. The refresh below shows 80 on the row right
        // away, before the reconnect request goes out.
        downCount = 80
        val key = id.toString()
        if (!isTicking) {
            downMap[key] = 80
            countDown()
        } else {
            downMap[key] = 80
        }
        countDownRefresh()

        if (tradingPlatform == TradingPlatform.FastBull) {
            presenter.v2pReconnectAccountCT4(id)
        } else {
            presenter.v2pReconnectAccountMT4(id)
        }
    }

    /**
     * 倒计时
     */
    private fun countDown() {
        // Runs as a chain of one-second delayed callbacks on the UI thread. Each tick lowers the
        // counter and every entry by one, pushes the new values and schedules the next tick, until
        // the counter hits 0 or the map empties.
        if (downCount == 0 || downMap.isEmpty()) {
            isTicking = false
            countDownRefresh()
        } else {
            isTicking = true
            BLThreadUtils.runOnUiThreadDelayed({
                downCount--
                downMap.forEach { (key, value) ->
                    downMap[key] = value - 1
                }
                countDownRefresh()
                countDown()
            }, 1000L)
        }
    }

    /**
     * 倒计时刷新
     */
    private fun countDownRefresh() {
        // An explicit iterator allows removal during the walk. Each entry is matched against all
        // three lists. An entry at 0 is still sent once as a payload before it is removed.
        val iterator = downMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()

            fbList.forEachIndexed { index2, block ->
                if (entry.key == block.id.toString()) {
                    fbAdapter.notifyItemChanged(index2, entry.value) // 用于FB账户倒计时
                }
            }
            mt4List.forEachIndexed { index2, block ->
                if (entry.key == block.id.toString()) {
                    mt4Adapter.notifyItemChanged(index2, entry.value) // 用于MT4账户倒计时
                }
            }
            mt5List.forEachIndexed { index2, block ->
                if (entry.key == block.id.toString()) {
                    mt5Adapter.notifyItemChanged(index2, entry.value) // 用于MT5账户倒计时
                }
            }
            if (entry.value == 0) {
                iterator.remove()
            }
        }
    }

    // onClick
    @BLFastClickLimit
    override fun onClickConnect(bean: TradeAccountBean) {
        // A row with no id is ignored.
        bean.id?.let { startReconnect(it, bean.tradingPlatform) }
    }

    @BLFastClickLimit
    override fun onClickMore(bean: TradeAccountBean) {
        // Kept for p2vPasswordVerifySuccess, which runs after the verify dialog succeeds.
        selectAccountId = bean.id

        // MT4 and MT5 rows get three items. FastBull creators also get deposit and reset password,
        // and other FastBull users get change password. When connectionStatus is 2, deposit and
        // change password are built with 1 as the second argument. Any other platform gets an
        // empty menu.
        val selectDataList = when (bean.tradingPlatform) {
            TradingPlatform.MT4, TradingPlatform.MT5 -> {
                listOf(
                    BottomSelectBean(getString(R.string.mine_trade_account_setting)), // 跳入账号设置页面
                    BottomSelectBean(getString(R.string.mine_trade_account_attributes)), // 账户属性
                    BottomSelectBean(getString(R.string.fxchat_niu_account_delete), 2) // 删除账号
                )
            }
            TradingPlatform.FastBull -> {
                if (bean.isCreator == true) {
                    if (bean.connectionStatus == 2) {
                        listOf(
                            BottomSelectBean(getString(R.string.fx_niu_trader_order_deposit), 1),  // 入金
                            BottomSelectBean(getString(R.string.mine_trade_account_updatePsw), 1), // 修改密码
                            BottomSelectBean(getString(R.string.fx_mine_account_manage_reset_password)), // 重置密码
                            BottomSelectBean(getString(R.string.mine_trade_account_setting)), // 跳入账号设置页面
                            BottomSelectBean(getString(R.string.mine_trade_account_attributes)), // 账户属性
                            BottomSelectBean(getString(R.string.fxchat_niu_account_delete), 2) // 删除账号
                        )
                    } else {
                        listOf(
                            BottomSelectBean(getString(R.string.fx_niu_trader_order_deposit)),  // 入金
                            BottomSelectBean(getString(R.string.mine_trade_account_updatePsw)), // 修改密码
                            BottomSelectBean(getString(R.string.fx_mine_account_manage_reset_password)), // 重置密码
                            BottomSelectBean(getString(R.string.mine_trade_account_setting)), // 跳入账号设置页面
                            BottomSelectBean(getString(R.string.mine_trade_account_attributes)), // 账户属性
                            BottomSelectBean(getString(R.string.fxchat_niu_account_delete), 2) // 删除账号
                        )
                    }
                } else {
                    if (bean.connectionStatus == 2) {
                        listOf(
                            BottomSelectBean(getString(R.string.mine_trade_account_updatePsw), 1), // 修改密码
                            BottomSelectBean(getString(R.string.mine_trade_account_setting)), // 跳入账号设置页面
                            BottomSelectBean(getString(R.string.mine_trade_account_attributes)), // 账户属性
                            BottomSelectBean(getString(R.string.fxchat_niu_account_delete), 2) // 删除账号
                        )
                    } else {
                        listOf(
                            BottomSelectBean(getString(R.string.mine_trade_account_updatePsw)), // 修改密码
                            BottomSelectBean(getString(R.string.mine_trade_account_setting)), // 跳入账号设置页面
                            BottomSelectBean(getString(R.string.mine_trade_account_attributes)), // 账户属性
                            BottomSelectBean(getString(R.string.fxchat_niu_account_delete), 2) // 删除账号
                        )
                    }
                }
            }
            else -> {
                emptyList()
            }
        }

        val dialog = BottomSelectDialog(this, selectDataList, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                // The menu still opens for a row without an id, but choosing an item does nothing.
                if (bean.id == null) return
                // Dispatch compares titles rather than positions, so each action is found the same
                // way whichever menu variant was built.
                when (selectDataList[position].title) {
                    getString(R.string.fx_niu_trader_order_deposit) -> { // 入金
                        PageJumpUtil.startTradeAccountDepositActivity(bean)
                    }
                    getString(R.string.mine_trade_account_updatePsw) -> { // 修改密码
                        verifyDialog(bean)
                    }
                    getString(R.string.fx_mine_account_manage_reset_password) -> { // 重置密码
                        presenter.v2pPasswordReset(bean.id)
                    }
                    getString(R.string.mine_trade_account_setting) -> { // 跳入账号设置页面
                        openTradeAccountSetting(bean)
                    }
                    getString(R.string.mine_trade_account_attributes) -> {
                        PageJumpUtil.startTradeAccountInfoActivity(bean.id.toString())
                    }
                    getString(R.string.fxchat_niu_account_delete) -> {  // 删除账号
                        deleteAccount(bean)
                    }
                }
            }
        })

        dialog.show()
    }

    @BLFastClickLimit
    override fun onClickItem(bean: TradeAccountBean) {
        // Opens nothing unless a user is logged in and the row has an account number.
        val fxchatUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: return
        bean.accountNum?.let {
            BlsFlutterRouter.openPersonalHome(fxchatUid, null, it, null, true)
        }
    }

    /**
     * 验证对话框
     */
    private fun verifyDialog(bean: TradeAccountBean) {
        // Kept in a field so that p2vPasswordVerifySuccess can dismiss it. An empty password is
        // ignored with no message.
        verifyDialog = TradeAccountVerifyDialog(this, bean, object : TradeAccountVerifyDialog.OnClickSureListener {
            override fun onClickSure(password: String) {
                bean.id?.let {
                    if (password.isNotEmpty()) {
                        presenter.v2pPasswordVerify(it, password)
                    }
                }
            }
        })
        verifyDialog?.show()
    }

    /**
     * 账户设置
     */
    private fun openTradeAccountSetting(bean: TradeAccountBean) {
        // Only FastBull accounts pass the user id and the account token. Other platforms pass null
        // for both.
        val id = bean.id ?: return
        when (bean.tradingPlatform) {
            TradingPlatform.FastBull ->  BlsFlutterRouter.openTradeAccountSetting(id, LoginUtil.getUserId(), bean.token)
            else -> BlsFlutterRouter.openTradeAccountSetting(id, null, null)
        }
    }

    /**
     * 删除账号
     */
    private fun deleteAccount(bean: TradeAccountBean) {
        // accountType 3 shows the competition warning with a delete button. Every other type shows
        // the generic confirm dialog. Both routes end in deleteAccountSure.
        if (bean.accountType == 3) {
            BlsAlertDialog(this, 0)
                .builder()
                .setMsg(getString(R.string.mine_trade_account_competition_alert))
                .setNegativeButton(getString(R.string.common_cancel)) {}
                .setPositiveButton(getString(R.string.uilib_del)) { deleteAccountSure(bean) }
                .show()
        } else {
            BlsAlertDialog(this, 2)
                .builder()
                .setTitle(getString(R.string.fxchat_niu_account_delete_confirm_title))
                .setMsg(getString(R.string.fxchat_niu_account_delete_confirm_content))
                .setNegativeButton(getString(R.string.common_cancel)) {}
                .setPositiveButton(getString(R.string.common_ok)) { deleteAccountSure(bean) }
                .show()
        }
    }

    private fun deleteAccountSure(bean: TradeAccountBean) {
        val id = bean.id ?: return
        if (bean.tradingPlatform == TradingPlatform.FastBull) {
            // A missing token becomes an empty string and a missing account number becomes 0L
            // before the request is made.
            val token = bean.token ?: ""
            presenter.v2pDeleteCT4(id, token, bean.accountNum ?: 0L)
        } else {
            presenter.v2pDeleteMT4(id, bean.accountNum ?: 0L)
        }
    }

    /**
     * 登录登出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(loginChangeEvent: LoginChangeEvent) {
        // Any login change closes the page, since the list belongs to the previous session.
        finish()
    }

    /**
     * 添加账号监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        presenter.v2pInitData()
    }

    /**
     * 删除账号监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountEvent(event: DeleteAccountEvent) {
        // Clears any countdown for the deleted account before reloading, so no tick goes to a row
        // that no longer exists.
        downMap.remove(event.accountId.toString())
        presenter.v2pInitData()
    }

    /**
     * MT4订单监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderZmq(event: AccountOrderEvent) {
        // Pushes a [equity, profit] payload to matching MT4 and MT5 rows, matched by comparing
        // accountId with the row id. The fb list is not touched here.
        if (event.beanList.isEmpty()) {
            return
        }
        event.beanList.forEach { bean ->
            mt4List.forEachIndexed { index, tradeAccountBean ->
                if (bean.accountId == tradeAccountBean.id) {
                    mt4Adapter.notifyItemChanged(index, listOf(bean.equity, bean.profit))
                }
            }
            mt5List.forEachIndexed { index, tradeAccountBean ->
                if (bean.accountId == tradeAccountBean.id) {
                    mt5Adapter.notifyItemChanged(index, listOf(bean.equity, bean.profit))
                }
            }
        }
    }

    /**
     * CT4淨值盈利监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        // Matched on acctId rather than id, unlike the other handlers. If there is no match, or
        // netWorth or position is null, nothing happens. Otherwise the row gets a [netWorth,
        // position] payload as doubles.
        val index = fbList.indexOfFirst { it.acctId == eventCT4.data.accountId }
        if (index < 0 || index >= fbList.size) return
        val bean = fbList[index]
        eventCT4.data.netWorth ?: return
        eventCT4.data.position ?: return
        fbAdapter.notifyItemChanged(index, listOf(eventCT4.data.netWorth!!.toDouble(), eventCT4.data.position!!.toDouble()))
    }
}
