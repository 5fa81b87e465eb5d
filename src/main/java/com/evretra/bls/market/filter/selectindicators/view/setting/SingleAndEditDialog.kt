/*
 * A bottom dialog for one indicator that either picks one fixed option from a list or takes a
 * typed lower/upper range for the first entry whose valueType is 2. Tapping a list item marks only
 * that option as set, resets the range entries, reports to the listener and closes. The two text
 * watchers keep leftValueStr and rightValueStr up to date. Complete reads those strings rather
 * than the fields, writes them into editBean, and marks only valueType 2 entries as set. Reset
 * clears every flag and both fields, then calls onComplete, and leaves the dialog open.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogSingleEditBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.util.UnitHelp
import com.evretra.bls.market.filter.selectindicators.util.ValueTextWatcher
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.ScreenUtil
import java.math.BigDecimal

/** 单选项加区间输入的指标设置对话框 */
class SingleAndEditDialog
@JvmOverloads
constructor(
    private var ctx: Context,
    private val bean: StockIndicatorChildBean,
    private var onIndicatorSettingListener: OnIndicatorSettingListener,
    themeResId: Int = R.style.uilib_NoTitleDialog2,
) : Dialog(ctx, themeResId) {
    private val binding = MarketDialogSingleEditBinding.inflate(LayoutInflater.from(ctx), null, false)

    private val adapter = FixedSingleOneAdapter(ctx, object : OnIndicatorItemListener {
        override fun onItemSelect(position: Int, item: StockIndicatorChildBean.Value) {
            // Every entry whose optionId equals the chosen one's is set, duplicates included, and
            // all other entries are cleared.
            bean.values.forEach { it.isSetting = it.optionId == item.optionId }
            bean.values.forEach { if (it.valueType == 2) it.resetValue() }
            // The position comes from the adapter, which is given only valueType 0 entries. For
            // values [range, A, B], B may be reported as 1 although its index in bean.values is 2.
            onIndicatorSettingListener.onSetting(position, bean) //选中了哪一项
            dismiss()
        }
    })

    // Index in bean.values of the first valueType 2 entry, or -1 when there is none; -1 hides the
    // edit area and Reset.
    private var findIndex: Int = -1
    // Last accepted text of the lower and upper fields; Complete parses these, not the EditText
    // contents.
    private var leftValueStr: String = ""
    private var rightValueStr: String = ""
    // First element of the range entry's valueList. It stays null when there is no range entry or
    // that list is empty, and then Complete only dismisses.
    private var editBean: StockIndicatorChildBean.ValueX? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Places the dialog at the bottom, full width, 520dp tall.
        val lp = window?.attributes as WindowManager.LayoutParams
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ScreenUtil.dp2px(520f)
        window?.attributes = lp
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvTitle.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(104f)
        binding.tvTitle.text = bean.name
        // Only for fieldType 2 do the title and arrow respond to taps, and each tap returns early
        // when isCheckFast reports true.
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

        binding.tvComplete.setOnClickListener {
            // Copied into a local val so the null check smart-casts; editBean is a var.
            val edit = editBean
            if (edit != null) {
                // With both fields empty the dialog closes without touching the stored lower/upper
                // values or calling the listener.
                if (leftValueStr.isEmpty() && rightValueStr.isEmpty()) {
                    dismiss()
                    return@setOnClickListener
                }

                // Text that fails to parse shows a toast and keeps the dialog open. The order check
                // runs only when both fields are non-empty.
                var decLeft = BigDecimal(0.0)
                if (leftValueStr.isNotEmpty()) {
                    try {
                        decLeft = BigDecimal(leftValueStr)
                    } catch (e: Exception) {
                        ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                        return@setOnClickListener
                    }
                }

                var decRight = BigDecimal(0.0)
                if (rightValueStr.isNotEmpty()) {
                    try {
                        decRight = BigDecimal(rightValueStr)
                    } catch (e: Exception) {
                        ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                        return@setOnClickListener
                    }
                }

                // The order check needs both sides. Left "10" with right "5" toasts and stays
                // open, while left "10" with right empty passes and the upper value is cleared.
                if (leftValueStr.isNotEmpty() && rightValueStr.isNotEmpty() && decLeft > decRight) {
                    ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                    return@setOnClickListener
                }
                // An empty side is written as null, and a filled side takes its unit from the
                // trimmed label text.
                if (leftValueStr.isNotEmpty()) {
                    edit.lower!!.value = decLeft
                    edit.lower.unit = binding.tvUnit1.text.toString().trim()
                } else {
                    edit.lower!!.value = null
                }

                if (rightValueStr.isNotEmpty()) {
                    edit.upper!!.value = decRight
                    edit.upper.unit = binding.tvUnit2.text.toString().trim()
                } else {
                    edit.upper!!.value = null
                }
                // This is the inverse of a list pick: all valueType 2 entries become set and every
                // fixed option is cleared, even if only one bound was entered.
                bean.values.forEach { it.isSetting = it.valueType == 2 }
                onIndicatorSettingListener.onSetting(findIndex, bean) //选中了哪一项
            }
            dismiss()
        }
        // Only the flags and the text are cleared here; the lower/upper values already stored in
        // editBean stay as they were.
        binding.tvReset.setOnClickListener {
            bean.values.forEach { it.isSetting = false }
            adapter.notifyDataSetChanged()

            leftValueStr = ""
            rightValueStr = ""
            binding.etValue1.setText(leftValueStr)
            binding.etValue2.setText(rightValueStr)

            //清除完成后的回调
            onIndicatorSettingListener.onComplete()
        }

        // Entries of any other valueType, including 2, are left out of the list.
        val list = mutableListOf<StockIndicatorChildBean.Value>()
        for (item in bean.values) {
            if (item.valueType == 0) {
                list.add(item)
            }
        }
        // If the layout already supplies a layout manager, the adapter is not attached here.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(ctx)
            binding.rvList.adapter = adapter
        }
        adapter.setDates(list)

        // Only the first match is used for editing, though Complete marks every valueType 2 entry
        // as set.
        for (i in 0 until bean.values.size) {
            if (bean.values[i].valueType == 2) {
                findIndex = i
                break
            }
        }

        if (findIndex == -1) {
            binding.llEdit.visibility = View.GONE
            binding.tvReset.visibility = View.GONE
        } else {
            // When a range entry exists but its valueList is empty, neither branch sets
            // visibility, so llEdit and tvReset keep their layout defaults.
            if (bean.values[findIndex].valueList.isNotEmpty()) {
                binding.llEdit.visibility = View.VISIBLE
                binding.tvReset.visibility = View.VISIBLE
                val edit = (bean.values[findIndex].valueList[0] as StockIndicatorChildBean.ValueX?)
                editBean = edit

                if (edit != null) {
                    UnitHelp.showUnit(edit.lower!!.unit, binding.tvUnit1)
                    UnitHelp.showUnit(edit.upper!!.unit, binding.tvUnit2)
                    if (edit.lower.value != null) {
                        leftValueStr = edit.lower.value.toString()
                    }
                    if (edit.upper.value != null) {
                        rightValueStr = edit.upper.value.toString()
                    }
                    // The text is filled before the watchers are added, so prefilling does not run
                    // their logic.
                    binding.etValue1.setText(leftValueStr)
                    binding.etValue1.setSelection(leftValueStr.length)
                    binding.etValue2.setText(rightValueStr)
                    binding.etValue2.setSelection(rightValueStr.length)
                    // When isValib accepts the text it must also parse as BigDecimal, or the field
                    // reverts to the last accepted string with the cursor at the end. Otherwise
                    // the text is stored unparsed, and a bad value is caught only by Complete's
                    // toast.
                    binding.etValue1.addTextChangedListener(object : ValueTextWatcher() {
                        override fun afterTextChanged(s: Editable) {
                            val str = s.toString().trim()
                            if (UnitHelp.isValib(str)) {
                                try {
                                    BigDecimal(str)
                                    leftValueStr = str
                                } catch (e: Exception) {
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
                            val str = s.toString().trim()
                            if (UnitHelp.isValib(str)) {
                                try {
                                    BigDecimal(str)
                                    rightValueStr = str
                                } catch (e: Exception) {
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
        // Without Reset, Complete gets a fixed 164dp width and no side margins.
        if (binding.tvReset.visibility != View.VISIBLE) {
            val rtLp = binding.tvComplete.layoutParams as ConstraintLayout.LayoutParams
            rtLp.width = ScreenUtil.dp2px(164f)
            rtLp.marginStart = 0
            rtLp.marginEnd = 0
            binding.tvComplete.layoutParams = rtLp
        }
    }

    private fun selectPeriod() {
    }
}
