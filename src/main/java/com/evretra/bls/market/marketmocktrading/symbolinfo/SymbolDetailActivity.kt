/*
 * Shows one trading symbol's details as a single scrolling list of section headers and label/value
 * rows. startActivity serializes a TradeSymbol to JSON and puts it in the Intent. bindView reads
 * it back, sets up the action bar and fills one flat adapter list in fixed section order. Two
 * sections depend on the data: the fee section is skipped for one commissionsMode value, and the
 * trading-time sections come from tradeSessionsData. Missing values are shown as "- -".
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivitySymbolDetailBinding
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.bean.formatCt4DayOfWeek
import com.evretra.bls.market.marketmocktrading.bean.formatTradeTimeStr
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.ActionBar
import com.galvenia.common.json.BLJsonUtils
import java.math.BigDecimal

/**
 * 品种详情页面
 */
class SymbolDetailActivity : BaseActivity() {
    /**
     * Assigned in bindView only when rootView is non-null, so reading it before then, or after a
     * null rootView, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MarketActivitySymbolDetailBinding
    /**
     * Always assigned at the start of bindView from the JSON extra, before the list is built from
     * it.
     */
    lateinit var tradeSymbol: TradeSymbol


    companion object {
        /**
         * Both startActivity, which writes the extra, and bindView, which reads it, use this key.
         * If only one side changes it, bindView falls back to parsing "{}".
         */
        val keyData = "keyData"
        /**
         * The symbol travels as a JSON string from BLJsonUtils.toJson and is parsed back with
         * BLJsonUtils.fromJson. No FLAG_ACTIVITY_NEW_TASK is set, so on Android the context
         * normally has to be an Activity.
         */
        fun startActivity(context: Context, data: TradeSymbol) {
            Intent().apply {
                putExtra(keyData, BLJsonUtils.toJson(data))
                setClass(context, SymbolDetailActivity::class.java)
            }.also {
                context.startActivity(it)
            }
        }

    }

    /**
     * An empty anonymous presenter, because the screen loads nothing and renders only the data
     * passed in the Intent.
     */
    override fun attachPresenter(): IBasePresenter {
        return object : ImpBasePresenter(this) {

        }
    }

    /**
     * This layout's root view is what bindView binds with MarketActivitySymbolDetailBinding.bind,
     * so the two must match.
     */
    override fun getLayoutId(): Int {
        return R.layout.market_activity_symbol_detail
    }

    override fun bindView(presenter: Any?, rootView: View?) {
        super.bindView(presenter, rootView)
        // A missing extra gives null, and the next line then parses "{}" instead, so the rows come
        // from the TradeSymbol's default field values.
        val stringExtra = intent.getStringExtra(keyData)
        tradeSymbol = BLJsonUtils.fromJson<TradeSymbol>(stringExtra ?: "{}", TradeSymbol::class.java)
        // When rootView is null, nothing below runs: no binding, no action bar and no list.
        rootView?.run {
            binding = MarketActivitySymbolDetailBinding.bind(this)
            binding.flActionbar.let {
                ActionBar.Builder(this@SymbolDetailActivity, it)
                    .setTitle(id2String(R.string.market_trade_symbol_info))
                    .create()
            }

            // A vertical, non-reversed layout, so rows appear exactly in the order they are added
            // to data.
            binding.rvSymbolInfo.run {
                layoutManager = LinearLayoutManager(
                    this@SymbolDetailActivity,
                    RecyclerView.VERTICAL,
                    false
                )

            }
            // The adapter's data list is filled inside apply before the adapter is attached.
            // Category headers and value rows share one list, and their order here is the
            // on-screen order.
            binding.rvSymbolInfo.adapter = SymbolInfoAdapter().apply {
                // Alias for the symbol so the row builders can use it. Nested let blocks below
                // shadow it, as in the tick-size row.
                val it = tradeSymbol
                data.run {
                    add(SymbolInfoCategory(id2String(R.string.market_trade_info_general)))
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_symbol),
                            it.symbolId ?: "- -"
                        )
                    )

                    add(SymbolInfo(id2String(R.string.market_trade_info_name), it.name))
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_type),
                            it.symbolTypeName
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_digits),
                            (it.digits?.toString() ?: "- -")
                        )
                    )
                    // Going through toString and BigDecimal strips trailing zeros without
                    // scientific notation, e.g. 100000.0 becomes "100000" and 0.50 becomes "0.5".
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_contractSize),
                            (BigDecimal(it.contractSize.toString()).stripTrailingZeros()
                                .toPlainString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_spread),
                            it.spreadMode
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_stopsLevel),
                            (it.stopsLevel?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_chartMode),
                            it.chartModeStr
                        )
                    )
                    add(SymbolInfoCategory(id2String(R.string.market_trade_info_profitLoss_advancePayment)))
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_profitCurrency),
                            (it.profitCurrency ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_marginCurrency),
                            (it.marginCurrency ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_calculation),
                            it.calculationStr
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_tick_size),
                            (it.tickSize?.let {
                                // Here it is the tickSize value, not the symbol, e.g. 0.00010 is
                                // shown as "0.0001".
                                BigDecimal(it.toString()).stripTrailingZeros().toPlainString()
                            } ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_price_size),
                            (it.tickPrice?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_initialMargin),
                            (it.initialMargin?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_maintenanceMargin),
                            (it.maintenanceMargin?.toString() ?: "- -")
                        )
                    )
                    // The rate is converted to a Double and formatted by CommonApi.globalPercent.
                    // A null rate shows "- -".
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_marginRate),
                            it.marginRate?.let { rate ->
                                CommonApi.globalPercent(rate.toDouble())
                            } ?: "- -"
                        )
                    )


                    add(SymbolInfoCategory(id2String(R.string.market_trade_info_tradeAttribute)))
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_matchMode),
                            it.matchModeStr
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_tradeRight),
                            it.tradeRightStr
                        )
                    )
                    // orderType is used directly, with no null check, and an empty or
                    // whitespace-only value is replaced by "- -".
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_order_type),
                            (it.orderType.ifBlank { "- -" })
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_fillingType),
                            it.fillingTypeStr
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_expirationType),
                            it.expirationTypeStr
                        )
                    )
                    add(SymbolInfoCategory(id2String(R.string.market_trade_info_positions)))
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_minVolume),
                            (it.minVolume?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_maxVolume),
                            (it.maxVolume?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_volumeStep),
                            (it.volumeStep?.toString() ?: "- -")
                        )
                    )

                    // The fee section is left out only when commissionsMode equals 10. A null
                    // commissionsMode compares as null != 10, so the section is shown.
                    if (it.commissionsMode?.toInt() != 10) {
                        add(SymbolInfoCategory(id2String(R.string.market_trade_info_fee)))
                        add(
                            SymbolInfo(
                                id2String(R.string.market_trade_info_fee_type),
                                it.commissions_2
                            )
                        )
                        add(
                            SymbolInfo(
                                id2String(R.string.market_trade_info_commissionTime),
                                it.commissionsTiming_2
                            )
                        )
                        add(
                            SymbolInfo(
                                id2String(R.string.market_trade_info_fee_min),
                                it.minCommissions_2
                            )
                        )
                    }

                    add(SymbolInfoCategory(id2String(R.string.market_trade_info_swap)))
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_swap_type),
                            it.swapTypeStr
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_swapLong),
                            (it.swapLong?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_swapShort),
                            (it.swapShort?.toString() ?: "- -")
                        )
                    )
                    add(
                        SymbolInfo(
                            id2String(R.string.market_trade_info_threeDaysSwap),
                            it.threeDaysSwap
                        )
                    )
                    // Characters 1 and 2 of zoneId are read as the hour offset. For "+0800",
                    // substring(1, 3) is "08", giving 8, so the header reads "(UTC+8)". A zoneId
                    // of three characters or fewer, or non-digit characters, leaves this null, and
                    // the header then shows only the sign.
                    val zoneCount = tradeSymbol.zoneId?.let {
                        if (it.length > 3) {
                            it.substring(1, 3).toIntOrNull()
                        } else {
                            null
                        }
                    }
                    // The first character of zoneId is taken as the offset sign. A null or empty
                    // zoneId leaves it null, which prints as nothing in the header.
                    val symbol = tradeSymbol.zoneId?.let {
                        if (it.isNotEmpty()) {
                            it.substring(0, 1)
                        } else {
                            null
                        }
                    }
                    // If tradeSessionsData is null, both time sections are skipped. If only quetes
                    // is null, the weekly section is skipped, but the special-time section is
                    // still built.
                    tradeSymbol.tradeSessionsData?.let { tsData ->
                        tsData.quetes?.let { quotes ->
                            add(SymbolInfoCategory("${id2String(R.string.market_trade_info_trade_time)}(UTC${symbol ?: ""}${zoneCount ?: ""})"))
                            // 从第二项开始依次列出，第一项排在最后
                            quotes.forEachIndexed { index, _ ->
                                val dayIndex = (index + 1) % quotes.size
                                // The index is rotated so entry 0 comes last. With 7 entries,
                                // indexes 0 to 6 map to dayIndex 1, 2, 3, 4, 5, 6, 0. An empty
                                // quotes list never enters the loop, so the modulo never divides
                                // by zero, but its header is still added.
                                add(
                                    SymbolInfo(
                                        dayIndex.formatCt4DayOfWeek(),
                                        quotes[dayIndex].formatTradeTimeStr().formatEmpty()
                                    )
                                )
                            }
                        }
                        // The header is added before any of its rows so that cs, taken next,
                        // already counts it. Any row added afterwards changes the count.
                        add(SymbolInfoCategory("${id2String(R.string.market_trade_info_special_time)}(UTC${symbol ?: ""}${zoneCount ?: ""})"))
                        // Item count including the special-time header, compared at the end to
                        // tell whether any special-period row was added.
                        val cs = this.count()

                        //竞价时间
                        val list = mutableListOf<String>()
                        // Opening and closing auction times go into one list, with formatter nulls
                        // turned into "". Only the first non-empty string becomes a row, so at
                        // most one auction row appears.
                        tsData.openCompetition?.map { it.formatTradeTimeStr() ?: "" }
                            ?.let { list.addAll(it) }
                        tsData.closeCompetition?.map { it.formatTradeTimeStr() ?: "" }
                            ?.let { list.addAll(it) }
                        list.firstOrNull { it.isNotEmpty() }?.let {
                            add(
                                SymbolInfo(
                                    id2String(R.string.market_trade_info_time_call_auction),
                                    it
                                )
                            )
                        }
                        // Pre-market follows the same rule: only the first non-empty formatted
                        // period is shown, and nothing is added if all are empty or the list is
                        // null.
                        tsData.preMarket?.map { it.formatTradeTimeStr() ?: "" }
                            ?.firstOrNull { it.isNotEmpty() }?.let {
                                add(
                                    SymbolInfo(
                                        id2String(R.string.market_trade_info_time_preMarket),
                                        it
                                    )
                                )
                            }
                        // Same first-non-empty rule for after-hours periods.
                        tsData.afterHours?.map { it.formatTradeTimeStr() ?: "" }
                            ?.firstOrNull { it.isNotEmpty() }?.let {
                                add(
                                    SymbolInfo(
                                        id2String(R.string.market_trade_info_time_afterhours),
                                        it
                                    )
                                )
                            }
                        // Same first-non-empty rule for pricing periods.
                        tsData.pricing?.map { it.formatTradeTimeStr() ?: "" }
                            ?.firstOrNull { it.isNotEmpty() }?.let {
                                add(SymbolInfo(id2String(R.string.market_trade_info_time_pricing), it))
                            }

                        // 没有任何特殊时段时移除该分类标题
                        if (cs == this.count()) {
                            // Nothing was added after the header, so the last item is that header,
                            // and removing it avoids an empty section title.
                            removeLast()
                        }
                    }

                }
            }

        }
    }

    /**
     * 空或空白时显示 "- -"
     */
    private fun String?.formatEmpty(): String {
        // Used for the weekly trading-time rows, so a day whose formatted time is null or blank
        // shows "- -".
        return if (this.isNullOrBlank()) "- -" else this
    }

}
