/*
 * Implements a two-way currency converter screen. Picking a date or either currency, or swapping
 * the pair, asks the presenter for a rate through getExchangeRate. The presenter reports back
 * through showDefCurrency and showCurrencyConvert. The last rate received is cached, and typing in
 * either amount field recomputes the other field from that cache without a new request. The shared
 * fields inputFrom and converting decide which field is the source and stop the programmatic
 * setText calls from feeding back into the text watchers.
 */
package com.evretra.bls.market.exchangeRate

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityExchangeRateBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/**
 * 汇率在线转换
 */
@SimpleRouterClassRegister(key = "MARKET_EXCHANGE_RATE_CONVERT_ACTIVITY", type = 0)
class ExchangeRateConvertActivity :
    BaseSwipeBackActivity(),
    CurrencyConvertContract.IView {
    /**
     * Built with this activity as its view, and handed to the base class through attachPresenter.
     */
    private val presenter = CurrencyConvertIPresenter(this)
    lateinit var binding: MarketActivityExchangeRateBinding
    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId() = R.layout.market_activity_exchange_rate
    private var from: CurrencyBean? = null
    private var to: CurrencyBean? = null
    /**
     * Zero means no date has been picked; in that case getExchangeRate and the date dialog use the
     * current time.
     */
    var time: Long = 0L
    /**
     * True only while convert is writing into a field, so the text watchers ignore the change that
     * write causes.
     */
    private var converting = false
    /**
     * The most recent rate result; the text watchers reuse it so typing needs no new request.
     */
    private var cacheConvert: CurrencyConvertBean? = null
    /**
     * The field the user last typed in; convert reads from it and writes the result into the other
     * field.
     */
    private lateinit var inputFrom: EditText
    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = MarketActivityExchangeRateBinding.bind(rootView)
        inputFrom = binding.editFrom
        ActionBar
            .Builder(this, binding.actionBar)
            .setTitle(getString(R.string.tool_common_exchange_rate_converter))
            .create()
        binding.llDate.setOnClickListener {
            // Captures the field at click time; the local name shadows the field, so the listener
            // writes back through this@ExchangeRateConvertActivity.
            val time = time
            NewsSelectDateDialog(this).Builder()
                .setSelect(
                    if (time == 0L) {
                        DateUtils.getMills()
                    } else {
                        time
                    }
                )
                .setEnableRange(0L, DateUtils.getMills())
                .showBack2Today(true)
                .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                    override fun onCalendarDialogDismiss(mSelectCalendar: Calendar) {
                        this@ExchangeRateConvertActivity.time = mSelectCalendar.timeInMillis
                        binding.tvDate.text =
                            BLDateFormat.formatTime(this@ExchangeRateConvertActivity.time, BLDateFormat.formatYMD)
                        getExchangeRate(this@ExchangeRateConvertActivity.time)
                    }

                    override fun checkValid(mSelectCalendar: Calendar): Boolean {
                        return mSelectCalendar.timeInMillis <= DateUtils.getMills()
                    }
                })
                .show()
        }

        // Taps on the flag or the currency label are routed to ivFrom, so one listener opens the
        // picker.
        binding.ivFromFlag.setOnClickListener {
            binding.ivFrom.performClick()
        }
        binding.tvFromCurrency.setOnClickListener {
            binding.ivFrom.performClick()
        }
        binding.ivFrom.setOnClickListener {
            CurrencyListDialog(
                this,
                presenter.getCurrencyList(),
                from?.currency ?: ""
            ) {
                from = it
                updateUI(it, to)
                getExchangeRate(time)
            }.show()
        }
        binding.ivToFlag.setOnClickListener {
            binding.ivTo.performClick()
        }
        binding.tvToCurrency.setOnClickListener {
            binding.ivTo.performClick()
        }
        binding.ivTo.setOnClickListener {
            CurrencyListDialog(
                this,
                presenter.getCurrencyList(),
                to?.currency ?: ""
            ) {
                to = it
                updateUI(from, it)
                getExchangeRate(time)
            }.show()
        }
        binding.btnConvert.setOnClickListener {
            // Local copies let the nullable fields smart-cast, and they keep the old values while
            // the fields are swapped.
            val from = from
            val to = to
            if (from != null && to != null) {
                // After a swap the top field becomes the source again, so the bottom field is
                // recomputed once the new rate arrives.
                inputFrom = binding.editFrom
                this.from = to
                this.to = from
                updateUI(to, from)
                getExchangeRate(time)
            }
        }
        // Swipe-back is turned off for the length of a touch so drags inside the field don't close
        // the screen; returning false leaves the event to the EditText.
        binding.editFrom.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setSwipeBackEnable(false)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    setSwipeBackEnable(true)
                }
            }
            false
        }
        binding.editTo.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setSwipeBackEnable(false)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    setSwipeBackEnable(true)
                }
            }
            false
        }
        binding.editFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Edits to the top field go through showCurrencyConvert, which stores the cache again
            // and refreshes the rate text as well as the amount.
            override fun afterTextChanged(s: Editable?) {
                if (!converting) {
                    inputFrom = binding.editFrom
                    cacheConvert?.let {
                        showCurrencyConvert(it)
                    }
                }
            }
        })
        binding.editTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Edits to the bottom field make it the source and only run convert.
            override fun afterTextChanged(s: Editable?) {
                if (!converting) {
                    inputFrom = binding.editTo
                    cacheConvert?.let {
                        convert(it)
                    }
                }
            }
        })
        // The default pair, date and first rate are expected to come back through the IView
        // callbacks.
        presenter.syncCurrencyList()
    }

    /**
     * 获取汇率信息
     */
    private fun getExchangeRate(timestamp: Long) {
        val from = from?.currency
        val to = to?.currency
        if (from != null && to != null) {
            // A zero timestamp is replaced by the current time, so a rate is always requested for
            // a concrete moment.
            presenter.getCurrencyConvert(from, to, if (timestamp == 0L) DateUtils.getMills() else timestamp)
        }
    }

    private fun convert(data: CurrencyConvertBean) {
        converting = true
        val inputFrom = inputFrom
        val content = inputFrom.text.toString()
        // Blank or non-numeric input sets the opposite field to "0" without checking whether the
        // cached rate matches the pair.
        if (content.isBlank() || content.toDoubleOrNull() == null) {
            if (inputFrom == binding.editFrom) {
                binding.editTo.setText("0")
            } else {
                binding.editFrom.setText("0")
            }
        } else {
            // The result is applied only if it is for the pair now shown; a late reply for an old
            // pair, for example just after a swap, leaves the field as it is.
            if (
                data.from == from?.currency &&
                data.to == to?.currency
            ) {
                val state = data.price
                // With no precision in the result, one decimal place is used.
                val precision = data.precision ?: 1
                if (state != null) {
                    if (inputFrom == binding.editFrom) {
                        // Forward conversion multiplies and rounds; for example, "100" at price
                        // 7.1234 with precision 2 gives "712.34".
                        binding.editTo.setText(BigDecimal(content).multiply(state).setScale(precision, RoundingMode.HALF_UP).toPlainString())
                    } else {
                        // Reverse conversion divides at the same precision; "712.34" at price
                        // 7.1234 gives "100.00".
                        binding.editFrom.setText(BigDecimal(content).divide(state, precision, RoundingMode.HALF_UP).toPlainString())
                    }
                } else {
                    if (inputFrom == binding.editFrom) {
                        binding.editTo.setText("0")
                    } else {
                        binding.editFrom.setText("0")
                    }
                }
            }
        }
        converting = false
    }

    /**
     * Writes both directions of the rate into tvRate. It does so only when the result matches the
     * shown pair.
     */
    private fun exchangeRate(
        data: CurrencyConvertBean
    ) {
        if (
            data.from == from?.currency &&
            data.to == to?.currency
        ) {
            val state = data.price
            val precision = data.precision ?: 1
            if (state != null) {
                val head1 = from?.currency
                val content1 = state.toPlainString()
                // The forward line shows the raw price without rounding.
                val rate1 = "1 $head1 ≈ $content1 ${to?.currency}"
                val head2 = to?.currency
                // The reverse line is the reciprocal at the result's precision; a price of 7.1234
                // with precision 2 gives 0.14.
                val content2 = BigDecimal("1").divide(state, precision, RoundingMode.HALF_UP).toPlainString()
                val rate2 = "1 $head2 ≈ $content2 ${from?.currency}"
                binding.tvRate.text = "$rate1\n$rate2"
            } else {
                // A result with no price shows placeholder dashes on both lines.
                binding.tvRate.text = "- -\n- -"
            }
        }
    }

    override fun showCurrencyConvert(
        data: CurrencyConvertBean
    ) {
        // Cached before use so later edits in either field can convert again without a request.
        cacheConvert = data
        exchangeRate(data)
        convert(data)
    }

    /**
     * Sets the pair and shows the date, but does not request a rate itself.
     */
    override fun showDefCurrency(
        from: CurrencyBean,
        to: CurrencyBean,
        timestamp: Long
    ) {
        this.from = from
        this.to = to

        updateUI(from, to)
        binding.tvDate.text = BLDateFormat.formatTime(timestamp, BLDateFormat.formatYMD)
    }

    /**
     * Takes both beans as parameters rather than reading the fields, so callers can show values
     * before or while the fields change.
     */
    private fun updateUI(from: CurrencyBean?, to: CurrencyBean?) {
        binding.ivFromFlag.loadImage(from?.flag, 10.5f)
        binding.ivToFlag.loadImage(to?.flag, 10.5f)
        binding.tvFromCurrency.text = from?.currency
        binding.tvToCurrency.text = to?.currency
    }
}
