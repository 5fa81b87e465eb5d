/*
 * Shows a bottom-sheet dialog for closing an open position, either all of it or part of it, and
 * sends the close request at the last known price. The Ticket given to the dialog seeds the order
 * card, the lot field and the price button. getSymbol then loads a TradeSymbol whose steps, limits
 * and contract size drive lot precision, the +/- steps, the percentage shortcuts and the amount
 * that closePosition sends. AccountOrderEventCT4 events arriving on the main thread keep the
 * ticket's profit and price current until the dialog leaves the window and unregisters. The
 * extension functions at the end draw the shared order-item card from a Ticket.
 */
package com.evretra.bls.uilib.accountandorder

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.TradeClosePositionDialogBinding
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.LoadingDialog
import com.evretra.bls.uilib.widget.SuperTextView
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min
import android.text.TextUtils
import android.util.TypedValue
import com.evretra.bls.uilib.databinding.ItemAccountOrderBinding
import com.evretra.bls.uilib.entity.market.DirectionType
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLTimeUtils
import java.math.BigDecimal

/**
 * Dialog for closing the given ticket; every lot rule below reads ticket.lots for non-stock
 * tickets and ticket.ticketAmount for stock tickets, and many of them also need tradeSymbol, which
 * stays null until getSymbol succeeds.
 */
class ClosePositionDialog(
    context: Context,
    val ct4AccountId: Long?,
    val accountNum: Long?,
    val ticket: Ticket,
    val token: String?,
    val ticketStatus: Int? = null,//委托状态
    val dataPlatform: String?,
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    /**
     * Null until onCreate inflates it, so every view access goes through a safe call.
     */
    var binding: TradeClosePositionDialogBinding? = null
    var inputMethodManager: InputMethodManager? = null
    /**
     * Set only by a successful getSymbol response; until then the +/- buttons and the
     * remaining-lots tip do nothing.
     */
    var tradeSymbol: TradeSymbol? = null
    var lastPrice: Double? = null // 最新价
    var loadingDialog: LoadingDialog? = null
    /**
     * Compared as text with the lot field in afterTextChanged; when they are equal the percentage
     * highlight is kept and this value is cleared.
     */
    var curSelectLot: Double? = null
    /**
     * Blocks a second close request while one is in flight; it is set just before the request and
     * cleared in onCompleted.
     */
    private var isClosing = false
    /**
     * The binding must exist before initView, initWindow and initData run, because all three work
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TradeClosePositionDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.let {
            setContentView(it.root)
            initView()
            initWindow()
            initData()
        }
    }

    /**
     * 初始化window
     */
    private fun initWindow() {
        // The sheet is stretched to full width, and its peek height is set to the whole screen so
        // that it opens fully expanded instead of stopping at a partial peek.
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.END
            val layout =
                it.decorView.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (layout != null) {
                layout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            behavior.peekHeight = ScreenUtil.getHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * 初始化UI
     */
    fun initView() {
        // Every listener here reads tradeSymbol and the lot field at click time, so they work with
        // whatever getSymbol has loaded by then.
        binding?.let { vBinding ->
            //上半部分
            vBinding.clOrderItem.let {
                //订单基本信息
                it.bindData(
                    ticket,
                    4,
                    this.ticketStatus
                )
                // The expandable detail part of the order card is hidden in this dialog, whatever
                // the ticket's isExpand flag says.
                it.clExpand.visibility = View.GONE
            }
            // Stock tickets are labelled with a share-count string and the others with a lots
            // string, matching the ticketAmount/lots split in getTicketLot.
            vBinding.tvLot.text =
                id2String(if (ticket.isStock()) R.string.mock_track_result_number else R.string.market_trade_lots)
            //顶部
            vBinding.toolbar.tvTitle.text = "#${ticket.ticket}"
            // Clicks on the lot field's buttons are ignored until tradeSymbol is loaded.
            vBinding.toolbar.tvComplete.visibility = View.GONE

            //手数加减输入框
            vBinding.ivAdd.setOnClickListener {
                // The starting value is the smaller of the whole position and minLot(), so a
                // position below the minimum still gets a legal value.
                if (tradeSymbol != null) {
                    var lot = min(getTicketLot(), minLot())
                    // An empty field is filled with that starting value and nothing is added on
                    // this click.
                    if (vBinding.etLot.text.isNullOrEmpty()) {
                        updateEditText(vBinding.etLot, formatDigit(lot, getLotDigit()))
                        return@setOnClickListener
                    } else {
                        vBinding.etLot.text?.toString()?.toDoubleOrNull()?.let {
                            lot = it
                        }
                    }
                    // The step is added to the current value and the sum is checked after
                    // formatting: 0.1 + 0.2 gives 0.30000000000000004, which formats to "0.30"
                    // with 2 digits and is compared as 0.30 against the position size. A value
                    // above the position size is not written.
                    if (tradeSymbol?.volumeStepByType != null) {
                        val step = tradeSymbol!!.volumeStepByType!!
                        val calculateLot = lot + step
                        val str = formatDigit(calculateLot, getLotDigit())
                        if ((str.toDoubleOrNull() ?: calculateLot) <= getTicketLot()) {
                            updateEditText(vBinding.etLot, str)
                        }
                    }
                }
            }
            // Mirrors the add button: it subtracts one volume step and never goes below
            // min(position size, minLot()).
            vBinding.ivSubtract.setOnClickListener {
                if (tradeSymbol != null) {
                    val minLot = min(getTicketLot(), minLot())
                    if (vBinding.etLot.text.isNullOrEmpty()) {
                        updateEditText(vBinding.etLot, formatDigit(minLot, getLotDigit()))
                        return@setOnClickListener
                    }
                    // Text that does not parse falls back to the floor value, so the subtraction
                    // starts from the minimum.
                    val lot = vBinding.etLot.text.toString().toDoubleOrNull() ?: minLot
                    if (tradeSymbol?.volumeStepByType != null) {
                        val step = tradeSymbol!!.volumeStepByType!!
                        val calculateLot = lot - step
                        val str = formatDigit(calculateLot, getLotDigit())
                        // As with adding, the formatted result is compared, so a float remainder
                        // such as 0.09999999 does not slip under a floor of 0.1.
                        if ((str.toDoubleOrNull() ?: calculateLot) >= minLot) {
                            updateEditText(vBinding.etLot, str)
                        }
                    }
                }
            }

            //百分比
            vBinding.tvAllPosition.text = id2String(R.string.market_trade_positions_all)
            // The shortcut labels come from string resources, while the lot values behind them
            // come from calculateLot.
            val tvHalf = id2String(R.string.market_trade_positions_half)
            val tvOneThird = id2String(R.string.market_trade_positions_oneThird)
            val tvQuarter = id2String(R.string.market_trade_positions_quarter)
            vBinding.tv12Position.text = tvHalf
            vBinding.tv13Position.text = tvOneThird
            vBinding.tv14Position.text = tvQuarter

            // updateEditText has to run before selectPosition, because the TextWatcher clears all
            // highlights on every text change unless the text equals curSelectLot.
            vBinding.tv12Position.setOnClickListener {
                updateEditText(
                    vBinding.etLot,
                    formatDigitFloor(calculateLot(0.5), getLotDigit())
                )
                unselectAllPosition()
                selectPosition(vBinding.tv12Position)
            }
            vBinding.tv13Position.setOnClickListener {
                updateEditText(
                    vBinding.etLot,
                    formatDigitFloor(calculateLot(1.0 / 3.0), getLotDigit())
                )
                unselectAllPosition()
                selectPosition(vBinding.tv13Position)
            }
            vBinding.tv14Position.setOnClickListener {
                updateEditText(
                    vBinding.etLot,
                    formatDigitFloor(calculateLot(0.25), getLotDigit())
                )
                unselectAllPosition()
                selectPosition(vBinding.tv14Position)
            }
            // Closing everything bypasses calculateLot and writes the full position size,
            // formatted with rounding and not floored.
            vBinding.tvAllPosition.setOnClickListener {
                updateEditText(
                    vBinding.etLot,
                    formatDigit(getTicketLot(), getLotDigit())
                )
                unselectAllPosition()
                selectPosition(vBinding.tvAllPosition)
            }
            // All four shortcuts start without a highlight.
            unselectAllPosition()

            //市价平仓
            vBinding.tvClosePosition.setOnClickListener {
                closePosition()
            }

            //设置平仓价格
            val price = ticket.currentPrice ?: ticket.closePrice
            // The live price is used when present and the close price otherwise; with neither, the
            // button text and lastPrice stay unset and closePosition does nothing.
            showLastPrice(price, ticket.digits)

            // showCT4CloseItem rewrites tvOrderProfit, so the currency suffix below has to be
            // appended after it.
            binding?.clOrderItem?.let {
                it.showCT4CloseItem(ticket)
            }
            //设置货币
            AccountOrderManager.currentAccount?.currency?.let {
                binding?.clOrderItem?.tvOrderProfit?.let { textView ->
                    textView.text = "${binding?.clOrderItem?.tvOrderProfit?.text} $it"
                }
            }

            vBinding.toolbar.ivClose.setOnClickListener {
                dismiss()
            }
            // Each edit refreshes the remaining-amount tip and drops the percentage highlight.
            binding?.etLot?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text counts as 0.0, so the tip then shows the whole
                    // position as remaining.
                    val lot = s?.toString()?.toDoubleOrNull() ?: 0.0
                    // The tip only updates for values within the position size, so a remaining
                    // amount below zero is never written here.
                    if (lot <= getTicketLot()) {
                        refreshTip()
                    }

                    // A null curSelectLot gives a null string, which never equals the field text,
                    // so the highlight is cleared.
                    if (curSelectLot?.toString() != s?.toString()) {
                        unselectAllPosition()
                    } else {
                        curSelectLot = null
                    }
                }
            })

            // The Done key is handled here; any other IME action returns false and is left to the
            // system.
            binding?.etLot?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    this.binding?.etLot?.let { etLot ->
                        val currentLot = etLot.text.toString().toDoubleOrNull()
                        // An empty, zero or negative entry is replaced with the full position:
                        // ticketAmount for stock tickets, lots otherwise, or an empty string if
                        // lots is null.
                        if (currentLot == null || currentLot <= 0.0) {
                            val lotDigit = getLotDigit()
                            if (ticket.isStock() && ticket.ticketAmount != null) {
                                updateEditText(etLot, formatDigit(ticket.ticketAmount!!, lotDigit)) //小数位数.
                            } else {
                                updateEditText(etLot, ticket.lots?.let { formatDigit(it, lotDigit) } ?: "") //小数位数.
                            }
                        }
                        binding?.etLot?.clearFocus()
                        hideSoftInput()
                    }
                    true
                } else {
                    //如果不是回车操作，交给系统处理
                    false
                }
            }
            // 最小量、最大量检查
            binding?.etLot?.setOnFocusChangeListener { _, hasFocus ->
                if (binding?.etLot == null) {
                    // On focus loss the entry is held to the symbol's limits: below minLot() it is
                    // reset to minLot() with a toast, and above maxVolumeByType it is lowered to
                    // that maximum.
                    return@setOnFocusChangeListener
                }
                if (!hasFocus) {
                    var currentLot = binding?.etLot?.text?.toString()?.toDoubleOrNull()
                    if (currentLot == null || currentLot < minLot()) {
                        ToastUtil.show(
                            id2String(
                                if (tradeSymbol?.isStock() == true) R.string.market_trade_shares_minLimit else R.string.market_trade_lots_minLimit
                            )
                        )
                        // updateSelection is false because updateEditText would otherwise call
                        // requestFocus and pull focus back into the field that is losing it.
                        updateEditText(
                            binding?.etLot!!,
                            formatDigit(
                                minLot(), // 小数位数.
                                getLotDigit()
                            ),
                            false
                        )
                    } else {
                        // The maximum check only runs when the symbol provides maxVolumeByType,
                        // and there is no upper clamp to the position size here.
                        if (tradeSymbol?.maxVolumeByType != null && currentLot > tradeSymbol!!.maxVolumeByType!!) {
                            currentLot = tradeSymbol!!.maxVolumeByType
                        }
                        updateEditText(
                            binding?.etLot!!,
                            formatDigit(currentLot!!, getLotDigit()), // 小数位数.
                            false
                        )
                    }
                }
            }
            // Created once per dialog and shown or dismissed around the close request.
            loadingDialog = LoadingDialog(context)
        }

    }

    /**
     * Registers this dialog on the event bus; the matching unregister is in onDetachedFromWindow.
     */
    fun initData() {
        EventBusUtil.register(this)
        getSymbol()
    }

    /**
     * Looks up the InputMethodManager on first use and keeps it, then hides the keyboard using the
     * dialog window's token.
     */
    fun hideSoftInput() {
        if (inputMethodManager == null) {
            inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        inputMethodManager?.hideSoftInputFromWindow(
            window!!.decorView.windowToken,
            0
        )

    }

    /**
     * Unregistering here stops price events from reaching a dialog that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusUtil.unregister(this)
    }

    /**
     * Runs after the symbol loads: it applies the lot precision to the input and prefills the full
     * position with that precision.
     */
    private fun refreshBySymbol() {
        binding?.etLot?.let {
            val digit = getLotDigit()
            // DigitFilter limits how many decimals can be typed, and with 0 digits the key
            // listener also limits input to whole numbers.
            it.filters = arrayOf(DigitFilter(digit))
            if (digit == 0) {
                it.keyListener = DigitsKeyListener.getInstance("0123456789")
            }
            if (ticket.isStock() && ticket.ticketAmount != null) {
                updateEditText(
                    it,
                    formatDigit(ticket.ticketAmount!!, digit)
                )
            } else {
                updateEditText(
                    it,
                    ticket.lots?.let { lots -> formatDigit(lots, digit) } ?: ""
                )
            }
        }
        // The contains check keeps the currency from being appended twice when initView has
        // already added it.
        AccountOrderManager.currentAccount?.currency?.let { currency ->
            binding?.clOrderItem?.tvOrderProfit?.let {
                if (it.text.isNullOrEmpty() || it.text.contains(currency)) {
                    return@let
                }
                it.text = "${binding?.clOrderItem?.tvOrderProfit?.text} $currency"
            }
        }

    }

    /**
     * Shows how much of the position would stay open; for example a position of 2.5 with 1.0 typed
     * and 2 digits gives "1.50".
     */
    private fun refreshTip() {
        if (tradeSymbol != null) {
            val curLot = (binding?.etLot?.text?.toString()?.toDoubleOrNull() ?: 0.0)
            val digit = getLotDigit()
            val remain = formatDigit(getTicketLot() - curLot, digit)
            binding?.tvLotTip?.text = id2String(
                if (ticket.isStock())
                    R.string.market_trade_order_close_amount_msg
                else
                    R.string.market_trade_order_close_lots, remain
            )
        }
    }

    /**
     * A null price leaves both lastPrice and the button unchanged; with a digit count the price
     * uses the ticket's precision, and without one it uses the symbol's.
     */
    private fun showLastPrice(price: Double?, digit: Int? = null) {
        if (price != null) {
            lastPrice = price
            binding?.tvClosePosition?.let {
                it.text = id2String(R.string.market_trade_order_close_price) + " " + (if (digit != null) {
                    formatPriceByDigit(digit, lastPrice)
                } else {
                    formatPriceByDigit(this.tradeSymbol, lastPrice)
                })
            }
        }
    }

    /**
     * Resets all four percentage shortcuts to the grey outline style.
     */
    private fun unselectAllPosition() {
        unselectPosition(binding?.tv14Position)
        unselectPosition(binding?.tv13Position)
        unselectPosition(binding?.tv12Position)
        unselectPosition(binding?.tvAllPosition)
    }

    private fun unselectPosition(textView: SuperTextView?) {
        textView?.run {
            strokeWidth = ScreenUtil.dp2px(1f)
            strokeColor = BLResUtils.getColor(R.color.gray_normal)
            solidColor = BLResUtils.getColor(R.color.transparent)
            setTextColor(BLResUtils.getColor(R.color.main_c1))
        }
    }

    /**
     * The selected style differs from the unselected one only in its stroke color.
     */
    private fun selectPosition(textView: SuperTextView?) {
        if (textView != null) {
            textView.strokeWidth = ScreenUtil.dp2px(1f)
            textView.strokeColor = BLResUtils.getColor(R.color.main_c2)
            textView.solidColor = BLResUtils.getColor(R.color.transparent)
            textView.setTextColor(BLResUtils.getColor(R.color.main_c1))
        }
    }

    /**
     * Runs on the main thread because it writes to views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        // Events for other accounts are ignored, and within a matching event the row is found by
        // comparing orderId with the ticket number as a string.
        if (eventCT4.data.accountId == ct4AccountId) {
            val item = eventCT4.data.list?.firstOrNull {
                it.orderId == ticket.ticket.toString()
            }
            item?.run {
                // The ticket is changed in place; a missing field becomes 0.0, and the current
                // price also overwrites closePrice.
                this@ClosePositionDialog.ticket.profit = totalProfit?.toDouble() ?: 0.0
                this@ClosePositionDialog.ticket.swap = swap?.toDouble() ?: 0.0
                this@ClosePositionDialog.ticket.commission = commissions?.toDouble() ?: 0.0
                this@ClosePositionDialog.ticket.texes = texes?.toDouble() ?: 0.0
                this@ClosePositionDialog.ticket.currentPrice = currentPrice?.toDouble() ?: 0.0
                this@ClosePositionDialog.ticket.closePrice = currentPrice?.toDouble() ?: 0.0
                showLastPrice(currentPrice?.toDouble(), this@ClosePositionDialog.ticket.digits)

            }
            // Redrawing resets the profit text, so the currency is appended again after each
            // event.
            binding?.clOrderItem?.let {
                it.showCT4CloseItem(ticket)
            }
            AccountOrderManager.currentAccount?.currency?.let { currency ->
                binding?.clOrderItem?.tvOrderProfit?.let {
                    it.text = "${binding?.clOrderItem?.tvOrderProfit?.text} $currency"
                }
            }
        }
    }

    /**
     * On success it parses the symbol, applies it to the lot field, and reformats lastPrice with
     * the symbol's precision, since no digit count is passed.
     */
    fun getSymbol() {
        MarketApi.getSymbol(getSymbolParam(), ticket.symbolId, ct4AccountId, dataPlatform, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A response that is present but not a sub-code success shows its message, and
                // tradeSymbol stays null.
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    tradeSymbol = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeSymbol::class.java)
                    refreshBySymbol()
                    showLastPrice(lastPrice)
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

    /**
     * Builds the amount to close from the lot field, then sends it together with lastPrice.
     */
    private fun closePosition() {
        if (isClosing) return
        // With no known price the method returns without a request or a message.
        val dprice = lastPrice ?: return
        // The request is marked as a stock close when the symbol is a stock or has a tickSize.
        val isStockSymbol = tradeSymbol?.isStock() == true || tradeSymbol?.tickSize != null
        // Stock symbols send the typed value as is, and symbols without tickSize send the typed
        // lots as is.
        val lot = binding?.etLot?.text?.toString()?.toDoubleOrNull()?.let {
            if (tradeSymbol?.isStock() == true) {
                it
            } else {
                if (tradeSymbol?.tickSize != null) {
                    // For tickSize symbols, text equal to the formatted full lots sends
                    // ticketAmount exactly; other values are lots times contractSize, for example
                    // 1.5 lots × 100 = 150.
                    if (binding?.etLot?.text?.toString() == ticket.lots?.let { digit ->
                            formatDigit(
                                digit,
                                getLotDigit()
                            )
                        }) {
                        ticket.ticketAmount
                    } else {
                        // This also falls back to minVolumeByType and then 0.0 when the text does
                        // not parse, or when the full-lots branch finds ticketAmount null.
                        it * tradeSymbol!!.contractSize!!
                    }
                } else {
                    it
                }
            }
        } ?: tradeSymbol?.minVolumeByType ?: 0.0
        // The flag and the loading dialog are set only after the amount is computed, so an early
        // return leaves neither behind.
        isClosing = true
        loadingDialog?.show()

        // A null account id or ticket number is sent as 0.
        MarketApi.closeOrder(
            isStockSymbol,
            ct4AccountId ?: 0L,
            ticket.ticket ?: 0L,
            dprice,
            lot,
            token,
            dataPlatform,
            getSymbolParam(),
            object : CallBack {
                override fun onSuccess(returnModel: ReturnModel?) {
                    if (returnModel != null && returnModel.isSubCodeSuccess()) {
                        val accountId = AccountOrderManager.currentAccount?.ct4AccountId
                        // The success toast is cancelled after one second, and the dialog closes
                        // right away.
                        ToastUtil.show("#$accountId ${id2String(R.string.market_trade_order_close_success)}")
                        BLThreadUtils.runOnUiThreadDelayed({
                            ToastUtils.cancel()
                        }, 1000)
                        dismiss()
                    } else ToastUtil.show(returnModel?.message)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    ToastUtil.show(strErrMsg)
                }

                // Clears the in-flight guard and hides the loading dialog, so a failed close can
                // be retried.
                override fun onCompleted() {
                    isClosing = false
                    loadingDialog?.dismiss()
                }
            })

    }

    /**
     * "FB" uses stockId, or marketId_symbol when stockId is empty (marketId "M1" and symbol "ABC"
     * give "M1_ABC"); "BM" uses symbolId, and everything else uses symbol, with an empty string
     * for null.
     */
    private fun getSymbolParam(): String {
        return if (dataPlatform == "FB") {
            if (ticket.stockId.isNullOrEmpty()) {
                "${ticket.marketId}_${ticket.symbol}"
            } else {
                ticket.stockId.toString()
            }
        } else if (dataPlatform == "BM") {
            ticket.symbolId ?: ""
        } else {
            ticket.symbol ?: ""
        }
    }

    /**
     * By default the caret is moved to the end and focus is taken; pass false when focus must not
     * move.
     */
    private fun updateEditText(editText: EditText, content: String, updateSelection: Boolean = true) {
        editText.setText(content)
        if (updateSelection) {
            editText.requestFocus()
            editText.setSelection(content.length)
        }
    }

    /**
     * The position size in the field's unit: ticketAmount for stock tickets and lots otherwise,
     * 0.0 when missing.
     */
    private fun getTicketLot(): Double {
        if (ticket.isStock()) {
            return ticket.ticketAmount ?: 0.0
        }
        return ticket.lots ?: 0.0
    }

    /**
     * Before the symbol loads, only the ticket's own decimals count; afterwards it is the larger
     * of those and the volume step's decimals, capped at 8.
     */
    private fun getLotDigit(): Int {
        if (tradeSymbol == null) {
            return getDigit(getTicketLot())
        } else {
            return min(8, max(getDigit(getTicketLot()), getDigitByVolumeStep(tradeSymbol)))
        }
    }

    /**
     * Finds the smallest amount that can be entered, taking any odd remainder into account. For
     * example, with ticketAmount 1050, volumeStep 1 and contractSize 100, the step is 100 units
     * and the remainder is 50.
     */
    private fun minLot(): Double {
        if (ticket.ticketAmount != null && tradeSymbol?.volumeStep != null && tradeSymbol?.contractSize != null) {
            var minLot = ticket.ticketAmount!! % (tradeSymbol!!.volumeStep!! * tradeSymbol!!.contractSize!!)
            // A position that divides evenly into steps uses the symbol's minVolumeByType.
            if (minLot == 0.0) {
                minLot = tradeSymbol?.minVolumeByType ?: 0.0
            } else {
                // A stock ticket returns the remainder in units (50), and any other ticket
                // converts it to lots (50 / 100 = 0.5).
                if (ticket.isStock()) {
                    return minLot
                } else {
                    minLot /= tradeSymbol!!.contractSize!!
                }
            }
            return minLot
        } else {
            // Without ticketAmount, volumeStep or contractSize the symbol minimum is used, or 0.0
            // if the symbol has not loaded.
            return tradeSymbol?.minVolumeByType ?: 0.0
        }
    }

    /**
     * Turns a fraction of the position into a valid amount: it drops the odd remainder, takes the
     * fraction, keeps at least the symbol minimum and then rounds down to a whole step above it.
     */
    private fun calculateLot(percent: Double): Double {
        // Example: ticketAmount 1050, volumeStep 1, contractSize 100 and minVolume 1 give a
        // remainder of 50 and a minimum of 100 units.
        if (ticket.ticketAmount != null && tradeSymbol?.volumeStep != null && tradeSymbol?.contractSize != null) {
            val minLot =
                ticket.ticketAmount!! % (tradeSymbol!!.volumeStep!! * tradeSymbol!!.contractSize!!)
            // With 1/3 this is (1050 − 50) × 1/3 ≈ 333.33 units.
            var lots = (ticket.ticketAmount!! - minLot) * percent
            //1. 计算lot小于最小需要的，则直接取最小量
            val minLotv1 = tradeSymbol?.minVolume?.let {
                it * tradeSymbol!!.contractSize!!
            } ?: 1.0

            // A position smaller than the minimum closes entirely, and a fraction below the
            // minimum is raised to it.
            if (ticket.ticketAmount!! < minLotv1) {
                lots = ticket.ticketAmount!!
            } else if (lots < minLotv1) {
                lots = minLotv1
            }
            // Rounds down in whole steps above the minimum: 333.33 − (233.33 % 100) = 300 units,
            // which is 3.0 lots for a non-stock ticket.
            val maxSplit = if (ticket.ticketAmount!! < minLotv1) lots else lots - (lots - minLotv1) % (tradeSymbol!!.volumeStep!! * tradeSymbol!!.contractSize!!)
            return if (ticket.isStock()) {
                maxSplit
            } else {
                maxSplit / tradeSymbol!!.contractSize!!
            }
        } else {
            // Without the step data it is simply the position size times the fraction.
            return getTicketLot() * percent
        }
    }
}

/**
 * Draws the order card's right-hand side for a position being closed: the signed, colored profit,
 * the current price, open time, TP/SL, open price and expiry.
 */
fun ItemAccountOrderBinding.showCT4CloseItem(bean: Ticket) {
        //盈利
        val profit = bean.profit ?: 0.0
        clRight.visibility = View.VISIBLE
        clRightPending.visibility = View.GONE
        // Positive profit gets a "+" and the up color, zero is written as "0.00" in the default
        // color, and negative profit keeps its minus sign in the down color.
        if (profit > 0.0) {
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().upColor)
            tvOrderProfit.text = "+" + NumberUtils.formatWithMillenniums2(profit, 2)
        } else if (profit == 0.0) {
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            tvOrderProfit.text = "0.00"
        } else {
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().downColor)
            tvOrderProfit.text = NumberUtils.formatWithMillenniums2(profit, 2)
        }
        tvClosePrice.visibility = View.VISIBLE
        // Prefers the live price over the close price, and uses 0.0 when both are missing.
        tvClosePrice.text = NumberUtils.formatStrict(bean.currentPrice ?: bean.closePrice
        ?: 0.0, bean.digits)

        // The open-time label and value are shrunk per language: 11sp, 10sp for Arabic, 8.5sp for
        // Russian and 9sp otherwise.
        if (LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isEn() || LanguageUtil.isMs()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        } else if (LanguageUtil.isAr()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else if (LanguageUtil.isRu()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
        } else {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        }

        // Open-time parse errors are caught and printed, leaving the earlier time text in place.
        try {
            tvTime.text = BLDateFormat.formatTime(
                BLDateFormat.stringToLong(
                    bean.openTime ?: "", BLDateFormat.getServerFormatYMDHms()
                ), BlsDateFormat.getFORMAT()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing take profit, stop loss or open price is shown as "- -" and not as 0.
        if (bean.takeProfit == null) {
            tvTakeProfitValue.text = "- -"
        } else {
            tvTakeProfitValue.text = NumberUtils.formatStrict(bean.takeProfit!!, bean.digits)
        }
        if (bean.stopLoss == null) {
            tvStopLossValue.text = "- -"
        } else {
            tvStopLossValue.text = NumberUtils.formatStrict(bean.stopLoss!!, bean.digits)
        }
        if (bean.openPrice == null) {
            tvPriceValue.text = "- -"
        } else {
            tvPriceValue.text = NumberUtils.formatStrict(bean.openPrice!!, bean.digits)
        }
        // An empty expiration, or one that parses to zero or less, shows dashes for both date and
        // time.
        val timeMillis = if (TextUtils.isEmpty(bean.expiration)) 0L else BLTimeUtils.string2Millis(bean.expiration)
        if (timeMillis <= 0L) {
            tvDataValue.text = "- -"
            tvTimeValue.text = "- -"
        } else {
            tvDataValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_yyyy_MMM_dd())
            tvTimeValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_HHmm())
        }
    }

 /**
  * Fills the shared order card from a Ticket: symbol, side badge and lots, open price (pending or
  * live layout), direction, follow info, the changeable values, then ticket number, swap and
  * commission to 2 decimals.
  */
 fun ItemAccountOrderBinding.bindData(bean: Ticket, tradingPlatform: Int?, ticketStatus: Int?) {
        // Dashes in the symbol become slashes, so "EUR-USD" shows as "EUR/USD".
        tvOrderSymbol.text = bean.symbol?.replace("-", "/")

        //方向
        val orderTypeStr = if (bean.ticketType != null) Operation.operationString(
            bean.ticketType!!.toInt()
        ) else null
        // The side badge is hidden when Operation gives no label, and tvOrderLots is only written
        // when the badge is shown.
        if (TextUtils.isEmpty(orderTypeStr)) {
            tvOrderType.visibility = View.GONE
        } else {
            tvOrderType.visibility = View.VISIBLE
            tvOrderType.text = orderTypeStr
            // Type 0 takes the up colors, type 1 the down colors, and any other type the default
            // colors.
            if(bean.ticketType == 0){
                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().upSolidColor)
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().upColor)
            } else if(bean.ticketType == 1){

                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().downSolidColor)
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().downColor)
            }else{

                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().defaultSolidColor)
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            }
            val lotsDigits = bean.lotByType.digit
            // Lots precision is held between 2 and 8: 0 decimals show as 2, and 10 show as 8.
            val pricePrecision = Math.max(2, Math.min(8, lotsDigits))
            tvOrderLots.text =
                NumberUtils.formatStrict(bean.lotByType, pricePrecision)
        }
        //挂单和持仓订单相关
        if (bean.ticketType != null && Operation.isPending(
                bean.ticketType!!.toInt(), tradingPlatform
            )
        ) {
            // For pending types, the open price is shown as "at <price>" and the live price with
            // its arrow is hidden.
            tvAtOpenPrice.visibility = View.VISIBLE
            tvOpenPrice.visibility = View.GONE
            ivPriceArrow.visibility = View.GONE
            tvAtOpenPrice.text = "at " + NumberUtils.formatStrict(bean.openPrice ?: 0.0, bean.digits)
        } else {
            tvAtOpenPrice.visibility = View.GONE
            tvOpenPrice.visibility = View.VISIBLE
            ivPriceArrow.visibility = View.VISIBLE
            tvOpenPrice.text = NumberUtils.formatStrict(bean.openPrice ?: 0.0, bean.digits)
        }
        // The direction tag is hidden when there is no direction or DirectionType gives an empty
        // label.
        val directionStr =
            if (bean.direction != null) DirectionType.genDirectionTypeStr(bean.direction!!.toInt()) else null
        if (TextUtils.isEmpty(directionStr)) {
            tvDirectionTag.visibility = View.GONE
        } else {
            tvDirectionTag.visibility = View.VISIBLE
            tvDirectionTag.text = directionStr
        }

        //跟单信息
        if (bean.signalAccountNum != null && bean.signalAccountNum!! > 0L) {
            // Follow info appears only for a positive signalAccountNum; Arabic places "#" after
            // the number.
            tvFollowTag.visibility = View.VISIBLE
            tvFollowInfoKey.visibility = View.VISIBLE
            tvFollowInfoValue.visibility = View.VISIBLE
            if (LanguageUtil.isAr()) {
                tvFollowInfoValue.text = "${bean.signalAccountNum}#(${bean.signalUsername})"
            } else {
                tvFollowInfoValue.text = "#${bean.signalAccountNum}(${bean.signalUsername})"
            }
        } else {
            tvFollowTag.visibility = View.GONE
            tvFollowInfoKey.visibility = View.GONE
            tvFollowInfoValue.visibility = View.GONE
        }

        //有交易中还是历史订单，持仓盈利情况不太一样
        updateCanChangeInfo(bean, tradingPlatform, ticketStatus)
        // The detail part follows the ticket's isExpand flag; ClosePositionDialog hides it again
        // after this call.
        clExpand.visibility = if (bean.isExpand) View.VISIBLE else View.GONE
        //单号
        tvTicketIdValue.text = bean.ticket.toString()
        //隔夜利息 保留2位小数
        tvSwapValue.text = GlobalUnitFormatUtils.resetNumberPN(
            NumberUtils.formatStrict(
                bean.swap ?: 0.0, 2
            )
        )
        //手续费
        tvChargeValue.text = GlobalUnitFormatUtils.resetNumberPN(
            NumberUtils.formatStrict(
                bean.commission ?: 0.0, 2
            )
        )
    }

    /**
     * 刷新可变动的信息
     */
 fun ItemAccountOrderBinding.updateCanChangeInfo(bean: Ticket, tradingPlatform: Int?, ticketStatus: Int?) {
        //挂单和持仓订单相关
        if (bean.ticketType != null && Operation.isPending(
                bean.ticketType!!.toInt(), tradingPlatform
            )
        ) {
            // For pending types the profit slot shows the current price in the default color and
            // the pending panel replaces the right panel.
            val currentPrice = bean.currentPrice ?: bean.closePrice ?: 0.0
            val bigCurPrice = BigDecimal(currentPrice)
            tvOrderProfit.text =
                NiuFormat.formatBigData(bigCurPrice, bean.digits?.toInt() ?: 2)
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            tvClosePrice.visibility = View.GONE
            clRight.visibility = View.GONE
            clRightPending.visibility = View.VISIBLE
        } else {
            // For other types the profit is formatted and colored by sign, with main_c1 passed as
            // the neutral color.
            clRight.visibility = View.VISIBLE
            clRightPending.visibility = View.GONE
            //盈利
            tvOrderProfit.text = bean.profit.getFormattedAmount()
            tvOrderProfit.setTextColor(FBColorUtils.getUpDownColor(bean.profit, getColor(R.color.main_c1)))
            tvClosePrice.visibility = View.VISIBLE
            // A ticketStatus of 1 shows only closePrice, and other statuses prefer currentPrice.
            if (ticketStatus == 1) {
                tvClosePrice.text = NumberUtils.formatStrict(bean.closePrice ?: 0.0, bean.digits)
            } else {
                tvClosePrice.text =
                    NumberUtils.formatStrict(bean.currentPrice ?: bean.closePrice ?: 0.0, bean.digits)
            }
        }
        // The same text-size rule as showCT4CloseItem, except that English uses 10sp here and not
        // 11sp.
        if (LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isMs()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        } else if (LanguageUtil.isAr() || LanguageUtil.isEn()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else if (LanguageUtil.isRu()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
        } else {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        }
        try {
            tvTime.text = BLDateFormat.formatTime(
                BLDateFormat.stringToLong(
                    bean.openTime ?: "", BLDateFormat.getServerFormatYMDHms()
                ), BlsDateFormat.getFORMAT()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bean.takeProfit == null) {
            tvTakeProfitValue.text = "- -"
        } else {
            tvTakeProfitValue.text = NumberUtils.formatStrict(bean.takeProfit!!, bean.digits)
        }
        if (bean.stopLoss == null) {
            tvStopLossValue.text = "- -"
        } else {
            tvStopLossValue.text = NumberUtils.formatStrict(bean.stopLoss!!, bean.digits)
        }
        // Unlike showCT4CloseItem, a missing open price is shown as 0 formatted and not as "- -".
        tvPriceValue.text = NumberUtils.formatStrict(bean.openPrice ?: 0.0, bean.digits)
        // An empty or non-positive expiration shows dashes for both the date and the time.
        val timeMillis = if (TextUtils.isEmpty(bean.expiration)) 0L else BLTimeUtils.string2Millis(bean.expiration)
        if (timeMillis <= 0L) {
            tvDataValue.text = "- -"
            tvTimeValue.text = "- -"
        } else {
            tvDataValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_yyyy_MMM_dd())
            tvTimeValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_HHmm())
        }
    }
