/*
 * Shows the contract basis risk for one chosen crypto symbol and refreshes it on request. Each
 * symbol from CryptoCurrencyManager.firstSymbolLiveData or from the symbol dialog updates the
 * header and the precision, then calls initBasisData. initBasisData hands the currency to
 * viewBasisRisk, whose callback asks the presenter for data. On success the view gets the data,
 * the real-time request is sent and the view subscribes; onDestroy unsubscribes. The presenter's
 * currency and exchange fields hold the current selection, and the success handler reads them.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.view

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskBean
import com.evretra.bls.market.cryptocurrency.contract_basis.contract.ContractBasisRiskContract
import com.evretra.bls.market.cryptocurrency.contract_basis.presenter.ContractBasisRiskPresenter
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.databinding.MarketActivityContractBasisRiskBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit

@SimpleRouterClassRegister(key = "MARKET_CONTRACT_BASIS_RISK_ACTIVITY", type = 0)
class ContractBasisRiskActivity  : BaseBindingActivity<MarketActivityContractBasisRiskBinding>(), ContractBasisRiskContract.View{

    /**
     * Its currency and exchange fields are the selection state that the dialog, the view callback
     * and the success handler all read and write.
     */
    private val iPresenter = ContractBasisRiskPresenter(this)

    /**
     * Number of decimals passed to the chart view. It stays 2 until the first symbol arrives, then
     * each showSelectedSymbol replaces it.
     */
    private var precision = 2

    override fun isInitSwipeBack(): Boolean {
        return false
    }

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityContractBasisRiskBinding {
        return MarketActivityContractBasisRiskBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // The activity is the lifecycle owner. Every emission replaces the shown symbol and
        // reloads the chart.
        CryptoCurrencyManager.firstSymbolLiveData.observe(this) { bean ->
            showSelectedSymbol(bean)
            initBasisData()
        }

        binding.llDataTitle.setOnClickListener {
            showDialog()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The refresh button spins its icon, then reloads with the current currency and precision.
        binding.ivRefresh.setOnClickListener {
            onClickRefresh()
            initBasisData()
        }
        updateTime()
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    @BLFastClickLimit
    private fun showDialog(){
        // The list is copied, and the current currency is preselected. On a pick, the exchange is
        // cleared in both the presenter and the view, so the reload does not reuse the previous
        // symbol's exchange.
        SymbolDialog(this, CryptoCurrencyManager.getCurrencyList().toMutableList(),
            iPresenter.currency) { currency, target ->
                iPresenter.currency = currency
                iPresenter.exchange = ""
                binding.viewBasisRisk.exchange = ""
                binding.viewBasisRisk.currencyChange = true
                showSelectedSymbol(target)
                initBasisData()
            }.apply {
            // The arrow icon iv1 points up while the dialog is open and returns when it closes.
            setOnShowListener {
                binding.iv1.rotation = 180f
            }
            setOnDismissListener {
                binding.iv1.rotation = 0f
            }
        }.show()
    }

    private fun showSelectedSymbol(data:CryptoSymbolBean){
        iPresenter.currency = data.symbol.toString()
        binding.tvSymbol.text = data.symbol
        binding.tvName.text = data.name
        ImageLoadUtils.showImage(this,binding.ivCoin,data.icon)
        precision = data.precision
    }


    private fun initBasisData(){
        // The view calls back with its chosen contract, period, precision and exchange. The
        // exchange is stored in the presenter so the success handler can give it back to the view.
        // The period (dateNum) is sent as an Int, and the precision is sent as standard.
        binding.viewBasisRisk.init(iPresenter.currency,precision){ contract,dateNum, precision,exchange->
            iPresenter.exchange = exchange
            iPresenter.v2pGetContractBasisRisk(contract, currency = iPresenter.currency, exchange = exchange, period = dateNum.toInt(), standard = precision)
        }
    }

    @BLFastClickLimit
    private fun onClickRefresh(){
        val rotationAnim = ObjectAnimator.ofFloat(binding.ivRefresh, "rotation", 0f, 360f).apply {
            duration = 500 // 旋转一周 (360°) 所需要的时间
            interpolator = LinearInterpolator() // 保持旋转速度恒定
        }
        rotationAnim.start() // 启动动画
    }



    /**
     * currency and exchange are set on the view before setData. The real-time request then uses
     * the view's standard, and after it the view subscribes.
     */
    override fun p2vGetContractBasisRiskSuccess(data: ContractBasisRiskBean?) {
        binding.viewBasisRisk.currency = iPresenter.currency
        binding.viewBasisRisk.exchange = iPresenter.exchange
        binding.viewBasisRisk.setData(data)
        iPresenter.v2pGetContractBasisRiskRealTime(iPresenter.currency, binding.viewBasisRisk.exchange, binding.viewBasisRisk.standard)
        binding.viewBasisRisk.subscribe()
        updateTime()
    }

    /**
     * On failure only the view shows an error. The update time is not refreshed.
     */
    override fun p2vGetContractBasisRiskError() {
        binding.viewBasisRisk.showError()
    }

    override fun p2vGetContractBasisRiskRealTimeSuccess(data: ContractBasisRiskBean?) {
        binding.viewBasisRisk.setRealTimeData(data)
    }

    /**
     * Real-time failures are ignored, so the last data stays on screen.
     */
    override fun p2vGetContractBasisRiskRealTimeError() {
    }

    /**
     * The time comes from the device clock when the call is made, not from the response.
     */
    private fun updateTime(){
        binding.tvUpdateTime.text = R.string.vip_strategy_update_time.getString(BLDateFormat.formatTime(System.currentTimeMillis(),
            BLDateFormat.formatYMDHm))
    }

    /**
     * This stops the subscription that the success handler started.
     */
    override fun onDestroy() {
        binding.viewBasisRisk.unsubscribe()
        super.onDestroy()
    }
}
