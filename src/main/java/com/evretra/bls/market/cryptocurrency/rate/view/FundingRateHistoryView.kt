/*
 * A custom layout that shows a chart of historical funding rates, with three dropdown filters for
 * exchange, contract type and period. Each filter change updates its label and its field, then
 * calls the load listener given to init with the exchange name, contract code and period. The host
 * fetches the data and hands it back through setData or showError. Call init before getData,
 * because the listener stays null until init runs and getData would then only show the loading
 * state. The chart panel is built lazily, and the seek bar's range drives its zoom.
 */
package com.evretra.bls.market.cryptocurrency.rate.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyExchangeBean
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.ExchangeType
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateContractType
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewCurrencyFundingRateHistoryBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.utils.dp
import com.galvenia.common.utils.BLResUtils
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

/**
 * 历史资金费率
 */
class FundingRateHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = MarketViewCurrencyFundingRateHistoryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The lazy value is not synchronized, so it must only be touched on the UI thread. The first
     * access is in init, when emptyCallback is assigned, so the panel exists before any setData
     * call.
     */
    private val historyChartPanel by lazy(LazyThreadSafetyMode.NONE) {
        FundingRateHistoryChartPanel(binding.historyChart, binding.barChart, binding.seekBar)
    }

    /**
     * The arguments are the exchange display name, the contract code and the period value, in that
     * order.
     */
    private var onLoadListener: ((String, Int, Int) -> Unit)? = null

    //交易所
    private val historyExchangeList: MutableList<CurrencyExchangeBean> =
        CryptoCurrencyManager.getExchangeNames(ExchangeType.HISTORY_AMOUNT_RATE).toMutableList()
    /**
     * Starts on the first exchange's display name. That display name is also the value sent to the
     * load listener.
     */
    private var mExchange = historyExchangeList.firstOrNull()?.i18nName ?: ""

    //合约类型
    private var mContract = 1

    //周期
    private val periodList = listOf(
        1, 2, 7
    )
    /**
     * The default of 7 is in periodList, so the selection-index mapping used below stays valid
     * from the start.
     */
    private var mPeriod = 7

    fun init(scrollView: NestedScrollView, onLoadListener: (String, Int, Int) -> Unit) {
        this.onLoadListener = onLoadListener
        //标题
        binding.llHistoryTitle.setOnClickListener {
            MarketBottomInfoDialog(
                context,
                BLResUtils.getString(R.string.market_crypto_historical_funding_rate_title),
                BLResUtils.getString(R.string.market_crypto_historical_funding_rate_tip)
            ).show()
        }
        //交易所
        binding.tvHistoryExchange.text = mExchange
        binding.llHistoryExchange.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llHistoryExchange)
                .setItems(historyExchangeList.map { it.i18nName })
                .setSelected(binding.tvHistoryExchange.text.toString())
                .setWidth(max(dp(110f), binding.llHistoryExchange.measuredWidth))
                .setYOff(dp(3))
                .setOnSelectedListener { val value = this
                    // The chosen label is both shown and stored as the exchange that is passed to
                    // the loader.
                    binding.tvHistoryExchange.text = value
                    mExchange = value
                    onLoadListener(value, mContract, mPeriod)
                }
                .setOnDismissListener {
                    binding.ivHistoryExchange.rotation = 0f
                }
                .build()
                .show()
            // The arrow flips while the popup is open, and the dismiss listener turns it back.
            binding.ivHistoryExchange.rotation = 180f
        }
        //合约类型
        binding.tvHistoryContract.text = FundingRateContractType.getName(mContract)
        binding.llHistoryContract.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llHistoryContract)
                .setItems(FundingRateContractType.getAll().map { FundingRateContractType.getName(it) })
                .setSelected(binding.tvHistoryContract.text.toString())
                .setWidth(max(dp(140f), binding.llHistoryContract.measuredWidth))
                .setYOff(dp(3))
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { index -> val value = this
                    binding.tvHistoryContract.text = value
                    // Contract codes start at 1, so list index 0 maps to code 1 and index 1 maps
                    // to code 2.
                    mContract = index + 1
                    onLoadListener(mExchange, mContract, mPeriod)
                }
                .setOnDismissListener {
                    binding.ivHistoryContract.rotation = 0f
                }
                .build()
                .show()
            binding.ivHistoryContract.rotation = 180f
        }
        //周期
        binding.tvHistoryPeriod.text = CurrencyPeriod.getName(mPeriod)
        binding.llHistoryPeriod.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llHistoryPeriod)
                .setItems(periodList.map { CurrencyPeriod.getName(it) })
                .setSelected(binding.tvHistoryPeriod.text.toString())
                .setWidth(max(dp(110f), binding.llHistoryPeriod.measuredWidth))
                .setYOff(dp(3))
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { index -> val value = this
                    binding.tvHistoryPeriod.text = value
                    // Maps the picked row back to its value, so index 2 gives period 7.
                    mPeriod = periodList[index]
                    onLoadListener(mExchange, mContract, mPeriod)
                }
                .setOnDismissListener {
                    binding.ivHistoryPeriod.rotation = 0f
                }
                .build()
                .show()
            binding.ivHistoryPeriod.rotation = 180f
        }
        //图表
        binding.slHistory.setRetryListener {
            // Retry keeps the current exchange, contract and period, and shows loading before it
            // asks for data again.
            binding.slHistory.showLoading()
            onLoadListener(mExchange, mContract, mPeriod)
        }
        binding.seekBar.setTouchCollide(scrollView)
        // Only the selected min and max reach the chart panel; lastTouchType is ignored.
        binding.seekBar.setOnSeekBarChangeListener { min, max, lastTouchType -> historyChartPanel.scale(min, max) }
        //无数据时显示空状态
        historyChartPanel.emptyCallback = {
            binding.slHistory.showEmpty()
        }
    }

    /**
     * This uses the optional call, so it does nothing beyond showing loading if init has not set a
     * listener yet.
     */
    fun getData() {
        binding.slHistory.showLoading()
        onLoadListener?.invoke(mExchange, mContract, mPeriod)
    }

    /**
     * The chart gets the current mPeriod at the time the data arrives, not the period that was
     * active when the request was made.
     */
    fun setData(currency: String, precision: Int, rateList: List<FundingRateHistoryBean>) {
        if (rateList.isEmpty()) {
            // An empty list skips the chart panel entirely, so the previous chart data remains
            // inside the hidden content.
            binding.slHistory.showEmpty()
        } else {
            binding.slHistory.showContent()
            historyChartPanel.setData(currency, mPeriod, precision, rateList)
            binding.tvPrice.text = "$currency ${BLResUtils.getString(R.string.market_stock_price)}"
        }
    }

    fun showError(isServerError: Boolean) {
        // The flag is passed through to the state layout so it can show a server error or a
        // network error.
        binding.slHistory.showNetError(isServerError)
    }

}
