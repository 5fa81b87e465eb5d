/*
 * Shows a strategy's latest trading signal as one card in a VIP strategy detail list and keeps
 * that card live through EventBus. onConvertView stores the item, the view binding and the signal
 * in fields, then setData fills in the update time, symbol, yield, direction, status, price and
 * chart. When the position is open, setData posts a quote subscription for the stock. Market
 * pushes then rewrite the price and yield in the stored binding, and new-signal pushes for the
 * same strategy replace the stored signal and rerun setData. The instance registers with EventBus
 * when it is built, and onDestroy posts the unsubscribe and unregisters it.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.entity.SignalBean
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.event.MarketRecEvent
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import com.evretra.bls.uilib.utils.ShowTextUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.push.event.NewSignalEvent
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailRecentBinding
import com.evretra.commonlib.utils.LogUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class VipPloySignalBinder(private val type: Int) :
    VipBaseItemBinder<VipPloyDetailBean, BaseViewHolder>() {
    /**
     * These three fields hold whatever was bound last, so both push handlers update only that one
     * card.
     */
    private var detailBean: VipPloyDetailBean? = null
    private var viewBinding: VipActivityPloyDetailRecentBinding? = null
    private var signalBean: SignalBean? = null
    /**
     * Holds the stock id most recently posted for a quote subscription; onDestroy posts it again
     * with false, and it stays null if no open position was ever bound.
     */
    var subStrings: MutableList<String>? = null
    /**
     * True means the signal is unlocked; it starts true until the root bean says otherwise.
     */
    var subscribe = true

    var onShowSuggestionListener: () -> Unit = {}
    var onToSubscribeListener: () -> Unit = {}

    var subOrUnSubListener: ((
        isSub: Boolean,
        bean: VipPloyDetailBean?,
        selectionSub: (selection: Boolean?, count: Int) -> Unit
    ) -> Unit) =
        { _, _, _ ->

        }


    var onAnchorViewInflated: ((inflate: View) -> Unit) = {

    }

    init {
        addChildClickViewIds(R.id.tv_add_ploy)
        // Registration happens per instance at construction, so each binder needs a matching
        // onDestroy call to stop receiving events.
        EventBus.getDefault().register(this)
    }

    override fun onRootBeanUpdate() {
        // A status of 2 or higher unlocks the card, while 1, for example, shows the lock group;
        // the !! throws if the root bean or its status is null.
        subscribe = vipDetailRootBean?.subscribeStatus!! >= 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(VipActivityPloyDetailRecentBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }

    @SuppressLint("SetTextI18n")
    override fun onConvertView(holder: BaseViewHolder, data: VipPloyDetailBean) {
        val binding = VipActivityPloyDetailRecentBinding.bind(holder.itemView)
        // Kept so that onMarketReceiveDataEvent can match incoming quotes by stockId and
        // onNewSignalEvent can match by strategy id.
        detailBean = data
        val signalBean = data.overview.signal
        viewBinding = binding
        this.signalBean = signalBean
        binding.tvTitle.text = data.strategyName

        // The history link is set up before the early return below, so it stays tappable even when
        // there is no strategy module.
        binding.ployRecentHistory.text = BLStringUtils.getString(R.string.vip_strategy_past_strategy) + ">>"
        binding.ployRecentHistory.setTextColor(Color.parseColor("#9C8352"))
        binding.ployRecentHistory.setOnClickListener {
            onShowSuggestionListener.invoke()
        }

        //如果策略名称为“”，则没有策略模块
        if (data.strategyName.isEmpty()){
            return
        }
        /* 通过数据判空，无策略模块的则隐藏 */
        if (signalBean == null){
            //没有最新策略时
            binding.noData.visibility = View.VISIBLE
            // With no signal, the history link is dimmed and its click handler is removed.
            binding.ployRecentHistory.setTextColor(Color.parseColor("#33bfa477"))
            binding.ployRecentHistory.setOnClickListener(null)
        }else{
            binding.noData.visibility = View.GONE
            setData(binding, signalBean)
            // 锁定的布局显示
            binding.lockGroup.visibility = if (subscribe) View.GONE else View.VISIBLE
            if (!subscribe) {
                binding.lockGroup.binding.toSubscribe.visibility = View.VISIBLE
                binding.lockGroup.binding.toSubscribe.apply {
                    setOnClickListener {
                        onToSubscribeListener.invoke()
                    }
                }
            }
        }
    }

    private fun subscribeMarketSymbol(stockId: String) {
        // The list is rebuilt on each call, so it only ever holds the latest stock id.
        subStrings = mutableListOf()
        subStrings!!.add(stockId)
        EventBus.getDefault()
            .post(MarketZeroSubEvent(subStrings, true))
    }


    override fun onChildClick(holder: BaseViewHolder, view: View, data: VipPloyDetailBean, position: Int) {
        when (view.id) {
            R.id.tv_add_ploy -> {
            }
        }
    }

    /** 金融行情推送，刷新数据列表，必须数据方面刷新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(bean: MarketRecEvent?) {
        // Quotes for any other stock are ignored, as are all quotes before a card has been bound.
        if (bean == null || bean.stockId != detailBean?.stockId) return

        if (signalBean != null) {
            //如果是正在进行=1，则其他，都是已完成
            if (signalBean!!.positionType==1){
                //当前买入价
                val currentPrice = viewBinding!!.endPrice.text.toString()
                //看行情是 买入价bean.bidPrice 或 bean.price
                val price = if (signalBean?.ticketType == 0) bean.price else bean.bidPrice
                val newPrice= NumberUtils.formatStrict(price.toDouble(), bean.decimalDigits)
                //如果已经有颜色设置字体颜色就换颜色，否则不换颜色
                val newColor = CommonApi.getMarketNewColor(currentPrice, newPrice)
                if (newColor != 0)  {
                    viewBinding!!.endPrice.setTextColor(newColor)
                }

                //同时也需要刷新当前买入价
                viewBinding!!.endPrice.text = newPrice
                LogUtil.debug("订阅=====bean", "bean.price:" + price)

                // The yield is computed from openPrice and the raw quote price, not the formatted
                // one.
                val yield = ShowTextUtils.getYield(signalBean!!.ticketType, signalBean!!.openPrice, price.toDouble())
                //设置收益
                viewBinding!!.returnRate.text =yield
                //grow字体颜色
                val colorInt = if(signalBean!!.ticketType==0){
                    UpDownColorHelper.instance.getValueColor(price.toFloat()-signalBean!!.openPrice.toFloat())
                }else{
                    UpDownColorHelper.instance.getValueColor(signalBean!!.openPrice.toFloat()-price.toFloat())
                }
                //设置grow字体颜色
                viewBinding!!.returnRate.setTextColor(colorInt)

            }
        }
    }


    fun onDestroy() {
        // Cancels the quote subscription with the same list that was posted; this is posted even
        // when subStrings is null.
        EventBus.getDefault().post(MarketZeroSubEvent(subStrings, false))
        // 注销事件
        EventBus.getDefault().unregister(this)
    }

    fun setData(binding: VipActivityPloyDetailRecentBinding, model: SignalBean?) {
        model?.let {
            binding.updateTime.text = BLStringUtils.getString(
                R.string.vip_strategy_update_time,
                ShowTextUtils.getDateStr2(model.publishTime, model.timeZone)
            )
            // The symbol is hidden when it is blank or when the binder was created with type 1.
            if (model.symbol.trim().isNotEmpty() && type != 1) {
                binding.stockSymbol.visibility = View.VISIBLE
                binding.stockSymbol.text = model.symbol
            } else {
                binding.stockSymbol.visibility = View.GONE
            }


            // The colour uses closePrice against openPrice with the same ticket-direction rule as
            // the market handler.
            val colorInt = if (model.ticketType == 0) {
                UpDownColorHelper.instance.getValueColor(model.closePrice!!.toFloat() - model.openPrice!!.toFloat())
            } else {
                UpDownColorHelper.instance.getValueColor(model.openPrice!!.toFloat() - model.closePrice!!.toFloat())
            }

            //设置收益值
            if(model.yield == null){
                binding.returnRate.text = ShowTextUtils.getYield(
                    model.ticketType!!,
                    model.openPrice,
                    model.closePrice
                )
            }else{
                // The stored yield is a fraction, so 0.05 becomes 5 before formatting.
                val percent= model.yield!!.toFloat() * 100
                var text = ShowTextUtils.getYieldText(percent, true)
                // A sign is forced to match the price move: for type 1 with open 10 and close 9
                // the text gains "+". Equal prices, or ticket types other than 0 and 1, leave the
                // text as formatted.
                when {
                    model.ticketType == 1 -> when {
                        model.openPrice!! > model.closePrice!! -> {
                            if (!text.startsWith("+")) {
                                text = "+" + text
                            }
                        }
                        model.openPrice!! < model.closePrice!! -> {
                            if (!text.startsWith("-")) {
                                text = "-" + text
                            }
                        }
                    }
                    model.ticketType == 0 -> when {
                        model.openPrice!! < model.closePrice!! -> {
                            if (!text.startsWith("+")) {
                                text = "+" + text
                            }
                        }
                        model.openPrice!! > model.closePrice!! -> {
                            if (!text.startsWith("-")) {
                                text = "-" + text
                            }
                        }
                    }
                }
                binding.returnRate.text = text
            }


            binding.returnRate.setTextColor(colorInt)

            ShowTextUtils.setTradeDirection2(viewBinding!!.tradeDirection, model.ticketType)
            ShowTextUtils.setTradeStatus(viewBinding!!.tradeState, model.actionType)

            // The price colour is reset to unchanged because earlier market pushes may have tinted
            // it.
            binding.endPrice.setTextColor(BLResUtils.getColor(R.color.kUnChangeColor))
            if (model.positionType != 1) {
                /**不在持仓，则显示收盘价*/
                binding.endPriceText.text = BLStringUtils.getString(R.string.vip_strategy_signals_close_price)
            } else {
                //显示现价
                binding.endPriceText.text = BLStringUtils.getString(R.string.vip_strategy_signals_current_price)
            }
            // The shown price is closePrice formatted to the signal's digits, and market pushes
            // later overwrite it for open positions.
            binding.endPrice.text = NumberUtils.formatStrict(
                model.closePrice!!.toDouble(),
                model.digits
            )
            binding.signalChartView.bindData(model)
            // Quotes are subscribed only for open positions that have a known stockId.
            if (!detailBean?.stockId.isNullOrEmpty() && model.positionType == 1) {
                subscribeMarketSymbol(detailBean?.stockId!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewSignalEvent(eventBean: NewSignalEvent?) {
        // Only signals for the strategy of the bound item are applied.
        if (eventBean?.strategyId == detailBean?.id) {
            val signal = eventBean?.signal
            // A pushed signal without a stockId inherits the one from the bound item.
            if (signal?.stockId == null) {
                signal?.stockId = detailBean?.stockId
            }
            // A null signal leaves signalBean unchanged, and setData does nothing with it.
            signal?.let { signalBean = it }
            setData(viewBinding!!, signal)
        }
    }


}
