/*
 * Shows a quotation's statistics as a grid of title and value cells, and keeps those values
 * current as push updates arrive. submitData builds the whole list in a fixed order and tags each
 * cell with a numeric id. processingPushData later finds cells by those ids through the private
 * notifyItemChanged, swaps in the new value and refreshes only that position. The inherited items
 * list and mainType are the shared state. submitData must run first, because a push for an id that
 * is not in the current list is skipped.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemQuotationDetailHeaderBinding
import com.evretra.bls.market.detail.main.v2.bean.QuotationDetailHeaderBean
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * Each cell's value is a preformatted String, so all number formatting happens in submitData,
 * processingPushData or ifNeedWithLossText, never in onBind.
 */
class QuotationDetailRvAdapter :
    BindingAdapter<QuotationDetailHeaderBean, MarketItemQuotationDetailHeaderBinding>() {

    /**
     * The locale is read once, when the adapter is built. A language change made after that does
     * not affect this instance.
     */
    private val isNotZh = !LanguageUtil.isZh()
    /**
     * Padding of 4dp at both start and end, used for the first and third cell of each row.
     */
    private val react = Rect(ScreenUtil.dp2px(4f), 0, ScreenUtil.dp2px(4f), 0)
    /**
     * Padding for the middle cell of a row: 32dp at start and 4dp at end.
     */
    private val reactCenter = Rect(ScreenUtil.dp2px(32f), 0, ScreenUtil.dp2px(4f), 0)

    /**
     * Starts as "" and is only set by submitData.
     */
    var mainType: String = ""
        private set

    override fun binding(parent: ViewGroup): MarketItemQuotationDetailHeaderBinding {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return MarketItemQuotationDetailHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemQuotationDetailHeaderBinding>,
        position: Int,
        item: QuotationDetailHeaderBean,
        payloads: List<Any>
    ) {
        // In a Chinese locale the layout's own padding and gravity are left as they are. Otherwise
        // every bind sets both, so a recycled view never keeps another position's alignment.
        if (isNotZh) {
            // Positions are treated as rows of three. For example, position 4 gives 1, so it gets
            // the middle cell's 32dp start padding and is start-aligned. Position 5 gives 2, so it
            // is end-aligned with 4dp padding.
            when (position % 3) {
                2 -> {
                    holder.binding.root.setPaddingRelative(
                        react.left,
                        react.top,
                        react.right,
                        react.bottom
                    )
                    holder.binding.root.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }

                1 -> {
                    holder.binding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    holder.binding.root.setPaddingRelative(
                        reactCenter.left,
                        reactCenter.top,
                        reactCenter.right,
                        reactCenter.bottom
                    )
                }

                else -> {
                    holder.binding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    holder.binding.root.setPaddingRelative(
                        react.left,
                        react.top,
                        react.right,
                        react.bottom
                    )
                }
            }
        }
        holder.binding.tvTitle.text = item.title
        // The value shown here may have been replaced in place by a push since submitData ran.
        holder.binding.tvValue.text = item.value

    }

    /**
     * 处理推送数据
     */
    fun processingPushData(
        valueBean: MarketStockValueBean,
        bean: StockStatisticsBean? = null
    ) {
        // Price fields use the quote's precision. Ratios and dividends further down use fixed
        // digit counts instead.
        val precision = valueBean.precision

        //高
        notifyItemChanged(78) {
            parseMarketDouble(valueBean.high, precision)
        }
        //低
        notifyItemChanged(79) {
            parseMarketDouble(valueBean.low, precision)
        }
        //开
        notifyItemChanged(83) {
            parseMarketDouble(valueBean.openPrice, precision)
        }
        //成交额
        notifyItemChanged(34) {
            formatBigDataStr(valueBean.turnOverAsDouble)
        }
        //成交量
        notifyItemChanged(44) {
            formatBigDataStr(
                valueBean.volAsDouble
            )
        }
        //买价
        notifyItemChanged(80) {
            parseMarketDouble(valueBean.bidPrice, precision)
        }
        //卖价
        notifyItemChanged(81) {
            parseMarketDouble(valueBean.askPrice, precision)
        }
        //昨收价格
        if (!valueBean.isStock) {
            notifyItemChanged(84) {
                parseMarketDouble(valueBean.prePrice, precision)
            }
        }
        // With no statistics, only the quote-driven cells above are refreshed.
        if (bean == null) {
            return
        }
        //昨收价格
        notifyItemChanged(84) {
            parseMarketDouble(bean.priceLastClose?.toDouble(), precision)
        }
        // Only stock lists contain ids 70 to 77 and 82 to 90, so this check avoids lookups that
        // would find nothing. Unlike submitData, these updates use only bean values and do not
        // fall back to quote fields.
        if (MarketConstants.isStock(valueBean.mainType)) {
            //换手率
            notifyItemChanged(76) {
                parseMarketPercent(bean.ratioTurnover?.toDouble())
            }
            //市盈率TTM
            notifyItemChanged(77) {
                ifNeedWithLossText(bean.peTtm)
            }
            //市值
            notifyItemChanged(72) {
                formatBigDataStr(
                    bean.totalMarketCap
                )
            }
            //流通市值
            notifyItemChanged(71) {
                formatBigDataStr(bean.outstandingMarketCap)
            }
            //市盈率LYR
            notifyItemChanged(73) {
                ifNeedWithLossText(bean.peLyr)
            }
            //市净率
            notifyItemChanged(75) {
                parseMarketDouble(bean.pbRatio, pointNum = 2)
            }
            //总股本
            notifyItemChanged(87) {
                formatBigDataStr(bean.totalShares?.toDouble())
            }
            //流通股
            notifyItemChanged(90) {
                formatBigDataStr(bean.outstandingShares?.toDouble())
            }
            //当日波幅
            notifyItemChanged(70) {
                // A blank amplitude shows "- -". Otherwise a percent sign is appended, so "3.25"
                // becomes "3.25%".
                if (bean.amplitudePrice.isBlank()) ("- -") else ("${bean.amplitudePrice}%")
            }
            //52周最高
            notifyItemChanged(85) {
                parseMarketDouble(valueBean.price52WeekHigh, precision)
            }
            //52周最低
            notifyItemChanged(86) {
                parseMarketDouble(valueBean.price52WeekLow, precision)
            }
            //股息率TTM
            notifyItemChanged(74) {
                parseMarketPercent(bean.dividendRatio?.toDouble(), false, 3, true)
            }
            //股息TTM
            notifyItemChanged(82) {
                parseMarketDouble(bean.dividend, pointNum = 3)
            }
            //历史最高
            notifyItemChanged(88) {
                parseMarketDouble(bean.priceHighestHistory, precision)
            }
            //历史最低
            notifyItemChanged(89) {
                parseMarketDouble(bean.priceLowestHistory, precision)
            }
        }


    }

    /**
     * 刷新单个item
     * @param id Int item的id
     * @param action 返回新的显示值
     */
    private fun notifyItemChanged(id: Int, action: () -> String) {
        // A linear search over the list, which holds at most 21 cells (6 base plus 15 stock-only).
        val position = items.indexOfFirst { it.id == id }
        if (position == -1) return
        // The bean is changed in place, so the list reference stays the same. That is why the
        // position must be notified explicitly.
        items[position].value = action.invoke()
        // This calls the adapter's own single-argument notifyItemChanged, which rebinds the view
        // so onBind reads the new value.
        notifyItemChanged(position)
    }

    private fun createItem(@StringRes strId: Int, value: String, id: Int): QuotationDetailHeaderBean {
        // The title is resolved through BLResUtils when the item is built, not when it is bound.
        return QuotationDetailHeaderBean(getString(strId), value, id)
    }

    /**
     * @param stockBean MarketStockValueBean 报价数据
     * @param statisticsBean StockStatisticsBean? 统计数据
     */
    fun submitData(stockBean: MarketStockValueBean, statisticsBean: StockStatisticsBean? = null) {
        // Recorded before the list is built, so callers can read the type of the last submitted
        // quote.
        mainType = stockBean.mainType
        val precision = stockBean.precision
        val list = mutableListOf<QuotationDetailHeaderBean>()

        list.add(
            createItem(
                R.string.market_high,
                parseMarketDouble(stockBean.high, precision), 78
            )
        )
        list.add(
            createItem(
                R.string.market_open,
                parseMarketDouble(stockBean.openPrice, precision), 83
            )
        )
        // The two literal mainType codes, plus stock types, get volume and turnover. The others
        // get bid and ask.
        val isShowVolume =
            stockBean.mainType == "107"
                    || stockBean.mainType == "103"
                    || MarketConstants.isStock(stockBean.mainType)

        // When marketType equals "8700", bid and ask are shown even if isShowVolume is true.
        val isLsit = stockBean.marketType == "8700"

        //满足条件时显示成交量，否则显示买价
        if (isShowVolume && !isLsit) {
            list.add(
                createItem(
                    R.string.vip_table_volume,
                    formatBigDataStr(stockBean.volAsDouble),
                    44
                )
            )
        } else {
            list.add(
                createItem(
                    R.string.market_buy,
                    parseMarketDouble(stockBean.bidPrice, precision),
                    80
                )
            )

        }

        list.add(
            createItem(
                R.string.market_low,
                parseMarketDouble(stockBean.low, precision),
                79
            )
        )
        // For a stock with no statistics this passes null, so the previous close depends on how
        // parseMarketDouble handles null.
        val prePrice =
            if (stockBean.isStock) statisticsBean?.priceLastClose?.toDouble() else stockBean.prePrice
        list.add(
            createItem(
                R.string.market_prev_close,
                parseMarketDouble(prePrice, precision), 84
            )
        )
        //满足条件时显示成交额，否则显示卖价
        if (isShowVolume && !isLsit) {
            list.add(
                createItem(
                    R.string.market_volum_value,
                    formatBigDataStr(stockBean.turnOverAsDouble),
                    34
                )
            )
        } else {
            list.add(
                createItem(
                    R.string.market_sell,
                    parseMarketDouble(stockBean.askPrice, precision),
                    81
                )
            )

        }
        //股票类型追加统计数据
        if (MarketConstants.isStock(stockBean.mainType)) {
            // A bean built only from stockId lets all 15 stock rows appear before the statistics
            // arrive.
            val bean = statisticsBean ?: StockStatisticsBean(stockBean.stockId)
            // Insertion order sets the grid layout. Turnover ratio at position 6, PE TTM at 7 and
            // market cap at 8 make up the third row.
            list.add(
                createItem(
                    R.string.market_turnover_ratio,
                    parseMarketPercent(bean.ratioTurnover?.toDouble()), 76
                )
            )
            list.add(
                createItem(
                    R.string.market_earnings_ratio,
                    ifNeedWithLossText(bean.peTtm),
                    77,
                )
            )
            list.add(
                createItem(
                    R.string.market_market_value,
                    formatBigDataStr(bean.totalMarketCap ?: stockBean.totalMarket),
                    72
                )
            )
            list.add(
                createItem(
                    R.string.market_week52_high,
                    parseMarketDouble(stockBean.price52WeekHigh, pointNum = precision), 85
                )
            )
            list.add(
                createItem(
                    R.string.market_earnings_ratio_static,
                    ifNeedWithLossText(bean.peLyr),
                    73,
                )
            )
            list.add(
                createItem(
                    R.string.market_total_shares,
                    formatBigDataStr(bean.totalShares?.toDouble() ?: stockBean.totalSharesAsDouble),
                    87
                )
            )
            list.add(
                createItem(
                    R.string.market_week52_low,
                    parseMarketDouble(stockBean.price52WeekLow, pointNum = precision), 86
                )
            )
            list.add(
                createItem(
                    R.string.market_pb_radio,
                    parseMarketDouble(bean.pbRatio, pointNum = 2),
                    75
                )
            )
            list.add(
                createItem(
                    R.string.market_circulation_value,
                    formatBigDataStr(bean.outstandingMarketCap),
                    71
                )
            )
            list.add(
                createItem(
                    R.string.market_history_highest,
                    parseMarketDouble(bean.priceHighestHistory, pointNum = precision), 88
                )
            )
            list.add(
                createItem(
                    R.string.market_dividend_ttm,
                    parseMarketDouble(bean.dividend, pointNum = 3),
                    82
                )
            )
            list.add(
                createItem(
                    R.string.market_outstanding_shares,
                    formatBigDataStr(bean.outstandingShares?.toDouble()),
                    90
                )
            )
            list.add(
                createItem(
                    R.string.market_history_lowest,
                    parseMarketDouble(bean.priceLowestHistory, pointNum = precision), 89
                )
            )
            list.add(
                createItem(
                    R.string.market_dividend_ratio_ttm,
                    parseMarketPercent(bean.dividendRatio?.toDouble(), false, 3, true),
                    74
                )
            )
            list.add(
                createItem(
                    R.string.market_amplitude,
                    if (bean.amplitudePrice.isBlank()) ("- -") else ("${bean.amplitudePrice}%"),
                    70
                )
            )
        }
        // This replaces the adapter's items with the newly built list, so ids from the previous
        // quote no longer match.
        super.submitData(list)
    }


    private fun getString(@StringRes id: Int): String {
        return BLResUtils.getString(id)
    }

    /**
     * Null and zero both show "- -". A negative value, such as -3.2, shows the loss label instead
     * of a number. Any other value is formatted to two decimal places.
     */
    private fun ifNeedWithLossText(value: Double?): String {
        if (value == null || value == 0.0) {
            return "- -"
        }
        if (value < 0) {
            return BLResUtils.getString(R.string.uilib_chart_pending_price_loss)
        }
        return parseMarketDouble(value, pointNum = 2)
    }
}
