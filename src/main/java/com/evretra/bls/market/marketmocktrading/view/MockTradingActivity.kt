/*
 * Runs the mock-trading order screen in one of three modes picked by the "action_type" extra: 0
 * places a new order, 2 edits a held position's take-profit and stop-loss, and 3 edits or deletes
 * a pending order. The activity is the MVP view. Clicks and text edits go to
 * ImpMockTradingPresenter through v2p* calls, and the presenter answers through the p2v*
 * overrides, which fill in the symbol, account, order detail, margin and live quotes. Those
 * callbacks write shared state (operation, the last bid/ask/close strings, tradeSymbol,
 * orderDetailBean), and the listeners wired once in initView read it. The top-level helpers format
 * doubles through BigDecimal, switch a Group's views on or off, and lay out the symbol logos.
 */
package com.evretra.bls.market.marketmocktrading.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import com.evretra.bls.market.databinding.MarketMultiLogoBinding
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.bean.getDigitByVolumeStep
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil
import java.math.BigDecimal
import java.math.RoundingMode
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MockActivityTradingBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmocktrading.bean.AcctListBean
import com.evretra.bls.market.marketmocktrading.bean.Ct4Account
import com.evretra.bls.market.marketmocktrading.bean.OccupancyMargin
import com.evretra.bls.market.marketmocktrading.bean.OrderDetailBean
import com.evretra.bls.market.marketmocktrading.bean.OrderResponse
import com.evretra.bls.market.marketmocktrading.bean.formatPriceByDigit
import com.evretra.bls.market.marketmocktrading.contract.MockTradingContract
import com.evretra.bls.market.marketmocktrading.presenter.ImpMockTradingPresenter
import com.evretra.bls.market.marketmocktrading.result.MockTradingResultActivity
import com.evretra.bls.market.marketmocktrading.view.chart.CT4DateFormat
import com.evretra.bls.market.marketmocktrading.view.chart.MockTradingSciHelper
import com.evretra.bls.market.marketmocktrading.view.widget.DigitFilter
import com.evretra.bls.market.marketmocktrading.view.widget.ErrorSelectDialog
import com.evretra.bls.market.marketmocktrading.view.widget.ExpirationSelectDialog
import com.evretra.bls.market.marketmocktrading.view.widget.FilterSpinnerPopup
import com.evretra.bls.market.marketmocktrading.view.widget.SelectTextItem
import com.evretra.bls.market.marketmocktrading.view.widget.ShowExpirationDialog
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.MockTradeParams
import com.evretra.bls.uilib.entity.market.ExpirationType
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.toStringWithPlusAndPercentSign
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.SuperTextView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val REQCODE_ADD_NEW_REMIND = 3

/**
 * Enables or disables every view that the Group references, without changing its visibility. Each
 * id is looked up in the Group's parent, which must be a ViewGroup for the cast to succeed. An id
 * that no view in that parent carries is skipped by the null-safe call.
 */
internal fun Group.setAllEnable(enable: Boolean) {
    referencedIds.forEach { id ->
        val view = (parent as ViewGroup).findViewById<View>(id)
        view?.isEnabled = enable
    }
}

/**
 * Counts the decimal places in the double's shortest decimal text. For 0.01, the text is "0.01"
 * and the dot is at index 1, so the result is 4 - 1 - 1 = 2. For 1.0, stripTrailingZeros leaves
 * "1", which has no dot, so the result is 0. toPlainString makes 100.0 come out as "100" rather
 * than exponent form, which also gives 0.
 */
internal fun Double.getDigit(): Int {
    // Building the BigDecimal from toString() uses the double's short decimal text, so 0.1 stays
    // "0.1" and never becomes its long binary expansion.
    val str = BigDecimal(toString()).stripTrailingZeros().toPlainString()
    val index = str.indexOf(".")
    if (index != -1) {
        return (str.length - 1 - index).coerceAtLeast(0)
    }
    return 0
}

/**
 * Truncates toward negative infinity at the given scale. For example, 1.239 at 2 digits gives
 * "1.23", while formatDigit would give "1.24".
 */
internal fun Double.floorFormat(digit: Int): String {
    return BigDecimal(toString()).setScale(digit, RoundingMode.FLOOR).toPlainString()
}

/**
 * Rounds half up at the given scale, so 2.345 at 2 digits gives "2.35". toPlainString keeps
 * trailing zeros up to the scale, so 1.0 at 2 digits gives "1.00".
 */
internal fun Double.formatDigit(digit: Int): String {
    return BigDecimal(toString()).setScale(digit, RoundingMode.HALF_UP).toPlainString()
}

/**
 * Floors a quantity to the number of decimals that getDigitByVolumeStep derives for the symbol.
 * The lot field and the margin tip's maximum use it so a shown quantity never rounds up past what
 * was computed.
 */
internal fun Double.formatByVolumeStepFloor(tradeSymbol: TradeSymbol?): String {
    val digit = tradeSymbol.getDigitByVolumeStep()
    return floorFormat(digit)
}

internal fun Double.formatByVolumeStepHalfUp(tradeSymbol: TradeSymbol?): String {
    val digit = tradeSymbol.getDigitByVolumeStep()
    return formatDigit(digit)
}

/**
 * Picks a logo layout from the URL count. One URL shows a single round image at singleSize dp. Two
 * or more URLs show the first two side by side at multiSize dp, and any further URLs are ignored.
 * No URLs show the symbol's first character as text, or "-" when the symbol is blank.
 */
internal fun MarketMultiLogoBinding.bind(logoUrl: List<String>, symbol: String, singleSize: Float = 20F, multiSize: Float = 15F) {
    if (logoUrl.size == 1) {
        logo.visibility = View.VISIBLE
        logo1.visibility = View.GONE
        logo2.visibility = View.GONE
        tvLogo.visibility = View.GONE
        // The layout params are reassigned, not just changed in place, so the view picks up the
        // new size.
        logo.layoutParams = logo.layoutParams.apply {
            width = ScreenUtil.dp2px(singleSize)
            height = ScreenUtil.dp2px(singleSize)
        }
        ImageLoadUtils.showNetRoundImage(root.context, logoUrl[0], logo, singleSize)
    } else if (logoUrl.size >= 2) {
        logo.visibility = View.GONE
        logo1.visibility = View.VISIBLE
        logo2.visibility = View.VISIBLE
        tvLogo.visibility = View.GONE
        logo1.layoutParams = logo1.layoutParams.apply {
            width = ScreenUtil.dp2px(multiSize)
            height = ScreenUtil.dp2px(multiSize)
        }
        logo2.layoutParams = logo2.layoutParams.apply {
            width = ScreenUtil.dp2px(multiSize)
            height = ScreenUtil.dp2px(multiSize)
        }
        ImageLoadUtils.showNetRoundImage(root.context, logoUrl[0], logo1, multiSize)
        ImageLoadUtils.showNetRoundImage(root.context, logoUrl[1], logo2, multiSize)
    } else {
        logo.visibility = View.GONE
        logo1.visibility = View.GONE
        logo2.visibility = View.GONE
        tvLogo.visibility = View.VISIBLE
        // takeIf filters out a blank symbol before substring(0, 1), so substring only ever runs on
        // text with at least one character.
        tvLogo.text = symbol.takeIf { it.isNotBlank() }?.substring(0, 1) ?: "-"
        tvLogo.layoutParams = tvLogo.layoutParams.apply {
            width = ScreenUtil.dp2px(singleSize)
            height = ScreenUtil.dp2px(singleSize)
        }
    }
}

/**
 * 交易页
 *
 * 下单/持仓详情/挂单详情
 */
@SimpleRouterClassRegister(key = "MOCK_TRADING_ACTIVITY", type = 0)
class MockTradingActivity : BaseActivity(), MockTradingContract.View {

    /**
     * Set in bindView. Every init and callback method reads it, so it must be assigned before
     * initBaseView runs initView, or the lateinit access throws.
     */
    lateinit var tradingBinding: MockActivityTradingBinding

    /**
     * Created when the activity object is built and handed this activity as its view.
     * attachPresenter returns it to BaseActivity.
     */
    private val iPresenter: MockTradingContract.Presenter = ImpMockTradingPresenter(this)

    /**
     * Codes used across the class: 0 buy, 1 sell, 2 buy limit, 3 sell limit, 4 buy stop, 5 sell
     * stop, matching getOperationUiString. Even codes are the buy direction and odd codes the sell
     * direction.
     */
    var operation: Int = 0             //订单类型 0买 1卖 2-5挂单
    /**
     * The dialog in initGtc offers modes 1 and 8. An order detail can also load other values from
     * expirationType. onGTCChange shows a date for 4 and 8 and a type label for any other mode.
     */
    var expirationMode: Int = 1        //有效期类型
    /**
     * Epoch milliseconds; null while the mode needs no time.
     */
    var expirationTime: Long? = null   //具体时间

    //交易入口 0下单/2持仓详情/3挂单详情
    var tradeAction: Int = 0

    //简单的坐标系统辅助类
    var sciHelper = MockTradingSciHelper()

    //下拉选择框
    var popup: FilterSpinnerPopup? = null
    /**
     * Slippage chosen in showTradingErrorDialog. Null means the "unlimited" choice, or any choice
     * whose name does not parse as a Long. The value goes unchanged into the post and pending-save
     * calls.
     */
    var tradingError: Long? = null

    //品种信息
    var tradeSymbol: TradeSymbol? = null

    // 当前的价格
    var lastBid: String? = null
    var lastSell: String? = null
    /**
     * Latest close or current price. It seeds the pending price field and the TP/SL fields, and
     * gives the TP/SL/price step buttons their reference value. A push writes the close here
     * first, and refreshPriceAndRate then overwrites it with curPrice when that is present.
     */
    var lastClose: String? = null

    // 挂单价格输入框获得焦点时的价格
    var lastEditPrice: String? = null

    /**
     * Wraps llContainer. It shows the loading layout from initView until p2vShowDefault shows
     * content, and shows a no-network state from p2vShowError. Its retry reruns initByAction.
     */
    var stateLayout: StateLayout? = null

    /**
     * Filled by p2vShowOrderDetail in edit modes. Delete confirmation and the edit branch of
     * p2vShowDefault read it, and each does nothing while it is still null.
     */
    var orderDetailBean: OrderDetailBean? = null

    /**
     * Intent extra keys for the new-order entry. The edit entries instead pass a MockTradeParams
     * under "action_data", and every entry sets "action_type".
     */
    companion object {
        val keyMarketId = "keyMarketId"
        val keySymbol = "keySymbol"
        val keyMarketType = "keyMarketType"
        val keyMainType = "keyMainType"

        /**
         * 开仓
         * [marketId]品种id
         * [symbol]品种
         * [marketType]市场
         * [mainType]大类
         */
        fun startPlaceOrder(
            context: Context,
            marketId: String,
            symbol: String,
            marketType: String,
            mainType: String
        ) {
            // Action type 0 makes initByAction read the four string extras and ask the presenter
            // to open a fresh order for that market.
            context.startActivity(Intent(context, MockTradingActivity::class.java).apply {
                putExtra(keyMarketId, marketId)
                putExtra(keySymbol, symbol)
                putExtra(keyMarketType, marketType)
                putExtra("action_type", 0)
                putExtra(keyMainType, mainType)
            })
        }

        /**
         *修改市价单持仓信息
         */
        fun startPositionDetail(context: Context, orderId: String, tradeAccount: Long) {
            // Action type 2 is the position editor. Only take-profit and stop-loss stay editable,
            // and submission goes through tvPositionSave.
            context.startActivity(Intent(context, MockTradingActivity::class.java).apply {
                val action = MockTradeParams().apply {
                    this.orderId = orderId
                    this.tradeAccount = tradeAccount
                }
                putExtra("action_data", action)
                putExtra("action_type", 2)
            })
        }

        /**
         *修改挂单信息
         */
        fun startOrderDetail(context: Context, orderId: String, tradeAccount: Long) {
            // Action type 3 is the pending-order editor. The save and delete group replaces the
            // post button, and the price field stays enabled.
            context.startActivity(Intent(context, MockTradingActivity::class.java).apply {
                val action = MockTradeParams().apply {
                    this.orderId = orderId
                    this.tradeAccount = tradeAccount
                }
                putExtra("action_data", action)
                putExtra("action_type", 3)
            })
        }
    }

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun initBaseView() {
        super.initBaseView()

        // The mode must be read before initView, because initByAction and every listener branch on
        // tradeAction.
        tradeAction = intent.getIntExtra("action_type", 0)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for EventBus so receiveKColorChange can recolor the direction controls. It is
        // unregistered in onDestroy so the bus stops delivering to a finished activity.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.mock_activity_trading
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told when the screen resumes and pauses, so it can tie its own work to
        // visibility.
        iPresenter.v2pOnResume()
    }

    override fun onPause() {
        super.onPause()
        iPresenter.v2pOnPause()
    }

    override fun bindView(param: Any?, rootView: View?) {
        super.bindView(param, rootView)

        // A non-null root view is required here, because the !! throws otherwise.
        tradingBinding = MockActivityTradingBinding.bind(rootView!!)
    }

    /**
     * 初始化主UI
     */
    private fun initView() {
        // The loading state is shown first. p2vShowDefault replaces it with content and
        // p2vShowError with the no-network layout.
        stateLayout =
            StateLayout.Builder(tradingBinding.llContainer).setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick {
                    initByAction()
                }.create()
        stateLayout?.showLoadingData()

        //标题栏
        initActionBar()

        //初始化图表
        initChart()

        //品种详情入口
        initSymbol()

        //初始化买卖的按钮
        initDirection()

        //初始化订单类型
        initOrderType()

        //初始化手数
        initLot()

        //初始化挂单价格
        initPrice()

        //止盈止损
        initTPLS()

        //偏差
        initDeviation()

        //GTC
        initGtc()

        //TradeAfter
        initTradeAfter()

        //下单、保存、删除的按钮
        initOpera()

        // Mode-specific setup runs last so it can override the enabled and visible states that the
        // init* calls left in place. It is also the only step the retry button repeats.
        initByAction()
    }

    /**
     * 根据场景进行UI改造
     */
    private fun initByAction() {
        // 可选择操作的模式（持仓、修改挂单 都只是修改，模式锁定）
        val canChange = tradeAction == 0
        // 下单时显示账号选择
        tradingBinding.tradingToolBar.tvName.isVisible = canChange
        tradingBinding.tradingToolBar.ivDown.isVisible = canChange
        // 修改时显示标题
        tradingBinding.tradingToolBar.tvTitle.isVisible = !canChange
        tradingBinding.tradingToolBar.tvTitle.text = id2String(R.string.fx_niu_change_ct4_order)
        //订单编号
        tradingBinding.gOrderId.isVisible = !canChange

        // The mask views are shown with partial opacity over locked sections in edit modes, and
        // the alpha is set for every mode.
        tradingBinding.ivOrderIdMask.alpha = 0.65F

        // 买卖类型（btn）
        tradingBinding.gDirection.setAllEnable(canChange)
        // 订单类型
        tradingBinding.gOrderType.setAllEnable(canChange)
        // 手数
        tradingBinding.gLot.setAllEnable(canChange)
        //需要保证金
        tradingBinding.gMargin.setAllEnable(canChange)
        // 挂单价格
        tradingBinding.gPrice.setAllEnable(tradeAction == 3 || canChange)
        // 偏差
        tradingBinding.gError.isVisible = canChange
        // 预计保证金
        tradingBinding.gMargin.isVisible = canChange

        // && binds tighter than ||, so this reads as (new order and pending type) or any edit
        // mode.
        tradingBinding.gPrice.isVisible = // 下单时仅挂单显示，修改时始终显示
            (canChange && Operation.isPending(operation) || !canChange)

        tradingBinding.ivTradeMask.alpha = 0.65F
        tradingBinding.ivTradeMask.isVisible = !canChange

        tradingBinding.ivOrderTypeMask.alpha = 0.65F
        tradingBinding.ivOrderTypeMask.isVisible = !canChange

        tradingBinding.ivLotMask.alpha = 0.65F
        tradingBinding.ivLotMask.isVisible = !canChange

        tradingBinding.ivPriceMask.alpha = 0.65F
        tradingBinding.ivPriceMask.isVisible = tradeAction == 2

        tradingBinding.tvPriceTitle.text =
            if (tradeAction == 2) id2String(R.string.signal_detail_buy_price)
            else id2String(R.string.market_trade_pendingPrice)

        // This first when only switches which bottom buttons and sections appear. The second when
        // starts loading data.
        when (tradeAction) {
            // 挂单详情“挂单删除”
            3 -> {
                tradingBinding.gPending.isVisible = true
                tradingBinding.tvPostOrder.isVisible = false
            }
            // 持仓详情，只可修改止盈止损，不可提交单
            2 -> {
                // Position edits cannot change slippage, margin or expiration, so those groups are
                // disabled or hidden and tvPositionSave is the only submit button.
                tradingBinding.gError.setAllEnable(false) // 禁用偏差
                tradingBinding.gMargin.setAllEnable(false)
                tradingBinding.gExpiration.isVisible = false
                tradingBinding.tvPositionSave.isVisible = true
                tradingBinding.tvPostOrder.isVisible = false
            }
        }

        when (tradeAction) {
            //下单仅需Market 品种代码
            0 -> {
                //初始化界面
                val marketId = intent.getStringExtra(keyMarketId) ?: ""
                val symbol = intent.getStringExtra(keySymbol) ?: ""
                val marketType = intent.getStringExtra(keyMarketType) ?: ""
                intent.getStringExtra(keyMainType)
                // Loading starts with a market buy. onOperationChange(0) only draws the buy state.
                // The operation field keeps its default of 0, which is also buy.
                iPresenter.v2pInitOpen(marketId, symbol, marketType)
                onOperationChange(0)
            }

            //持仓详情修改
            //挂单详情修改
            2, 3 -> {
                // The edit request is sent only when both ids are present. Otherwise no load
                // starts, and the loading layout stays.
                val params = intent.getSerializableExtra("action_data") as MockTradeParams
                if (params.orderId != null && params.tradeAccount != null) {
                    iPresenter.v2pInitEdit(params.orderId!!, params.tradeAccount!!, tradeAction)
                }
            }
        }
    }

    private fun initOpera() {
        // Position saves send only the raw take-profit and stop-loss text. The presenter does the
        // parsing and validation.
        tradingBinding.tvPositionSave.setOnClickListener {
            iPresenter.v2pPositionSave(
                tradingBinding.etTp.text.toString(),
                tradingBinding.etSl.text.toString()
            )
        }
        tradingBinding.tvPendingSave.setOnClickListener {
            with(tradingBinding) {
                // Pending saves send every editable field as raw text, together with the slippage,
                // expiration mode and time, and the after-hours switch.
                iPresenter.v2pPendingSave(
                    etLot.text.toString(),
                    etPrice.text.toString(),
                    etTp.text.toString(),
                    etSl.text.toString(),
                    tradingError,
                    expirationMode,
                    expirationTime,
                    swTradeAfter.isChecked
                )
            }
        }
        tradingBinding.tvPendingDelete.setOnClickListener {
            // Without loaded order details there is nothing to describe, so the click is ignored.
            val detail = orderDetailBean ?: return@setOnClickListener

            BlsAlertDialog(this, 0).builder()
                .setMsg(
                    id2String(
                        com.evretra.bls.uilib.R.string.market_trade_order_delete_confirm,
                        detail.orderId.toString(),
                        detail.orderType?.let { Operation.operationString(it) } ?: "",
                        detail.let { // 如果是股票 展示 ticketAmount 否则 ticket
                            // A stock order shows ticketAmount and any other order shows ticket.
                            // Either is floored to the symbol's volume-step digits, so the
                            // confirmation matches the lot field's formatting.
                            if (it.isStock()) it.ticketAmount?.formatByVolumeStepFloor(
                                tradeSymbol
                            )
                            else it.ticket?.formatByVolumeStepFloor(tradeSymbol)
                        } ?: "",
                        detail.symbolId ?: ""
                    )
                ).setPositiveButton(id2String(com.evretra.bls.uilib.R.string.common_ok)) {
                    // Deletion goes ahead only after the user confirms. On success the presenter
                    // calls p2vDeleteOrderSuccess, which closes the screen.
                    iPresenter.v2pPendingDelete()
                }.setNegativeButton(id2String(com.evretra.bls.uilib.R.string.common_cancel), null).show()
        }
        tradingBinding.tvPostOrder.setOnClickListener {
            // 检查下单数量
            val currentLot = tradingBinding.etLot.text.toString().toDoubleOrNull()
            val minVolume = tradeSymbol?.minVolume
            // Text that does not parse, or a lot below the symbol's minimum volume, blocks
            // posting. For example, with minVolume 0.01, typing "0.001" shows the minimum-limit
            // message and replaces the field with the minimum. autoSelect is false so the field
            // does not take focus.
            if (currentLot == null || (minVolume != null && currentLot < minVolume)) {
                val uiUnit =
                    if (tradeSymbol?.isStock == true) R.string.market_trade_shares_minLimit
                    else R.string.market_trade_lots_minLimit
                p2vShowMessage(id2String(uiUnit))
                updateEditText(tradingBinding.etLot, tradeSymbol!!.minVolume!!.toString(), autoSelect = false)
                return@setOnClickListener
            }

            iPresenter.v2pPostOrder(
                tradeAction,
                operation,
                tradingBinding.etLot.text.toString(),
                if (Operation.isPending(operation)) tradingBinding.etPrice.text.toString() else (getLastBidSellPrice() ?: ""),
                tradingBinding.etTp.text.toString(),
                tradingBinding.etSl.text.toString(),
                tradingError,
                expirationMode,
                expirationTime,
                tradingBinding.swTradeAfter.isChecked
            )
        }
    }

    private fun initTradeAfter() {
        // The after-hours switch starts from a stored preference and writes back every change, so
        // the choice carries over between screens.
        val tradeBeforeAfter = BLSpUtils.getInstance().getBoolean(" tradeBeforeAfter_enable")
        tradingBinding.swTradeAfter.isChecked = tradeBeforeAfter
        tradingBinding.swTradeAfter.setOnCheckedListener {
            BLSpUtils.getInstance().putBoolean(" tradeBeforeAfter_enable", it)
        }
    }

    private fun initGtc() {
        // The icon and the label share this listener, so either one opens the expiration-mode
        // picker.
        val onClickListener = View.OnClickListener {
            ExpirationSelectDialog(
                this, listOf(
                    SelectTextItem(ExpirationType.run { 1.genExpirationTypeStr() }) {
                        // Mode 1 carries no time, so the stored time is cleared before the label
                        // is redrawn.
                        expirationMode = 1
                        this.expirationTime = null
                        onGTCChange()
                    },
                    SelectTextItem(ExpirationType.run { 8.genExpirationTypeStr() }) {
                        // Mode 8 seeds the time with the current epoch milliseconds (as onGTCChange and the
                        // order pages read it) only when switching into it, so picking it again keeps an already chosen time.
                        if (expirationMode != 8) expirationTime =
                            System.currentTimeMillis()
                        expirationMode = 8
                        onGTCChange()
                    })
            ).show()
        }
        tradingBinding.ivExpiration.setOnClickListener(onClickListener)
        tradingBinding.tvExpiration.setOnClickListener(onClickListener)
        tradingBinding.ivExpirationInfo.setOnClickListener {
            ShowExpirationDialog(this, id2String(R.string.market_trade_expiration_time_desc)).show()
        }
        // The row names the mode sent until another is picked (1, good till cancelled).
        onGTCChange()
    }

    private fun initDeviation() {
        // The label and the icon both open the same slippage picker.
        tradingBinding.tvTradingError.setOnClickListener {
            showTradingErrorDialog()
        }

        tradingBinding.ivError.setOnClickListener {
            showTradingErrorDialog()
        }
    }

    private fun initTPLS() {
        // Each of the four TP/SL step buttons does nothing until lastClose parses as a number. An
        // empty field is first filled with that price, formatted to the symbol's digits when the
        // symbol is known. After that, each press hands the current text and the reference price
        // to the presenter. A null result leaves the field unchanged.
        tradingBinding.tvTpSubtract.setOnClickListener {
            val editTp = tradingBinding.etTp
            val value = lastClose?.toDoubleOrNull() ?: return@setOnClickListener

            if (editTp.editableText.isNullOrBlank()) {
                if (tradeSymbol != null) {
                    // formatPriceByDigit is expected to return a non-null string here, because the
                    // !! throws on null.
                    updateEditText(editTp, tradeSymbol.formatPriceByDigit(value)!!)
                } else {
                    updateEditText(editTp, lastClose!!)
                }
                return@setOnClickListener
            }

            iPresenter.v2pTPDown(editTp.text.toString(), value)?.also {
                updateEditText(editTp, it)
            }
        }
        tradingBinding.tvTpAdd.setOnClickListener {
            val editTp = tradingBinding.etTp
            val value = lastClose?.toDoubleOrNull() ?: return@setOnClickListener

            if (editTp.editableText.isNullOrBlank()) {
                if (tradeSymbol != null) {
                    updateEditText(editTp, tradeSymbol.formatPriceByDigit(value)!!)
                } else {
                    updateEditText(editTp, lastClose!!)
                }
                return@setOnClickListener
            }

            iPresenter.v2pTPUp(editTp.text.toString(), value)?.also {
                updateEditText(editTp, it)
            }
        }

        tradingBinding.tvSlSubtract.setOnClickListener {
            val editTp = tradingBinding.etSl
            val value = lastClose?.toDoubleOrNull() ?: return@setOnClickListener

            if (editTp.editableText.isNullOrBlank()) {
                if (tradeSymbol != null) {
                    updateEditText(editTp, tradeSymbol.formatPriceByDigit(value)!!)
                } else {
                    updateEditText(editTp, lastClose!!)
                }
                return@setOnClickListener
            }

            iPresenter.v2pSLDown(editTp.text.toString(), value)?.also {
                updateEditText(editTp, it)
            }
        }

        tradingBinding.tvSlAdd.setOnClickListener {
            val editTp = tradingBinding.etSl
            val value = lastClose?.toDoubleOrNull() ?: return@setOnClickListener

            if (editTp.editableText.isNullOrBlank()) {
                if (tradeSymbol != null) {
                    updateEditText(editTp, tradeSymbol.formatPriceByDigit(value)!!)
                } else {
                    updateEditText(editTp, lastClose!!)
                }
                return@setOnClickListener
            }

            iPresenter.v2pSLUp(editTp.text.toString(), value)?.also {
                updateEditText(editTp, it)
            }
        }

        // When focus leaves, the take-profit text is reformatted to the symbol's price digits, so
        // "1.5" could become "1.50000" for a five-digit symbol. Text that does not parse as a
        // number is cleared.
        tradingBinding.etTp.onFocusChangeListener = View.OnFocusChangeListener { v, isFocus ->
            if (!isFocus) {
                val valueStr =
                    tradingBinding.etTp.editableText.toString().toDoubleOrNull()?.let {
                        tradeSymbol.formatPriceByDigit(it)
                    }
                if (valueStr != null) {
                    tradingBinding.etTp.setText(valueStr)
                } else {
                    tradingBinding.etTp.setText(null)
                }
            }
        }

        // Stop-loss gets the same treatment on focus loss: reformatted to price digits, or cleared
        // when it does not parse.
        tradingBinding.etSl.onFocusChangeListener = View.OnFocusChangeListener { v, isFocus ->
            if (!isFocus) {
                val valueStr =
                    tradingBinding.etSl.editableText.toString().toDoubleOrNull()?.let {
                        tradeSymbol.formatPriceByDigit(it)
                    }
                if (valueStr != null) {
                    tradingBinding.etSl.setText(valueStr)
                } else {
                    tradingBinding.etSl.setText(null)
                }
            }
        }
    }

    private fun initPrice() {
        // On focus gain the current text is saved as lastEditPrice. On focus loss, text that does
        // not parse is replaced by that saved price, and valid text is reformatted to the symbol's
        // digits. An entry the user abandons therefore returns to the value it had when editing
        // began.
        tradingBinding.etPrice.onFocusChangeListener = View.OnFocusChangeListener { v, isFocus ->
            if (!isFocus) {
                val value = tradingBinding.etPrice.editableText.toString().toDoubleOrNull()

                if (value == null) {
                    tradingBinding.etPrice.setText(
                        tradeSymbol.formatPriceByDigit(lastEditPrice)
                    )
                } else {
                    tradingBinding.etPrice.setText(
                        tradeSymbol.formatPriceByDigit(value)
                    )
                }

            } else {
                lastEditPrice = tradingBinding.etPrice.editableText.toString()
            }
        }

        // Every change to the price text, including the setText calls from the focus listener and
        // from onOperationChange, runs this watcher.
        tradingBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only pending types take the post-button price from this field. A blank field
                // falls back to the price saved at focus gain, so the button never shows an empty
                // price.
                if (Operation.isPending(operation)) {
                    if (s.isNullOrBlank()) {
                        updatePrice(tradeSymbol.formatPriceByDigit(lastEditPrice))
                    } else {
                        updatePrice(s.toString())
                    }
                }
                // The margin estimate is refreshed on every price edit, whatever the order type,
                // using the current lot text.
                iPresenter.v2pPriceChangeMargin(tradingBinding.etLot.text.toString(), s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        tradingBinding.tvPriceSubtract.setOnClickListener {
            val editPrice = tradingBinding.etPrice
            // The price step buttons leave the empty-field and null-reference cases to the
            // presenter. A null return leaves the field untouched.
            val value = iPresenter.v2pPriceDown(editPrice.text.toString(), lastClose?.toDoubleOrNull())
            if (value != null) {
                updateEditText(editPrice, value)
            }
        }
        tradingBinding.tvPriceAdd.setOnClickListener {
            val editPrice = tradingBinding.etPrice
            val value = iPresenter.v2pPriceUp(editPrice.text.toString(), lastClose?.toDoubleOrNull())
            if (value != null) {
                updateEditText(editPrice, value)
            }
        }
    }

    private fun initLot() {
        tradingBinding.tvLotSubtract.setOnClickListener {
            val editSelect = tradingBinding.etLot
            // The presenter computes the next lot from the current text. A null result, such as at
            // a bound or for unparsable text, leaves the field as it is.
            val value = iPresenter.v2pLotDown(editSelect.text.toString())
            if (value != null) {
                updateEditText(editSelect, value)
            }
        }
        tradingBinding.tvLotAdd.setOnClickListener {
            val editSelect = tradingBinding.etLot
            val value = iPresenter.v2pLotUp(editSelect.text.toString())
            if (value != null) {
                updateEditText(editSelect, value)
            }
        }
        tradingBinding.etLot.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // An empty or zero lot cannot price a margin, so the tip is cleared and the
                // percentage presets lose their highlight.
                if (s.isNullOrEmpty() || s.toString().toDoubleOrNull() == 0.0) {
                    unselectAllPosition()
                    tradingBinding.tvMargin.text = ""
                    return
                }
                // Market codes 0 and 1 pass a null price, so the presenter uses the quote. Pending
                // codes pass the typed price, or null when it does not parse. A true return clears
                // the preset highlight.
                if (iPresenter.v2pLotChange(
                        s.toString(), if (operation == 1 || operation == 0) null
                        else tradingBinding.etPrice.text.toString().toDoubleOrNull()
                    )
                ) {
                    unselectAllPosition()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // When focus leaves, the lot is clamped into the symbol's volume range and floored to its
        // step digits. For example, with minVolume 0.1, maxVolume 50 and one-digit steps, "0.05"
        // becomes "0.1", "60" becomes "50.0" and "2.37" becomes "2.3".
        tradingBinding.etLot.onFocusChangeListener = View.OnFocusChangeListener { v, isFocus ->
            if (!isFocus) {
                val curLot = tradingBinding.etLot.text.toString().toDoubleOrNull()
                val mixLot = tradeSymbol?.minVolume

                // An unparsable or too-small lot shows a message and falls back to the minimum.
                // The method returns here, so the maximum check below only ever sees a parsed
                // curLot.
                if (curLot == null || (mixLot != null && curLot < mixLot)) {
                    p2vShowMessage(
                        id2String(
                            if (tradeSymbol?.isStock == true) R.string.market_trade_shares_minLimit else R.string.market_trade_lots_minLimit
                        )
                    )
                    updateEditText(
                        tradingBinding.etLot,
                        tradeSymbol!!.minVolume!!.formatByVolumeStepFloor(
                            tradeSymbol
                        ),
                        autoSelect = false
                    )

                    return@OnFocusChangeListener
                }

                //Max
                val maxLot = tradeSymbol?.maxVolume

                // maxVal is null only when the symbol is missing, and then the !! below throws.
                val maxVal: Double?
                maxVal = if (maxLot != null && curLot > maxLot) tradeSymbol?.maxVolume else curLot

                updateEditText(tradingBinding.etLot, maxVal!!.formatByVolumeStepFloor(tradeSymbol), autoSelect = false)
            }
        }

        // Each preset asks the presenter for that fraction of the maximum lot, then highlights its
        // own button. The highlight is applied last, so any reset from the lot watcher during the
        // presenter call happens before it.
        tradingBinding.tv14Position.setOnClickListener {
            iPresenter.v2pChangeLotPercent(0.25)

            unselectAllPosition()
            selectPosition(tradingBinding.tv14Position)
        }

        tradingBinding.tv13Position.setOnClickListener {
            // 0.33 is used as the one-third fraction.
            iPresenter.v2pChangeLotPercent(0.33)

            unselectAllPosition()
            selectPosition(tradingBinding.tv13Position)
        }
        tradingBinding.tv12Position.setOnClickListener {
            iPresenter.v2pChangeLotPercent(0.5)

            unselectAllPosition()
            selectPosition(tradingBinding.tv12Position)
        }
        tradingBinding.tvAllPosition.setOnClickListener {
            iPresenter.v2pChangeLotPercent(1.0)
            unselectAllPosition()
            selectPosition(tradingBinding.tvAllPosition)
        }

        // No preset starts highlighted.
        unselectAllPosition()
    }

    private fun initOrderType() {
        val expandOrderType = View.OnClickListener {
            // The dialog opens with the current operation, and its selection is handed to
            // OrderTypeChangeListener bound to this activity.
            val dialog = MockTradingOrderTypeDialog(this, operation)
            dialog.show()
            dialog.setOnItemClickListener(OrderTypeChangeListener(this))
        }
        tradingBinding.tvType.setOnClickListener(expandOrderType)
        tradingBinding.ivOrderType.setOnClickListener(expandOrderType)
    }

    private fun initDirection() {
        // The direction buttons set a market order code and redraw. Choosing a pending type goes
        // through the order-type dialog instead.
        tradingBinding.tvBuy.setOnClickListener {
            operation = 0
            onOperationChange(operation)
        }
        tradingBinding.tvSell.setOnClickListener {
            operation = 1
            onOperationChange(operation)
        }
    }

    /**
     * The presenter handles the symbol-detail navigation and gets this activity as the context.
     */
    private fun initSymbol() {
        tradingBinding.ivInfo.setOnClickListener {
            iPresenter.v2pGoToSymbolDetail(this)
        }
    }

    private fun initChart() {
        sciHelper.configChart(tradingBinding.chart)
    }

    /**
     * The account name and its arrow both request the account list. The presenter is expected to
     * answer through p2vAcctListSuccess.
     */
    private fun initActionBar() {
        //选择账号
        tradingBinding.tradingToolBar.tvName.setOnClickListener {
            iPresenter.v2pGetAccountList()
        }

        tradingBinding.tradingToolBar.ivDown.setOnClickListener {
            iPresenter.v2pGetAccountList()
        }

        tradingBinding.tradingToolBar.ivBack.setOnClickListener {
            finish()
        }
    }

    //切换下单类型
    internal fun onOperationChange(operation: Int) {
        // 可选择操作的模式（持仓、修改挂单 都只是修改，模式锁定）
        val canChange = tradeAction == 0

        when (operation) {
            //市价单
            0, 1 -> {
                tradingBinding.gPrice.isVisible = // 下单时仅挂单显示，修改时始终显示
                    (!canChange || Operation.isPending(operation))
                tradingBinding.gExpiration.isVisible = false //TradeAfter
                tradingBinding.tvType.text = Operation.operationDirectionString(operation)
                //偏差
                tradingBinding.gError.isVisible = canChange
            }
            //挂单
            2, 3, 4, 5 -> {
                tradingBinding.gPrice.isVisible = // 下单时仅挂单显示，修改时始终显示
                    (!canChange || Operation.isPending(operation))
                tradingBinding.gExpiration.isVisible = true //TradeAfter
                tradingBinding.tvType.text = Operation.operationDirectionString(operation)
                tradingBinding.gError.isVisible = false
                // Switching to a pending type seeds the price field with the latest close, or
                // clears it when the symbol is not yet known. This setText also runs the price
                // watcher, which relabels the post button and recomputes margin.
                tradingBinding.etPrice.setText(
                    if (tradeSymbol != null) tradeSymbol.formatPriceByDigit(
                        lastClose
                    ) else null
                )
            }
        }

        // Buy codes (0, 2, 4) tint the buy icon with the up color, and sell codes (1, 3, 5) tint
        // the sell icon with the down color. The opposite icon goes back to its unselected
        // drawable, and the post button takes the direction color.
        when (operation) {
            // 买入方向
            0, 2, 4 -> {
                setSvgColor(
                    R.drawable.buy_select,
                    tradingBinding.ivBuy,
                    MarketUiHelper.getInstance().getUpColor()
                )
                tradingBinding.ivSell.setImageResource(R.drawable.sell_unselect)
                tradingBinding.tvBuy.isSelected = true
                tradingBinding.tvSell.isSelected = false
                tradingBinding.tvPostOrder.isSelected = false
                tradingBinding.tvPostOrder.setSolidColor(MarketUiHelper.getInstance().getUpColor())
            }

            // 卖出方向
            1, 3, 5 -> {
                setSvgColor(
                    R.drawable.sell_select,
                    tradingBinding.ivSell,
                    MarketUiHelper.getInstance().getDownColor()
                )
                tradingBinding.ivBuy.setImageResource(R.drawable.buy_unselect)
                tradingBinding.tvBuy.isSelected = false
                tradingBinding.tvSell.isSelected = true
                tradingBinding.tvPostOrder.setSolidColor(MarketUiHelper.getInstance().getDownColor())
            }
        }

        //报价
        val price = if (Operation.isPending(operation)) {
            lastClose
        } else {
            getLastBidSellPrice()
        }
        updatePrice(price)
        if (!price.isNullOrEmpty() && !tradingBinding.etLot.text.isNullOrEmpty()) {
            iPresenter.v2pPriceChangeMargin(tradingBinding.etLot.text.toString(), price)
        }

        //通知 Presenter
        iPresenter.v2pChangeOperation(operation)
    }

    override fun p2vAcctListSuccess(acctListBean: AcctListBean?, curAccount: Long?, isGotoSelect: Boolean) {
        // index is null when the bean or its account list is null, and -1 when curAccount is
        // absent. In either case the toolbar name stays as it is.
        val index = acctListBean?.ct4Accounts?.indexOfFirst {
            it.acctId == curAccount
        }

        if (index != null && index >= 0) {
            val account = acctListBean!!.ct4Accounts!![index]
            // The toolbar label takes the form "accountNum(brokerServerName)".
            tradingBinding.tradingToolBar.tvName.text =
                "${account.accountNum}(${account.brokerServerName})"
        }

        // The list also arrives just to refresh the name. The picker opens only when the request
        // asked for it and a bean exists.
        if (!isGotoSelect) return

        if (acctListBean == null) {
            return
        }

        val dialog = MockTradingSwitchAccountDialog(
            this, acctListBean.ct4Accounts?.toMutableList() ?: mutableListOf(), curAccount
        )
        dialog.show()

        // The picked position indexes the same ct4Accounts list that filled the dialog, so the
        // presenter receives the account the user tapped.
        dialog.setOnItemClickListener { position, text ->
            tradingBinding.tradingToolBar.tvName.text = text
            iPresenter.v2pSelectAccount(acctListBean.ct4Accounts?.get(position))
        }
    }

    override fun p2vShowGetOccupancyMarginSuccess(
        isStock: Boolean,
        data: OccupancyMargin?,
        depositCurrency: String?
    ) {
        // Missing margin data falls back to 0.0 for both the margin and the maximum, so the tip
        // still renders. Stocks use maxTicketAmount and other symbols use maxTicket.
        val margin = data?.margin ?: 0.0
        //是否股票 股票数量 否则手数 maxTicketAmount
        val maxTicketStr =
            if (isStock) data?.maxTicketAmount ?: 0.0 else data?.maxTicket ?: 0.0

        refreshMarginTip(isStock, margin, maxTicketStr, depositCurrency ?: "")
    }

    /**
     * First symbol load. It reveals the content, fixes input precision, seeds the lot and price
     * fields and, for a new order, the quote-based label. tradeSymbol is stored before anything
     * else, so the formatting below uses this symbol.
     */
    override fun p2vShowDefault(tradeSymbol: TradeSymbol) {
        stateLayout?.showContent()
        this.tradeSymbol = tradeSymbol

        //手数小数位
        val volumeStep = tradeSymbol.volumeStep
        if (volumeStep != null) {
            // The lot field takes no more decimals than the volume step has. For a step of 0.01
            // the filter allows 2. A step of 1 gives 0, and the key listener then also blocks the
            // decimal point.
            val digit = volumeStep.getDigit()
            tradingBinding.etLot.filters = arrayOf(DigitFilter(digit))

            if (digit == 0) {
                tradingBinding.etLot.keyListener = DigitsKeyListener.getInstance("0123456789")
            }

            //交易数量
            if (tradeAction == 0) {
                // A new order with an empty lot starts at the minimum volume, rounded to the step
                // digits.
                if (tradingBinding.etLot.text.isNullOrBlank()) {
                    if (tradeSymbol.minVolume != null) {
                        updateEditText(
                            tradingBinding.etLot,
                            tradeSymbol.minVolume!!.formatDigit(digit)
                        )
                    }
                } else {
                    // When the lot text equals the volume step, the presenter is asked to
                    // recompute using the same price rule as the lot watcher.
                    if (volumeStep == tradingBinding.etLot.text.toString().toDoubleOrNull()) {
                        iPresenter.v2pLotChange(
                            tradingBinding.etLot.text.toString(), if (operation == 1
                                || operation == 0
                            ) null
                            else tradingBinding.etPrice.text.toString().toDoubleOrNull()
                        )
                    }
                }
            } else {
                // In edit modes the lot and open price come from the loaded order detail. If the
                // detail has not arrived yet, this branch fills nothing.
                val detail = orderDetailBean
                if (detail != null) {
                    val quantity = if (detail.isStock()) {
                        detail.ticketAmount
                    } else detail.ticket
                    if (quantity != null) {
                        updateEditText(tradingBinding.etLot, quantity.formatDigit(digit))
                    }

                    tradingBinding.etPrice.setText(
                        tradeSymbol.formatPriceByDigit(detail.realOpenPrice) ?: ""
                    )
                }
            }
        }

        //价格小数位
        val intVal = tradeSymbol.digits
        // The price, take-profit and stop-loss fields share the symbol's price precision.
        if (intVal != null) {
            tradingBinding.etPrice.filters = arrayOf(DigitFilter(intVal))
            tradingBinding.etTp.filters = arrayOf(DigitFilter(intVal))
            tradingBinding.etSl.filters = arrayOf(DigitFilter(intVal))
        }

        // Only a new order seeds the quotes from the symbol. Edit modes wait for the first push
        // before the label shows a price.
        if (tradeAction == 0) {
            lastBid = tradeSymbol.bidPrice.toString()
            lastSell = tradeSymbol.askPrice.toString()

            val price = getLastBidSellPrice()
            updatePrice(price)
        }
    }

    override fun p2vShowKlineData(data: HistoryReturnBean) {
        sciHelper.setData(data)
        //联动Price
        val annotationPrice = data.c.lastOrNull()
        if (annotationPrice != null) {
            sciHelper.updateLastPriceAnnotation(annotationPrice)
        }
    }

    override fun p2vRealTimeUpdateKLineData(bean: MarketStockValueBean, period: Int, chartMode: Int?) {
        // The chart takes the push only while it is visible. The quote fields below update either
        // way.
        if (tradingBinding.chart.isVisible) {
            sciHelper.receivePush(bean, period, chartMode)
        }
        //推送价格后将更新挂单的默认价格
        lastBid = bean.bidPrice.toString()
        lastSell = bean.askPrice.toString()
        lastClose = bean.close.toString()
        // Market orders relabel the post button with the new directional quote. Pending orders
        // keep the price the user set.
        if (!Operation.isPending(operation)) {
            val value = getLastBidSellPrice()
            updatePrice(value)
        }

        // This runs after lastClose is set from bean.close, so a non-null curPrice replaces it.
        refreshPriceAndRate(bean)
    }

    override fun p2vUpdateCategory(symbol: String) {
        tradingBinding.tvSymbolTitle.text = symbol
    }

    override fun p2vShowOrderDetail(data: OrderDetailBean) {
        this.orderDetailBean = data
        // A detail without an order type is treated as a market buy.
        operation = data.orderType ?: 0
        // The redraw must come before the fields below. For pending types it writes lastClose into
        // the price field, and the next line then replaces that with the order's real open price.
        onOperationChange(operation)
        tradingBinding.etPrice.setText(tradeSymbol.formatPriceByDigit(data.realOpenPrice) ?: "")
        // A null stop-loss or take-profit becomes an empty field, not the text "null".
        tradingBinding.etSl.setText((data.stopLoss ?: "").toString())
        tradingBinding.etTp.setText((data.takeProfit ?: "").toString())

        expirationTime = data.expiration
        expirationMode = data.expirationType ?: 1
        // The label is redrawn from the loaded expiration. A missing type falls back to mode 1.
        onGTCChange()

        // The slippage label uses the same unlimited text as the picker. The picker later looks
        // for that text to choose its default item.
        tradingBinding.tvTradingError.text = if (data.slippage == null) {
            id2String(R.string.market_trade_error_unlimit)
        } else {
            data.slippage.toString()
        }

        tradingBinding.tvOrderIdContent.text = "#" + data.orderId
    }

    override fun p2vDeleteOrderSuccess() {
        finish()
    }

    override fun p2vChangeLotPercent(lot: String, margin: Double, maxLot: Double, currency: String?) {
        // The result is ignored until a symbol has loaded, because the margin tip needs
        // tradeSymbol.isStock.
        if (tradeSymbol != null) {
            updateEditText(tradingBinding.etLot, lot)
            refreshMarginTip(tradeSymbol!!.isStock, margin, maxLot, currency)
        }
    }

    override fun p2vResetCategory(symbol: String?) {
        // Clearing the lot runs the lot watcher's empty path, which also clears the presets.
        tradingBinding.etLot.text?.clear()
        tradingBinding.tvMargin.text = ""
        tradingBinding.etTp.text?.clear()
        tradingBinding.etSl.text?.clear()
    }

    override fun p2vFinish() {
        finish()
    }

    override fun p2vGetSnapshotSuccess(data: MarketStockValueBean?) {
        // Stocks are titled with their stock name and other symbols with symbolShowName. A null
        // snapshot still produces a title string and an empty logo list.
        tradingBinding.tvSymbolTitle.text = if (data?.isStock == true) {
            "${data?.symbol} ${data?.stockName}"
        } else {
            "${data?.symbol} ${data?.symbolShowName()}"
        }
        // The title logos are drawn larger than the defaults: 28 dp alone, 20 dp when paired.
        tradingBinding.multiLogo.bind(data?.logoUrl ?: listOf(), data?.symbol ?: "", 28F, 20F)

        refreshPriceAndRate(data)
    }

    override fun p2vPostOrderSuccess(data: OrderResponse?) {
        // The result page opens only when the response has data. The screen closes either way.
        if (data != null) {
            MockTradingResultActivity.startActivity(this, data, tradeSymbol)
        }
        finish()
    }

    override fun p2vShowConnectAccountError(passwordError: Boolean, curAccount: Ct4Account?) {
        // A password error offers to edit the account in its settings page. Any other connection
        // error offers a reconnect through the presenter.
        BlsAlertDialog(this, 1).builder()
            .setMsg(
                id2String(
                    if (passwordError) R.string.market_trade_account_pwdError else R.string.market_trade_account_connectError
                )
            ).setNegativeButton(id2String(R.string.common_cancel), {})
            .setPositiveButton(
                id2String(if (passwordError) R.string.market_trade_edit_account else R.string.fxchat_niu_account_restart_connect),
                {
                    if (passwordError) {
                        if (curAccount != null) {
                            // A missing account id is passed as 0L.
                            BlsFlutterRouter.openTradeAccountSetting(
                                curAccount.id ?: 0L,
                                LoginUtil.getUserId(),
                                curAccount.token
                            )
                        }
                    } else {
                        iPresenter.v2pReConnect()
                    }
                }).show()
    }

    /**
     * This dialog explains the trade limit and offers only the account settings page.
     */
    override fun p2vShowConnectAccountInvestor(curAccount: Ct4Account?) {
        BlsAlertDialog(this, 1).builder()
            .setMsg(
                id2String(R.string.market_trade_account_tradeLimit)
            ).setNegativeButton(id2String(R.string.common_cancel), {})
            .setPositiveButton(id2String(R.string.market_trade_edit_account),
                {
                    if (curAccount != null) {
                        BlsFlutterRouter.openTradeAccountSetting(
                            curAccount.id ?: 0L,
                            LoginUtil.getUserId(),
                            curAccount.token
                        )
                    }
                }).show()
    }

    override fun p2vShowError() {
        // This state appears with the retry action from initView, which reruns initByAction.
        stateLayout?.showNoNetwork(false)
    }

    /**
     * The current price is drawn with the snapshot's own precision in the format "%.<precision>f"
     * and is also stored as lastClose. The price and the rate are colored by the sign of the
     * change rate, and the rate text is always set, even when the data is null.
     */
    private fun refreshPriceAndRate(data: MarketStockValueBean?) {
        data?.run {
            this.curPrice?.let { priceFloat ->
                tradingBinding.tvCurPrice.text =
                    BlsFormat.format("%." + precision + "f", priceFloat.toDouble())
                lastClose = priceFloat.toDouble().toString()
            }
        }
        data?.let {
            data.changeRateAsDouble?.let {
                tradingBinding.tvCurPrice.setTextColor(MarketUiHelper.getInstance().showChangeColor(it))
                tradingBinding.tvCurRate.setTextColor(MarketUiHelper.getInstance().showChangeColor(it))
            }
        }
        tradingBinding.tvCurRate.text = data?.changeRateAsDouble.toStringWithPlusAndPercentSign()
    }

    internal fun onGTCChange() {
        // Modes 8 and 4 show the stored time as a date and time, using 0L when no time is set. Any
        // other mode shows its type label.
        tradingBinding.tvExpiration.text = when (expirationMode) {
            8, 4 -> {
                CT4DateFormat.formatDate(expirationTime ?: 0L, CT4DateFormat.FORMAT_yyyy_MM_dd_HH_mm_ss)
            }

            else -> {
                ExpirationType.run { expirationMode.genExpirationTypeStr() }
            }
        }
    }

    private fun showTradingErrorDialog() {
        // The picked item's name becomes the label, and an empty name shows the unlimited text. A
        // name that parses as a Long becomes the slippage, so "10" gives 10L. Any other name,
        // including the unlimited label, gives null.
        val listener = { selectTextItem: SelectTextItem ->
            tradingBinding.tvTradingError.text = if (selectTextItem.name.isNullOrEmpty()) {
                id2String(R.string.market_trade_error_unlimit)
            } else {
                selectTextItem.name
            }
            tradingError = selectTextItem.name?.toLongOrNull()
        }

        val list = mutableListOf(
            SelectTextItem(id2String(R.string.market_trade_error_unlimit), listener),
            SelectTextItem("0", listener),
            SelectTextItem("5", listener),
            SelectTextItem("10", listener),
            SelectTextItem("20", listener),
            SelectTextItem("50", listener)
        )
        // The default is the item whose name matches the current label. A label not in the list,
        // such as a loaded slippage of 3, is appended as an extra item and becomes the default.
        // Otherwise an empty-named item is appended.
        var defaultItem =
            list.firstOrNull { it.name == tradingBinding.tvTradingError.text.toString() }
        if (defaultItem == null) {
            defaultItem = SelectTextItem(tradingBinding.tvTradingError.text.toString(), listener)
            list.add(defaultItem)
        } else {
            list.add(SelectTextItem("", listener))
        }
        ErrorSelectDialog(this, list, defaultItem).show()
    }

    private fun unselectAllPosition() {
        unselectPosition(tradingBinding.tv14Position)
        unselectPosition(tradingBinding.tv13Position)
        unselectPosition(tradingBinding.tv12Position)
        unselectPosition(tradingBinding.tvAllPosition)
    }

    /**
     * The selected and unselected looks differ only in stroke color.
     */
    private fun unselectPosition(view: SuperTextView) {
        view.setStrokeWidth(ScreenUtil.dp2px(1F))
        view.setStrokeColor(BLResUtils.getColor(R.color.gray_normal))
        view.setSolidColor(BLResUtils.getColor(R.color.transparent))
        view.setTextColor(BLResUtils.getColor(R.color.main_c1))
    }

    private fun selectPosition(view: SuperTextView) {
        view.setStrokeWidth(ScreenUtil.dp2px(1F))
        view.setStrokeColor(BLResUtils.getColor(R.color.main_c2))
        view.setSolidColor(BLResUtils.getColor(R.color.transparent))
        view.setTextColor(BLResUtils.getColor(R.color.main_c1))
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrice(priceStr: String?) {
        // The label takes the form "<action text> <price>", with the price formatted to the
        // symbol's digits.
        tradingBinding.tvPostOrder.text =
            "${getOperationUiString()} ${tradeSymbol.formatPriceByDigit(priceStr)}"
    }

    private fun getOperationUiString() = when (operation) {
        0 -> id2String(R.string.market_trade_action_buy)
        1 -> id2String(R.string.market_trade_action_sell)
        2 -> id2String(R.string.market_trade_action_buyLimit)
        3 -> id2String(R.string.market_trade_action_sellLimit)
        4 -> id2String(R.string.market_trade_action_buyStop)
        5 -> id2String(R.string.market_trade_action_sellStop)
        else -> ""
    }

    private fun updateEditText(editText: EditText, content: String, autoSelect: Boolean = true) {
        editText.setText(content)

        // autoSelect focuses the field and puts the cursor at the end. The clamp paths pass false,
        // so focus does not move back into the field.
        if (!autoSelect) return
        editText.requestFocus()
        editText.setSelection(content.length)
    }

    /**
     * 刷新保证金提示
     */
    @SuppressLint("SetTextI18n")
    private fun refreshMarginTip(
        isStock: Boolean,
        margin: Double,
        maxLot: Double,
        currency: String?
    ) {
        // The quantity title reads shares for stocks and lots for other symbols.
        tradingBinding.tvLotTitle.text =
            id2String(if (isStock) R.string.mock_track_result_number else R.string.market_trade_lots)
        // Buy and sell codes use separate description texts. Margin is rounded half up to 2 places
        // (123.456 gives "123.46"), and the maximum is floored to step digits so it never
        // overstates.
        tradingBinding.tvMargin.text =
            id2String(
                when (operation) {
                    // 买入方向
                    0, 2, 4 ->
                        if (isStock) R.string.market_trade_buy_stockAmount_desc else R.string.market_trade_buy_lots_desc

                    // 卖出方向
                    else -> if (isStock) R.string.market_trade_sell_stockAmount_desc else R.string.market_trade_sell_lots_desc
                },
                margin.formatDigit(2),
                currency ?: "",
                maxLot.formatByVolumeStepFloor(tradeSymbol)
            )
    }

    /**
     * Buy codes read lastBid and sell codes read lastSell. Any other code gives null, which the
     * post path turns into an empty price.
     */
    private fun getLastBidSellPrice() = when (operation) {
        1, 3, 5 -> {
            lastSell
        }

        0, 2, 4 -> {
            lastBid
        }

        else -> {
            null
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the "MARKET_K_COLOR_CHANGE" string acts, and
     * it recolors the selected direction's icon and the post button with the current up or down
     * color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveKColorChange(event: String?) {
        if (event == "MARKET_K_COLOR_CHANGE") {
            when (operation) {
                1, 3, 5 -> {
                    setSvgColor(
                        R.drawable.sell_select,
                        tradingBinding.ivSell,
                        MarketUiHelper.getInstance().getDownColor()
                    )
                    tradingBinding.tvPostOrder.setSolidColor(MarketUiHelper.getInstance().getDownColor())
                }

                0, 2, 4 -> {
                    setSvgColor(
                        R.drawable.buy_select,
                        tradingBinding.ivBuy,
                        MarketUiHelper.getInstance().getUpColor()
                    )
                    tradingBinding.tvPostOrder.setSolidColor(MarketUiHelper.getInstance().getUpColor())
                }
            }
        }
    }

    /**
     * 设置图标颜色
     *
     * @param intImgRes 图像资源
     * @param view      目标控件
     * @param iColor    着色颜色
     */
    fun setSvgColor(@DrawableRes intImgRes: Int, view: ImageView, @ColorInt iColor: Int) {
        // A resource that cannot be loaded leaves the view unchanged.
        val drawable = ContextCompat.getDrawable(view.context, intImgRes) ?: return
        view.setImageDrawable(tintDrawable(drawable, iColor))
    }

    private fun tintDrawable(drawable: Drawable, colors: Int): Drawable {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // users of the same resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, colors)
        return wrappedDrawable
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
