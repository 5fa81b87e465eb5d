/*
 * Shows two groups of trading accounts in one scrolling list and keeps them current while the
 * screen is visible. On every resume the presenter reloads the data, and on pause it disconnects
 * the accounts. The presenter answers through the p2v callbacks with lists, errors or alerts. The
 * latest lists are kept so that later callbacks and EventBus events can turn an account id into a
 * row index and redraw only that row. The look of the header and status bar follows how far the
 * app bar has collapsed.
 */
package com.evretra.bls.market.account.provider.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.view.TradeAccountListAdapter
import com.evretra.bls.market.account.provider.contract.TradeAccountProviderContract
import com.evretra.bls.market.account.provider.presenter.TradeAccountProviderPresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountProviderBinding
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.account.TradeAccountOpenDialog
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.event.RefreshAccountEvent
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.ktx.setPaddingBottom
import com.evretra.bls.uilib.ktx.setPaddingTop
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_PROVIDER_ACTIVITY", type = 0)
class TradeAccountProviderActivity : BaseSwipeBackActivity(),
    TradeAccountProviderContract.IView, TradeAccountListAdapter.OnClickListener {
    /**
     * Assigned in bindView; every p2v callback and the app bar listener read it, so bindView must
     * have run before the presenter reports anything.
     */
    private lateinit var binding: MarketActivityTradeAccountProviderBinding
    /**
     * Last top status-bar inset applied as padding. Starting at 0 means a first inset of 0 applies
     * no padding at all.
     */
    private var statusBarHeight = 0
    private val presenter = TradeAccountProviderPresenter(this)

    /**
     * The two adapters are joined in a ConcatAdapter, so all fbAdapter rows come before all
     * bmAdapter rows.
     */
    private val fbAdapter = TradeAccountListAdapter()
    private val bmAdapter = TradeAccountListAdapter()

    /**
     * These snapshots map account ids to adapter positions. They are replaced only when a load
     * returns a non-zero count, so an empty result leaves the previous lists in place.
     */
    private var fbList = listOf<TradeAccountBean>()
    private var bmList = listOf<TradeAccountBean>()

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_provider
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; this pairs with the disconnect in onPause.
        presenter.v2pInitData()
    }

    override fun onPause() {
        super.onPause()
        presenter.v2pDisConnectAccounts()
    }

    override fun afterSetContentView() {
        // Pads the header, the top background and the empty view by the status-bar height, and
        // pads the bottom bar by the navigation-bar height. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.cl_head)) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Padding is redone only when the top inset changes. A change in the navigation-bar
            // inset alone leaves cl_bottom's padding unchanged.
            if (statusBarHeight != statusBars.top) {
                statusBarHeight = statusBars.top
                view.setPaddingTop(statusBarHeight)
                findViewById<View>(R.id.cl_top_bg).setPaddingTop(statusBarHeight)
                findViewById<View>(R.id.cl_empty).setPaddingTop(statusBarHeight)
                findViewById<View>(R.id.cl_bottom).setPaddingBottom(navigationBar.bottom)
            }
            insets
        }
    }

    /**
     * The status bar takes the themed header color, with white text on the dark theme and black
     * text otherwise.
     */
    override fun initStatusBar() {
        window.statusBarColor = getColor(R.color.main_c5)
        if (ThemeHelper.isDark()) {
            setStatusBarTextWhite()
        } else {
            setStatusBarTextBlack()
        }
    }

    @Suppress("DEPRECATION")
    private fun setStatusBarTextWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ 使用WindowInsetsController
            window.insetsController?.setSystemBarsAppearance(
                0, // 清除亮色状态栏标志 白色
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // API 29- 使用原来的方法
            window.decorView.systemUiVisibility = 0
        }
    }

    @Suppress("DEPRECATION")
    private fun setStatusBarTextBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ 使用WindowInsetsController
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // API 29- 使用原来的方法
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountProviderBinding.bind(rootView)
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(getString(R.string.fxchat_niu_subscribe_authority))
            .create()

        // The top divider is shown only when the language check reports Chinese or Arabic.
        binding.vTopLine.isVisible = (LanguageUtil.isZh() || LanguageUtil.isAr())

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.slContent.setRetryListener {
            presenter.v2pInitData()
        }

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. On a screen where 44dp is 132px the threshold is -132: at -140 the header
        // turns solid with the title shown, and at -100 it stays transparent. Both branches run
        // again on every offset change.
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val headerBarOffset = -ScreenUtil.dp2px(44f)
            if (verticalOffset < headerBarOffset) {
                initStatusBar()
                binding.clHead.setBackgroundColor(ContextCompat.getColor(this, R.color.main_c5))
                binding.ivBack.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.font_1))
                binding.tvTitle.isVisible = true
            } else {
                showStatusBar()
                binding.clHead.setBackgroundColor(Color.TRANSPARENT)
                binding.ivBack.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.fixed_main_c1))
                binding.tvTitle.isVisible = false
            }
        }

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pInitData()
        }
        binding.stvBind.setOnClickListener {
            onClickAdd()
        }
        binding.stvEmptyBind.setOnClickListener {
            onClickAdd()
        }

        fbAdapter.setOnClickListener(this)
        bmAdapter.setOnClickListener(this)
        binding.recycler.adapter = ConcatAdapter(fbAdapter, bmAdapter)

        // The loading state stays until the first p2vShowData or p2vShowError call.
        binding.slContent.showLoading()
    }

    private fun onClickAdd() {
        PageJumpUtil.startTradeBrokerSelectActivity(0)
    }

    override fun p2vShowData(
        fbList: List<TradeAccountBean>,
        bmList: List<TradeAccountBean>,
        allCount: Int
    ) {
        // The refresh spinner is stopped before the branch, so it ends on both the empty path and
        // the content path.
        binding.smartRefresh.finishRefresh()
        // An empty result shows the empty view and returns early. The adapters keep their old
        // rows, which are only hidden.
        if (allCount == 0) {
            binding.clEmpty.isVisible = true
            binding.slContent.isVisible = false
            return
        }
        this.fbList = fbList
        this.bmList = bmList
        binding.clEmpty.isVisible = false
        binding.slContent.isVisible = true
        binding.slContent.showContent()
        fbAdapter.submitData(fbList)
        bmAdapter.submitData(bmList)
        // Switches to a fixed color with dark text whatever the theme. The app bar listener
        // changes it again once the bar scrolls past the threshold.
        showStatusBar()
    }

    private fun showStatusBar() {
        window.statusBarColor = Color.parseColor("#fcefc0")
        setStatusBarTextBlack()
    }

    /**
     * The error is shown inside slContent. The empty view is hidden even if the last load was
     * empty.
     */
    override fun p2vShowError(isServerError: Boolean) {
        binding.clEmpty.isVisible = false
        binding.slContent.isVisible = true
        binding.slContent.showNetError(isServerError)
        binding.smartRefresh.finishRefresh()
    }

    /**
     * A successful reconnect reloads the whole list instead of patching one row.
     */
    override fun p2vReconnectAccountCT4Success(accountId: Long) {
        presenter.v2pInitData()
    }

    override fun p2vReconnectAccountCT4Error(accountId: Long) {
        // After a failed reconnect, every row whose id matches, in either list, gets a partial
        // rebind with payload 0; no reload takes place. Each adapter is notified with its own
        // local index.
        for (index in bmList.indices) {
            if (accountId == bmList[index].id) {
                bmAdapter.notifyItemChanged(index, 0)
            }
        }
        for (index in fbList.indices) {
            if (accountId == fbList[index].id) {
                fbAdapter.notifyItemChanged(index, 0)
            }
        }
    }

    override fun p2vShowOpenSubscribeAlert(bean: TradeAccountOpenConditionBean) {
        TradeAccountOpenDialog(this, bean).show()
    }

    override fun p2vShowSubscribingAlert(message: String) {
        BlsAlertDialog(this, 0).builder()
            .setMsg(message)
            .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_get)) {
            }
            .setPositiveButton(BLResUtils.getString(R.string.fxchat_niu_go_setting)) {
                val fxchatUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
                PageJumpUtil.openPersonalHomeActivity(
                    OpenPersonalHomeParamBean(
                        userId = fxchatUid,
                        tabIndex = 2
                    )
                )
            }
            .show()
    }

    override fun p2vUpdateSubPermissionSuccess(accountId: Long) {
        // The reload is asynchronous, so the search below still runs on the lists from before it.
        // The bm list is searched first, at most one settings page opens, and nothing opens if the
        // id is not found.
        presenter.v2pInitData()
        for (bean in bmList) {
            if (bean.id == accountId) {
                PageJumpUtil.startTradeAccountSettingProviderActivity(bean)
                return
            }
        }
        for (bean in fbList) {
            if (bean.id == accountId) {
                PageJumpUtil.startTradeAccountSettingProviderActivity(bean)
                return
            }
        }
    }

    // The list adapter reports a plain row tap, which opens the account detail.
    override fun onClickItem(bean: TradeAccountBean) = onClickItem(bean, true)

    /**
     * Opens the personal home only when a logged-in uid, an account number and toDetail are all
     * present; otherwise nothing happens.
     */
    @BLFastClickLimit
    fun onClickItem(bean: TradeAccountBean, toDetail: Boolean) {
        val fxchatUid: Long? = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
        if (fxchatUid != null && bean.accountNum != null && toDetail) {
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    userId = fxchatUid,
                    accountNum = bean.accountNum
                )
            )
        }
    }

    @BLFastClickLimit
    override fun onClickMore(bean: TradeAccountBean) {
        // An id of 0 is ignored, like a null id.
        if (bean.id == 0L) {
            return
        }
        PageJumpUtil.startTradeAccountSettingProviderActivity(bean)
    }

    @BLFastClickLimit
    fun onClickOpen(bean: TradeAccountBean) {
        if (bean.id == 0L) {
            return
        }
        // A null id also returns here through the elvis operator, before the presenter is called.
        presenter.v2pUpdateSubPermission(bean.id ?: return)
    }

    @BLFastClickLimit
    override fun onClickConnect(bean: TradeAccountBean) {
        if (bean.id == 0L) {
            return
        }
        // The same 0 and null guards as onClickOpen apply before the presenter is asked to
        // reconnect.
        presenter.v2pReconnectAccountCT4(bean.id ?: return)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(event: LoginChangeEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        presenter.v2pInitData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountEvent(event: DeleteAccountEvent) {
        presenter.v2pInitData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAccountEvent(event: RefreshAccountEvent) {
        presenter.v2pInitData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        // Rows are matched by acctId, not by id. indexOfFirst returns -1 when there is no match,
        // and the range check filters that out; only the first match in each list is updated.
        val fbIndex = fbList.indexOfFirst { it.acctId == eventCT4.data.accountId }
        if (fbIndex in 0 until fbList.size) {
            val bean = fbList[fbIndex]
            val netWorth = eventCT4.data.netWorth
            val posotionAmount = eventCT4.data.position
            // The row is updated only when both values are present. The payload is [netWorth,
            // position] as doubles; for example, values 1200 and 3 give the payload [1200.0, 3.0]
            // at fbIndex.
            if (netWorth != null && posotionAmount != null) {
                fbAdapter.notifyItemChanged(fbIndex, listOf(netWorth.toDouble(), posotionAmount.toDouble()))
            }
        }
        // The bm list is checked independently, so an acctId present in both lists updates a row
        // in each adapter.
        val bmIndex = bmList.indexOfFirst { it.acctId == eventCT4.data.accountId }
        if (bmIndex in 0 until bmList.size) {
            val bean = bmList[bmIndex]
            val netWorth = eventCT4.data.netWorth
            val posotionAmount = eventCT4.data.position
            if (netWorth != null && posotionAmount != null) {
                bmAdapter.notifyItemChanged(bmIndex, listOf(netWorth.toDouble(), posotionAmount.toDouble()))
            }
        }
    }
}
