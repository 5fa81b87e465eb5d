/*
 * Shows a stock's statistics screen by combining a fetched StockStatisticsBean with the quote
 * already cached in MarketHelper for the same stock id. bindView reads the id from the
 * "action_data" extra, shows loading and asks StatisticsPresenter for statistics. The presenter
 * then calls either showStockStatisticsSuccess, which builds two row lists into one ConcatAdapter,
 * or getStockStatisticsError, which shows the StateLayout error view whose retry repeats the
 * request.
 */
package com.evretra.bls.market.detail.main.v2.statistical

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityStatisticalDataBinding
import com.evretra.bls.market.detail.main.v2.bean.StatisticalDataProgressAdapter
import com.evretra.bls.market.detail.main.v2.bean.StatisticalDataProgressItem
import com.evretra.bls.market.detail.main.v2.bean.StatisticalDataTextItem
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * 股票详情：统计数据
 */
@SimpleRouterClassRegister(key = "MARKET_STATISTICAL_DATA_DETAIL_ACTIVITY", type = 0)
class StatisticalDataActivity : BaseSwipeBackActivity(), StatisticsMVP.IView {

    private lateinit var binding: MarketActivityStatisticalDataBinding
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    private val presenter = StatisticsPresenter(this)
    /**
     * Stays empty until bindView reads the intent; a missing extra leaves it empty, and the
     * request is still sent with that empty id.
     */
    private var stockId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.market_activity_statistical_data
    }

    override fun bindView(data: Any?, rootView: View) {
        super.bindView(data, rootView)
        binding = MarketActivityStatisticalDataBinding.bind(rootView)
        binding.ivLeft.setOnClickListener {
            finish()
        }
        // Wraps the list so that loading, error and retry states replace it; the retry lambda
        // reads stockId at click time, so it uses the value set just below.
        stateLayout = StateLayout.Builder(binding.recycle)
            .setOnRetryClick {
                presenter.getStockStatistics(stockId = stockId)
            }.create()
        stockId = intent.getStringExtra("action_data") ?: ""
        p2vShowLoading()
        presenter.getStockStatistics(stockId = stockId)
        // The header name and change come from the cached quote, not from the statistics response,
        // so they show even if the request fails; nothing is shown if no MarketStockValueBean is
        // cached.
        val dataBean = MarketHelper.getInstance().getDataBean(stockId)
        (dataBean as? MarketStockValueBean)?.let { stockBean ->
            binding.tvName.text = "${stockBean.stockShowName()}:"
            MarketUiHelper.getInstance().showChangeV2(binding.tvChg, null, stockBean.change, stockBean.changeRate, stockBean.precision)
        }

    }

    private var stateLayout: StateLayout? = null
    override fun showStockStatisticsSuccess(bean: StockStatisticsBean) {
        // The quote is looked up again so the rows use its current cached values; if it is missing
        // or of another type, the elvis branch shows the error state with isServerError false.
        val dataBean = MarketHelper.getInstance().getDataBean(stockId)
        (dataBean as? MarketStockValueBean)?.let { stockBean ->
            val progressData = ArrayList<StatisticalDataProgressItem>()
            // Each range row takes open, high, low and current price, with missing values as 0.0;
            // the 52-week row reuses today's open and current price but uses the 52-week high and
            // low.
            progressData.add(StatisticalDataProgressItem(getString(R.string.market_intraday_rise_or_fall), stockBean.openPrice ?: 0.0, stockBean.high ?: 0.0, stockBean.low ?: 0.0, stockBean.curPrice ?: 0.0))
            progressData.add(StatisticalDataProgressItem(getString(R.string.market_52_week_rise_and_fall), stockBean.openPrice ?: 0.0, stockBean.price52WeekHigh ?: 0.0, stockBean.price52WeekLow ?: 0.0, stockBean.curPrice ?: 0.0))
            val progressAdapter = StatisticalDataProgressAdapter(progressData)
            val precision = stockBean.precision
            val textData = ArrayList<StatisticalDataTextItem>()
            // Prices use the quote's precision, while market cap, volumes, revenue and share
            // counts go through getVolStr to get a scaled unit.
            textData.add(StatisticalDataTextItem(getString(R.string.market_prev_close), parseDouble(stockBean.prePrice, precision)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_open), parseDouble(stockBean.openPrice, precision)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_value), getVolStr(bean.totalMarketCap)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_bid_priceand_ask_price), parseDouble(stockBean.bidPrice, precision) + "/" + parseDouble(stockBean.askPrice, precision)))
            textData.add(StatisticalDataTextItem(getString(R.string.vip_table_volume), getVolStr(stockBean.volAsDouble)))
            textData.add(StatisticalDataTextItem(getString(R.string.markert_average_trading_volume_3_months), getVolStr(bean.volumeAverage3month)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_earnings_ratio), parseDouble(bean.peTtm, precision)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_finance_earnings_per_share), parseDouble(bean.dilutedEPS, precision)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_data_statistics_profit), getVolStr(bean.revenue)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_dividend_per_share), parseDouble(bean.dividendPerShare, precision)))
            textData.add(StatisticalDataTextItem(getString(R.string.market_outstanding_shares), getVolStr(bean.outstandingShares?.toDouble())))
            val textAdapter = StatisticalDataTextAdapter(textData)
            // The two range rows show first, then the text rows in the order they were added.
            val concatAdapter = ConcatAdapter(progressAdapter, textAdapter)
            binding.recycle.adapter = concatAdapter
        } ?: stateLayout?.showNoNetwork(false)
    }

    /**
     * A null value prints "- -" instead of a number; otherwise CommonApi.globalPrecision formats
     * it to pointNum digits.
     */
    private fun parseDouble(doubleValue: Double?, pointNum: Int): String {
        if (doubleValue == null)
            return "- -"
        return CommonApi.globalPrecision(doubleValue, pointNum)
    }

    private fun getVolStr(volume: Double?): String {
        if (volume == null)
            return "- -"
        // The same scale both divides the value and picks the unit suffix, so the number and its
        // unit match.
        val scale = UnitUtil.getScale(volume)
        return getFormat(volume, scale) + UnitUtil.getUnitByScale(scale)
    }

    /**
     * Divides by the scale and keeps two decimals: 123456 with a scale of 1000 gives 123.456,
     * printed as 123.46.
     */
    private fun getFormat(value: Double, scale: Double): String {
        return BlsFormat.format("%.2f", value / scale)
    }

    override fun getStockStatisticsError(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
    }

}
