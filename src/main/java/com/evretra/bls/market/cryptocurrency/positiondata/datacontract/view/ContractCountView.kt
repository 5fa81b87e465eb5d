/*
 * Shows the contract position-count chart for one coin, with three pickers above it for exchange,
 * unit (USD or the coin) and time period. The host calls init with the coin and a callback that
 * loads data. init resets state, calls the callback at once, and wires the pickers. Unit, period
 * and retry changes call the callback again. Exchange changes only redraw the stored data. Loaded
 * results come back through setData or showError, which switch the state layout and bottom bar.
 * index, time, currencyState and the stored data persist between these calls.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataBean
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewContractCountBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import kotlin.math.max

class ContractCountView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr:Int = 0) : LinearLayout(context, attrs, defStyleAttr){

    private val binding :MarketViewContractCountBinding=MarketViewContractCountBinding.inflate(LayoutInflater.from(context),this,true)
    private val panel: ContractCountChartPanel = ContractCountChartPanel(binding.chart)
    /**
     * Retained so refresh can re-request; the picker and retry handlers in init call init's own
     * parameter instead.
     */
    private var onSelectedListener:((curType:Int,timeType:Int)->Unit)?=null

    private var exchangeText=""
    private var currencyText="USD"
    /**
     * 1 when the unit is "USD", 2 when it is the coin; passed to the callback as curType.
     */
    private var currencyState=1
    /**
     * Default period 5, one of the codes in periodList; passed to the callback as timeType.
     */
    var time=5
    private var data:ContractDataBean?=null
    /**
     * Position of the chosen exchange in exchangeList, handed to the chart panel; 0 is the
     * unrestricted entry.
     */
    private var index = 0
    private val exchangeList=ArrayList<String>()
    private val currencyList=ArrayList<String>()
    private var currency=""
    /**
     * Set by refreshParams so that only the first setData after a coin change resets the exchange
     * label.
     */
    private var isChangeCurrency=true
    private var periodList = mutableListOf(1, 2, 3, 5, 6, 8, 9)

    init {
        binding.ivDetail .setOnClickListener {
            MarketBottomInfoDialog(context, getString(R.string.digital_position_data_count), getString(R.string.market_crypto_position_quantity_tip)).show()
        }
    }

    /**
     * Calls onSelectedListener before storing it, so the first load starts before the loading
     * state is shown; each call replaces the pickers' click handlers.
     */
    fun init(c:String, onSelectedListener:((curType:Int,timeType:Int)->Unit)?){
        refreshParams(c)
        onSelectedListener?.invoke(currencyState, time)
        this.onSelectedListener=onSelectedListener
        showLoading()
        binding.llSelectSpot.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llSelectSpot)
                .setItems(exchangeList)
                .setSelected(exchangeText)
                .setWidth(max(dp(130f), binding.llSelectSpot.measuredWidth+dp(10)))
                .setYOff(dp(3))
                .setGravity(Gravity.START or Gravity.TOP)
                .setOnSelectedListener {
                    binding.tvSpot.text=this
                    exchangeText=this
                    data?.let {
                        // indexOf gives -1 for a label not in the list, which max clamps to 0. No
                        // request is made: the stored data is redrawn with the new index.
                        index=max(0, exchangeList.indexOf(this))
                        setData(it)
                    }
                }
                .setOnDismissListener {
                    binding.iv1.rotation=0f
                }
                .build().show()
            binding.iv1.rotation=180f
        }

        binding.llSelectCoin.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llSelectCoin)
                .setItems(currencyList)
                .setSelected(currencyText)
                .setWidth(max(dp(110f), binding.llSelectCoin.measuredWidth))
                .setYOff(dp(3))
                .setGravity(Gravity.TOP)
                .setOnSelectedListener {
                    binding.tvCoin.text=this
                    currencyText=this
                    // Choosing "USD" gives 1; choosing the coin gives 2.
                    currencyState= if (this=="USD") 1 else 2
                    onSelectedListener?.invoke(currencyState, time)
                }
                .setOnDismissListener {
                    binding.iv2.rotation=0f
                }
                .build().show()
            binding.iv2.rotation=180f
        }
        binding.llSelectTime.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llSelectTime)
                .setItems(periodList.map { CurrencyPeriod.getName(it) })
                .setSelected(CurrencyPeriod.getName(time))
                .setWidth(max(dp(110f), binding.llSelectTime.measuredWidth))
                .setYOff(dp(3))
                .hideScrollbars()
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { i ->
                    binding.tvTime.text=this
                    // Maps the picked row back to its code, for example the third row gives time =
                    // 3.
                    time=periodList[i]
                    onSelectedListener?.invoke(currencyState, time)
                }
                .setOnDismissListener {
                    binding.iv3.rotation=0f
                }
                .build().show()
            binding.iv3.rotation=180f
        }
        binding.stateLayout.setRetryListener {
            showLoading()
            onSelectedListener?.invoke(currencyState, time)
        }
    }

    /**
     * Rebuilds the list with the unrestricted entry first, then the names from the response. The
     * label is reset only after a coin change; later loads keep the user's pick.
     */
    private fun setExchange(exchangeNameList: List<String>) {
        exchangeList.clear()
        exchangeList.add(getString(R.string.market_unrestricted_exchange))
        exchangeList.addAll(exchangeNameList)
        if (isChangeCurrency){
            isChangeCurrency=false
            exchangeText=exchangeList.first()
            binding.tvSpot.text=exchangeList.first()

        }
    }

    /**
     * Clearing data stops the exchange picker from redrawing the previous coin's chart.
     * currencyList is always "USD" followed by the coin.
     */
    private fun refreshParams(c: String) {
        currency=c
        isChangeCurrency=true
        currencyState= 1
        index=0
        data=null
        exchangeList.clear()
        currencyList.clear()
        currencyList.add("USD")
        currencyList.add(c)
        currencyText=currencyList.first()
        binding.tvCoin.text=currencyList.first()
    }


    //更新头部信息
    fun setData(res: ContractDataBean?) {
        // A null response, or one with isChartShow false, shows the empty state and leaves the
        // stored data unchanged.
        if (res==null ||!res.isChartShow){
            showEmpty()
            return
        }
        showContent()
        setExchange(res.exchangeNameList)
        data=res
        // Writes the coin and the chosen unit into the response object before the panel draws it.
        res.currencyNow=currency
        res.unit=currencyText
        panel.setChartData(res,index, time)
        binding.tvCurrency.text="$currency/USDT"
        binding.tvLabel.text= getString(R.string.market_holding_volume)
    }

    fun showEmpty(){
        binding.stateLayout.showEmpty()
        binding.llBottom.visibility= GONE
    }
    fun showContent(){
        binding.stateLayout.showContent()
        binding.llBottom.visibility= VISIBLE
    }
    fun showLoading(){
        binding.stateLayout.showLoading()
        binding.llBottom.visibility= GONE
    }

    fun showError(){
        binding.stateLayout.showNetError()
        // Adds 40dp bottom padding to the state view returned for 6, only when that lookup is
        // non-null.
        binding.stateLayout.getStateView(6)?.setPaddingRelative(0,0,0,dp(40))
        binding.llBottom.visibility= GONE
    }

    /**
     * Reloads with the current unit and period; it does nothing beyond showing loading if init has
     * not stored a listener.
     */
    fun refresh() {
        showLoading()
        onSelectedListener?.invoke(currencyState, time)
    }

}
