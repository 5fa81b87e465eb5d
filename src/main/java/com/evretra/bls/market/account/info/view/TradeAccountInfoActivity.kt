/*
 * Shows a trading account's details on a swipe-back screen. bindView reads the account id from the
 * intent and asks the presenter to load it, and the presenter answers through p2vShowData or
 * p2vShowError. A StateLayout wraps the scroll view and switches between the loading, content and
 * no-network states. Its retry button reloads using the stored accountId. Each bean field is
 * written only when present, so a missing value leaves the layout's existing text in place.
 */
package com.evretra.bls.market.account.info.view

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.info.model.TradeAccountInfoBean
import com.evretra.bls.market.account.info.presenter.TradeAccountInfoMVP
import com.evretra.bls.market.account.info.presenter.TradeAccountInfoPresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountInfoBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * 交易账户详情
 *
 */
@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_INFO_ACTIVITY", type = 0)
class TradeAccountInfoActivity : BaseSwipeBackActivity(), TradeAccountInfoMVP.IView {
    private lateinit var binding: MarketActivityTradeAccountInfoBinding
    /**
     * Built with this activity as its view, and attachPresenter returns this same instance to the
     * base class.
     */
    private val presenter = TradeAccountInfoPresenter(this)
    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_trade_account_info

    private var stateLayout: StateLayout? = null
    /**
     * Kept so the retry handler reloads the same account; it is set before the first load.
     */
    private var accountId: String = ""

    override fun bindView(savedInstanceState: Any, rootView: View) {
        binding = MarketActivityTradeAccountInfoBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.mine_trade_account_attributes))
            .create()

        stateLayout = StateLayout.Builder(binding.scrollView)
            .setOnRetryClick {
                // Switches back to the loading state before the request is sent again.
                stateLayout?.showLoadingData()
                presenter.v2pInitData(accountId)
            }
            .create()

        // When the "action_tag" extra is absent, the placeholder "- -" is still sent to the
        // presenter as the id.
        accountId = intent.getStringExtra("action_tag") ?: "- -"
        presenter.v2pInitData(accountId)
    }

    override fun p2vShowData(data: TradeAccountInfoBean) {
        stateLayout?.showContent()

        data.accountNum?.let { binding.idText.text = it.toString() }
        if (data.accountName.isNullOrEmpty().not())
            binding.nameText.text = data.accountName
        data.createTimestamp?.let { binding.timeText.text = BLDateFormat.formatTime(it, BLDateFormat.getFormatYMDHms()) }
        if (data.leverage.isNullOrEmpty().not())
            binding.leverageText.text = data.leverage
        data.stopOutLevel?.let {
            // A stop-out level of exactly 0.0 is treated like null and leaves rateText unchanged.
            if (it != 0.0)
            binding.rateText.text = NumberUtils.formatPercent(it, 0)
        }
        if (data.currency.isNullOrEmpty().not())
            binding.currencyText.text = data.currency
        data.goldDeposit?.let {
            if (it.isNullOrEmpty().not())
                binding.depositText.text = NumberUtils.formatWithMillenniums2(it.toDouble(), 2)
        }
        data.goldWithdraw?.let {
            if (it.isNullOrEmpty().not())
                binding.withdrawText.text = NumberUtils.formatWithMillenniums2(it.toDouble(), 2)
        }
        if (data.brokerName.isNullOrEmpty().not())
            binding.brokerText.text = data.brokerName
        if (data.serverAddr.isNullOrEmpty().not())
            binding.serverText.text = data.serverAddr
    }

    override fun p2vShowError(isServerError: Boolean) {
        // Passes the server-error flag through, so the state layout can show a different message
        // for server and network failures.
        stateLayout?.showNoNetwork(isServerError)
    }
}
