/*
 * Bottom dialog for one stock indicator. A three-column grid offers the indicator's fixed options
 * (valueType 1). When the bean also has a valueType 2 entry with a lower/upper pair, two text
 * fields edit that range. Picking a grid option with no editable range marks it as the setting and
 * closes; with a range present, the option's bounds are copied into the fields instead. Text
 * watchers keep leftValueStr and rightValueStr as the accepted input, and Complete parses them,
 * checks lower ≤ upper, writes them into the shared bean and reports through
 * OnIndicatorSettingListener.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogDoubleEditBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.util.UnitHelp
import com.evretra.bls.market.filter.selectindicators.util.ValueTextWatcher
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.ScreenUtil
import java.math.BigDecimal

/**
 * The bean is changed in place (isSetting, isClick, lower and upper values), so the listener
 * receives the same instance the caller passed in.
 */
class DoubleAndEditDialog @JvmOverloads constructor(
    private var ctx: Context,
    private val bean: StockIndicatorChildBean,
    private var onIndicatorSettingListener: OnIndicatorSettingListener,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {
    private val binding: MarketDialogDoubleEditBinding

    private val adapter: FixedDoubleAdapter

    /**
     * Index in bean.values of the first valueType 2 entry, or -1 when there is none; it is the
     * position reported by Complete.
     */
    private var findIndex = -1
    /**
     * Set to the first lower/upper pair of that entry; while it is null the grid works as a
     * single-choice picker that closes the dialog.
     */
    private var editBean: StockIndicatorChildBean.ValueX? = null //当前正在编辑的bean
    /**
     * Set just before a programmatic setText on the left field, so the watcher's cancelSelect call
     * clears the flag instead of clearing the grid selection; backFillRight does the same for the
     * right field.
     */
    private var backFillLeft = false
    private var backFillRight = false

    /**
     * Last accepted, trimmed text of each field; Complete reads these rather than the EditTexts,
     * and an empty string means that bound is unset.
     */
    private var leftValueStr = ""
    private var rightValueStr = ""

    init {
        val inflater = LayoutInflater.from(ctx)
        binding = MarketDialogDoubleEditBinding.inflate(inflater, null, false)
        adapter = FixedDoubleAdapter(this.ctx, object : OnIndicatorItemListener {
            // Position comes from the adapter's filtered valueType 1 list and is passed to
            // onSetting unchanged.
            override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
                val valueList = value.valueList
                // Only the option whose optionId matches gets isSetting true; all others are
                // cleared before reporting.
                if (editBean == null) {
                    for (i in bean.values) {
                        i.isSetting = i.optionId == value.optionId
                    }
                    onIndicatorSettingListener.onSetting(position, bean)
                    dismiss()
                } else {
                    // Only valueList[0] is read; a null bound value becomes an empty field.
                    if (value.isClick) {
                        if (valueList.isNotEmpty()) {
                            /**
                             * 根据点击事件 拿到对应的数据
                             * **/
                            backFillLeft = true
                            if (valueList[0].lower != null) {
                                leftValueStr = if (valueList[0].lower!!.value == null) {
                                    ""
                                } else {
                                    val bigDecimal = valueList[0].lower!!.value
                                    "${bigDecimal}"
                                }
                                binding.etValue1.setText(leftValueStr)
                                binding.etValue1.setSelection(leftValueStr.length)

                                UnitHelp.showUnit(valueList[0].lower!!.unit, binding.tvUnit1)
                            } else {
                                leftValueStr = ""
                                binding.etValue1.setText(leftValueStr)
                            }
                            // Set only after the left fill, so the left watcher's cancelSelect
                            // sees backFillLeft alone.
                            backFillRight = true
                            if (valueList[0].upper != null) {
                                rightValueStr = if (valueList[0].upper!!.value == null) {
                                    ""
                                } else {
                                    val bigDecimal = valueList[0].upper!!.value
                                    "${bigDecimal}"
                                }
                                binding.etValue2.setText(rightValueStr)
                                binding.etValue2.setSelection(rightValueStr.length)

                                UnitHelp.showUnit(valueList[0].upper!!.unit, binding.tvUnit2)
                            } else {
                                rightValueStr = ""
                                binding.etValue2.setText(rightValueStr)
                            }
                        }
                    } else {
                        // Deselecting an option empties both fields.
                        leftValueStr = ""
                        rightValueStr = ""
                        binding.etValue1.setText(leftValueStr)
                        binding.etValue2.setText(rightValueStr)
                    }
                }
            }
        })
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Dialog's window exists after construction; it is pinned to the bottom at full width and
        // a fixed 520dp height.
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ScreenUtil.dp2px(520f)
        window?.attributes = params
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Leaves 104dp of the screen width for the icons beside the title.
        binding.tvTitle.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(104f)
        binding.tvTitle.text = bean.name
        // Only fieldType 2 shows the arrow; both the title and the arrow ignore taps while
        // CheckButtonUtil.isCheckFast reports true.
        if (bean.fieldType == 2) {
            binding.ivRight.visibility = VISIBLE
            binding.tvTitle.setOnClickListener {
                if (!CheckButtonUtil.isCheckFast()) selectPeriod()
            }
            binding.ivRight.setOnClickListener {
                if (!CheckButtonUtil.isCheckFast()) selectPeriod()
            }
        } else {
            binding.ivRight.visibility = GONE
        }
        binding.tvComplete.setOnClickListener {
            // Local copy allows a smart cast; with no editable range Complete only dismisses.
            val editBean = editBean
            if (editBean != null) {
                // Two empty fields mean no filter: every isSetting is cleared and the change is
                // still reported with findIndex.
                if (leftValueStr.isEmpty() && rightValueStr.isEmpty()) {
                    for (i in bean.values) {
                        i.isSetting = false
                    }
                    onIndicatorSettingListener.onSetting(findIndex, bean)
                    dismiss()
                    return@setOnClickListener
                }

                // Text that fails to parse shows a toast and keeps the dialog open.
                var bigDecimal1 = BigDecimal(0.0)
                // The zero default is never stored or compared, since each value is used only when
                // its text is non-empty.
                if (leftValueStr.isNotEmpty()) {
                    try {
                        bigDecimal1 = BigDecimal(leftValueStr)
                    } catch (e: Exception) {
                        ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                        return@setOnClickListener
                    }
                }
                var bigDecimal2 = BigDecimal(0.0)
                if (rightValueStr.isNotEmpty()) {
                    try {
                        bigDecimal2 = BigDecimal(rightValueStr)
                    } catch (e: Exception) {
                        ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                        return@setOnClickListener
                    }
                }
                // compareTo ignores scale, so "1.0" and "1" pass as equal, while lower "10" with
                // upper "5" shows the toast and keeps the dialog open.
                if (leftValueStr.isNotEmpty() && rightValueStr.isNotEmpty()) {
                    if (bigDecimal1.compareTo(bigDecimal2) > 0) {
                        ToastUtil.show(ctx.getString(R.string.market_stock_filter_input_error))
                        return@setOnClickListener
                    }
                }
                // lower and upper are assumed non-null, as init already dereferences them; for
                // input "3" and empty, lower becomes 3 with the shown unit and upper becomes null.
                if (leftValueStr.isNotEmpty()) {
                    editBean.lower!!.value = bigDecimal1
                    editBean.lower!!.unit = binding.tvUnit1.text.trim().toString()
                } else {
                    editBean.lower!!.value = null
                }

                if (rightValueStr.isNotEmpty()) {
                    editBean.upper!!.value = bigDecimal2
                    editBean.upper!!.unit = binding.tvUnit2.text.trim().toString()
                } else {
                    editBean.upper!!.value = null
                }

                // Only valueType 2 entries are marked, so any fixed option chosen earlier stops
                // counting as the setting.
                for (i in bean.values) {
                    i.isSetting = i.valueType == 2
                }
                onIndicatorSettingListener.onSetting(findIndex, bean)
            }
            dismiss()
        }
        // Reset keeps the dialog open and reports through onComplete, not onSetting.
        binding.tvReset.setOnClickListener {
            leftValueStr = ""
            rightValueStr = ""
            binding.etValue1.setText(leftValueStr)
            binding.etValue2.setText(rightValueStr)

            adapter.resetClick()
            for (i in bean.values) {
                i.isSetting = false
            }
            onIndicatorSettingListener.onComplete()
        }
        /**
         * 列表只显示具体数值(valueType == 1)的item
         */

        val valueTypeOne: MutableList<StockIndicatorChildBean.Value> = ArrayList<StockIndicatorChildBean.Value>()
        // Every fixed option starts unselected each time the dialog is built.
        for (value in bean.values) {
            if (value.valueType == 1) {
                value.isClick = false
                valueTypeOne.add(value)
            }
        }
        // Provisional; the findIndex branch below overwrites llEdit visibility in every case.
        binding.llEdit.visibility = if (bean.values.size != valueTypeOne.size) VISIBLE else GONE
        binding.rvList.visibility = if (valueTypeOne.isEmpty()) GONE else VISIBLE
        // Grid manager and adapter are attached once; setDates then supplies only the fixed
        // options.
        if (binding.rvList.layoutManager == null) {
            val layoutManager = GridLayoutManager(this.ctx, 3)
            binding.rvList.layoutManager = layoutManager
            binding.rvList.adapter = adapter
        }
        adapter.setDates(valueTypeOne)

        /**
         * 找到可编辑类型的position
         * **/
        for (i in bean.values.indices) {
            // Stops at the first match, so a second valueType 2 entry is never edited.
            if (bean.values[i].valueType == 2) {
                findIndex = i
                break
            }
        }
        if (findIndex == -1) {
            /***没有可编辑类型 **/
            binding.llEdit.visibility = GONE
            binding.tvReset.visibility = GONE
        } else {
            val lowAndUp = bean.values[findIndex].valueList
            if (lowAndUp.isEmpty()) {
                binding.llEdit.visibility = GONE
                binding.tvReset.visibility = GONE
            } else {
                binding.llEdit.visibility = VISIBLE
                binding.tvReset.visibility = VISIBLE
                // Only the first pair of the editable entry is shown and written back.
                editBean = lowAndUp[0]
                if (editBean != null) {
                    /**
                     * 单位回显
                     * **/
                    UnitHelp.showUnit(editBean!!.lower!!.unit, binding.tvUnit1)
                    UnitHelp.showUnit(editBean!!.upper!!.unit, binding.tvUnit2)

                    if (editBean!!.lower!!.value != null) {
                        leftValueStr = "${editBean!!.lower!!.value}"
                    }
                    if (editBean!!.upper!!.value != null) {
                        rightValueStr = "${editBean!!.upper!!.value}"
                    }
                    // Fields are filled before the watchers are added, so the initial text does
                    // not reach cancelSelect.
                    binding.etValue1.setText(leftValueStr)
                    binding.etValue1.setSelection(leftValueStr.length)
                    binding.etValue2.setText(rightValueStr)
                    binding.etValue2.setSelection(rightValueStr.length)
                    //输入框 Watcher
                    binding.etValue1.addTextChangedListener(object : ValueTextWatcher() {
                        override fun afterTextChanged(s: Editable) {
                            // Runs for every change, including the grid's programmatic fills,
                            // which is why the backFill flags exist.
                            cancelSelect(true)
                            val str = s.toString().trim()
                            // Text that UnitHelp.isValib accepts must also parse as BigDecimal, or
                            // the field returns to the last accepted string; any other text is
                            // kept as typed and checked only by Complete.
                            if (UnitHelp.isValib(str)) {
                                try {
                                    val bigDecimal = BigDecimal(str)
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
                            // Mirrors the left watcher for the upper bound.
                            cancelSelect(false)
                            val str = s.toString().trim()
                            if (UnitHelp.isValib(str)) {
                                try {
                                    val bigDecimal = BigDecimal(str)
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
        if (binding.tvReset.visibility != VISIBLE) {
            // Without Reset, Complete is resized to 164dp with no side margins.
            val layoutParams = binding.tvComplete.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ScreenUtil.dp2px(164f)
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            binding.tvComplete.layoutParams = layoutParams
        }
    }

    /**
     * 输入框清空选择状态
     * **/
    private fun cancelSelect(isLeft: Boolean) {
        /**取 valueType 为 1 且已选中的item**/
        var index = -1
        // Finds the first fixed option whose isClick is set, if any.
        for (i in bean.values.indices) {
            if (bean.values[i].valueType == 1 && bean.values[i].isClick) {
                index = i
                break
            }
        }
        // With no option selected, typing changes no state here.
        if (index != -1) {
            if (isLeft) {
                // After a grid click fills the left field, this call only clears backFillLeft; a
                // later keystroke, with the flag already false, clears backFillRight and resets
                // the grid selection.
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

    private fun selectPeriod() {
    }

}
