/*
 * Shows a bottom-anchored dialog for setting one stock indicator's rise-and-fall range, either by
 * tapping a preset option or by typing lower and upper bounds with a period. Presets are the
 * bean.values entries with valueType 1, shown in a three-column grid through FixedDoubleAdapter.
 * The first valueType 4 entry with a non-empty valueList supplies editBean; the edit area reads
 * and writes that entry's lower, upper and periodType. Without editBean, tapping a preset applies
 * it and closes the dialog; with it, a tap fills the two text fields and Complete checks and
 * commits them. The text watchers and the backFill flags share state so that typing clears a
 * selected preset while filling from a preset does not.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogRiseAndFallRangeBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.util.UnitHelp
import com.evretra.bls.market.filter.selectindicators.util.ValueTextWatcher
import com.evretra.bls.market.filter.selectindicators.view.condition.ConditionDialog
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.ScreenUtil

import java.math.BigDecimal

/**
 * Bottom dialog built around bean; results are written back into bean's values and reported
 * through onIndicatorSettingListener.
 */
class RiseAndFallRangeDialog @JvmOverloads constructor(
    ctx: Context,
    private val bean: StockIndicatorChildBean,
    onIndicatorSettingListener: OnIndicatorSettingListener,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {

    internal var ctx: Context = ctx
        private set
    private var onIndicatorSettingListener: OnIndicatorSettingListener = onIndicatorSettingListener
    internal val binding: MarketDialogRiseAndFallRangeBinding =
        MarketDialogRiseAndFallRangeBinding.inflate(LayoutInflater.from(ctx), null, false)
    private val adapter: FixedDoubleAdapter

    /**
     * First valueList entry of the custom-range option. While it is null the edit area stays
     * hidden, a preset tap applies at once, and Complete only dismisses.
     */
    private var editBean: StockIndicatorChildBean.ValueX? = null
    /**
     * Index in bean.values of the first valueType 4 entry, or -1 if there is none. showPeriodType
     * indexes with it, so it is only called after this is known to be set.
     */
    private var findIndex: Int = -1
    /**
     * -1 means no period chosen yet, and Complete refuses to commit in that state.
     */
    internal var curPeriodType: Int = -1
    /**
     * Period restored by Reset; stays -1 unless the first condition is checked.
     */
    private var defaultPeriodType: Int = -1
    /**
     * Last accepted text of each bound field. Complete parses these strings, not the live EditText
     * text.
     */
    private var leftValueStr = ""
    private var rightValueStr = ""
    /**
     * One-shot flags set just before a preset writes into a field. The next watcher call for that
     * field consumes the flag instead of deselecting the preset.
     */
    private var backFillLeft = false
    private var backFillRight = false

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = ScreenUtil.dp2px(520f)
        window?.attributes = params

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Caps the title at the screen width minus 104dp so a long name does not run into the
        // views on either side.
        binding.tvTitle.maxWidth =
            ScreenUtil.getWidth() - ScreenUtil.dp2px(52 + 52f)
        binding.tvTitle.text = bean.name
        if (bean.fieldType == 2) {
            binding.ivRight.visibility = View.VISIBLE
            binding.tvTitle.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
                selectPeriod()
            }
            binding.ivRight.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
                selectPeriod()
            }
        } else {
            binding.ivRight.visibility = View.GONE
        }

        // editBean?.apply skips the whole block when there is no edit area, so Complete then only
        // dismisses. Inside the block, lower, upper and periodType refer to editBean.
        binding.tvComplete.setOnClickListener {
            editBean?.apply {
                if (curPeriodType == -1) {
                    ToastUtil.show(ctx.getString(R.string.market_stock_filter_select_time))
                    return@setOnClickListener
                }
                // Both fields empty counts as clearing the filter. Every value is unmarked and
                // reported, with no period or number checks.
                if (leftValueStr.isEmpty() && rightValueStr.isEmpty()) {
                    bean.values.forEach {
                        it.isSetting = false
                    }
                    this@RiseAndFallRangeDialog.onIndicatorSettingListener.onComplete()
                    dismiss()
                    return@setOnClickListener
                }
                // Text that does not parse shows a toast and keeps the dialog open.
                var value1 = BigDecimal.ZERO
                try {
                    if (leftValueStr.isNotEmpty()) {
                        value1 = BigDecimal(leftValueStr)
                    }
                } catch (_: Exception) {
                    ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                    return@setOnClickListener
                }
                var value2 = BigDecimal.ZERO
                try {
                    if (rightValueStr.isNotEmpty()) {
                        value2 = BigDecimal(rightValueStr)
                    }
                } catch (_: Exception) {
                    ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                    return@setOnClickListener
                }
                // The bounds are compared by BigDecimal value, so "1.0" and "1" count as equal and
                // are accepted. For example, "5" and "2" is rejected, while "2" with an empty
                // right field passes.
                if (leftValueStr.isNotEmpty() && rightValueStr.isNotEmpty()) {
                    if (value1 > value2) {
                        ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                        return@setOnClickListener
                    }
                }
                // For example, left "1.5" and right empty gives lower.value 1.5 with tvUnit1's
                // text as the unit, and upper.value null.
                if (leftValueStr.isNotEmpty()) {
                    lower!!.value = value1
                    lower.unit = binding.tvUnit1.text.trim().toString()
                } else {
                    lower!!.value = null
                }
                if (rightValueStr.isNotEmpty()) {
                    upper!!.value = value2
                    upper.unit = binding.tvUnit2.text.trim().toString()
                } else {
                    upper!!.value = null
                }
                periodType = curPeriodType
                // Only valueType 4 entries stay marked, so a committed custom range unmarks any
                // preset.
                bean.values.forEach {
                    it.isSetting = it.valueType == 4
                }
                this@RiseAndFallRangeDialog.onIndicatorSettingListener.onComplete()
            }
            dismiss()
        }
        // Tapping a preset either applies it outright or, in edit mode, copies its first range
        // into the fields.
        adapter = FixedDoubleAdapter(ctx, object : OnIndicatorItemListener {
            override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
                if (editBean == null) {
                    // Exactly the entries sharing the tapped optionId are marked. onSetting gets
                    // the position and bean before onComplete is called.
                    bean.values.forEach {
                        it.isSetting = it.optionId == value.optionId
                    }
                    this@RiseAndFallRangeDialog.onIndicatorSettingListener.onSetting(position, bean)
                    this@RiseAndFallRangeDialog.onIndicatorSettingListener.onComplete()
                    dismiss()
                } else {
                    // isClick true fills both fields from the option's first valueList range;
                    // false empties them. A side with a null value is emptied rather than left as
                    // it was.
                    if (value.isClick) {
                        if (value.valueList.isNotEmpty()) {
                            // Set before setText so that cancelSelect, run by the watcher,
                            // consumes the flag and keeps this preset selected.
                            backFillLeft = true
                            if (value.valueList[0].lower?.value != null) {
                                leftValueStr = "${value.valueList[0].lower!!.value}"
                                binding.etValue1.setText(leftValueStr)
                                binding.etValue1.setSelection(leftValueStr.length)
                                UnitHelp.showUnit(value.valueList[0].lower!!.unit, binding.tvUnit1)
                            } else {
                                leftValueStr = ""
                                binding.etValue1.setText("")
                            }

                            backFillRight = true
                            if (value.valueList[0].upper?.value != null) {
                                rightValueStr = "${value.valueList[0].upper!!.value}"
                                binding.etValue2.setText(rightValueStr)
                                binding.etValue2.setSelection(rightValueStr.length)
                                UnitHelp.showUnit(value.valueList[0].upper!!.unit, binding.tvUnit2)
                            } else {
                                rightValueStr = ""
                                binding.etValue2.setText("")
                            }
                        }
                    } else {
                        leftValueStr = ""
                        rightValueStr = ""
                        binding.etValue1.setText("")
                        binding.etValue2.setText("")
                    }

                }
            }
        })

        // Reset leaves the dialog open. It clears the preset selection, empties the fields,
        // restores the default period, unmarks every value and reports onComplete.
        binding.tvReset.setOnClickListener {
            adapter.resetClick()
            if (findIndex != -1) {
                leftValueStr = ""
                rightValueStr = ""
                binding.etValue1.setText(leftValueStr)
                binding.etValue2.setText(rightValueStr)
                curPeriodType = defaultPeriodType
                showPeriodType()
            }
            bean.values.forEach {
                it.isSetting = false
            }
            this@RiseAndFallRangeDialog.onIndicatorSettingListener.onComplete()
        }

        // Presets start unselected every time the dialog is built, whatever isClick they arrived
        // with.
        val beans = ArrayList<StockIndicatorChildBean.Value>()
        bean.values.forEach {
            if (it.valueType == 1) {
                it.isClick = false
                beans.add(it)
            }
        }
        // The layout manager and adapter are attached only if the list has none yet.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = GridLayoutManager(ctx, 3)
            binding.rvList.adapter = adapter
        }
        adapter.setDates(beans)

        for (i in bean.values.indices) {
            if (bean.values[i].valueType == 4) {
                findIndex = i
                break
            }
        }
        if (findIndex == -1) {
            binding.llEdit.visibility = View.GONE
        } else {
            // Only the first condition is considered for the default period, and only when it is
            // checked.
            if (bean.values[findIndex].conditions.isNotEmpty())
                if (bean.values[findIndex].conditions.size > 0) {
                    if (bean.values[findIndex].conditions[0].checked) {
                        defaultPeriodType = bean.values[findIndex].conditions[0].code
                    }
                }
            if (bean.values[findIndex].valueList.isEmpty()) {
                binding.llEdit.visibility = View.GONE
            } else {
                binding.llEdit.visibility = View.VISIBLE
                editBean = bean.values[findIndex].valueList[0]
                if (editBean != null) {
                    // A previously committed custom range reopens with its stored period;
                    // otherwise the default is used.
                    if (bean.values[findIndex].isSetting) {
                        curPeriodType = editBean!!.periodType
                    } else {
                        curPeriodType = defaultPeriodType
                    }
                    showPeriodType()

                    // Period choices are the condition names with their codes. The picked item's
                    // ext is cast back to Int as the new curPeriodType.
                    val list = ArrayList<ConditionDialog.ConditionItem>()
                    bean.values[findIndex].conditions.forEach {
                        list.add(ConditionDialog.ConditionItem(it.name, it.code))
                    }
                    binding.tvTime.setOnClickListener {
                        ConditionDialog(ctx)
                            .setOnItemClickListener { position, data ->
                                binding.tvTime.text = data.title
                                binding.tvTime.setTextColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.font_1
                                    )
                                )
                                curPeriodType = data.ext as Int
                            }
                            .setData(list)
                            .show()
                    }

                    // Both bounds are dereferenced with !!, so a valueList entry here must carry
                    // non-null lower and upper objects.
                    UnitHelp.showUnit(editBean!!.lower!!.unit, binding.tvUnit1)
                    UnitHelp.showUnit(editBean!!.upper!!.unit, binding.tvUnit2)
                    if (editBean!!.lower!!.value != null) {
                        leftValueStr = "${editBean!!.lower!!.value}"
                    }
                    if (editBean!!.upper!!.value != null) {
                        rightValueStr = "${editBean!!.upper!!.value}"
                    }
                    // The fields are prefilled before the watchers below are attached, so this
                    // initial setText does not run cancelSelect.
                    binding.etValue1.setText(leftValueStr)
                    binding.etValue1.setSelection(leftValueStr.length)
                    binding.etValue2.setText(rightValueStr)
                    binding.etValue2.setSelection(rightValueStr.length)
                    // Each edit first lets cancelSelect decide whether to drop a selected preset.
                    // Text that UnitHelp.isValib accepts but BigDecimal cannot parse (for example
                    // "1.2.3") is replaced by the last accepted string. Any other text is stored
                    // as typed.
                    binding.etValue1.addTextChangedListener(object : ValueTextWatcher() {
                        override fun afterTextChanged(s: Editable) {
                            cancelSelect(true)
                            val str = s.toString().trim()
                            if (UnitHelp.isValib(str)) {
                                try {
                                    BigDecimal(str)
                                    leftValueStr = str
                                } catch (_: Exception) {
                                    binding.etValue1.setText(leftValueStr)
                                    binding.etValue1.setSelection(leftValueStr.length)
                                }
                            } else {
                                leftValueStr = str
                            }
                        }
                    })
                    binding.etValue2.addTextChangedListener(object : ValueTextWatcher() {
                        override fun afterTextChanged(s: Editable) {
                            cancelSelect(false)
                            val str = s.toString().trim()
                            if (UnitHelp.isValib(str)) {
                                try {
                                    BigDecimal(str)
                                    rightValueStr = str
                                } catch (_: Exception) {
                                    binding.etValue2.setText(rightValueStr)
                                    binding.etValue2.setSelection(rightValueStr.length)
                                }
                            } else {
                                rightValueStr = str
                            }
                        }
                    })
                }
            }
        }
    }

    // Editing a value clears the selected fixed range, unless the change came from back-filling that range.
    private fun cancelSelect(isLeft: Boolean) {
        var index = -1
        for (i in bean.values.indices) {
            if (bean.values[i].valueType == 1
                && bean.values[i].isClick
            ) {
                index = i
                break
            }
        }
        if (index != -1) {
            // A user edit also clears the other field's flag, so a leftover flag cannot later
            // swallow a real edit on that side.
            if (isLeft) {
                if (backFillLeft) {
                    backFillLeft = false
                } else {
                    backFillRight = false
                    adapter.resetClick()
                }
            } else {
                if (backFillRight) {
                    backFillRight = false
                } else {
                    backFillLeft = false
                    adapter.resetClick()
                }
            }
        }
    }

    /**
     * -1 shows the placeholder in the font_10 color; otherwise the condition whose code matches is
     * shown in font_1. If no code matches, the previous text stays.
     */
    private fun showPeriodType() {
        if (curPeriodType == -1) {
            binding.tvTime.text = ctx.getString(R.string.vip_strategy_report_period)
            binding.tvTime.setTextColor(ContextCompat.getColor(ctx, R.color.font_10))
        } else {
            if (bean.values[findIndex].conditions.isNotEmpty())
                bean.values[findIndex].conditions.forEach {
                    if (it.code == curPeriodType) {
                        binding.tvTime.text = it.name
                        binding.tvTime.setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.font_1
                            )
                        )
                    }
                }
        }
    }

    private fun selectPeriod() {

    }
}
