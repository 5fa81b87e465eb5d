/*
 * A LinearLayout widget that shows the basis between a coin's index price and its perpetual or
 * futures price. It covers a chosen exchange tab, contract type, quote standard and period, with a
 * chart underneath. The host calls init first to store the currency and a request callback. Each
 * selector change, tab switch, retry and refresh shows loading and invokes that callback with the
 * current contractType, period, standard and exchange. Responses come in through setData (tabs,
 * contract list, chart) and setRealTimeData (price snapshot), and live prices through the push
 * receiver registered in the constructor and keyed by subscribe. The fields index, future and
 * basis are shared by the snapshot and push paths, while currencyChange and change decide when the
 * next response rebuilds the exchange tabs and the selected contract name.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskBean
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskContractBean
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskType
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewContractBasisRiskBinding
import com.evretra.bls.market.utils.MarketPushManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ContractBasisRiskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children are added directly to this
     * LinearLayout.
     */
    private val binding: MarketViewContractBasisRiskBinding =
        MarketViewContractBasisRiskBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created once; initTab gives it an adapter the first time a response carries exchanges, and
     * reuses that adapter afterwards.
     */
    private val navigator = CommonNavigator(context)    // 指标

    private var contractTypeList: MutableList<ContractBasisRiskContractBean> =
        ArrayList()        // 合约类型列表

    /**
     * Positions here match tab indexes, so a tab click maps index i to exchanges[i].type.
     */
    private var exchanges: MutableList<ContractBasisRiskContractBean> = ArrayList()     // 交易所列表

    private var contractType: String = ""               // 当前合约类型

    private var contractName: String = ""               // 当前合约名称

    var exchange: String = ""                       // 当前交易所

    var currency: String = ""                       // 当前币种

    /**
     * Only a true value lets initTab rebuild the exchanges and tabs; initTab sets it to false, and
     * nothing in this class sets it back to true.
     */
    var currencyChange: Boolean = true              // 币种是否变化

    /**
     * Period codes passed to CurrencyPeriod.getName for labels and sent as-is to the callback; the
     * default period of 5 is one of them, so the spinner can mark it selected.
     */
    private var periodList: MutableList<Int> = mutableListOf(1, 2, 5, 9) // 周期列表

    /**
     * When true, the next initType call that gets data sets contractName and its label to the
     * first contract. It is set by init, by an exchange switch and by the perpetual fallback in
     * setData.
     */
    private var change: Boolean = true              // 是否重置当前合约名称

    var onSelectedListener: ((contractType: String, period: Int, standard: String, exchange: String) -> Unit)? =
        null

    /**
     * Decimal scale for prices and basis; setText raises it to at least 5 for one named exchange.
     */
    private var precision: Int = 2

    private val tabList: MutableList<IndicatorTypeBean> = ArrayList()

    /**
     * Index of the selected exchange tab; a click on this same index is ignored.
     */
    private var lastIndex: Int = 0

    var standard: String = "USDT"

    private var period: Int = 5

    /**
     * index, future and basis hold the last known values, written by both setRealTimeData and
     * onPush and read by setText.
     */
    private var index = 0.0

    private var future = 0.0

    private var basis = 0.0

    init {
        // Registered once per view in the constructor. Parsing runs on whatever thread delivers
        // the push; post then queues the UI update on the view's thread. Malformed JSON is logged
        // and dropped.
        MarketPushManager.registerContractBasisOnPushReceiver { data ->
            if (data.isNullOrBlank()) {
                return@registerContractBasisOnPushReceiver
            }

            try {
                val bean = BLJsonUtils.fromJson(data, ContractBasisRiskBean::class.java)
                bean?.let {
                    post {
                        onPush(it)
                    }
                }
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }

        binding.ivDetail.setOnClickListener {
            MarketBottomInfoDialog(
                context,
                R.string.digital_contract_basis.getString(),
                R.string.market_crypto_contract_basis_tip.getString()
            ).show()
        }
    }

    /**
     * Click listeners are set up here, so the selectors do nothing until init is called. Calling
     * it again replaces them and resets the contract type and standard.
     */
    fun init(
        currency: String,
        precision: Int = 2,
        onSelectedListener: ((contractType: String, period: Int, standard: String, exchange: String) -> Unit)? = null
    ) {
        this.currency = currency
        change = true
        this.precision = precision
        this.onSelectedListener = onSelectedListener

        "$currency/USDT".run {
            binding.tvPow.text = this
            binding.tvForever.text = this
        }

        initFirst()
        initShowText()
        showLoading()
        // The first request goes out with an empty contractType, so the response decides which
        // contracts exist.
        onSelectedListener?.invoke(contractType, period, standard, exchange)

        binding.llSelectContract.setOnClickListener {
            // The popup is at least 110dp wide, or as wide as the anchor. In the selection lambda,
            // the receiver is the chosen label String, used both as the visible text and as
            // contractName.
            CommonSpinnerPopup.Builder(binding.llSelectContract)
                .setItems(contractTypeList.map { it.name })
                .setSelected(contractName)
                .setWidth(
                    Math.max(
                        110F.dp(),
                        binding.llSelectContract.measuredWidth
                    )
                )
                .setYOff(3.dp())
                .setGravity(Gravity.START or Gravity.TOP)
                .setOnSelectedListener { position ->
                    binding.tvContract.text = this
                    contractName = this
                    // The type is looked up by position because the popup only shows names.
                    contractType = contractTypeList[position].type
                    showLoading()
                    onSelectedListener?.invoke(contractType, period, standard, exchange)
                    // Resubscribes so the push key matches the current selection.
                    subscribe()
                }
                .setOnDismissListener {
                    binding.iv1.rotation = 0F
                }
                .build()
                .show()
            binding.iv1.rotation = 180F
        }

        binding.llSelectUsd.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llSelectUsd)
                .setItems(ContractBasisRiskType.getAllType().map { ContractBasisRiskType.getName(it) })
                .setSelected(ContractBasisRiskType.getName(standard))
                .setWidth(
                    Math.max(
                        130F.dp(),
                        binding.llSelectUsd.measuredWidth + 10.dp()
                    )
                )
                .setYOff(3.dp())
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { position ->
                    binding.tvUsd.text = this
                    // Works because the popup labels were built from getAllType in the same order.
                    standard = ContractBasisRiskType.getAllType()[position]
                    showLoading()
                    onSelectedListener?.invoke(contractType, period, standard, exchange)
                    subscribe()
                }
                .setOnDismissListener {
                    binding.iv2.rotation = 0F
                }
                .build()
                .show()
            binding.iv2.rotation = 180F
        }

        binding.llSelectTime.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llSelectTime)
                .setItems(periodList.map { CurrencyPeriod.getName(it) })
                .setSelected(CurrencyPeriod.getName(period))
                .setWidth(
                    Math.max(
                        110F.dp(),
                        binding.llSelectTime.measuredWidth
                    )
                )
                .setYOff(3.dp())
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { position ->
                    binding.tvTime.text = this
                    // Changing the period only re-requests data and does not resubscribe; the push
                    // key in subscribe has no period in it.
                    period = periodList[position]
                    showLoading()
                    onSelectedListener?.invoke(contractType, period, standard, exchange)
                }
                .setOnDismissListener {
                    binding.iv3.rotation = 0F
                }
                .build()
                .show()
            binding.iv3.rotation = 180F
        }

        binding.stateLayout.setRetryListener {
            showLoading()
            onSelectedListener?.invoke(contractType, period, standard, exchange)
        }
    }

    /**
     * A new panel is built on the same chart view for every response. Its title combines the
     * currency, standard and contract label, e.g. "BTC/USDT " followed by the label text.
     */
    private fun initChart(data: ContractBasisRiskBean?) {
        if (data != null) {
            val name = "$currency/$standard ${binding.tvContract.text}"
            val panel = ContractBasisRiskChartPanel(binding.chart)
            panel.precision = precision
            panel.chartName = name
            panel.setData(
                data, period, exchange
            )
            binding.llBottom.visibility = View.VISIBLE
        }
    }

    private fun initType(data: ContractBasisRiskBean? = null) {
        // A null bean, or one without contracts, clears the selection. The exchange-tab click
        // calls it this way so that the next response starts fresh.
        val data1 = data?.takeIf { it.contracts != null } ?: run {
            contractType = ""
            contractName = ""
            contractTypeList.clear()
            return
        }

        contractTypeList.clear()
        contractTypeList.addAll(data1.contracts!!)

        // Only the first populated response after a reset picks the first contract; later
        // responses keep the user's choice even when the list changed.
        if (change) {
            change = false
            if (contractTypeList.isNotEmpty()) {
                contractName = contractTypeList.first().name
                binding.tvContract.text = contractTypeList.first().name
            }
        }
    }

    /**
     * Tabs are rebuilt only while currencyChange is true; initType(data) runs on every call.
     */
    private fun initTab(data: ContractBasisRiskBean) {
        if (currencyChange) {
            currencyChange = false
            tabList.clear()
            exchanges.clear()
            exchanges.addAll(data.exchanges ?: arrayListOf())
            if (exchanges.isNotEmpty()) {

                exchanges.indices.forEach {
                    tabList.add(
                        IndicatorTypeBean(
                            exchanges[it].name, it
                        )
                    )
                }

                // The adapter keeps a reference to tabList, which is a val that is cleared and
                // refilled in place, so notifyDataSetChanged in the else branch shows the new
                // exchanges.
                if (navigator.adapter == null) {
                    val adapter = TextSubTabNavigationAdapter(tabList) {mIndex ->
                        // 切换交易所，主动刷新
                        if (lastIndex != mIndex) {
                            lastIndex = mIndex
                            change = true
                            // Clears the contract list and name, and change makes the next
                            // response select its first contract for the new exchange.
                            initType()

                            exchange = exchanges[lastIndex].type
                            binding.indicator.onPageSelected(lastIndex)
                            onSelectedListener?.invoke(contractType, period, standard, exchange)
                            subscribe()
                        }
                    }

                    navigator.isSkimOver = true
                    navigator.adapter = adapter
                    binding.indicator.navigator = navigator
                    binding.indicator.onPageSelected(0)
                } else {
                    // Reuses the existing adapter and moves the highlight and lastIndex back to
                    // the first tab.
                    navigator.adapter.notifyDataSetChanged()
                    binding.indicator.onPageSelected(0)
                    lastIndex = 0
                }
            } else {
                // Shows the empty state; initType(data) below still fills the contract list.
                showEmpty()
            }
        }
        initType(data)
    }


    private fun setText() {
        // Sign and colours follow basis. For example, if basis is -1.5 and the formatter returns
        // "-1.50", the builder holds "--1.50", and the replace below turns it into "-1.50". A
        // positive 0.5 gets the up colour and shows "+0.50".
        binding.tvBasis.text = StringBuilder().run {
            if (basis > 0) {
                binding.tvBasis.setTextColor(MarketUiHelper.getInstance().upColor)
                binding.clContain.helper.setBackgroundColorNormal(
                    UpDownColorHelper.getInstance().upSolidColor
                )
                append("+")
            } else if (basis < 0) {
                binding.tvBasis.setTextColor(MarketUiHelper.getInstance().downColor)
                binding.clContain.helper.setBackgroundColorNormal(
                    UpDownColorHelper.getInstance().downSolidColor
                )
                append("-")
            } else {
                binding.tvBasis.setTextColor(BLResUtils.getColor(R.color.main_c2))
                binding.clContain.helper.setBackgroundColorNormal(
                    UpDownColorHelper.getInstance().defaultSolidColor
                )
            }

            // This local value shadows the field, so the field's precision is left unchanged.
            val precision = if (exchange == "Binance") {
                Math.max(5, precision)
            } else {
                precision
            }
            append(formatPrice(basis, precision))

            // 负值格式化后自带负号，去掉重复的符号
            toString().replace("--", "-")
        }

        binding.llBasis.setShadowDrawable(
            BLResUtils.getColor(R.color.gray_gard),
            12.dp(),
            BLResUtils.getColor(R.color.shadow_color),
            12.dp(),
            1.dp(),
            2.dp(),
        )
    }

    /**
     * Resets contract type and standard before the first request; period and exchange keep their
     * values.
     */
    private fun initFirst() {
        contractType = ""
        standard = "USDT"
        binding.tvUsd.text = ContractBasisRiskType.getName(standard)
    }

    private fun initShowText() {
        // The nested posts delay measuring until after layout, when measuredHeight is set.
        binding.tvPow2.post {
            binding.tvForever2.post {
                // A text view taller than one line has wrapped. If either one wraps, both rows
                // switch to vertical so they stay consistent.
                val isContain = binding.tvPow2.measuredHeight > binding.tvPow2.lineHeight
                val isContain2 = binding.tvForever2.measuredHeight > binding.tvForever2.lineHeight
                if (isContain || isContain2) {
                    binding.llContain.orientation = VERTICAL
                    binding.llContain2.orientation = VERTICAL
                } else {
                    binding.llContain.orientation = HORIZONTAL
                    binding.llContain2.orientation = HORIZONTAL
                }
            }
        }
    }

    private fun formatPrice(
        value: Double,
        scale: Int
    ): String {
        return MarketFormat.parseMarketDouble(value, scale)
    }


    /**
     * The snapshot takes the server's basisRisk as the basis. Missing values are stored as 0.0 but
     * shown as "--".
     */
    fun setRealTimeData(data: ContractBasisRiskBean?) {
        data?.also {
            index = it.index ?: 0.0
            future = it.perpetual ?: 0.0
            basis = it.basisRisk ?: 0.0

            binding.tvPowPrice.text =
                if (it.index != null) {
                    formatPrice(index, precision)
                } else {
                    "--"
                }

            binding.tvForeverPrice.text =
                if (it.perpetual != null) {
                    formatPrice(future, precision)
                } else {
                    "--"
                }

            // The basis is only shown when both prices are present; otherwise "--" is shown and
            // the colours are left as they were.
            if (it.index != null && it.perpetual != null) {
                setText()
            } else {
                binding.tvBasis.text = "--"
            }
        }
    }

    /**
     * Unlike setRealTimeData, the push path works out the basis itself. A missing price leaves its
     * field at the previous value but shows "--".
     */
    private fun onPush(data: ContractBasisRiskBean?) {
        data?.also {
            if (it.indexPrice != null) {
                index = it.indexPrice!!
                binding.tvPowPrice.text = formatPrice(index, precision)
            } else {
                binding.tvPowPrice.text = "--"
            }

            if (it.futuresPrice != null) {
                future = it.futuresPrice!!
                binding.tvForeverPrice.text = formatPrice(future, precision)
            } else {
                binding.tvForeverPrice.text = "--"
            }

            if (it.indexPrice != null && it.futuresPrice != null) {
                // For example, index 100.0 and future 100.5 give a basis of 0.5, which setText
                // shows as "+" followed by the formatted value, in the up colour.
                basis = future - index
                setText()
            } else {
                binding.tvBasis.text = "--"
            }
        }
    }

    /**
     * The tab and contract state is updated first, then the chart is shown, or the view falls back
     * to perpetual contracts or the empty state.
     */
    fun setData(data: ContractBasisRiskBean?) {
        initShowText()

        data?.also {
            initTab(it)
            if (it.isShowChart()) {
                initChart(it)
                showContent()
                binding.stateChart.showContent()
            } else {
                // With no chart for a non-perpetual contract, the view switches to "PERPETUAL",
                // re-requests and returns while still in the loading state. If the perpetual reply
                // also has no chart, the view goes to the checks below.
                if (contractType != "PERPETUAL") {
                    contractType = "PERPETUAL"
                    change = true
                    onSelectedListener?.invoke(contractType, period, standard, exchange)
                    return
                }

                // Exchanges without chart data keep the page visible and only mark the chart as
                // empty.
                if (exchanges.isNotEmpty()) {
                    showContent()
                    binding.stateChart.showEmpty()
                } else {
                    showEmpty()
                }
            }
        } ?: run {
            showEmpty()
        }
    }

    fun subscribe() {
        // The key is currency, exchange and standard joined by underscores, e.g. "BTC_" + exchange
        // + "_USDT"; the period is not part of it.
        MarketPushManager.subscribeContractBasis(currency + "_" + exchange + "_" + standard)
    }

    fun unsubscribe() {
        MarketPushManager.unsubscribeContractBasis()
        // The receiver is only registered in the constructor, so after this call this view
        // receives no more pushes.
        MarketPushManager.unregisterContractBasisOnPushReceiver()
    }

    /**
     * Among these state helpers, only showContent makes llBottom visible; the others hide it.
     */
    fun showEmpty() {
        binding.apply {
            stateLayout.showEmpty()
            llBottom.visibility = View.GONE
        }
    }

    fun showContent() {
        binding.apply {
            stateLayout.showContent()
            llBottom.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        binding.apply {
            stateLayout.showLoading()
            llBottom.visibility = View.GONE
        }
    }

    fun showError() {
        binding.apply {
            stateLayout.showNetError()
            llBottom.visibility = View.GONE
        }
    }

    /**
     * Does the same as the retry listener: shows loading and re-requests with the current
     * selection.
     */
    fun refresh() {
        showLoading()
        onSelectedListener?.invoke(contractType, period, standard, exchange)
    }
}
