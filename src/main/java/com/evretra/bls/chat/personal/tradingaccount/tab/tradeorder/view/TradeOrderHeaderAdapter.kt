/*
 * Renders the single header row above a trade order list: three tabs, a filter dropdown, a
 * custom-entry icon, and either a profit/lots summary or an empty-state block. Host code pushes
 * state in through initTabType, setData, setDataFail and setDataEmpty, and each of these ends in a
 * full rebind of position 0. The live push handlers change only profitLoss or lots and trigger a
 * payload rebind that redraws just the two figures. User actions flow back out through onClickTab,
 * onClickPop and onClickCustom, while tabType and popType are shared between binding, the dropdown
 * and those callbacks. mActivity must be set before the dropdown can open.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemTradeOrderHeaderBinding
import com.evretra.bls.chat.personal.tradingaccount.TradingAccountScrollHelper
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean.PopType
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean.TicketListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter.TicketType
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.ktx.setHeight
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderPushStrategyBean
import com.evretra.bls.uilib.push.trade.UpdateAccountOrder
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.toFormattedDecimal
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.widget.FXPopupItem
import com.evretra.bls.uilib.widget.FXPopupWindow
import com.evretra.bls.uilib.widget.GoogleRTextView
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.galvenia.common.utils.BLResUtils

/**
 * Keeps all header state in mutable fields and always exposes exactly one item, so every notify
 * call here targets position 0.
 */
class TradeOrderHeaderAdapter() :
    RecyclerView.Adapter<TradeOrderHeaderAdapter.TradeOrderViewHeaderHolder>() {
    /**
     * Context used to build the dropdown; while it is null, tapping the filter does nothing.
     */
    var mActivity: Context? = null

    /**
     * Selected tab index, 0, 1 or 2; any other value leaves the tab styling untouched and opens an
     * empty dropdown.
     */
    var tabType: Int = 0
    /**
     * Selected filter value; showPop maps it to a dropdown row, and it is passed to onClickCustom.
     */
    var popType = 0
    /**
     * Receives the ticket type chosen in the dropdown, not the popType value.
     */
    var onClickPop: ((type: Int) -> Unit)? = null
    var onClickTab: ((type: Int) -> Unit)? = null
    var onClickCustom: ((type: Int) -> Unit)? = null
    private var isEmpty = false//当数据 为空 或者接口返回失败
    private var emptyMessage: String = BLResUtils.getString(R.string.uilib_no_data)
    private var currency: String = ""
    /**
     * Null until setData sees extraInfo; while it is null, the close handler has nothing to add
     * to.
     */
    private var profitLoss: Double? = null
    /**
     * Binding also checks this field, so the summary block stays hidden while it is null.
     */
    private var lots: Double? = null//手数
    var config: AccountImportantInfoBean? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeOrderViewHeaderHolder {
        return TradeOrderViewHeaderHolder(ChatItemTradeOrderHeaderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root)
    }

    //局部刷新
    override fun onBindViewHolder(
        holder: TradeOrderViewHeaderHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked; any other non-empty payload list skips both this
            // update and the full bind below.
            if (payloads[0] == PAYLOADS_WS_DATA) {
                holder.binding.tvProfitLossNum.text = profitLoss.getFormattedAmount()
                //收益刷新颜色 动态
                holder.binding.tvProfitLossNum.setTextColor(
                    FBColorUtils.getUpDownColor(
                        profitLoss, R.color.main_c1.getColor()
                    )
                )
                //lots
                holder.binding.tvLotNum.text = lots.toFormattedDecimal(0)
            }
            return
        }
        // With no payloads, this falls back to the two-argument bind, which redraws everything.
        super.onBindViewHolder(holder, position, payloads)
    }


    override fun onBindViewHolder(holder: TradeOrderViewHeaderHolder, position: Int) {
        //注意 这里需要判断当前进入的 是自己还是别人
        //tab
        when (tabType) {
            0 -> {//当前委托
                setTabText(holder.binding.tvTabPosition, true)
                setTabText(holder.binding.tvTabHistory, false)
                setTabText(holder.binding.tvTabGold, false)
            }

            1 -> {//历史委托
                setTabText(holder.binding.tvTabPosition, false)
                setTabText(holder.binding.tvTabHistory, true)
                setTabText(holder.binding.tvTabGold, false)
            }

            2 -> {
                setTabText(holder.binding.tvTabPosition, false)
                setTabText(holder.binding.tvTabHistory, false)
                setTabText(holder.binding.tvTabGold, true)

            }
        }

        // Listeners are set again on every bind, and they read tabType and popType at tap time
        // rather than at bind time.
        holder.binding.tvTabPosition.setOnClickListener {
            selectTab(0)
        }
        holder.binding.tvTabHistory.setOnClickListener {
            selectTab(1)
        }
        holder.binding.tvTabGold.setOnClickListener {
            selectTab(2)
        }

        //默认
        holder.binding.tvPopType.text = PopType.getName(popType)
        //pop
        holder.binding.tvPopType.setOnClickListener {
            showPop(holder.binding.tvPopType)

        }
        holder.binding.ivPopType.setOnClickListener {
            showPop(holder.binding.tvPopType)
        }
        //自定义
        holder.binding.ivOrderCustom.setOnClickListener {
            // Passes the current popType rather than tabType.
            onClickCustom?.invoke(popType)
        }

        //更新ui
        if (isEmpty) {
            holder.binding.viewHeadData.visibility = View.GONE
            holder.binding.layoutNoData.visibility = View.VISIBLE
            holder.binding.ivOrderCustom.visibility = View.GONE
            // The empty block fills the scroll helper's content area minus twice 40.dp(); with an
            // area of 1000 px and 40.dp() returning 120 px, the block gets 760 px.
            holder.binding.layoutNoData.setHeight(
                TradingAccountScrollHelper.contentAreaHeight - 40.dp() - 40.dp()
            )
            holder.binding.tvAbnormal.text = emptyMessage
        } else {
            holder.binding.layoutNoData.visibility = View.GONE
            //更新ui
            val isCurrentAccount =
                config?.userId == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
            // 仅自己的账户、持仓 tab、非投资者且已连接时显示自定义入口
            holder.binding.ivOrderCustom.visibility =
                if (isCurrentAccount && tabType == 0 && config?.isInvestor == false && config?.connectionStatus == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            //更新数据
            holder.binding.viewHeadData.visibility =
                if (tabType == 2 || popType == 2 || this.lots == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // currency holds the full profit label built in setData, not a bare currency code.
            holder.binding.tvProfitLoss.text = currency
            holder.binding.tvProfitLossNum.text = profitLoss.getFormattedAmount()
            //收益刷新颜色 动态
            holder.binding.tvProfitLossNum.setTextColor(
                FBColorUtils.getUpDownColor(
                    profitLoss, R.color.main_c1.getColor()
                )
            )
            holder.binding.tvLotNum.text = lots.toFormattedDecimal(0)
        }
    }

    override fun getItemCount(): Int {
        // Exactly one header row.
        return 1
    }

    private fun selectTab(type: Int) {
        val isLogin = LoginUtil.isLogin()
        // Only tab 0 requires login; tabs 1 and 2 reach onClickTab for users who are not logged in
        // too.
        if (!isLogin && type == 0) {
            PageJumpUtil.startLogin(0)
            return
        }
        onClickTab?.invoke(type)

    }

    //设置tabtext
    private fun setTabText(textView: GoogleRTextView, isSelected: Boolean) {
        // The selected tab gets bold main_c1 text with a main_c2 border; the others get main_c2
        // text with a divider-colored border.
        if (isSelected) {
            textView.setTextColor(BLResUtils.getColor(R.color.main_c1))
            textView.setBold(true)
            textView.helper.setBorderColorNormal(BLResUtils.getColor(R.color.main_c2))
        } else {
            textView.setTextColor(BLResUtils.getColor(R.color.main_c2))
            textView.setBold(false)
            textView.helper.setBorderColorNormal(BLResUtils.getColor(R.color.gray_divider))
        }
    }

    /**
     * Tab taps only invoke onClickTab, so the host must call this to actually change tabType and
     * redraw.
     */
    fun initTabType(type: Int) {
        tabType = type
        //这里需要默认选中全部 避免 没有该tab pop 状态
        popType = 0
        refreshData()

    }

    inner class TradeOrderViewHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ChatItemTradeOrderHeaderBinding.bind(itemView)
    }

    /**
     * Built once at construction. In the FBCJ flavor the follow-order row is left out, so this
     * list has three or four rows. Each row's lambda stores its popType and sends its own ticket
     * type.
     */
    private val positionPopItems = if (ProjectFlavorUtils.isFBCJ()) listOf(
        FXPopupItem(title = PopType.getName(PopType.ALL), onPopupItemClickListener = { selectPop(PopType.ALL, TicketType.ALL) }),
        FXPopupItem(title = PopType.getName(PopType.MARKET_ORDER), onPopupItemClickListener = { selectPop(PopType.MARKET_ORDER, TicketType.MARKET_ORDERS) }),
        FXPopupItem(title = PopType.getName(PopType.LIMIT_ORDER), onPopupItemClickListener = { selectPop(PopType.LIMIT_ORDER, TicketType.ARE_CANCELLED) }),
    ) else listOf(
        FXPopupItem(title = PopType.getName(PopType.ALL), onPopupItemClickListener = { selectPop(PopType.ALL, TicketType.ALL) }),
        FXPopupItem(title = PopType.getName(PopType.MARKET_ORDER), onPopupItemClickListener = { selectPop(PopType.MARKET_ORDER, TicketType.MARKET_ORDERS) }),
        FXPopupItem(title = PopType.getName(PopType.LIMIT_ORDER), onPopupItemClickListener = { selectPop(PopType.LIMIT_ORDER, TicketType.ARE_CANCELLED) }),
        FXPopupItem(title = PopType.getName(PopType.FOLLOW_ORDER), onPopupItemClickListener = { selectPop(PopType.FOLLOW_ORDER, TicketType.FOLLOW) }),
    )

    /**
     * Mirrors the position list row for row, including the FBCJ difference.
     */
    private val historyPopItems = if (ProjectFlavorUtils.isFBCJ()) listOf(
        FXPopupItem(title = PopType.getName(PopType.ALL), onPopupItemClickListener = { selectPop(PopType.ALL, TicketType.ALL) }),
        FXPopupItem(title = PopType.getName(PopType.MARKET_ORDER), onPopupItemClickListener = { selectPop(PopType.MARKET_ORDER, TicketType.MARKET_ORDERS) }),
        FXPopupItem(title = PopType.getName(PopType.LIMIT_ORDER), onPopupItemClickListener = { selectPop(PopType.LIMIT_ORDER, TicketType.ARE_CANCELLED) }),
    ) else listOf(
        FXPopupItem(title = PopType.getName(PopType.ALL), onPopupItemClickListener = { selectPop(PopType.ALL, TicketType.ALL) }),
        FXPopupItem(title = PopType.getName(PopType.MARKET_ORDER), onPopupItemClickListener = { selectPop(PopType.MARKET_ORDER, TicketType.MARKET_ORDERS) }),
        FXPopupItem(title = PopType.getName(PopType.LIMIT_ORDER), onPopupItemClickListener = { selectPop(PopType.LIMIT_ORDER, TicketType.ARE_CANCELLED) }),
        FXPopupItem(title = PopType.getName(PopType.FOLLOW_ORDER), onPopupItemClickListener = { selectPop(PopType.FOLLOW_ORDER, TicketType.FOLLOW) }),
    )

    /**
     * 黄金
     */
    private val goldPopItems = listOf(
        FXPopupItem(title = PopType.getName(PopType.ALL), onPopupItemClickListener = { selectPop(PopType.ALL, 44) }),
        FXPopupItem(title = PopType.getName(PopType.DEPOSIT_WITHDRAWAL), onPopupItemClickListener = { selectPop(PopType.DEPOSIT_WITHDRAWAL, TicketType.IN_AND_OUT_OF_GOLD) }),
        FXPopupItem(title = PopType.getName(PopType.CREDIT), onPopupItemClickListener = { selectPop(PopType.CREDIT, TicketType.CREDITS) }),
        FXPopupItem(title = PopType.getName(PopType.OTHER), onPopupItemClickListener = { selectPop(PopType.OTHER, TicketType.OTHER) }),
    )


    private fun showPop(view: GoogleTextView) {
        // The tab index picks which prebuilt list the dropdown shows.
        val list = when (tabType) {
            0 -> positionPopItems
            1 -> historyPopItems
            2 -> goldPopItems
            else -> emptyList()
        }
        // Maps popType to a row index: 1 and 4 both land on row 1, 2 and 5 on row 2, 3 and 6 on
        // row 3, and anything else gives -1. For example, popType 5 highlights row 2.
        val pos = when (popType) {
            0 -> 0
            1, 4 -> 1
            2, 5 -> 2
            3, 6 -> 3
            else -> -1
        }

        mActivity?.let {
            // A new popup, 136 dp wide, is created on each tap.
            val pop = FXPopupWindow(it, list, 136.dp())
            pop.showAsDropDown(view)
            //这里选中状态 正常应该放在内部
            view.post {
                pop.setCurSelectItemUI(pos)
            }
        }
    }

    /**
     * 调用给服务器接口的拼接type 规则不同
     */
    private fun selectPop(popPosition: Int, type: Int) {
        // popType is stored and the row is redrawn before the host is notified, so the label
        // already shows the new choice when the callback runs.
        popType = popPosition
        refreshData()
        onClickPop?.invoke(type)
    }

    fun setData(ticketBean: TicketListBean) {
        // Counts as data when pageIndex is neither 0 nor 1, or when items exist. For example,
        // pageIndex 1 with no items gives the empty state, while pageIndex 3 with no items stays
        // in the data state with the previous figures.
        if ((ticketBean.pageIndex != 0 && ticketBean.pageIndex != 1) || ticketBean.items.isNotEmpty()) {
            //成功
            isEmpty = false
            // Without extraInfo, the previous currency, profit and lots are kept.
            ticketBean.extraInfo?.let { info ->
                currency = BLResUtils.getString(R.string.niu_common_profit_and_loss_simple_unit,info.currency)
                // A missing profit becomes 0.0, but lots stays null when absent, which keeps the
                // summary hidden.
                profitLoss = info.profit ?: 0.0
                lots = info.lots
            }
        } else {
            isEmpty = true
            emptyMessage = BLResUtils.getString(R.string.uilib_no_data)

        }
        refreshData()
    }

    fun setDataFail(message: String) {
        isEmpty = true
        // The caller's message is shown in the empty block in place of the default text.
        emptyMessage = message
        refreshData()
    }

    fun setDataEmpty() {
        isEmpty = true
        emptyMessage = BLResUtils.getString(R.string.uilib_no_data)

        refreshData()
    }

    /**
     * 持仓 ws时间策略返回
     */
    fun updateProfitStrategy(bean: AccountOrderPushStrategyBean) {
        // Only profit changes here; lots is left as it was.
        profitLoss = bean.position
        // The payload bind rewrites the numbers and the color only; visibility is not recomputed.
        notifyItemChanged(0, PAYLOADS_WS_DATA)
    }

    /**
     * 持仓 ws时间 其他4平台返回
     */
    fun updateProfitCT4(bean: UpdateAccountOrder) {
        // A null position clears profitLoss.
        profitLoss = bean.position?.toDouble()
        notifyItemChanged(0, PAYLOADS_WS_DATA)

    }


    fun refreshData() {
        // Sent without a payload, so the full bind runs and visibility is recomputed.
        notifyItemChanged(0)
    }


    /**
     * 关闭时 手数\盈亏
     */
    fun updateProfitCT4Close(closeProfit: Double?, closeTicket: Double?) {
        //没传 默认是不变的
        closeProfit?.let {
            // Close deltas are added to the running totals; for example, a profit of 12.5 plus a
            // closeProfit of -2.5 gives 10.0. A null total stays null.
            profitLoss = profitLoss?.plus(it)
        }
        closeTicket?.let {
            // Lots change the same way; a closeTicket of -1.0 on 3.0 lots gives 2.0.
            lots = lots?.plus(it)
        }
        notifyItemChanged(0, PAYLOADS_WS_DATA)
    }


}
