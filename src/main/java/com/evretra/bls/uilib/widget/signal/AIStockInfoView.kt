/*
 * Shows one trading signal, taken from an AiSignalDetailBean, in two alternative layouts: a
 * detailed axis-and-chart layout and a compact "simple" layout, both held in one inflated binding.
 * bindData fills the detailed widgets, then calls syncSimpleData to fill the simple ones, and
 * finally calls setViewMode to pick which layout is visible from the saved preference. The
 * current-price widget depends on the active mode, so refreshCurPriceUI runs again from
 * setViewMode whenever the mode changes. The bean from the last bind is kept so a mode switch can
 * redraw the price. Both follow buttons share one externally assigned callback, and their look is
 * set by refreshFollowUI.
 */
package com.evretra.bls.uilib.widget.signal

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.LayoutAiSignalStockinfoBinding
import com.evretra.bls.uilib.entity.vip.AiSignalDetailBean
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.ai.AiSignalUtils
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RichTextBuilder
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLStringUtils

/**
 * Every constructor calls init() from its body, after the property initializers have run, so the
 * colour fields already hold values when the binding is created.
 */
class AIStockInfoView : LinearLayoutCompat {


    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The layout is inflated with this view as its parent and attached to it, so the inflated
        // root becomes a child of this LinearLayoutCompat; binding is assigned here and nothing
        // else touches it before this point.
        binding = LayoutAiSignalStockinfoBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_ai_signal_stockinfo, this, true)
        )
        // The callback is looked up when the click happens, not when the listener is set, so a
        // listener assigned after construction still works; while it is null, a click does
        // nothing.
        binding.follow.setOnClickListener {
            onFollowClickListener?.invoke()
        }
        binding.simpleFollow.setOnClickListener {
            onFollowClickListener?.invoke()
        }

    }

    /**
     * A single callback serves both follow buttons, the detailed one and the simple one.
     */
    var onFollowClickListener: (() -> Unit)? = null

    private lateinit var binding: LayoutAiSignalStockinfoBinding

    /**
     * Resolved once per instance from the construction context; used for neutral (zero or closed)
     * point text in both layouts.
     */
    val pointDefaultTextColor = ContextCompat.getColor(context, R.color.color_8A8F99)

    /**
     * Grey background for the points box, used for closed positions and for a zero result on open
     * positions.
     */
    val pointDefaultBgColor = ContextCompat.getColor(context, R.color.grey_6)

    /**
     * Chooses which price view refreshCurPriceUI writes to; it starts as false until setViewMode
     * sets it from the stored preference.
     */
    private var isSimpleViewMode = false

    /**
     * The last bound bean, so setViewMode can redraw the current price after a mode toggle; it
     * stays null until bindData runs.
     */
    private var aiSignalDetailBean: AiSignalDetailBean? = null

    /**
     * Callers must pass a bean with non-null publishTime and digits, and for positionType 2 also
     * non-null closeTime; the `!!` reads throw otherwise.
     */
    fun bindData(info: AiSignalDetailBean) {
        aiSignalDetailBean = info
        binding.signalId.text = "ID: ${info.signalCode}"
        // This runs before setViewMode below, so it writes to the price view of the previous mode
        // (the detailed one on first bind); setViewMode then calls it again for the mode actually
        // shown.
        refreshCurPriceUI(info)
        // Only a closed position (type 2) has its follow buttons hidden here; for other types the
        // follow buttons keep whatever refreshFollowUI last set, so callers must call it
        // themselves to show them.
        if (info.positionType == 2) {
            refreshFollowUI(info)
        }
        // ticketType 0 is shown as a buy and any other value as a sell, e.g. "BUY " followed by
        // the symbol.
        if (info.ticketType == 0) {
            binding.tvTradeDirection.text = BLStringUtils.getString(R.string.news_Buy).uppercase() + " " + info.symbol
        } else {
            binding.tvTradeDirection.text = BLStringUtils.getString(R.string.news_Sell).uppercase() + " " + info.symbol
        }

        // 名称
        val maxWidth = (width - paddingStart - paddingEnd).toFloat() - ScreenUtil.dp2px(
            5f
        ) - ScreenUtil.dp2px(12f) - ScreenUtil.dp2px(40f)
        // If the view hasn't been measured yet, width is 0 and the result is negative, so the
        // existing maxWidth stays. For example, at 2px per dp a 400px-wide view with 16px padding
        // on each side gives 400 - 32 - 10 - 24 - 80 = 254px.
        if (maxWidth > 0) binding.tvTradeDirection.maxWidth = maxWidth.toInt()

        binding.stockAnalystBarView.bindData(info)

        binding.detailModelAxis.openTime.text = TimeUtils.getSignalStr(info.publishTime!!)
        // Two colour spans: index 0 (grey) colours the label and index 1 (main colour) colours the
        // formatted open price that follows it.
        binding.detailModelAxis.enterPrice.text = RichTextBuilder.montageColorSpan(
            IntArray(2) {
                if (it == 0) ContextCompat.getColor(context, R.color.color_8A8F99)
                else ContextCompat.getColor(context, R.color.main_c1)
            },
            *arrayOf(
                context.getString(R.string.signal_detail_buy_price) + " ",
                show(info.openPrice, info.digits!!)
            )
        )
        // Missing take-profit or stop-loss values show as "- -" through show().
        binding.detailModelAxis.targetPrice.text = show(info.takeProfit, info.digits!!)
        binding.detailModelAxis.stopLossPrice.text = show(info.stopLoss, info.digits!!)
        // Forces left-to-right order so that a leading sign stays in front of the digits in
        // right-to-left locales.
        binding.point.textDirection = View.TEXT_DIRECTION_LTR

        // A null profitLoss leaves the previous text and colour in place. Positive values get the
        // add-string prefix and the up colour, negative ones rely on pointValue's own formatting
        // and the down colour, and exactly zero prints the raw Double, e.g. "0.0", in grey.
        info.profitLoss?.let { p ->
            if (p > 0) {
                binding.point.text =
                    context.getString(R.string.vip_my_member_add) + AiSignalHelper.pointValue(
                        info.profitLoss!!)
                binding.point.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (p < 0) {
                binding.point.text = AiSignalHelper.pointValue(info.profitLoss!!)
                binding.point.setTextColor(MarketUiHelper.getInstance().downColor)
            } else {
                binding.point.text = info.profitLoss.toString()
                binding.point.setTextColor(pointDefaultTextColor)
            }
        }

        // Closed position: the direction text turns neutral grey, the close row and the end point
        // of the axis are shown, and the result is written into closeTitle.
        if (info.positionType == 2) {
            binding.tvTradeDirection.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_525866
                )
            )
            binding.detailModelAxis.closeFormGroup.visibility = View.VISIBLE
            binding.detailModelAxis.axisEndPoint.visibility = View.VISIBLE

            binding.detailModelAxis.closePrice.text = RichTextBuilder.montageColorSpan(
                IntArray(2) {
                    if (it == 0) ContextCompat.getColor(context, R.color.color_8A8F99)
                    else ContextCompat.getColor(context, R.color.main_c1)
                },
                *arrayOf(
                    context.getString(R.string.signal_detail_sell_price) + " ",
                    show(info.closePrice, info.digits!!)
                )
            )
            binding.detailModelAxis.closeTime.text = TimeUtils.getSignalStr(info.closeTime!!)

            // For a closed position the points box is always grey whatever the sign; only the
            // status text and the closeTitle colour follow the sign.
            info.profitLoss?.let { point ->
                binding.pointLinear.helper.setBackgroundColorNormal(pointDefaultBgColor)
                binding.profitStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_8A8F99
                    )
                )
                if (point > 0) {
                    binding.profitStatus.text =
                        context.getString(R.string.uilib_chart_pending_price_gain)
                    binding.detailModelAxis.closeTitle.setTextColor(
                        MarketUiHelper.getInstance().upColor
                    )
                    // The gain text adds its own "+ "; all three branches format through
                    // `AiSignalHelper.pointValue`.
                    binding.detailModelAxis.closeTitle.text =
                        BLStringUtils.getString(R.string.vip_strategy_yield_detail_action_sell) + " " +
                                BLStringUtils.getString(R.string.uilib_chart_pending_price_gain) + " " +
                                "+ " + AiSignalHelper.pointValue(info.profitLoss!!) + " " + pointSingularAndPlural(info.profitLoss!!)
                } else if (point < 0) {
                    // The loss line adds no "+ ", so any minus sign comes from pointValue's
                    // formatting of the negative value.
                    binding.profitStatus.text =
                        context.getString(R.string.uilib_chart_pending_price_loss)
                    binding.detailModelAxis.closeTitle.setTextColor(
                        MarketUiHelper.getInstance().downColor
                    )
                    binding.detailModelAxis.closeTitle.text =
                        BLStringUtils.getString(R.string.vip_strategy_yield_detail_action_sell) + " " +
                                BLStringUtils.getString(R.string.uilib_chart_pending_price_loss) + " " +
                                AiSignalHelper.pointValue(info.profitLoss!!) + " " + pointSingularAndPlural(
                            info.profitLoss!!
                        )
                } else {
                    binding.profitStatus.text =
                        context.getString(R.string.vip_strategy_profit_loss)
                    binding.detailModelAxis.closeTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_8A8F99
                        )
                    )
                    binding.detailModelAxis.closeTitle.text =
                        BLStringUtils.getString(R.string.vip_strategy_yield_detail_action_sell) + " " +
                                BLStringUtils.getString(R.string.vip_strategy_profit_loss) + " " +
                                AiSignalHelper.pointValue(info.profitLoss!!) + " " + pointSingularAndPlural(
                            info.profitLoss!!
                        )
                }
            }
        } else {
            // Open position: the close row is hidden, the status shows the running profit/loss
            // label, and the points-box background follows the sign through
            // getProfitBackGroundColor.
            binding.detailModelAxis.axisEndPoint.visibility = View.GONE
            binding.detailModelAxis.closeFormGroup.visibility = View.GONE
            binding.profitStatus.text =
                context.getString(R.string.signal_profit_loss_change)
            binding.profitStatus.setTextColor(pointDefaultTextColor)

            // The direction text takes the market up colour for a buy (ticketType 0) and the down
            // colour for a sell.
            if (info.ticketType == 0) {
                binding.tvTradeDirection.setTextColor(MarketUiHelper.getInstance().upColor)
            } else {
                binding.tvTradeDirection.setTextColor(MarketUiHelper.getInstance().downColor)
            }
            info.profitLoss?.let { point ->
                if (point > 0) {
                    binding.pointLinear.helper.setBackgroundColorNormal(getProfitBackGroundColor(true))
                } else if (point < 0) {
                    binding.pointLinear.helper.setBackgroundColorNormal(getProfitBackGroundColor(false))
                } else {
                    binding.pointLinear.helper.setBackgroundColorNormal(pointDefaultBgColor)
                }
            }

        }

        // Both layouts are filled on every bind, so toggling the mode later needs no re-bind.
        syncSimpleData(info)

        // The listener is replaced on each bind and captures this bean, so a tap always opens the
        // market page of the signal bound last.
        binding.tvTradeDirection.setOnClickListener {
            PageJumpUtil.startMarketDetail(info.stockId, info.symbol, "", info.marketType)
        }

        // Stored mode 0 means simple and any other value means detailed; with nothing saved, the
        // result depends on what getAIDetailViewMode returns.
        setViewMode(AiSignalUtils.getAIDetailViewMode() == 0)

        binding.viewChange.setOnClickListener {
            // The visible layout, not isSimpleViewMode, decides the toggle; the new choice is
            // saved as 1 for detailed and 0 for simple, matching how it is read above.
            if (binding.simpleMode.visibility == View.VISIBLE) {
                setViewMode(false)
                AiSignalUtils.saveAIDetailViewMode(1)
            } else {
                setViewMode(true)
                AiSignalUtils.saveAIDetailViewMode(0)
            }
        }

    }


    /**
     * Only the price view of the current mode is updated; the other one keeps its old content.
     * When `diff` is exactly 0 the neutral colour is shown with no arrow, as for a null `diff`.
     */
    private fun refreshCurPriceUI(info: AiSignalDetailBean) {
        (if (isSimpleViewMode) binding.simpleCurPrice else binding.curPrice).apply {
            // Closed positions hide the current price in the active mode's view only.
            if (info.positionType == 2) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                if (info.closePrice == null) {
                    text = "- -"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    setTextColor(ContextCompat.getColor(context, R.color.color_8A8F99))
                } else {
                    text = NumberUtils.formatStrict(info.closePrice!!, info.digits)
                    // The negated test also catches NaN, since both comparisons are false for it,
                    // so a NaN diff is shown like zero: grey text with no arrow.
                    if (info.diff == null || !(info.diff!! < 0 || info.diff!! > 0)) {
                        setTextColor(ContextCompat.getColor(context, R.color.color_8A8F99))
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    } else if (info.diff!! < 0) {
                        setTextColor(MarketUiHelper.getInstance().downColor)
                        val drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_signal_direction_down
                        )
                        drawable?.setTint(MarketUiHelper.getInstance().downColor)
                        // The tinted arrow goes at the end position (right in LTR layouts), sized
                        // to its intrinsic bounds.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    } else if (info.diff!! > 0) {
                        setTextColor(MarketUiHelper.getInstance().upColor)
                        val drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_signal_direction_up
                        )
                        drawable?.setTint(MarketUiHelper.getInstance().upColor)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    }
                }
            }
        }
    }


    /**
     * Both follow buttons are always updated together so that switching modes never shows two
     * different follow states.
     */
    fun refreshFollowUI(bean: AiSignalDetailBean) {
        when (bean.positionType) {
            2 -> {
                binding.follow.visibility = View.GONE
                binding.simpleFollow.visibility = View.GONE
            }

            else -> {
                binding.follow.visibility = View.VISIBLE
                binding.simpleFollow.visibility = View.VISIBLE
                binding.follow.text = context.getString(
                    if (bean.attention == true) R.string.column_followed
                    else R.string.column_un_followed
                )
                binding.simpleFollow.text = context.getString(
                    if (bean.attention == true) R.string.column_followed
                    else R.string.column_un_followed
                )

                // Followed state: both buttons use the same grey for text and stroke, and the icon
                // is set by resource ID at its intrinsic size.
                if (bean.attention == true) {
                    val clr = ContextCompat.getColor(context, R.color.color_c2c5cc)
                    binding.follow.setTextColor(clr)
                    binding.follow.setStrokeColor(clr)
                    binding.follow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.uilib_icon_signal_followed, 0, 0, 0
                    )
                    binding.simpleFollow.setTextColor(clr)
                    binding.simpleFollow.setStrokeColor(clr)
                    binding.simpleFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.uilib_icon_signal_followed, 0, 0, 0
                    )
                } else {
                    binding.follow.setTextColor(ContextCompat.getColor(context, R.color.color_01E0AF))
                    binding.follow.setStrokeColor(ContextCompat.getColor(context, R.color.color_01E0AF))
                    // The unfollowed icon is given explicit 14dp bounds because
                    // setCompoundDrawablesRelative, unlike the IntrinsicBounds variant, uses the
                    // bounds already set on the drawable; one drawable instance is shared by both
                    // buttons.
                    val drawable = ContextCompat.getDrawable(context, R.drawable.uilib_icon_signal_unfollow)
                    drawable?.setBounds(
                        0, 0, ScreenUtil.dp2px(14f), ScreenUtil.dp2px(14f)
                    )
                    binding.follow.setCompoundDrawablesRelative(drawable, null, null, null)

                    binding.simpleFollow.setTextColor(ContextCompat.getColor(context, R.color.color_01E0AF))
                    binding.simpleFollow.setStrokeColor(ContextCompat.getColor(context, R.color.color_01E0AF))
                    binding.simpleFollow.setCompoundDrawablesRelative(drawable, null, null, null)
                }
            }
        }
    }

    /**
     * Simple mode shows simpleMode and hides the chart and the axis; detailed mode does the
     * reverse. The toggle button's label names the mode you would switch to.
     */
    private fun setViewMode(isSimpleViewMode: Boolean) {
        this.isSimpleViewMode = isSimpleViewMode
        // 切换查看方式
        if (isSimpleViewMode) {
            binding.simpleMode.visibility = View.VISIBLE
            binding.detailModelChart.visibility = View.GONE
            binding.detailModelAxis.root.visibility = View.GONE
            binding.viewChange.text = BLStringUtils.getString(R.string.signal_detail_advanced_view)
        } else {
            binding.simpleMode.visibility = View.GONE
            binding.detailModelChart.visibility = View.VISIBLE
            binding.detailModelAxis.root.visibility = View.VISIBLE
            binding.viewChange.text = BLStringUtils.getString(R.string.signal_detail_simple_view)
        }
        // The price is redrawn after the flag changes, so the price view of the newly active mode
        // gets the current bean's value.
        aiSignalDetailBean?.let { refreshCurPriceUI(it) }
    }

    /**
     * Fills the compact layout from the same bean; it has the same non-null needs for digits,
     * publishTime and, when closed, closeTime.
     */
    fun syncSimpleData(info: AiSignalDetailBean) {
        binding.simpleStockName.text = info.symbol
        binding.simpleSignalId.text = "ID: ${info.signalCode}"

        // In the compact layout the stock name takes the same up or down colour as the direction
        // label, unlike the detailed layout, which colours only the direction text.
        if (info.ticketType == 0) {
            binding.simpleTradeDirection.text =
                BLStringUtils.getString(R.string.news_Buy).uppercase()
            binding.simpleTradeDirection.setTextColor(MarketUiHelper.getInstance().upColor)
            binding.simpleStockName.setTextColor(MarketUiHelper.getInstance().upColor)
        } else {
            binding.simpleTradeDirection.text =
                BLStringUtils.getString(R.string.news_Sell).uppercase()
            binding.simpleTradeDirection.setTextColor(MarketUiHelper.getInstance().downColor)
            binding.simpleStockName.setTextColor(MarketUiHelper.getInstance().downColor)
        }

        val maxWidth = (width - paddingStart - paddingEnd).toFloat()
        val paint = Paint()
        paint.textSize = ScreenUtil.sp2px(10f).toFloat()
        val maxNameWidth = maxWidth - ScreenUtil.dp2px(5f) - ScreenUtil.dp2px(12f) - ScreenUtil.dp2px(
            40f
        )
        // Same width budget as the detailed name: it is skipped when the view is unmeasured and
        // the result is not positive.
        if (maxNameWidth > 0) binding.simpleStockName.maxWidth = maxNameWidth.toInt()
        binding.simpleOpenPrice.text = show(info.openPrice, info.digits!!)
        binding.simpleOpenTime.text = TimeUtils.getSignalStr(info.publishTime!!)
        binding.simpleProfitPrice.text = show(info.takeProfit, info.digits!!)
        binding.simpleStopLossPrice.text = show(info.stopLoss, info.digits!!)
        binding.simplePoint.textDirection = View.TEXT_DIRECTION_LTR

        // Same sign rules as the detailed points text: "+" prefix and up colour for gains, down
        // colour for losses, and the raw Double in grey for zero; a null value leaves the old
        // state.
        info.profitLoss?.let { p ->
            if (p > 0) {
                binding.simplePoint.text =
                    context.getString(R.string.vip_my_member_add) + AiSignalHelper.pointValue(info.profitLoss!!)
                binding.simplePoint.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (p < 0) {
                binding.simplePoint.text = AiSignalHelper.pointValue(info.profitLoss!!)
                binding.simplePoint.setTextColor(MarketUiHelper.getInstance().downColor)
            } else {
                binding.simplePoint.text = info.profitLoss.toString()
                binding.simplePoint.setTextColor(pointDefaultTextColor)
            }
        }
        // Closed position: the close fields are shown, the status text and the box stay neutral
        // grey, and only the status wording depends on the sign.
        if (info.positionType == 2) {
            simpleCloseVisible(View.VISIBLE)
            binding.simpleClosePrice.text = show(info.closePrice, info.digits!!)
            binding.simpleCloseTime.text = TimeUtils.getSignalStr(info.closeTime!!)
            binding.simpleProfitStatus.setTextColor(pointDefaultTextColor)
            binding.simplePointLinear.helper.setBackgroundColorNormal(pointDefaultBgColor)
            info.profitLoss?.let { point ->
                if (point > 0) {
                    binding.simpleProfitStatus.text =
                        context.getString(R.string.uilib_chart_pending_price_gain)
                } else if (point < 0) {
                    binding.simpleProfitStatus.text =
                        context.getString(R.string.uilib_chart_pending_price_loss)
                } else {
                    binding.simpleProfitStatus.text =
                        context.getString(R.string.vip_strategy_profit_loss)
                }
            }
        } else {
            // Open position: the close fields are hidden, and a null profitLoss leaves the box
            // background as it was.
            simpleCloseVisible(View.GONE)
            binding.simpleProfitStatus.text =
                context.getString(R.string.signal_profit_loss_change)
            info.profitLoss?.let { point ->
                if (point > 0) {
                    binding.simplePointLinear.helper.setBackgroundColorNormal(getProfitBackGroundColor(true))
                } else if (point < 0) {
                    binding.simplePointLinear.helper.setBackgroundColorNormal(getProfitBackGroundColor(false))
                } else {
                    binding.simplePointLinear.helper.setBackgroundColorNormal(pointDefaultBgColor)
                }
            }
        }

        // Both the direction label and the stock name open the same market detail page for this
        // bean.
        binding.simpleTradeDirection.setOnClickListener {
            PageJumpUtil.startMarketDetail(info.stockId, info.symbol, "", info.marketType)
        }
        binding.simpleStockName.setOnClickListener {
            PageJumpUtil.startMarketDetail(info.stockId, info.symbol, "", info.marketType)
        }
    }

    /**
     * Takes a View visibility constant and applies it to the four close-price and close-time views
     * of the compact layout.
     */
    fun simpleCloseVisible(visibility: Int) {
        binding.simpleClosePriceTitle.visibility = visibility
        binding.simpleClosePrice.visibility = visibility
        binding.simpleCloseTimeTitle.visibility = visibility
        binding.simpleCloseTime.visibility = visibility
    }

    /**
     * Used only for open positions; closed ones use pointDefaultBgColor instead.
     */
    fun getProfitBackGroundColor(isProfit: Boolean): Int {
        // 盈利背景: K线颜色设置为 0 时为 red0.1, 否则为 green0.1; 亏损背景相反
        return if (isProfit) {
            if (AppSetUtil.getKlineColor() == 0) ContextCompat.getColor(context, R.color.quote_red_t_0_1)
            else ContextCompat.getColor(context, R.color.quote_green_0_1)
        } else {
            if (AppSetUtil.getKlineColor() == 0) ContextCompat.getColor(context, R.color.quote_green_0_1)
            else ContextCompat.getColor(context, R.color.quote_red_t_0_1)
        }
    }


    /**
     * A null value becomes the placeholder "- -"; otherwise it is formatted with the given number
     * of decimal digits, and a null result from formatStrict would throw here.
     */
    fun show(value: Double?, digits: Int): String {
        return if (value == null) {
            "- -"
        } else NumberUtils.formatStrict(value, digits)!!
    }

    /**
     * Chooses the point-unit wording that follows a value in the detailed closeTitle line.
     */
    private fun pointSingularAndPlural(value: Double): String {
        return AiSignalHelper.pointSingularAndPlural(value)
    }
}
