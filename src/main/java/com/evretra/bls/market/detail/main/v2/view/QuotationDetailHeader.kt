/*
 * A ConstraintLayout header for a stock quote detail screen, made of a quote statistics child view
 * (quoteInfo), a collapsible pre-market/after-market panel and an announcements list. Quote values
 * are looked up by stockId through MarketHelper. Statistics beans are stored per stock in
 * QuotationDetailHeaderCache and refreshed with real-time values before quoteInfo renders them.
 * The panel's expanded flag also lives in that cache, so every path that draws the panel reads it
 * again to set group visibility and arrow rotation. The announcement methods only forward data and
 * listeners to the announcement child view.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewQuotationDetailHeaderBinding
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.utils.time.sameDay
import java.util.Calendar
import java.util.TimeZone

//详情页头部
class QuotationDetailHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent puts the inflated layout's views straight into this
     * ConstraintLayout.
     */
    private val binding =
        MarketViewQuotationDetailHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 初始化
     */
    init {
        // A tap anywhere on the pre/after row is forwarded to the arrow, so both run one toggle.
        binding.llAfterMarket.setOnClickListener {
            binding.ivPExpColl.performClick()
        }
        binding.ivPExpColl.setOnClickListener {
            // The flag sits in the shared cache rather than this view, so the chosen state
            // survives rebinding; expanded shows the group with the arrow at 0 degrees, collapsed
            // hides it at 180.
            QuotationDetailHeaderCache.preAfterExpand = !QuotationDetailHeaderCache.preAfterExpand
            binding.marketPMoreGroup.visibility =
                if (QuotationDetailHeaderCache.preAfterExpand) VISIBLE else GONE
            binding.ivPExpColl.rotation = if (QuotationDetailHeaderCache.preAfterExpand) {
                0F
            } else {
                180F
            }
        }

    }

    fun marketPreOrAfterEvent(stockId: String) {
        // Returns without changes when the stored bean is missing or is not a
        // MarketStockValueBean.
        val stockBean = MarketHelper.getInstance().getDataBean(stockId) as? MarketStockValueBean?: return
        marketPreOrAfter(stockBean)
    }

    fun setSnapshotData(stockId: String) {
        val stockBean = MarketHelper.getInstance().getDataBean(stockId) as? MarketStockValueBean?: return
        // The cached statistics are refreshed with the live bean before they are drawn; when no
        // cache exists, setStatisticsData gets null statistics.
        val cache = QuotationDetailHeaderCache.getCache(stockId)
        cache?.syncRealTimeData(stockBean)
        setStatisticsData(stockId, cache)
        marketPreOrAfter(stockBean)
    }

    fun processingPushData(valueBean: MarketStockValueBean) {
        // Only beans flagged as push updates are applied; any other bean is ignored.
        if (valueBean.isPush()) {
            val stockId  = valueBean.stockId
            val cache = QuotationDetailHeaderCache.getCache(stockId)
            cache?.syncRealTimeData(valueBean)
            binding.quoteInfo.let {
                it.processingPushData(valueBean, cache)
            }
        }
    }

    /**
     * remote is passed unchanged to quoteInfo; local callers here pass false.
     */
    fun setStatisticsData(stockId: String, statisticsBean: StockStatisticsBean? = null, remote: Boolean = false) {
        if (statisticsBean != null) {
            // The bean is cached before the stock lookup, so it is kept even when the lookup below
            // returns early.
            QuotationDetailHeaderCache.putCache(statisticsBean.stockId, statisticsBean)
        }
        val stockBean = MarketHelper.getInstance().getDataBean(stockId) as? MarketStockValueBean?: return
        // The cached bean's high and low are replaced by the live quote's, so the cached object
        // holds them too.
        statisticsBean?.let {
            it.maxHigh = stockBean.getHigh()
            it.minLow = stockBean.getLow()
        }
        binding.quoteInfo.let {
            it.setStatisticsData(stockBean, statisticsBean, remote)
        }
    }

    fun preSetUI(bean: MarketStockBaseBean) {
        // Only for mainType "106" is the pre/after row made visible here, using the stored expand
        // state. For other types its visibility is left unchanged.
        if (bean.mainType == "106") {
            binding.llAfterMarket.visibility = VISIBLE
            binding.marketPMoreGroup.visibility =
                if (QuotationDetailHeaderCache.preAfterExpand) VISIBLE else GONE
            binding.ivPExpColl.rotation = if (QuotationDetailHeaderCache.preAfterExpand) {
                0F
            } else {
                180F
            }
        }
        // Takes the first of three sources: the stored quote, the given bean if it is already a
        // value bean, or a new bean with only id, main type, market and symbol set. quoteInfo
        // always gets a non-null bean.
        val stockBean = (MarketHelper.getInstance().getDataBean(bean.stockId) as? MarketStockValueBean) ?: if (bean is MarketStockValueBean) {
            bean
        } else {
            MarketStockValueBean().apply {
                this.setStockId(bean.stockId)
                this.setMainType(bean.mainType)
                this.setMarket(bean.marketType)
                this.setSymbol(bean.symbol)
            }
        }
        val cache = QuotationDetailHeaderCache.getCache(bean.stockId)
        binding.quoteInfo.setStatisticsData(stockBean, cache, remote = false)
    }

    /**
     * 盘前盘后显示逻辑
     */
    private fun marketPreOrAfter(stockBean: MarketStockValueBean) {
        // Stocks without a pre/after session hide the whole row; the else branch does only that.
        if (stockBean.isExistPreAfter()) {
            val precision = stockBean.getPrecision()
            binding.llAfterMarket.visibility = VISIBLE
            // isPreMarket picks which set of detail fields fills the shared views; every other
            // case shows the after-market fields.
            if (stockBean.isPreMarket()) {
                //盘前
                binding.tvPTitle.text = getString(R.string.market_front_post_short)
                // High, low, turnover and volume are written before the validity check, so they
                // update even when the price shows the placeholder.
                binding.tvHighValue.text = parseMarketDouble(stockBean.getDetail()?.preMarketHigh, precision)
                binding.tvLowValue.text = parseMarketDouble(stockBean.getDetail()?.preMarketLow, precision)
                binding.tvToValue.text = formatBigDataStr(stockBean.getDetail()?.preMarketTurnOver)
                binding.tvVolValue.text = formatBigDataStr(stockBean.getDetail()?.preMarketVol)
                // A null detail shows the placeholder; a null result from invalidPreData counts as
                // valid.
                if (stockBean.getDetail() != null && stockBean.getDetail()?.invalidPreData() != true) {
                    binding.tvPCurPrice.setTextSize(12f)
                    binding.tvPChgValue.visibility = VISIBLE
                    binding.tvPChgRate.visibility = VISIBLE
                    binding.tvPCurPrice.text = parseMarketDouble(stockBean.getDetail()?.preMarketPrice, precision)
                    binding.tvPChgValue.text = parseMarketDouble(stockBean.getDetail()?.preMarketChange, precision)
                    binding.tvPChgRate.text = parseMarketPercent(stockBean.getDetail()?.preMarketChangeRate)
                    binding.tvPCurPrice.withUpDownColor(stockBean.getDetail()?.preMarketChange)
                    binding.tvPChgValue.withUpDownColor(stockBean.getDetail()?.preMarketChange)
                    binding.tvPChgRate.withUpDownColor(stockBean.getDetail()?.preMarketChange)
                } else {
                    // The placeholder uses a smaller font and a fixed color; the branch above sets
                    // the size back to 12 but does not reset the color itself.
                    binding.tvPCurPrice.setTextResColor(R.color.main_c3)
                    binding.tvPCurPrice.setTextSize(11f)
                    binding.tvPCurPrice.text = getString(R.string.market_pre_after_empty_tips)
                    binding.tvPChgValue.visibility = GONE
                    binding.tvPChgRate.visibility = GONE
                    binding.tvPTime.isInvisible = true
                    // Returning here skips the time text and the expand-state refresh at the end
                    // of the method.
                    return
                }
            } else {
                //盘后
                binding.tvPTitle.text = getString(R.string.market_after_post_short)
                binding.tvHighValue.text = parseMarketDouble(stockBean.getDetail()?.afterMarketHigh, precision)
                binding.tvLowValue.text = parseMarketDouble(stockBean.getDetail()?.afterMarketLow, precision)
                binding.tvToValue.text = formatBigDataStr(stockBean.getDetail()?.afterMarketTurnOver)
                binding.tvVolValue.text = formatBigDataStr(stockBean.getDetail()?.afterMarketVol)
                if (stockBean.getDetail() != null && stockBean.getDetail()?.invalidAfterData() != true) {
                    binding.tvPCurPrice.setTextSize(12f)
                    binding.tvPChgValue.visibility = VISIBLE
                    binding.tvPChgRate.visibility = VISIBLE
                    binding.tvPCurPrice.text =  parseMarketDouble(stockBean.getDetail()?.afterMarketPrice, precision)
                    binding.tvPChgValue.text = parseMarketDouble(stockBean.getDetail()?.afterMarketChange, precision)
                    binding.tvPChgRate.text = parseMarketPercent(stockBean.getDetail()?.afterMarketChangeRate)
                    binding.tvPCurPrice.withUpDownColor(stockBean.getDetail()?.afterMarketChange)
                    binding.tvPChgValue.withUpDownColor(stockBean.getDetail()?.afterMarketChange)
                    binding.tvPChgRate.withUpDownColor(stockBean.getDetail()?.afterMarketChange)
                } else {
                    binding.tvPCurPrice.text = getString(R.string.market_pre_after_empty_tips)
                    binding.tvPCurPrice.setTextSize(11f)
                    binding.tvPCurPrice.setTextResColor(R.color.main_c3)
                    binding.tvPChgValue.visibility = GONE
                    binding.tvPChgRate.visibility = GONE
                    binding.tvPTime.isInvisible = true
                    return
                }
            }
            // Reached only when valid pre- or after-market data was drawn.
            binding.tvPTime.visibility = VISIBLE
            val utcShowStr = stockBean.getUtcShowStr()
            val time = if (stockBean.isPreMarket()) {
                stockBean.getDetail()?.preMarketTime
            } else {
                stockBean.getDetail()?.afterMarketTime
            }

            // Either a blank zone string or a missing time shows a dash pair instead of a
            // formatted time.
            if (utcShowStr.isNullOrBlank() || time == null) {//时区或时间为空
                binding.tvPTime.text = "- -"
            } else {
                // time is in seconds, so it is multiplied by 1000 for milliseconds. The zone id is
                // "GMT" followed by utcShowStr. Same-day times show hour and minute only; other
                // days also show month and day.
                binding.tvPTime.text = BlsFormat.format(getString(R.string.date_utc),
                    DateUtils.date2Str(time * 1000, if(isToday(time * 1000, utcShowStr)) BlsDateFormat.FORMAT_HHmm else BlsDateFormat.FINAL_GLOBAL_MM_dd_HH_mm ,"GMT$utcShowStr"),
                    utcShowStr)
            }
            // Applied again on every data refresh so the panel keeps the state the user last
            // chose.
            binding.marketPMoreGroup.visibility =
                if (QuotationDetailHeaderCache.preAfterExpand) VISIBLE else GONE
            binding.ivPExpColl.rotation = if (QuotationDetailHeaderCache.preAfterExpand) {
                0F
            } else {
                180F
            }
        } else {
            binding.llAfterMarket.visibility = GONE
        }
    }

    /**
     * Builds the current time and the given time in the same GMT-offset zone and compares their
     * calendar days. java.util.TimeZone gives GMT for an id it cannot parse.
     */
    private fun isToday(time: Long, mTimezone: String?) : Boolean {
        //当前时区的当天日历
        val currentTimeZoneCal = Calendar.getInstance(TimeZone.getTimeZone("GMT" + mTimezone))
        val timeZoneCal = Calendar.getInstance(TimeZone.getTimeZone("GMT" + mTimezone))
        timeZoneCal.timeInMillis = time
        return sameDay(currentTimeZoneCal, timeZoneCal)
    }

    fun setAnnouncements(beans: List<AnnouncementF10Bean>) {
        // The divider shows only when there are announcements; an empty list hides it but still
        // goes to the child view.
        binding.line.visibility = if (beans.isNotEmpty()) View.VISIBLE else View.GONE
        binding.announcement.setAnnouncements(beans)
    }

    /**
     * Listeners are handed to the announcement view and not kept here.
     */
    fun setOnAnnouncementClickListener(listener: (AnnouncementF10Bean) -> Unit) {
        binding.announcement.setOnAnnouncementClickListener(listener)
    }

    /**
     * Same forwarding as the click listener, for the add-reminder action.
     */
    fun setOnAddRemindClickListener(listener: (AnnouncementF10Bean) -> Unit) {
        binding.announcement.setOnAddRemindClickListener(listener)
    }

    /**
     * Same forwarding, for the delete-reminder action.
     */
    fun setOnDelRemindClickListener(listener: (AnnouncementF10Bean) -> Unit) {
        binding.announcement.setOnDelRemindClickListener(listener)
    }
}
