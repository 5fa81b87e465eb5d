/*
 * Shows a live list of liquidation records that can be filtered by currency, exchange and amount
 * level. Every filter change calls the host's load callback with (currency, exchange, level,
 * more). The host then answers through setData, addData, showError and enableMore. Pushed records
 * come in through subscribe and are buffered in cache or backup. addTask later flushes them onto
 * the top of the list on the main looper. Picking a new filter calls unsubscribe before subscribe,
 * so the old topic and receiver are released before the new ones are registered.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.AmountLevel
import com.evretra.bls.market.cryptocurrency.bean.CurrencyExchangeBean
import com.evretra.bls.market.cryptocurrency.bean.ExchangeType
import com.evretra.bls.market.cryptocurrency.bean.LiquidationMonitoringBean
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.databinding.MarketItemRealTimeLiquidationBinding
import com.evretra.bls.market.databinding.MarketViewCurrencyRealTimeLiquidationBinding
import com.evretra.bls.market.utils.MarketPushManager
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.insertSymbol
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.getDownColor
import com.evretra.bls.uilib.utils.market.getUpColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class RealTimeLiquidationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  private val binding =
    MarketViewCurrencyRealTimeLiquidationBinding.inflate(LayoutInflater.from(context), this)
  private val adapter = RvListAdapter()
  private val noMoreAdapter = NoMoreAdapter()

  /**
   * A blank exchange, currency or level -1 means unrestricted: subscribe turns blanks into "ALL"
   * and level -1 into "0", and addPushData's filter treats a blank as matching any record.
   */
  var exchange = ""
    private set
  var currency = ""
    private set
  var level = -1
    private set
  private var onLoadListener: ((String, String, Int, Boolean) -> Unit)? = null
  private var enableMore = true
  /**
   * When fixed is true, both popups take their vertical offset from fixedHeight instead of the
   * control's position in the window.
   */
  private var fixed = false
  private var fixedHeight = 0

  /**
   * cache holds pushes waiting for the next flush. backup holds pushes that arrived while updateUI
   * was 1, and they move into cache on the next push that sees updateUI at 0.
   */
  private val cache = ArrayList<LiquidationMonitoringBean>()
  private val backup = ArrayList<LiquidationMonitoringBean>()
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Set to 1 only while addTask runs, so onPush can route new records to backup instead of cache.
   */
  @Volatile
  private var updateUI = 0

  init {
    orientation = VERTICAL
    binding.rvList.setHasFixedSize(true)
    binding.rvList.itemAnimator = null
  }

  /**
   * Loads the first page at once with the current filters. It does not subscribe to pushes, so the
   * host calls subscribe separately.
   */
  fun init(
    optionalCurrency: Boolean = true,
    c: String = "",
    onLoadListener: (currency: String, exchange: String, level: Int, more: Boolean) -> Unit
  ) {
    this.onLoadListener = onLoadListener
    currency = c
    binding.tvCurrency.text =
      currency.ifBlank { getString(R.string.market_unrestricted_currency) }
    binding.llCurrency.isVisible = optionalCurrency
    binding.stateLayout.showLoading()
    onLoadListener.invoke(currency, exchange, level, false)

    // The footer adapter comes after the data adapter, so the no-more row always sits at the end
    // of the list.
    binding.rvList.adapter = ConcatAdapter(adapter, noMoreAdapter)
    binding.stateLayout.setRetryListener {
      onLoadListener.invoke(currency, exchange, level, false)
    }

    binding.llExchange.singleOnClick {

      val list = CryptoCurrencyManager.getExchangeNames(ExchangeType.LIQUIDATION).toMutableList()

      // Puts a blank-named "unrestricted" entry at index 0. Choosing it sets exchange to "", which
      // removes the exchange filter.
      list.add(
        0,
        CurrencyExchangeBean("", getString(R.string.market_unrestricted_exchange))
      )

      CommonSpinnerPopup.Builder(binding.llExchange)
        .setItems(list.map { it.i18nName }).setGravity(Gravity.TOP or Gravity.START)
        .setSelected(binding.tvExchange.text.toString()).widthAdaptive(
          dp(110f).coerceAtLeast(binding.llExchange.measuredWidth)
        )
        .setOnSelectedListener { index ->
          binding.tvExchange.text = this
          exchange = list[index].name
          onLoadListener.invoke(currency, exchange, level, false)
          unsubscribe()
          subscribe()
        }.setOnDismissListener {
          binding.ivArrowExchange.rotation = 0f
        }.apply {
          val location = IntArray(2)
          binding.llExchange.getLocationInWindow(location)
          // Without fixed, the popup opens 4dp below the control's window position. With fixed, it
          // opens at fixedHeight plus the control height plus 6dp.
          if (!fixed) {
            setXOff(location[0])
            setYOff(location[1] + binding.llExchange.measuredHeight + dp(4))
          } else {
            setXOff(location[0])
            setYOff(fixedHeight + binding.llExchange.measuredHeight + dp(6))
          }
        }.build().showAtLocation()
      // Flips the arrow while the popup is open. The dismiss listener turns it back to 0.
      binding.ivArrowExchange.rotation = 180f
    }
    binding.llLevel.singleOnClick {
      val levels = AmountLevel.getAllLevel()
      CommonSpinnerPopup.Builder(binding.llLevel)
        .setItems(levels.map { AmountLevel.getTitle(it) }).setSelected(binding.tvLevel.text.toString())
        .widthAdaptive(dp(110f).coerceAtLeast(binding.llLevel.measuredWidth))
        .setGravity(Gravity.TOP or Gravity.START)
        .setOnSelectedListener { index ->
          binding.tvLevel.text = this
          // The index maps straight into AmountLevel.getAllLevel(), so the items and the stored
          // level stay in the same order.
          level = levels[index]
          onLoadListener.invoke(currency, exchange, level, false)
          unsubscribe()
          subscribe()
        }.setOnDismissListener {
          binding.ivArrow.rotation = 0f
        }.apply {
          val location = IntArray(2)
          binding.llLevel.getLocationInWindow(location)
          if (!fixed) {
            setXOff(location[0])
            setYOff(location[1] + binding.llLevel.measuredHeight + dp(4))
          } else {
            setXOff(location[0])
            setYOff(fixedHeight + binding.llLevel.measuredHeight + dp(6))
          }
        }
        .build().showAtLocation()
      binding.ivArrow.rotation = 180f
    }

    binding.llCurrency.singleOnClick {
      SymbolDialog(
        context,
        CryptoCurrencyManager.getCurrencyList().toMutableList(),
        currency,
        true
      ) { _, data ->
        setCurrency(data.symbol ?: "")
        // setCurrency has already reloaded the data, so only the push topic needs replacing here.
        unsubscribe()
        subscribe()
      }.show()
    }
    binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(context))
    //触发加载更多时监听
    binding.smartRefresh.setOnLoadMoreListener {
      // Passes more = true so the host can append the next page through addData.
      onLoadListener.invoke(currency, exchange, level, true)
    }
  }

  fun calcPopupLocation(fixed: Boolean) {
    this.fixed = fixed
  }

  fun setFixedHeight(h: Int) {
    // Reads the title's measuredHeight, so it only gives the right value after the view has been
    // measured.
    fixedHeight = h + binding.title.measuredHeight
  }

  fun refresh() {
    onLoadListener?.invoke(currency, exchange, level, false)
  }

  /**
   * The parameter shadows the property, which is why the assignment names the outer class
   * explicitly. The label and the load callback both use the parameter.
   */
  fun setCurrency(currency: String) {
    this@RealTimeLiquidationView.currency = currency
    binding.tvCurrency.text = currency.ifBlank { getString(R.string.market_unrestricted_currency) }
    onLoadListener?.invoke(currency, exchange, level, false)
  }

  fun subscribe() {
    // Builds the topic as currency_exchange_threshold. For example, currency "ETH", a blank
    // exchange and level 2 give "ETH_ALL_100000", and any level other than 1 to 3 gives a
    // threshold of "0".
    val currency = if (currency.isBlank()) "ALL" else currency
    val exchange = if (exchange.isBlank()) "ALL" else exchange
    val level = when (level) {
      1 -> "10000"
      2 -> "100000"
      3 -> "1000000"
      else -> "0"
    }
    MarketPushManager.subscribeLiquidation("${currency}_${exchange}_$level")
    MarketPushManager.registerLiquidationOnPushReceiver {
      if (it != null && it.isNotBlank()) {
        // Blank payloads are dropped, and a payload that fails to parse is only logged, so one bad
        // push does not stop the receiver.
        try {
          BLJsonUtils.fromJson(it, LiquidationMonitoringBean::class.java)?.let {
            onPush(it)
          }
        } catch (e: Exception) {
          LogUtil.printException(e)
        }
      }
    }
  }

  fun unsubscribe() {
    MarketPushManager.unsubscribeLiquidation()
    MarketPushManager.unregisterLiquidationOnPushReceiver()
    // Drops any pending addTask, so records buffered for the old topic are not flushed after the
    // switch.
    handler.removeCallbacksAndMessages(null)
  }

  fun setData(dataList: List<LiquidationMonitoringBean>) {
    if (dataList.isEmpty()) showEmpty() else {
      binding.llHeader.isVisible = true
      binding.stateLayout.showContent()
    }
    // Data is submitted even when the list is empty, so old rows are cleared while the empty state
    // shows.
    adapter.submitData(dataList)
  }

  fun addData(dataList: List<LiquidationMonitoringBean>) {
    adapter.addAll(dataList)
    // Once 1000 items are loaded, paging stops. This matches the 1000-item cap that addPushData
    // keeps for pushed rows.
    if (adapter.items.size >= 1000) {
      enableMore(false)
    }
  }

  fun showError(isServerError: Boolean) {
    binding.llHeader.isGone = true
    binding.stateLayout.showNetError(isServerError)
    binding.stateLayout.requestLayout()
  }

  private fun showEmpty() {
    binding.stateLayout.showEmpty()
    binding.llHeader.isGone = true
    binding.stateLayout.requestLayout()
  }

  fun enableMore(enableMore: Boolean) {
    this.enableMore = enableMore
    binding.smartRefresh.finishLoadMore()
    binding.smartRefresh.setEnableLoadMore(enableMore)
    if (enableMore) {
      noMoreAdapter.hide()
    } else {
      // The no-more footer appears only when more than 8 rows exist. Shorter lists never show it,
      // even when no more data can be loaded.
      if (adapter.itemCount > 8) {
        noMoreAdapter.show()
      } else {
        noMoreAdapter.hide()
      }

    }
  }

  private fun onPush(data: LiquidationMonitoringBean) {
    // Each push cancels and reposts the flush. Records therefore build up until 600 ms pass with
    // no push, and then all of them are inserted in one go.
    handler.removeCallbacks(addTask)
    if (updateUI == 0) {
      if (backup.isNotEmpty()) {
        cache.addAll(backup)
        backup.clear()
      }
      cache.add(data)
    } else {
      backup.add(data)
    }
    handler.postDelayed(addTask, 600L)
  }

  private val addTask = Runnable {
    updateUI = 1
    try {
      if (cache.isNotEmpty()) {
        // cache is cleared only after addPushData returns without an exception. If it throws, the
        // same records are retried on the next flush.
        addPushData(cache)
        cache.clear()
      }
    } catch (e: Exception) {
      LogUtil.printException(e)
    }
    updateUI = 0
  }

  private fun addPushData(dataList: MutableList<LiquidationMonitoringBean>) {
    // Pushed records can belong to other filters. Only records matching the current currency and
    // exchange are shown, and a blank filter matches everything.
    val data =
      dataList.filter { (it.coin == currency || currency.isBlank()) && (it.exchange == exchange || exchange.isBlank()) }
    if (data.isNotEmpty()) {
      val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
      // The first visible position is read before the insert. This tells whether the user was at
      // the top of the list before the new rows shifted it.
      val first = layoutManager.findFirstVisibleItemPosition()
      adapter.addAll(0, data)
      // keep at most 1000 items, dropping the oldest from the end
      var cur = adapter.itemCount - 1
      while (1000 <= cur) {
        adapter.remove(adapter.itemCount - 1)
        cur--
      }
      // The list follows new rows only when the user was within the first three rows. A result of
      // -1, meaning nothing is visible, also counts as near the top.
      if (first <= 2) {
        binding.rvList.smoothScrollToPosition(0)
      }
      // A push can arrive while the empty or error state is showing, so the content state is
      // restored once rows exist.
      if (!binding.stateLayout.isContent) {
        binding.stateLayout.showContent()
      }
    }
  }

  private inner class RvListAdapter :
    BindingAdapter<LiquidationMonitoringBean, MarketItemRealTimeLiquidationBinding>() {

    override fun binding(parent: ViewGroup): MarketItemRealTimeLiquidationBinding {
      return MarketItemRealTimeLiquidationBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    }

    override fun onBind(
      holder: BindingViewHolder<MarketItemRealTimeLiquidationBinding>,
      position: Int,
      item: LiquidationMonitoringBean,
      payloads: List<Any>
    ) {
      holder.binding.run {
        ivLogo.loadImage(item.icon, 12F, ImageLoadUtils.DEFAULT_IMAGE_ID_SQUARE)
        // For example, "BTC-USDT-SWAP" shows the swap tag and the name "BTC/USDT". A symbol
        // without "SWAP" only has its dashes replaced by slashes.
        val split = item.symbol.split("-").toMutableList()
        tvSwap.isVisible = split.contains("SWAP")
        split.remove("SWAP")
        tvName.text = split.joinToString("/")
        val time = item.turnoverTime
        // Without a turnover time the cell shows "- -". Otherwise it shows the date and the time
        // on two lines, both formatted from the same millisecond value.
        if (time == null) tvTime.text = "- -" else tvTime.text =
          "${BLDateFormat.formatTime(time.toLong(), BLDateFormat.formatMd)}\n${BLDateFormat.formatTime(time.toLong(), BLDateFormat.formatHm)}"
        tvAmount.text = MarketFormat.formatBigDataStr(item.amount?.toDouble()).insertSymbol()
        // Without a precision, the price is printed in full as a plain string. With a precision,
        // it is rounded through MarketFormat.
        tvPrice.text = if (item.precision == null) {
          item.price?.toPlainString()?.let { it.insertSymbol() }
        } else {
          MarketFormat.parseMarketDouble(item.price?.toDouble(), item.precision).insertSymbol()
        }

        if (item.tradeDirection == null) {
          tvTag.isGone = true
        } else {
          tvTag.isVisible = true
          // The resource names are swapped when red means up. The tag background for direction 0
          // therefore always takes the user's up color, and every other direction takes the down
          // color.
          val colorRed =
            if (MarketUiHelper.getInstance()
                .isRedUpGreenDown()
            ) R.color.quote_green_0_1 else R.color.quote_red_t_0_1
          val colorGreen =
            if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.quote_red_t_0_1 else R.color.quote_green_0_1
          val red = BLResUtils.getColor(colorRed)
          val green = BLResUtils.getColor(colorGreen)
          // Direction 0 is shown as a long order with the up color. Any other non-null value is
          // shown as a short order with the down color.
          tvTag.helper.setBackgroundColorNormal(if (item.tradeDirection?.toInt() == 0) green else red)
          tvTag.setTextColor(if (item.tradeDirection?.toInt() == 0) getUpColor() else getDownColor())
          tvTag.text =
            if (item.tradeDirection?.toInt() == 0) BLResUtils.getString(R.string.vip_strategy_long_order) else BLResUtils.getString(R.string.vip_strategy_short_order)
        }

      }
    }

  }

}
