/*
 * Turns a ContractInfoBean into a list of label/value rows shown in a vertical RecyclerView. At
 * construction the layout is inflated into this view and the recycler is given a single adapter.
 * setData then builds the rows and hands the whole list to that adapter. Each of the twelve fields
 * is checked in a fixed order and skipped when null or empty, so row order never changes and a
 * missing field leaves no blank row.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewContractInfoBinding
import com.galvenia.common.utils.BLResUtils

/**
 * 合约信息View
 */
class ContractInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Property initializers run in declaration order before the init block, so binding and adapter
     * must stay declared above init or the recycler setup would touch uninitialized fields.
     */
    private val binding = MarketViewContractInfoBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = ContractInfoAdapter()

    init {
        // Without a layout manager the RecyclerView lays out no rows, so this must be set before
        // any data is submitted.
        binding.contractInfoRecycler.layoutManager = LinearLayoutManager(context)
        binding.contractInfoRecycler.adapter = adapter
    }

    /**
     * Builds a fresh list on every call, so nothing from a previous bean carries over. Empty
     * strings are treated the same as null. For example, a bean with only symbol and currency set
     * gives two rows, symbol first and currency second.
     */
    fun setData(data: ContractInfoBean) {
        //股票名称
        val dataList = ArrayList<ContractInfoShowBean>()
        // Each block pairs a localized label from BLResUtils with the raw field value. Fields are
        // never formatted here, so dates and numbers appear exactly as the bean holds them.
        if (!data.stockName.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_contract_name),
                    data.stockName
                )
            )
        }
        //合约代码
        if (!data.symbol.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_contract_symbol),
                    data.symbol
                )
            )
        }
        //标的资产
        if (!data.underlying.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_underlying),
                    data.underlying
                )
            )
        }
        //交易所
        if (!data.exchange.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_exchange),
                    data.exchange
                )
            )
        }
        //最后交易日
        if (!data.lastTradingDate.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_last_trading_date),
                    data.lastTradingDate
                )
            )
        }
        //第一个交货通知日
        if (!data.firstNoticeDate.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_first_notice_date),
                    data.firstNoticeDate
                )
            )
        }
        //合约类型
        if (!data.contractType.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_contract_type),
                    data.contractType
                )
            )
        }
        //合约乘数
        if (!data.multiplier.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_multiplier),
                    data.multiplier
                )
            )
        }
        //货币单位
        if (!data.currency.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.common_forex),
                    data.currency
                )
            )
        }
        //最小变价单位
        if (!data.minTick.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_min_tick),
                    data.minTick
                )
            )
        }
        //交易时间
        if (!data.tradingTime.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_trading_time),
                    data.tradingTime
                )
            )
        }
        //时区
        if (!data.timezone.isNullOrEmpty()) {
            dataList.add(
                ContractInfoShowBean(
                    BLResUtils.getString(R.string.market_time_zone),
                    data.timezone
                )
            )
        }
        // The list is submitted even when every field was empty, so the adapter then receives an
        // empty list.
        adapter.submitData(dataList)
    }
}
