/*
 * Screen that shows funding rates for the cryptocurrency chosen in CryptoCurrencyManager, split
 * into a real-time panel (vReal) and a history panel (vHistory). Each panel gets a callback that
 * asks the presenter for data with the current symbol. The presenter answers through the p2v
 * methods, which hand each result or error to the matching panel. A new symbol, from the shared
 * LiveData or from the picker dialog, updates the header and reloads both panels. The refresh
 * button also reloads both panels, and the real-time panel is unsubscribed when the activity is
 * destroyed.
 */
package com.evretra.bls.market.cryptocurrency.rate.view

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.cryptocurrency.rate.contract.FundingRateContract
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.market.cryptocurrency.rate.presenter.FundingRatePresenter
import com.evretra.bls.market.databinding.MarketActivityCurrencyFundingRateBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit

/**
 * description: 资金费率界面（分为实时、历史两部分）
 */
@SimpleRouterClassRegister(key = "MARKET_FUNDING_RATE_ACTIVITY", type = 0)
class FundingRateActivity : BaseActivity(), FundingRateContract.IView {

    private lateinit var binding: MarketActivityCurrencyFundingRateBinding
    /**
     * Created during field initialization with this activity as its view, so it already exists
     * when bindView wires the panel callbacks.
     */
    private val presenter = FundingRatePresenter(this)
    /**
     * Empty until the first symbol arrives, and read each time a panel calls back, so every
     * request uses the symbol current at that moment.
     */
    private var symbol = ""
    /**
     * Decimal precision of the selected symbol, handed to the history panel with each result. It
     * stays 2 until a symbol is set.
     */
    private var precision = 2
    private var actionBar: ActionBar? = null


    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_currency_funding_rate
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityCurrencyFundingRateBinding.bind(rootView)
        actionBar = ActionBar.Builder(this, binding.flActionBar)
            .setTitle(getString(R.string.market_crypto_funding_rate_title))
            .setRightImg1(R.drawable.ic_market_refresh) {
                onClickRefresh()
            }
            .create()

        // The lambda reads the symbol field when it runs rather than capturing its value, so later
        // symbol changes apply to later requests.
        binding.vReal.init { type, contract ->
            presenter.v2pGetRealData(symbol, type, contract)
        }
        binding.vHistory.init(binding.scrollView) { exchange, contract, period ->
            presenter.v2pGetHistoryData(symbol, exchange, contract, period)
        }
        //监听币种变化
        CryptoCurrencyManager.firstSymbolLiveData.observe(this) {
            // The !! throws if the LiveData emits null. Each emitted symbol resets the header and
            // reloads both panels.
            setCurrencySymbol(it!!)
        }
        binding.llSymbol.setOnClickListener {
            onClickSymbol()
        }
    }

    @BLFastClickLimit
    private fun onClickSymbol() {
        SymbolDialog(
            this,
            CryptoCurrencyManager.getCurrencyList().toMutableList(),
            symbol
        ) { _, data ->
            setCurrencySymbol(data)
        }.apply {
            setOnShowListener {
                // The arrow points up while the dialog is open, and the dismiss listener resets it
                // however the dialog closes.
                binding.iv1.rotation = 180f
            }
            setOnDismissListener {
                binding.iv1.rotation = 0f
            }
        }.show()
    }

    @BLFastClickLimit
    private fun onClickRefresh() {
        binding.vReal.getData()
        binding.vHistory.getData()
        // Spins the refresh icon one full turn in 500 ms at constant speed. It does not wait for
        // the two requests to finish.
        ObjectAnimator.ofFloat(actionBar?.ivRight1, "rotation", 0f, 360f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun setCurrencySymbol(symbolBean: CryptoSymbolBean) {
        symbol = "${symbolBean.symbol}"
        precision = symbolBean.precision
        binding.ivCoin.loadImage(symbolBean.icon, 12f)
        binding.tvSymbol.text = symbolBean.symbol
        binding.tvSymbolName.text = symbolBean.name
        // Only vReal is told the new currency. vHistory gets the symbol through its request
        // callback and again in setData.
        binding.vReal.setCurrency(symbol)
        binding.vReal.getData()
        binding.vHistory.getData()
    }

    override fun onDestroy() {
        // Called before super.onDestroy, while the binding is still usable.
        binding.vReal.unsubscribe()
        super.onDestroy()
    }


    override fun p2vGetRealDataSuccess(dataList: List<FundingRateRealBean>) {
        binding.vReal.setData(dataList)
    }

    override fun p2vGetRealDataFail(isServerError: Boolean) {
        binding.vReal.showError(isServerError)
    }

    override fun p2vGetHistoryDataSuccess(rateList: List<FundingRateHistoryBean>) {
        // Symbol and precision are read when the result arrives, not when it was requested.
        binding.vHistory.setData(symbol, precision, rateList)
    }

    override fun p2vGetHistoryDataFail(isServerError: Boolean) {
        binding.vHistory.showError(isServerError)
    }


}
