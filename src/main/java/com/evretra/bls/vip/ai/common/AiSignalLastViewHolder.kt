/*
 * Binds one signal row of a RecyclerView list by writing a SignalModelBean's time, symbol,
 * direction, prices, points and follow state into a view binding over the holder's item view.
 * bindData does the full bind and also wires click handlers to the signal detail page and the
 * author's personal home. updateTime refreshes only the time label and can be called between full
 * binds. The type argument picks the row variant: 0 shows the analyst header with a subscribe
 * button, and other values show a follow button. positionType picks between a target-price row (1)
 * and a close-price row (2). Because holders are reused, branches set visibility, text and colours
 * explicitly, and itemView.tag records whether the first-row margin was applied.
 */
package com.evretra.bls.vip.ai.common

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.adapter.getDrawable
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipAiSignalMainLastItemBinding
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.sign

/**
 * Apart from the binding, the only per-holder state is itemView.tag, which bindData uses to
 * remember whether this holder last showed row 0.
 */
class AiSignalLastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds to the already inflated itemView rather than inflating, so whoever creates the holder
     * must pass a view built from the matching layout.
     */
    val binding: VipAiSignalMainLastItemBinding =
        VipAiSignalMainLastItemBinding.bind(itemView)

    /**
     * Touches only the time label. With a null publishTime the label keeps whatever text it
     * already had.
     */
    fun updateTime(bean: SignalModelBean) {
        // 更新时间
        if (bean.publishTime != null) {
            binding.time.text =
                TimeUtils.getSignalStr(bean.publishTime!!)
        }
    }

    fun bindData(type: Int, position: Int, bean: SignalModelBean) {
        // Row 0 sets the time label's top margin to 0 and tags the view "0". Later rows write the
        // 14dp margin back only when the tag shows this recycled holder was last row 0, so other
        // rows skip the layout-params update.
        if (position == 0) {
            // 更新间距
            val layoutParams = binding.time.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ScreenUtil.dp2px(0f)
            binding.time.layoutParams = layoutParams
            // 添加类型
            itemView.tag = "0"
        } else {
            if (itemView.tag == "0") {
                // 更新间距
                val layoutParams = binding.time.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ScreenUtil.dp2px(14f)
                binding.time.layoutParams = layoutParams
                // 添加类型
                itemView.tag = null
            }
        }
        // This method never changes curPrice's visibility, so the price and arrow below are
        // refreshed only when the view is already visible.
        if (binding.curPrice.isVisible) {
            // With no close price the row shows a placeholder in grey and clears any arrow left
            // over from an earlier bind.
            if (bean.closePrice == null) {
                binding.curPrice.text = "- -"
                binding.curPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.curPrice.setTextColor(getColor(R.color.color_8A8F99))
            } else {
                val diff = bean.diff
                binding.curPrice.text =
                    NumberUtils.formatStrict(bean.closePrice!!, bean.digits)
                // With a price but no diff, the text is grey and an up arrow tinted the same grey
                // is still shown.
                if (diff == null) {
                    binding.curPrice.setTextColor(
                        getColor(R.color.color_8A8F99)
                    )
                    val drawable =
                        getDrawable(R.drawable.ic_signal_direction_up)
                    // getDrawable can return null, which is why the tint uses a safe call. A null
                    // drawable simply leaves the end slot empty.
                    drawable?.setTint(
                        getColor(R.color.color_8A8F99)
                    )
                    binding.curPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                } else {
                    // The arrow and colour follow the sign of diff. For example, -0.5 gives the
                    // down colour and down arrow, 0.3 gives the up colour and up arrow, and
                    // exactly 0 gives grey with no arrow.
                    if (diff < 0) {
                        binding.curPrice.setTextColor(MarketUiHelper.getInstance().downColor)
                        val drawable =
                            getDrawable(R.drawable.ic_signal_direction_down)
                        drawable?.setTint(MarketUiHelper.getInstance().downColor)
                        binding.curPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, drawable, null
                        )
                    } else if (diff > 0) {
                        binding.curPrice.setTextColor(MarketUiHelper.getInstance().upColor)
                        val drawable =
                            getDrawable(R.drawable.ic_signal_direction_up)
                        drawable?.setTint(MarketUiHelper.getInstance().upColor)
                        binding.curPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, drawable, null
                        )
                    } else {
                        binding.curPrice.setTextColor(getColor(R.color.color_8A8F99))
                        binding.curPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                    }
                }
            }
        }

        // Only type 1 selects the follow-button variant. Every other value, including 0, shows the
        // analyst group.
        if (type == 1) {
            binding.analystGroup.isGone = true
            binding.followBtn.isVisible = true
        } else {
            binding.analystGroup.isGone = false
            binding.followBtn.isGone = true
        }
        // The expand axis is hidden on the first row and shown on every other row.
        if (position == 0) {
            binding.axisExpand.isGone = true
        } else {
            binding.axisExpand.isVisible = true
        }
        // Listeners are reassigned on every bind so that they capture the current bean and not one
        // from a previous position.
        binding.contentGroup.setOnClickListener {
            PageJumpUtil.toSignalDetailsV2(bean.signalId)
        }
        // A tap on the avatar is forwarded through performClick, so it opens the same personal
        // home as a tap on the user area.
        binding.avatar.setOnClickListener {
            binding.userLinear.performClick()
        }
        // 跳转到用户主页
        binding.userLinear.setOnClickListener {
            BlsFlutterRouter.openPersonalHome(
                bean.userId,
                serialNum = bean.serialNumber
            )
        }
        // 发射信号时间
        if (bean.publishTime != null) {
            binding.time.text =
                TimeUtils.getSignalStr(bean.publishTime!!)
        }
        // For Arabic the two labels swap their contents. Later colour calls treat both labels the
        // same way, so the swap does not change colouring.
        if (LanguageUtil.isAr()) {
            // 交易方向
            binding.tradeDirection.text = bean.symbol
            // 股票名称
            binding.stockName.text =
                AiSignalHelper.getTradingDirection(bean.ticketType)
        } else {
            // 交易方向
            binding.tradeDirection.text =
                AiSignalHelper.getTradingDirection(bean.ticketType)
            // 股票名称
            binding.stockName.text = bean.symbol
        }

        // 信号 ID
        binding.signalCode.text = "ID: ${bean.signalCode}"
        // 入场价格
        val openPrice =
            getString(R.string.signal_list_open) +
                    " ${
                        NumberUtils.formatStrict(
                            bean.openPrice!!,
                            bean.digits
                        )
                    }"
        binding.openPrice.text = openPrice
        // This is the horizontal budget shared by the open-price and target-price labels on one
        // line. For example, a 1080px-wide screen at density 3 gives 1080 - 540 = 540px.
        var progressLong = ScreenUtil.getWidth() - ScreenUtil.dp2px(180f)
        // 分析师情绪状态
        if (type == 0) {
            // The avatar is loaded with a 12f corner radius only in the analyst-header variant.
            ImageLoadUtils.showNetRoundImage(
                getContext(),
                bean.headImage,
                binding.avatar, 12f
            )
            binding.strategyName.text = "${bean.strategyName}"
            binding.subscribe.isVisible = true
            // 订阅分析师
            binding.subscribe.text =
                getString(
                    if (bean.attention == true)
                        R.string.column_followed
                    else R.string.column_un_followed
                )
            // When followed, the subscribe button is grey with the followed icon at its intrinsic
            // size. Otherwise it is green with the unfollow icon.
            if (bean.attention == true) {
                binding.subscribe.setTextColor(getColor(R.color.color_c2c5cc))
                binding.subscribe.setStrokeColor(
                    getColor(R.color.color_c2c5cc)
                )
                binding.subscribe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.uilib_icon_signal_followed, 0, 0, 0
                )
            } else {
                binding.subscribe.setTextColor(getColor(R.color.color_01E0AF))
                binding.subscribe.setStrokeColor(
                    getColor(R.color.color_01E0AF)
                )
                // setCompoundDrawablesRelative draws with the drawable's own bounds, so setBounds
                // must come first to fix the icon at a 14dp square.
                val drawable = getDrawable(R.drawable.uilib_icon_signal_unfollow)!!
                drawable.setBounds(0, 0, ScreenUtil.dp2px(14f), ScreenUtil.dp2px(14f))
                binding.subscribe.setCompoundDrawablesRelative(drawable, null, null, null)
            }

        } else {
            // The follow-button variant mirrors the subscribe styling but sets no stroke colour.
            binding.followBtn.text =
                getString(
                    if (bean.attention == true)
                        R.string.column_followed
                    else R.string.column_un_followed
                )
            if (bean.attention == true) {
                binding.followBtn.setTextColor(getColor(R.color.color_c2c5cc))
                binding.followBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.uilib_icon_signal_followed, 0, 0, 0
                )
            } else {
                binding.followBtn.setTextColor(getColor(R.color.color_01E0AF))
                val drawable = getDrawable(R.drawable.uilib_icon_signal_unfollow)!!
                drawable.setBounds(0, 0, ScreenUtil.dp2px(14f), ScreenUtil.dp2px(14f))
                binding.followBtn.setCompoundDrawablesRelative(drawable, null, null, null)
            }
        }
        // 点数
        if (bean.profitLoss != null) {
            // Only positive values get an explicit "+". Zero and negative values appear exactly as
            // pointValue returns them.
            binding.point.text =
                if (bean.profitLoss!! > 0) "+" + AiSignalHelper.pointValue(bean.profitLoss!!) else AiSignalHelper.pointValue(
                    bean.profitLoss!!
                )
            // The colour comes from the sign of profitLoss, matching the sign prefix and
            // background.
            binding.point.setTextColor(getUpDownColor(bean.profitLoss!!.sign.toInt()))
        } else {
            // A missing profitLoss shows a placeholder in the neutral grey returned by
            // getUpDownColor(0).
            binding.point.text = "- -"
            binding.point.setTextColor(getUpDownColor(0))
        }

        if (LanguageUtil.isAr()) {
            // Gravity is set only for Arabic. In other languages the label keeps the gravity it
            // already has.
            binding.targetPrice.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

        // Values other than 1 and 2 leave the target, status and colour views as the previous bind
        // left them.
        when (bean.positionType) {
            1 -> {
                // 目标价位
                val targetPrice =
                    if (bean.takeProfit != null) {
                        getString(R.string.signal_list_target) +
                                " ${
                                    NumberUtils.formatStrict(
                                        bean.takeProfit!!,
                                        bean.digits
                                    )
                                }"
                    } else {
                        getString(R.string.signal_list_target) + " - -"
                    }
                // If the target label is wider than the space left in progressLong after the open
                // label, it moves to the vertical view and the direction icon is hidden. Both
                // strings are measured with openPrice's paint. For example, a budget of 540, an
                // open label of 300 and a target of 260 gives 260 > 240, so the vertical layout is
                // used.
                if (binding.openPrice.paint.measureText(targetPrice) > progressLong - binding.openPrice.paint.measureText(
                        openPrice
                    )
                ) {
                    binding.directionIcon.isGone = true
                    binding.targetPrice.isGone = true
                    binding.targetPriceVertical.isVisible = true
                    binding.targetPriceVertical.text = targetPrice
                } else {
                    binding.directionIcon.isVisible = true
                    binding.targetPrice.isVisible = true
                    binding.targetPriceVertical.isGone = true
                    binding.targetPrice.text = targetPrice
                }

                // 盈亏状态
                binding.profitStatus.text =
                    getString(R.string.signal_profit_loss_change)
                // Buy/sell colours are always applied. With no profitLoss the point background is
                // neutral.
                binding.tradeDirection.setTextColor(
                    AiSignalHelper.getBuySellColor(bean.ticketType)
                )
                binding.stockName.setTextColor(
                    AiSignalHelper.getBuySellColor(bean.ticketType)
                )
                // A null profitLoss counts as 0.0, which gives the neutral gray_normal background.
                binding.pointLinear.helper.setBackgroundColorNormal(getBgSolidColor(bean.profitLoss ?: 0.0))
            }

            // In this case both follow controls are hidden and the labels and background use fixed
            // grey colours regardless of ticketType.
            2 -> {
                // 订阅按钮、关注按钮设置为不可见
                binding.subscribe.isGone = true
                binding.followBtn.isGone = true
                val targetPrice = if (bean.closePrice != null) {
                    getString(R.string.signal_list_close) +
                            " ${
                                NumberUtils.formatStrict(
                                    bean.closePrice!!,
                                    bean.digits
                                )
                            }"
                } else {
                    getString(R.string.signal_list_close) + " - -"
                }
                // With no close price, the close label shows a placeholder.
                if (targetPrice != null) {
                    // The same width rule as the target-price case decides whether the close label
                    // goes inline or vertical.
                    if (binding.openPrice.paint.measureText(targetPrice) > progressLong - binding.openPrice.paint.measureText(
                            openPrice
                        )
                    ) {
                        binding.directionIcon.isGone = true
                        binding.targetPrice.isGone = true
                        binding.targetPriceVertical.isVisible = true
                        binding.targetPriceVertical.text = targetPrice
                    } else {
                        binding.directionIcon.isVisible = true
                        binding.targetPrice.isVisible = true
                        binding.targetPriceVertical.isGone = true
                        binding.targetPrice.text = targetPrice
                    }
                }
                // With a null profitLoss the status text is not written, so it keeps the text from
                // the previous bind.
                if (bean.profitLoss != null) {
                    if (bean.profitLoss!! > 0) {
                        binding.profitStatus.text =
                            getString(R.string.signal_list_profit)
                    } else if (bean.profitLoss!! < 0) {
                        binding.profitStatus.text =
                            getString(R.string.signal_list_loss)
                    } else {
                        binding.profitStatus.text =
                            getString(R.string.signal_list_profit_loss)
                    }
                }
                binding.tradeDirection.setTextColor(
                    getColor(R.color.color_525866)
                )
                binding.stockName.setTextColor(
                    getColor(R.color.color_525866)
                )
                // The point background here is always grey_6, whatever the sign of profitLoss.
                binding.pointLinear.helper.setBackgroundColorNormal(
                    getColor(R.color.grey_6)
                )
            }
        }
    }

    /**
     * Maps a sign to a colour: positive gives the market up colour, negative gives the down
     * colour, and 0 gives grey. Callers pass profitLoss.sign as an Int, so 3.2 becomes 1.
     */
    private fun getUpDownColor(upDown: Int): Int {
        return when {
            upDown > 0 -> MarketUiHelper.getInstance().upColor
            upDown < 0 -> MarketUiHelper.getInstance().downColor
            else -> getColor(R.color.color_8A8F99)
        }
    }

    /**
     * A kline colour setting of 0 maps a positive value to the red-tinted background and a
     * negative one to the green. Any other setting swaps them, and 0 gives gray_normal. For
     * example, 2.5 with setting 0 gives quote_red_t_0_1.
     */
    private fun getBgSolidColor(upDown: Double): Int {

        return if (AppSetUtil.getKlineColor() == 0) {
            when {
                upDown > 0 -> getColor(R.color.quote_red_t_0_1)
                upDown < 0 -> getColor(R.color.quote_green_0_1)
                else -> getColor(R.color.gray_normal)
            }
        } else {
            when {
                upDown > 0 -> getColor(R.color.quote_green_0_1)
                upDown < 0 -> getColor(R.color.quote_red_t_0_1)
                else -> getColor(R.color.gray_normal)
            }
        }
    }
}
