/*
 * Shows an open trading position in a full-width bottom sheet, where the user chooses how many
 * lots (shares, for stock tickets) to close and then confirms. onCreate inflates the binding,
 * wires the views and sizes the window, then registers for order events and requests the symbol.
 * The symbol reply sets the lot field's decimal limit and its initial value, and order events
 * refresh the profit and the last price. A text watcher keeps the lot field within the ticket's
 * size, and the confirm button sends the close request at the last known price.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import com.evretra.bls.market.databinding.MarketItemAccountOrderBinding
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLTimeUtils
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.evretra.bls.market.databinding.MarketTradeClosePositionDialogBinding
import com.evretra.bls.market.marketmain.watchlist.view.bindData
import com.evretra.bls.market.marketmocktrading.bean.TradeSessions
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.bean.formatPriceByDigit
import com.evretra.bls.market.marketmocktrading.bean.getDigitByVolumeStep
import com.evretra.bls.market.marketmocktrading.view.formatByVolumeStepFloor
import com.evretra.bls.market.marketmocktrading.view.formatByVolumeStepHalfUp
import com.evretra.bls.market.marketmocktrading.view.formatDigit
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.LoadingDialog
import com.evretra.bls.uilib.widget.SuperTextView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fills an order row for an open ticket: net profit coloured by its sign, the price, the open time
 * with a text size chosen by language, take-profit, stop-loss and expiration.
 */
fun MarketItemAccountOrderBinding.showCT4CloseItem(bean: Ticket) {
    //计算盈利值等于  盈利值 + 税费 + 交易佣金 + 过夜利息
    val value = bean.profit + bean.texes + bean.commission + bean.swap
    clRight.visibility = View.VISIBLE
    clRightPending.visibility = View.GONE
    // A positive net profit gets a '+' prefix and the up colour. Exactly 0.0 prints the literal
    // '0.00' in the default colour. A negative value keeps its own sign and uses the down colour.
    if (value > 0) {
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().upColor)
        tvOrderProfit.text =
            "+" + NumberUtils.formatWithMillenniums2(value, 2)
    } else if (value == 0.0) {
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().defaultColor)
        tvOrderProfit.text = "0.00"
    } else {
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().downColor)
        tvOrderProfit.text = NumberUtils.formatWithMillenniums2(value, 2)
    }
    tvClosePrice.visibility = View.VISIBLE
    // currentPrice is used when set. Otherwise closePrice is shown.
    tvClosePrice.text = NumberUtils.formatStrict(
        bean.currentPrice ?: bean.closePrice,
        bean.digits
    )

    // The open-time label and value are 11sp for zh, vi, en and ms, 10sp for Arabic, 8.5sp for
    // Russian and 9sp for every other language.
    if (LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isEn() || LanguageUtil.isMs()) {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 11f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 11f)
    } else if (LanguageUtil.isAr()) {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 10f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 10f)
    } else if (LanguageUtil.isRu()) {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 8.5f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 8.5f);
    } else {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 9f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 9f);
    }
    // openTime is parsed as 'yyyy-MM-dd HH:mm:ss'. On failure the exception is printed and the
    // previous time text stays.
    try {
        tvTime.text = BLDateFormat.formatTime(
            BlsDateFormat.stringToLong(
                bean.openTime,
                "yyyy-MM-dd HH:mm:ss"
            ), BlsDateFormat.FORMAT
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    //为0时默认显示 - -
    if (bean.takeProfit == 0.0) {
        tvTakeProfitValue.text = "- -"
    } else {
        tvTakeProfitValue.text = NumberUtils.formatStrict(
            bean.takeProfit,
            bean.digits
        )
    }
    // As with take-profit above, a stop-loss of exactly 0.0 shows '- -'.
    if (bean.stopLoss == 0.0) {
        tvStopLossValue.text = "- -"
    } else {
        tvStopLossValue.text = NumberUtils.formatStrict(
            bean.stopLoss,
            bean.digits
        )
    }
    tvPriceValue.text = NumberUtils.formatStrict(
        bean.openPrice,
        bean.digits
    )
    // A result of 0 or below shows '- -' for both the date and the time.
    val expiration = BLTimeUtils.string2Millis(bean.expiration)
    if (expiration <= 0L) {
        tvDataValue.text = "- -"
        tvTimeValue.text = "- -"
    } else {
        tvDataValue.text = DateUtils.date2Str(
            expiration,
            BlsDateFormat.FORMAT_yyyy_MMM_dd
        )
        tvTimeValue.text = DateUtils.date2Str(
            expiration,
            BlsDateFormat.FORMAT_HHmm
        )
    }
}

/**
 * 平仓弹窗
 */
class ClosePositionDialog(
    context: Context,
    val ct4AccountId: Long?,
    val accountNum: Long?,
    val ticket: Ticket,
    val token: String?
) :
    BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    /**
     * Stays null until onCreate inflates the layout. Every view access goes through it with null
     * checks.
     */
    var binding: MarketTradeClosePositionDialogBinding? = null
    /**
     * Compared as text with the lot field in the watcher, and reset to null when they match.
     */
    var curSelectLot: Double? = null
    /**
     * The price sent with the close request. closePosition does nothing while it is null.
     */
    var lastPrice: Double? = null
    /**
     * Null until getSymbol succeeds. The +/- buttons, the remaining-lots tip and step formatting
     * all depend on it.
     */
    var tradeSymbol: TradeSymbol? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * The order matters. initView wires the inflated views first. initData then registers for
     * events and requests the symbol, and those replies write into the same views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarketTradeClosePositionDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.let { binding ->
            setContentView(binding.root)
            initView()
            initWindow()
            initData()
        }
    }

    /**
     * Stretches the sheet to full width. Setting the peek height to the screen height and the
     * state to expanded opens it fully, so the whole form shows at once.
     */
    private fun initWindow() {
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.attributes.gravity = Gravity.END
            val bottomSheet =
                it.decorView.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.run {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            behavior.peekHeight = ScreenUtil.getHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun initView() {
        binding?.run {

            // 展示当前订单
            clOrderItem.bindData(ticket, 4)
            // clOrderItem reuses the order-row layout, with its expandable part hidden.
            clOrderItem.clExpand.visibility = View.GONE
            // Stock tickets count shares, so the label wording switches on isStock().
            tvLot.text = if (ticket.isStock()) id2String(R.string.mock_track_result_number) else id2String(R.string.market_trade_lots)
            toolbar.tvTitle.text = "#${ticket.ticket}"
            toolbar.tvComplete.visibility = View.GONE
            // Adds one volumeStep to the typed amount, or to minVolume when the text doesn't
            // parse. For example, 0.30 with a step of 0.01 becomes 0.31. The result is formatted
            // with half-up step rounding.
            ivAdd.setOnClickListener {
                tradeSymbol?.run {
                    var num = etLot.text.toString().toDoubleOrNull() ?: minVolume
                    if (volumeStep == null || num == null) {
                        return@run
                    }
                    num = num!! + tradeSymbol!!.volumeStep!!
                    val result = num!!.formatByVolumeStepHalfUp(tradeSymbol)
                    val resultDouble = (result.toDoubleOrNull() ?: num!!)
                    // A result above the ticket's size is ignored, so this button never pushes the
                    // field past the position.
                    if (resultDouble > getTicketLot()) {
                        return@setOnClickListener
                    }

                    etLot.updateEditText(result)
                }
            }
            // Mirrors the add button: steps down once and formats half-up. The result is rejected
            // if it falls below minVolume, which counts as 0.0 when unknown.
            ivSubtract.setOnClickListener {
                tradeSymbol?.run {
                    var defaultMixVolume = minVolume ?: 0.0
                    var num = etLot.text.toString().toDoubleOrNull() ?: (defaultMixVolume)
                    if (volumeStep == null) {
                        return@run
                    }
                    num = num - tradeSymbol!!.volumeStep!!
                    val result = num.formatByVolumeStepHalfUp(tradeSymbol)
                    num = result.toDoubleOrNull() ?: num
                    if (num < defaultMixVolume) {
                        return@setOnClickListener
                    }
                    etLot.updateEditText(result)
                }
            }
            // Half of the ticket size, raised to minVolume when smaller and formatted with step
            // flooring. The 1/3 and 1/4 buttons below work the same way; for example, 1.00 lot / 3
            // gives 0.333… before formatting.
            tv12Position.setOnClickListener {
                etLot.updateEditText(
                    max(
                        tradeSymbol?.minVolume ?: 0.0,
                        getTicketLot() / 2
                    ).formatByVolumeStepFloor(tradeSymbol)
                )
                // This must come after updateEditText. Setting the text fires the watcher, which
                // can clear every highlight, and only then is the tapped button highlighted.
                unselectAllPosition()
                selectPosition(it as SuperTextView)
            }
            tv13Position.setOnClickListener {
                etLot.updateEditText(
                    max(
                        tradeSymbol?.minVolume ?: 0.0,
                        getTicketLot() / 3
                    ).formatByVolumeStepFloor(tradeSymbol)
                )
                unselectAllPosition()
                selectPosition(it as SuperTextView)
            }
            tv14Position.setOnClickListener {
                etLot.updateEditText(
                    max(
                        tradeSymbol?.minVolume ?: 0.0,
                        getTicketLot() / 4
                    ).formatByVolumeStepFloor(tradeSymbol)
                )
                unselectAllPosition()
                selectPosition(it as SuperTextView)
            }
            tvAllPosition.setOnClickListener {
                // Fills in the whole ticket size, so the entire position would be closed.
                etLot.updateEditText(getTicketLot().formatByVolumeStepFloor(tradeSymbol))
                unselectAllPosition()
                selectPosition(it as SuperTextView)
            }

            // All four size buttons start unselected.
            unselectAllPosition()

            // 平仓按钮
            tvClosePosition.setOnClickListener {
                // The confirmation text shows the ticket number, direction, the lot text exactly
                // as typed, and the symbol. Only OK triggers closePosition.
                BlsAlertDialog(context, 0).builder().setMsg(
                    id2String(
                        R.string.market_trade_order_close_confirm,
                        ticket.ticket.toString(),
                        Operation.orderDirectionStr(ticket.ticketType),
                        etLot.text.toString(),
                        ticket.symbol
                    )
                ).setPositiveButton(id2String(R.string.common_ok)) {
                    closePosition()
                }.setNegativeButton(id2String(R.string.common_cancel), null).show()
            }

            // Seeds lastPrice and the button price from the ticket before any symbol reply or
            // order event arrives, using the ticket's digits.
            showLastPrice(ticket.currentPrice ?: ticket.closePrice, ticket.digits)
            binding?.clOrderItem?.showCT4CloseItem(ticket)

            toolbar.ivClose.setOnClickListener {
                dismiss()
            }

            // Runs after every change, including the programmatic ones from updateEditText, so any
            // text it sets passes through it again.
            etLot.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(text: Editable?) {
                    // 校验输入框是和指定
                    if (text.isNullOrEmpty()) {
                        // An emptied field shows a minimum-limit toast and is refilled with
                        // minVolume. The return skips the checks below, because that refill runs
                        // this watcher again. If minVolume is unknown, execution falls through and
                        // the empty text is replaced with the full ticket size.
                        ToastUtil.show(
                            id2String(
                                if (tradeSymbol?.isStock == true) com.evretra.bls.market.R.string.market_trade_shares_minLimit
                                else com.evretra.bls.market.R.string.market_trade_lots_minLimit
                            )
                        )
                        tradeSymbol?.minVolume?.let { minVolume ->
                            binding?.etLot?.let {
                                it.updateEditText(minVolume.formatByVolumeStepHalfUp(tradeSymbol).toString())
                                return
                            }
                        }
                    }
                    val num = text.toString().toDoubleOrNull()
                    // A value within the ticket size only updates the remaining-lots tip. A larger
                    // or unparsable value is replaced by the full ticket size; for example, typing
                    // 5 on a 2-lot ticket resets the field to 2.
                    if (num != null && num <= getTicketLot()) {
                        refreshTip()
                    } else {
                        binding?.etLot?.updateEditText(getTicketLot().formatByVolumeStepFloor(tradeSymbol))
                    }

                    // 如果和选中选择不同值，取消选择
                    if (curSelectLot.toString() != text.toString()) {
                        // Removes the size-button highlight when the text no longer equals
                        // curSelectLot.
                        unselectAllPosition()
                    } else {
                        curSelectLot = null
                    }
                }
            })
            // Shown while the close request runs and dismissed when it completes.
            loadingDialog = LoadingDialog(context)
        }
    }

    fun initData() {
        // Paired with the unregister in onDetachedFromWindow, so events stop once the dialog
        // leaves the window.
        EventBusUtil.register(this)
        getSymbol()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusUtil.unregister(this)
    }

    /**
     * The digit from getDigitByVolumeStep sets how many decimals DigitFilter allows after the
     * point.
     */
    private fun refreshBySymbol() {
        binding?.run {
            val digit = tradeSymbol.getDigitByVolumeStep()
            etLot.filters = arrayOf(DigitFilter(digit))
            if (digit == 0) {
                // When no decimals are allowed, the field accepts digits only, so a point cannot
                // be typed.
                etLot.keyListener = DigitsKeyListener.getInstance("0123456789")
            }
            if (ticket.isStock() && ticket.ticketAmount != null) {
                // Prefills the whole position: ticketAmount for a stock ticket that has one, lots
                // otherwise.
                etLot.updateEditText((ticket.ticketAmount!!).formatDigit(digit))
            } else {
                etLot.updateEditText(ticket.lots.formatDigit(digit))
            }
        }
    }

    /**
     * Shows how much stays open after this close: the ticket size minus the typed value, formatted
     * half-up by step. For example, 2.00 − 0.50 gives 1.50. When the tip is 0, the line is hidden
     * but keeps its space.
     */
    private fun refreshTip() {
        tradeSymbol ?: return
        binding?.run {
            etLot.text.toString().toDoubleOrNull()?.let {
                val tip = (getTicketLot() - it).formatByVolumeStepHalfUp(tradeSymbol)
                tvLotTip.visibility = if (tip.toDoubleOrNull() == 0.0) View.INVISIBLE else View.VISIBLE
                tvLotTip.text = id2String(
                    if (ticket.isStock()) R.string.market_trade_order_close_amount_msg
                    else R.string.market_trade_order_close_lots,
                    tip
                )
            }
        }
    }

    /**
     * Stores the price as lastPrice for the close request and shows it on the button. The given
     * digits are used when present, otherwise the symbol's formatting. A null price leaves both
     * unchanged.
     */
    private fun showLastPrice(price: Double?, digit: Int? = null) {
        price?.run {
            lastPrice = this
            binding?.tvClosePosition?.text = "${id2String(R.string.market_trade_order_close_price)} ${
                if (digit != null) digit.formatPriceByDigit(this@run) else tradeSymbol.formatPriceByDigit(this@run)
            }"
        }
    }

    private fun unselectAllPosition() {
        unselectPosition(binding?.tv14Position)
        unselectPosition(binding?.tv13Position)
        unselectPosition(binding?.tv12Position)
        unselectPosition(binding?.tvAllPosition)
    }

    /**
     * Unselected and selected buttons differ only in stroke colour.
     */
    private fun unselectPosition(textView: SuperTextView?) {
        textView?.run {
            setStrokeWidth(ScreenUtil.dp2px(1f))
            setStrokeColor(BLResUtils.getColor(com.evretra.bls.market.R.color.gray_normal))
            setSolidColor(BLResUtils.getColor(com.evretra.bls.market.R.color.transparent))
            this.setTextColor(BLResUtils.getColor(com.evretra.bls.market.R.color.main_c1))
        }
    }

    private fun selectPosition(textView: SuperTextView?) {
        textView?.run {
            setStrokeWidth(ScreenUtil.dp2px(1f))
            setStrokeColor(BLResUtils.getColor(com.evretra.bls.market.R.color.main_c2))
            setSolidColor(BLResUtils.getColor(com.evretra.bls.market.R.color.transparent))
            this.setTextColor(BLResUtils.getColor(com.evretra.bls.market.R.color.main_c1))
        }
    }

    /**
     * Runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        // Ignores events for other accounts. For a matching one, it finds this ticket by its id
        // compared as text and copies the profit parts and price, defaulting missing numbers to
        // 0.0. A missing currentPrice sets both ticket prices to 0.0 but keeps the old lastPrice.
        // The row is redrawn even if the ticket is not in the list.
        if (eventCT4.data.accountId == ct4AccountId) {
            eventCT4.data.list?.firstOrNull {
                it.orderId == ticket.ticket.toString()
            }?.let { info ->
                ticket.profit = info.profit?.toDouble() ?: 0.0
                ticket.swap = info.swap?.toDouble() ?: 0.0
                ticket.commission = info.commissions?.toDouble() ?: 0.0
                ticket.texes = info.texes?.toDouble() ?: 0.0
                ticket.currentPrice = info.currentPrice?.toDouble() ?: 0.0
                ticket.closePrice = info.currentPrice?.toDouble() ?: 0.0
                showLastPrice(info.currentPrice?.toDouble(), ticket.digits)
            }
            binding?.clOrderItem?.showCT4CloseItem(ticket)
        }
    }


    /**
     * The symbol key is marketId and symbol joined by '_'.
     */
    fun getSymbol() {
        MarketApi.getSymbol("${ticket.marketId}_${ticket.symbol}", ct4AccountId, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                // On success, the body becomes tradeSymbol and its non-blank tradeSessions JSON
                // becomes tradeSessionsData. Any failure only shows a toast, and tradeSymbol stays
                // null.
                val result = returnModel?.isSubCodeSuccess() == true
                if (result) {
                    tradeSymbol = BLJsonUtils.fromJson(returnModel?.bodyMessage, TradeSymbol::class.java)
                    if (!tradeSymbol!!.tradeSessions.isNullOrBlank()) {
                        tradeSymbol!!.tradeSessionsData =
                            BLJsonUtils.fromJson(tradeSymbol!!.tradeSessions, TradeSessions::class.java)
                    }
                    refreshBySymbol()
                    // Re-renders the stored price with the symbol's formatting now that
                    // tradeSymbol is known.
                    showLastPrice(lastPrice, null)
                } else {
                    ToastUtil.show(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg)
            }

            override fun onCompleted() {
            }

        })
    }

    // 平仓
    private fun closePosition() {
        // Nothing is sent until a last price exists. The amount comes from the field, else
        // minVolume, else 0.0.
        lastPrice?.run {
            val lots = binding?.etLot?.text.toString().toDoubleOrNull() ?: tradeSymbol?.minVolume ?: 0.0
            loadingDialog?.show()

            // Closes at lastPrice, sending a missing account id as 0. The dialog is dismissed only
            // on a successful sub-code. The loading dialog is hidden in onCompleted.
            MarketApi.closeOrder(tradeSymbol?.isStock ?: false, ct4AccountId ?: 0L, ticket.ticket, this, lots, token, object : CallBack {
                override fun onSuccess(returnModel: ReturnModel?) {
                    if (returnModel?.isSubCodeSuccess() == true) {
                        ToastUtil.show(returnModel.message)
                        dismiss()
                    } else {
                        ToastUtil.show(returnModel?.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    ToastUtil.show(strErrMsg)
                }

                override fun onCompleted() {
                    loadingDialog?.dismiss()
                }
            })
        }
    }

    /**
     * Focuses the field, replaces its text (which runs the watcher) and moves the cursor to the
     * end.
     */
    private fun EditText.updateEditText(content: String) {
        requestFocus()
        setText(content)
        setSelection(content.length)
    }

    /**
     * The position size: ticketAmount for stock tickets, lots otherwise, and 0.0 when missing. It
     * is the upper limit for every amount entered in this dialog.
     */
    private fun getTicketLot(): Double {
        return (if (ticket.isStock()) ticket.ticketAmount else ticket.lots) ?: 0.0
    }
}
