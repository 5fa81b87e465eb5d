/*
 * Shows a bottom sheet that lists the condition options of one indicator bean and records the
 * user's choice back into that bean. Picking an option with valueType 0 marks it as the only
 * selected option, reports it through onSetting and closes the sheet. Any other option opens
 * IndicatorConditionDialog, and a non-empty result replaces that option's valueList before
 * onComplete is called. When fieldType is 2, the first checked period type and unit are pushed
 * into the valueType 0 options, shown in the title, and can be changed through SmaSelectDialog.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketDialogIndicatorConditionSettingBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.view.setting.FixedSingleOneAdapter
import com.evretra.bls.market.filter.selectindicators.view.setting.OnIndicatorItemListener
import com.evretra.bls.market.filter.selectindicators.view.setting.OnIndicatorSettingListener
import com.evretra.bls.market.filter.selectindicators.view.setting.SmaSelectDialog
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * @param ctx Context
 * @param bean IndicatorChildBean
 */
@SuppressLint("InflateParams")
class IndicatorConditionSettingDialog(
    var ctx: Context,
    val bean: StockIndicatorChildBean,
    private val onIndicatorSettingListener: OnIndicatorSettingListener
) : BottomSheetDialog(ctx, R.style.cornerBottomSheetDialog) {
    private val binding = MarketDialogIndicatorConditionSettingBinding.inflate(LayoutInflater.from(ctx), null, false)

    /**
     * The adapter works on the same Value objects as bean.values, so flags and lists changed here
     * are seen by the listener that gets bean.
     */
    private val adapter = FixedSingleOneAdapter(ctx, object : OnIndicatorItemListener {
        override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
            // Selection is exclusive: matching on optionId sets isSetting true on the chosen
            // option and false on every other one.
            if (value.valueType == 0) {
                bean.values.forEach {
                    it.isSetting = it.optionId == value.optionId
                }
                onIndicatorSettingListener.onSetting(position, bean)
                dismiss()
            } else IndicatorConditionDialog(ctx, value.valueType, value).onCompleteListener { res ->
                if (res.isNotEmpty()) {
                    // Each returned row is stamped with the bean's property so that it carries the
                    // indicator it belongs to.
                    res.forEach { it.property = bean.property }
                    // The old rows are replaced, not added to, so reopening an option overwrites
                    // its earlier conditions.
                    value.valueList.clear()
                    value.valueList.addAll(res)
                    //这里将这个条件选中
                    bean.values.forEach {
                        it.isSetting = it.optionId == value.optionId
                    }
                    onIndicatorSettingListener.onComplete()
                }
                // The sheet closes even when the result is empty; in that case the selection flags
                // and the listener stay untouched.
                dismiss()
            }.show()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view gets a fixed 520dp height before setContentView, while the window itself
        // is stretched to the full screen.
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(520f))
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.recycleView.adapter = adapter
        binding.toolbar.ivClose.setOnClickListener {
            dismiss()
        }
        // Because the sheet cannot be hidden, it closes only through the close icon or an item
        // choice.
        behavior.isHideable = false
        // The title may use the screen width minus 104dp.
        binding.toolbar.tvTitle.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(104f)
        binding.toolbar.tvTitle.text = bean.name
        //这里需要计算title
        if (bean.fieldType == 2) {
            // -1 stands for no checked entry, and buildTitle then leaves the plain name in place.
            var periodType = -1
            var periodUnit = -1
            //赋默认值
            if (bean.fieldPeriod.periodTypes.isNotEmpty()) {
                // Only the first checked period type is used; further checked entries are ignored.
                for (i in 0 until bean.fieldPeriod.periodTypes.size) {
                    if (bean.fieldPeriod.periodTypes[i].checked) {
                        periodType = bean.fieldPeriod.periodTypes[i].code
                        setPeriodType(periodType)
                        break
                    }
                }
            }
            if (bean.fieldPeriod.periodUnits.isNotEmpty()) {
                for (i in 0 until bean.fieldPeriod.periodUnits.size) {
                    if (bean.fieldPeriod.periodUnits[i].checked) {
                        periodUnit = bean.fieldPeriod.periodUnits[i].code
                        setPeriodUnit(periodUnit)
                        break
                    }
                }
            }
            //设置title
            buildTitle(periodType, periodUnit)
            //是指有参数的指标
            binding.toolbar.ivRight.visibility = View.VISIBLE
            // Taps that come too fast are dropped, so only one period dialog opens.
            binding.toolbar.tvTitle.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
                selectPeriod()
            }
            binding.toolbar.ivRight.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
                selectPeriod()
            }
        } else binding.toolbar.ivRight.visibility = View.GONE
        // The list is filled after the period codes are written, so the options it shows already
        // carry them.
        adapter.setDates(bean.values)
    }

    /**
     * Adds the names of the matching period type and unit to the bean name; for example, a type
     * named "A" and a unit named "B" give "Name( A,B )". If no unit code matches, the comma is
     * left out, and if either code is -1 the title is left unchanged.
     */
    private fun buildTitle(periodType: Int, periodUnit: Int) {
        val buf = StringBuffer(bean.name)
        if (periodType != -1 && periodUnit != -1) {
            buf.append("( ")
            if (bean.fieldPeriod.periodTypes.isNotEmpty()) {
                for (i in 0 until bean.fieldPeriod.periodTypes.size) {
                    if (bean.fieldPeriod.periodTypes[i].code == periodType) {
                        buf.append(bean.fieldPeriod.periodTypes[i].name)
                        break
                    }
                }
            }
            if (bean.fieldPeriod.periodUnits.isNotEmpty()) {
                for (i in 0 until bean.fieldPeriod.periodUnits.size) {
                    if (bean.fieldPeriod.periodUnits[i].code == periodUnit) {
                        buf.append(",")
                        buf.append(bean.fieldPeriod.periodUnits[i].name)
                        break
                    }
                }
            }
            buf.append(" )")
            binding.toolbar.tvTitle.text = buf.toString()
        }
    }

    /**
     * Only options with valueType 0 get the unit code; the rows of other options come from
     * IndicatorConditionDialog and keep their own.
     */
    private fun setPeriodUnit(periodUnit: Int) {
        bean.values.forEach { value ->
            if (value.valueType == 0) {
                if (value.valueList.isNotEmpty()) {
                    value.valueList.forEach {
                        it.periodUnit = periodUnit
                    }
                }
            }
        }
    }

    /**
     * Like setPeriodUnit, but it writes periodType.
     */
    private fun setPeriodType(periodType: Int) {
        bean.values.forEach { value ->
            if (value.valueType == 0 && value.valueList.isNotEmpty()) {
                value.valueList.forEach {
                    it.periodType = periodType
                }
            }
        }
    }

    /**
     * 用户选择了Period
     * 因为选择任何一个都会影响参数
     */
    private fun selectPeriod() {
        // The new type and unit are applied to the bean and shown in the title at once, without
        // going through the adapter listener.
        SmaSelectDialog(ctx, bean, { periodType: Int, periodUnit: Int ->
            setPeriodType(periodType)
            setPeriodUnit(periodUnit)
            buildTitle(periodType, periodUnit)
        }).show()
    }
}
