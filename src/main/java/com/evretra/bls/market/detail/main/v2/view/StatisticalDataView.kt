/*
 * Statistics block made of two range bars (intraday and 52-week) and a text list backed by two
 * adapters joined in a ConcatAdapter. setSnapshotData fills the base section from the quote
 * snapshot; setData fills the extra section from the statistics bean. setData looks up the
 * snapshot bean by stockId through MarketHelper to get the main type and precision. The main type
 * codes "106", "103" and "102" decide which rows and the more arrow appear, and missing numbers
 * show as "- -".
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewStatisticalDataBinding
import com.evretra.bls.market.detail.main.v2.bean.StatisticalDataTextItem
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.market.detail.main.v2.statistical.StatisticalDataTextAdapter
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat

/**
 * 统计数据控件
 */
class StatisticalDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs,defStyleAttr) {
    private val binding = MarketViewStatisticalDataBinding.inflate(LayoutInflater.from(context),this)

    init {
        binding.todayUpDown.setTitle(getString(R.string.market_intraday_rise_or_fall))
        binding.week52UpDown.setTitle(getString(R.string.market_52_week_rise_and_fall))
    }

    private val baseAdapter = StatisticalDataTextAdapter(mutableListOf())
    private val moreAdapter = StatisticalDataTextAdapter(mutableListOf())

    init {
        // Base rows always come before extra rows, whichever setter runs first.
        binding.recycle.adapter = ConcatAdapter(baseAdapter,moreAdapter)
    }

    /**
     * 设置更多按钮点击事件
     */
    fun setMoreClickListener(listener: OnClickListener){
        binding.ivNext.setOnClickListener(listener)
    }

    /**
     * 设置快照数据
     */
    fun setSnapshotData(pointNum: Int, bean: MarketStockValueBean) {
        // The more arrow shows only for main types "106" and "102".
        binding.ivNext.isVisible = bean.mainType == "106"
                || bean.mainType == "102"

        // Null prices become 0.0, so missing data is drawn as zero on the range bars rather than
        // hidden.
        binding.todayUpDown.setData(
            bean.openPrice ?: 0.0,
            bean.high ?: 0.0,
            bean.low ?: 0.0,
            bean.curPrice ?: 0.0
        )
        binding.week52UpDown.setData(
            bean.openPrice ?: 0.0,
            bean.price52WeekHigh ?: 0.0,
            bean.price52WeekLow ?: 0.0,
            bean.curPrice ?: 0.0
        )
        val list = mutableListOf<StatisticalDataTextItem>()
        // Prices use the instrument's precision; null becomes "- -".
        list.add(StatisticalDataTextItem(getString(R.string.market_prev_close),bean.prePrice.parseDouble(pointNum)))
        list.add(StatisticalDataTextItem(getString(R.string.market_open),bean.openPrice.parseDouble(pointNum)))
        //106、103 类型展示成交量和成交额，其余展示买入价/卖出价

        if (bean.mainType == "106" || bean.mainType == "103"){
            // Volume and turnover are scaled to a unit and shown with two decimals.
            list.add(StatisticalDataTextItem(getString(R.string.vip_table_volume), bean.volAsDouble.getVolStr()))
            list.add(StatisticalDataTextItem(getString(R.string.market_volum_value), bean.turnOverAsDouble.getVolStr()))
        }else
        list.add(StatisticalDataTextItem(getString(R.string.market_bid_priceand_ask_price), "${bean.bidPrice.parseDouble(pointNum)}/${bean.askPrice.parseDouble(pointNum)}"))

        // This replaces only the base section; rows already set by setData stay after it.
        baseAdapter.submitData(list)

    }

    /**
     * 设置统计数据
     */
    fun setData(bean: StockStatisticsBean){
        // With no cached snapshot bean of this type, the method returns and the extra rows stay as
        // they were.
        val stockBean = MarketHelper.getInstance().getDataBean(bean.stockId) as? MarketStockValueBean ?: return
        val pointNum = stockBean.precision
        val list = mutableListOf<StatisticalDataTextItem>()
        //106、103 类型展示市值
        if (stockBean.mainType == "106" || stockBean.mainType == "103")
            list.add(StatisticalDataTextItem(getString(R.string.market_value),bean.totalMarketCap.getVolStr()))

        // Type "106" adds four more rows, "103" adds only market cap, and other types submit an
        // empty list, which clears the extra section.
        if (stockBean.mainType == "106"){
            list.add(StatisticalDataTextItem(getString(R.string.market_finance_earnings_per_share),bean.dilutedEPS.parseDouble(pointNum)))
            list.add(StatisticalDataTextItem(getString(R.string.market_data_statistics_profit),bean.revenue.getVolStr()))
            list.add(StatisticalDataTextItem(getString(R.string.market_dividend_per_share),bean.dividendPerShare.parseDouble(pointNum)))
            list.add(StatisticalDataTextItem(getString(R.string.market_outstanding_shares),bean.outstandingShares?.toDouble().getVolStr()))
        }

        moreAdapter.submitData(list)
    }

    private fun Double?.parseDouble(pointNum:Int) :String{
        return if (this == null)"- -"
        else CommonApi.globalPrecision(this,pointNum)
    }

    private fun Double?.getVolStr():String{
        return this?.let {
            // UnitUtil picks the divisor for this value, and the matching unit suffix is added
            // after the scaled number.
            val scale = UnitUtil.getScale(this)
            getFormat(this, scale) + UnitUtil.getUnitByScale(scale)
        }?:"- -"
    }

    private fun getFormat(d: Double, i: Double): String {
        // i is the divisor from UnitUtil.getScale, and the result always has two decimals.
        return BlsFormat.format("%.2f", d / i)
    }
}
