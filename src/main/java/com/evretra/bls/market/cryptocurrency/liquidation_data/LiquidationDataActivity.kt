/*
 * Shows liquidation data for a chosen crypto symbol in four panels (overview, distribution,
 * history and real-time) and wires them to the presenter. Each panel gets a callback at init that
 * turns its own selections into a presenter request, and each p2v method routes a result or error
 * back to the matching panel. The symbol comes first from CryptoCurrencyManager's LiveData and
 * later from SymbolDialog, and both paths push it into the three currency-based panels. The
 * real-time panel is subscribed when a symbol arrives, refreshed and resubscribed after a pause
 * longer than ten seconds, and unsubscribed in onDestroy.
 */
package com.evretra.bls.market.cryptocurrency.liquidation_data

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.widget.NestedScrollView
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.LiquidationDistributionBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationMonitoringBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationOverviewBean
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.databinding.MarketActivityCurrencyLiquidationDataBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.ktx.getViewY
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil

@SimpleRouterClassRegister(key = "MARKET_LIQUIDATION_DATA_ACTIVITY", type = 0)
class LiquidationDataActivity : BaseBindingActivity<MarketActivityCurrencyLiquidationDataBinding>(),
    LiquidationContract.IView {

    /**
     * The view that is spinning after a refresh tap, kept so stopAnimation can stop it later.
     */
    private var mV: View? = null
    private val presenter = LiquidationPresenter(this)
    /**
     * Set at construction, so a resume within ten seconds of creation does not trigger an extra
     * refresh.
     */
    private var pauseTime = SystemClock.elapsedRealtime()

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityCurrencyLiquidationDataBinding {
        return MarketActivityCurrencyLiquidationDataBinding.inflate(inflater)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun initView() {
        ActionBar.Builder(this, binding.action)
            .setTitle(getString(R.string.market_liquidation_data))
            .setRightImg1(R.drawable.ic_market_refresh) {
                // The spin stops only when a first-page monitoring result or a monitoring error
                // arrives, since only those callbacks call stopAnimation.
                startAnimation(it)
                binding.vOverview.refresh()
                binding.vDistribution.refresh()
                binding.vHistory.refresh()
                binding.vRealTime.refresh()
            }
            .create()

        setSwipeBackEnable(false)

        // Each emitted symbol re-initialises the three currency panels and subscribes the
        // real-time panel again, and a null symbol is passed on as an empty string.
        CryptoCurrencyManager.firstSymbolLiveData.observe(this) {
            setCurrencySymbol(it)

            // The distribution time type goes through CurrencyPeriod.getTimeType, while the
            // history period is passed on unchanged.
            binding.vDistribution.init(c = it.symbol ?: "") { currency, timeType ->
                presenter.v2pGetLiquidationDistribution(currency, CurrencyPeriod.getTimeType(timeType))
            }

            binding.vHistory.init(c = it.symbol ?: "") { currency, exchange, p ->
                presenter.v2pGetLiquidationHistory(currency, exchange, p)
            }
            binding.vHistory.setPrecision(it.precision)

            // isLoadMore picks between the first-page request and the load-more request.
            binding.vRealTime.init(c = it.symbol ?: "") { currency, exchange, amount, isLoadMore ->
                if (isLoadMore) {
                    presenter.v2pGetLiquidationMonitoringMore(currency, exchange, amount)
                } else {
                    presenter.v2pGetLiquidationMonitoring(currency, exchange, amount)
                }
            }
            binding.vRealTime.subscribe()

            // Posted so both bars have been measured; for example 168 + 144 + 72 px gives the
            // real-time panel a fixed height of 384 px.
            binding.llSymbol.post {
                binding.vRealTime.setFixedHeight(binding.action.measuredHeight + binding.llSymbol.measuredHeight + ScreenUtil.getStatusBarHeight())
            }
        }

        // Picking a symbol updates the header and the three currency panels but not the overview,
        // whose request takes no currency. The arrow points up while the dialog is open and resets
        // on dismiss.
        binding.llSymbol.singleOnClick {
            SymbolDialog(this, CryptoCurrencyManager.getCurrencyList().toMutableList(), binding.tvSymbol.text.toString()) { _, data ->
                setCurrencySymbol(data)
                binding.vDistribution.setCurrency(data.symbol ?: "")
                binding.vHistory.setPrecision(data.precision)
                binding.vHistory.setCurrency(data.symbol ?: "")
                binding.vRealTime.setCurrency(data.symbol ?: "")
            }.apply {
                setOnDismissListener {
                    binding.ivSymbolArrow.rotation = 0f
                }
            }.show()
            binding.ivSymbolArrow.rotation = 180f
        }

        binding.vOverview.init {
            presenter.v2pGetLiquidationOverview(CurrencyPeriod.getTimeType(it))
        }

        binding.action.post {
        }

        // On every scroll, the real-time panel is told whether the y position that getViewY
        // returns for its view is zero or less.
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            binding.vRealTime.calcPopupLocation(binding.scroll.getViewY(R.id.v_real_time) <= 0)
        })
    }

    private fun startAnimation(v: View) {
        mV = v
        val animation = AnimationUtils.loadAnimation(this, R.anim.common_anim_rotate_360)
        v.startAnimation(animation)
    }

    /**
     * Cancels and clears the animation, then drops the reference so a second call does nothing.
     */
    private fun stopAnimation() {
        mV?.let { view ->
            view.animation?.cancel()
        }
        mV?.clearAnimation()
        mV = null
    }

    private fun setCurrencySymbol(data: CryptoSymbolBean) {
        binding.ivCoin.loadImage(data.icon, 12f)
        binding.tvSymbol.text = data.symbol
        binding.tvSymbolName.text = data.name
    }

    override fun p2vGetLiquidationOverviewSuccess(bean: LiquidationOverviewBean?) {
        binding.vOverview.setData(bean)
    }

    override fun p2vGetLiquidationOverviewError(isServerError: Boolean) {
        binding.vOverview.showError(isServerError)
    }

    override fun p2vGetLiquidationDistributionSuccess(dataList: List<LiquidationDistributionBean>) {
        binding.vDistribution.setData(dataList)
    }

    override fun p2vGetLiquidationDistributionError(isServerError: Boolean) {
        binding.vDistribution.showError(isServerError)
    }

    override fun p2vGetLiquidationHistorySuccess(dataList: List<LiquidationHistoryBean>) {
        binding.vHistory.setData(dataList)
    }

    override fun p2vGetLiquidationHistoryError(isServerError: Boolean) {
        binding.vHistory.showError(isServerError)
    }

    override fun p2vGetLiquidationMonitoringSuccess(dataList: List<LiquidationMonitoringBean>) {
        stopAnimation()
        binding.vRealTime.setData(dataList)
    }

    /**
     * Appended pages leave the refresh spin running, unlike first-page results and errors.
     */
    override fun p2vGetLiquidationMonitoringMoreSuccess(dataList: List<LiquidationMonitoringBean>) {
        binding.vRealTime.addData(dataList)
    }

    override fun enableMore(enable: Boolean) {
        binding.vRealTime.enableMore(enable)
    }

    override fun p2vGetLiquidationMonitoringError(isServerError: Boolean) {
        stopAnimation()
        binding.vRealTime.showError(isServerError)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only after a pause longer than 10,000 ms. Paused at 100,000 and resumed at
        // 108,000 gives 8,000, so nothing happens, while resuming at 115,000 gives 15,000 and
        // reloads.
        if (SystemClock.elapsedRealtime() - pauseTime > 10 * 1000) {
            binding.vRealTime.refresh()
            binding.vRealTime.subscribe()
        }
    }

    override fun onPause() {
        super.onPause()
        // The subscription stays active while paused, and only onDestroy unsubscribes.
        pauseTime = SystemClock.elapsedRealtime()
    }

    override fun onDestroy() {
        binding.vRealTime.unsubscribe()
        super.onDestroy()
    }
}
