/*
 * Shows the outcome of a mock trade. startActivity packs an OrderResponse under "action_data" and
 * an optional TradeSymbol into the intent, and initView reads both back once bindView has created
 * the binding. The order's fields become title/value pairs, listed through ResponseItemViewHolder.
 * Their labels and formats depend on whether the order type is pending or sell, and whether the
 * symbol is a stock. The finish button looks up the order's account in AccountOrderManager to open
 * the personal home, and the edit button routes to pending-order or position detail; both buttons
 * then close this screen.
 */
package com.evretra.bls.market.marketmocktrading.result

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemResponseBinding
import com.evretra.bls.market.databinding.MockActivityResultBinding
import com.evretra.bls.market.marketmocktrading.bean.OrderResponse
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.bean.formatPriceByDigit
import com.evretra.bls.market.marketmocktrading.view.MockTradingActivity
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import java.util.Date

/**
 *  模拟交易结果页
 */
class MockTradingResultActivity : BaseActivity() {

    companion object {
        /**
         * Extra key for the optional TradeSymbol; the order itself travels under "action_data",
         * which initView reads with getParcelableExtra.
         */
        const val keyTradeSymbol = "keyTradeSymbol"
        fun startActivity(context: Context, data: OrderResponse, tradeSymbol: TradeSymbol?) {
            val intent = Intent()
            intent.setClass(context, MockTradingResultActivity::class.java)
            intent.putExtra("action_data", data)
            // Without a symbol the extra is omitted, so tradeSymbol stays null in initView and the
            // lot text falls back to an empty string.
            if (tradeSymbol != null) {
                intent.putExtra(keyTradeSymbol, tradeSymbol)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in bindView from rootView just before initView runs, and initView reads it.
     */
    lateinit var binding: MockActivityResultBinding
    override fun getLayoutId(): Int {
        return R.layout.mock_activity_result
    }

    /**
     * Read from the intent in initView and used for price formatting, the lot text and the choice
     * between stock and lots labels.
     */
    var tradeSymbol: TradeSymbol? = null

    override fun bindView(viewDataBinding: Any?, rootView: View?) {
        super.bindView(viewDataBinding, rootView)
        rootView?.let {
            binding = MockActivityResultBinding.bind(it)
        }
        // Must come after the binding assignment because initView touches the binding's views.
        initView()
    }

    private fun initView() {

        //ActionBar
        ActionBar.Builder(this, binding.flActionBar)
            .setTitle(id2String(R.string.mock_track_result_title))
            .create()

        val orderResponse: OrderResponse? = intent.getParcelableExtra("action_data")

        // total comes from the first account whose ct4AccountId equals the order's accountId,
        // defaulting to 0. The finish label shows total + 1, so 3 becomes 4, and a missing order
        // or account gives 1.
        tradeSymbol = intent.getSerializableExtra(keyTradeSymbol) as TradeSymbol?
        val total = AccountOrderManager.accountList?.firstOrNull { orderResponse != null && it.ct4AccountId == orderResponse.accountId }?.total ?: 0
        //点击查看持仓
        binding.tvFinish.text = id2String(R.string.market_trade_view_holdings, total + 1)
        binding.tvFinish.setOnClickListener {
            // The account lookup is repeated at click time against the current accountList. With
            // no match nothing opens, but the screen still closes.
            val accountData = AccountOrderManager.accountList?.firstOrNull { orderResponse!=null && it.ct4AccountId == orderResponse.accountId }
            accountData?.let {
                BlsFlutterRouter.openPersonalHome(it.userId, null, it.accountNum, null, true)
            }
            finish()
        }

        // 编辑
        binding.tvEdit.setOnClickListener {
            orderResponse?.let {
                // True only when orderType is non-null and Operation.isPending accepts it; a null
                // type counts as not pending and leads to position detail.
                val isPending = it.orderType?.let { orderType -> Operation.isPending(orderType) } == true
                val orderId = it.orderId
                // With no orderId neither detail screen opens, yet finish still runs.
                orderId?.let {
                    if (isPending) {//挂单去挂单详情
                        MockTradingActivity.startOrderDetail(this,orderId.toString(),orderResponse.accountId)
                    } else {//去单据详情
                        MockTradingActivity.startPositionDetail(this,orderId.toString(),orderResponse.accountId)
                    }
                }
            }
            finish()
        }


        binding.rvResponse.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Rows are title/value string pairs held in datas, each bound by
        // ResponseItemViewHolder.bind.
        val adapter = object : ListDataAdapter<ResponseItemViewHolder, Pair<String, String>>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseItemViewHolder {
                return ResponseItemViewHolder(MarketItemResponseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            override fun onBindViewHolder(holder: ResponseItemViewHolder, position: Int) {
                holder.bind(datas[position])
            }
        }

        orderResponse?.let {
            val orderType = orderResponse.orderType
            // Pending orders show their creation time, others their open time; a null time shows
            // "- -".
            val time = if (orderType != null && Operation.isPending(orderType)) {
                orderResponse.createTime
            } else {
                orderResponse.openTime
            }
            adapter.datas.add(Pair(id2String(R.string.mock_track_result_id), "#${orderResponse.orderId}"))
            adapter.datas.add(Pair(id2String(R.string.fx_common_create_time), time?.let { BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMDHms()).format(Date(it)) } ?: "- -"))
            adapter.datas.add(Pair(id2String(R.string.news_for_analyst_order_direction), orderType?.let { Operation.orderDirectionStr(it) }.toString()))
            adapter.datas.add(Pair(id2String(R.string.market_trade_info_order_type), orderType?.let { Operation.operationDirectionString(it) }.toString()))
            // Sell types get the sell-price label; anything else, including a null type, gets the
            // buy-price label.
            val sellPriceId = if (orderType != null && Operation.isSell(orderType)) {
                R.string.mock_track_result_sell_price
            } else {
                R.string.mock_track_result_buy_price
            }
            adapter.datas.add(Pair(id2String(sellPriceId), tradeSymbol.formatPriceByDigit(orderResponse.realOpenPrice) ?: "- -"))
            val ticket = tradeSymbol?.getLot(orderResponse.ticket) ?: ""
            // Stocks are labelled as a share count; anything else, including a missing symbol, is
            // labelled as lots.
            val pair = if (tradeSymbol?.isStock == true) {
                Pair(id2String(R.string.mock_track_result_number), id2String(R.string.market_trade_shares_num, ticket))
            } else {
                Pair(id2String(R.string.market_trade_lots), id2String(R.string.market_trade_lots_num, ticket))
            }
            adapter.datas.add(pair)
            // Take profit and stop loss show the not-set text when formatting yields null.
            val tp = tradeSymbol.formatPriceByDigit(orderResponse.takeProfit)
            adapter.datas.add(Pair(id2String(R.string.mock_track_result_tp), tp ?: id2String(R.string.market_trade_price_notSet)))
            val sl = tradeSymbol.formatPriceByDigit(orderResponse.stopLoss)
            adapter.datas.add(Pair(id2String(R.string.mock_track_result_sl), sl ?: id2String(R.string.market_trade_price_notSet)))

            // 有效期类型 8 为设置时间，其余显示为直到成功执行
            if (orderType != null && Operation.isPending(orderType)) {
                // This row is added only for pending orders; a null expirationType falls to the
                // else branch.
                val expirationType = orderResponse.expirationType
                val expiration = orderResponse.expiration
                adapter.datas.add(Pair(id2String(R.string.market_trade_expiration_time),
                        when (expirationType) {
                            8 -> {
                                BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMDHms()).format(Date(expiration ?: 0L))
                            }
                            else -> {
                                id2String(R.string.market_trade_expiration_time_gtc)
                            }
                        }))
            }
        }
        // The adapter is attached only after every row has been added, so the list needs no change
        // notification.
        binding.rvResponse.adapter = adapter
    }

    /**
     * No presenter; the screen only renders intent data.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
