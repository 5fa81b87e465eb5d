/*
 * Shows a bottom sheet for choosing one setting of an indicator bean, splitting its values into a
 * three-column grid of fixed options (valueType 1) and a list of custom options (valueType 3, 5 or
 * 6). Tapping a fixed option marks it as the bean's only setting, passes the bean to onSetting and
 * closes the sheet. Tapping a custom option opens IndicatorConditionDialog, and a non-empty result
 * is written into that value before onComplete is called. Both paths change the shared bean in
 * place, so the listener reads the new state from the bean it passed in.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogDoubleCustomBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.view.condition.IndicatorConditionDialog
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.commonlib.utils.ScreenUtil

/**
 * JvmOverloads lets Java callers leave out the theme and get uilib_NoTitleDialog2.
 */
class DoubleAndCustomDialog @JvmOverloads constructor(private val ctx: Context,
                            private val bean: StockIndicatorChildBean,
                            private var onIndicatorSettingListener: OnIndicatorSettingListener,
                            themeResId: Int = R.style.uilib_NoTitleDialog2): Dialog(ctx, themeResId) {

    private val binding: MarketDialogDoubleCustomBinding
    private val selectAdapter: FixedDoubleAdapter
    private val customAdapter: FixedSingleOneAdapter

    init{
        val li = LayoutInflater.from(ctx)
        binding = MarketDialogDoubleCustomBinding.inflate(li, null, false)

        selectAdapter = FixedDoubleAdapter(ctx, object: OnIndicatorItemListener {
            override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
                // Selection is exclusive by optionId: with options 1, 2 and 3 and option 2 tapped,
                // only option 2 ends with isSetting true.
                for (v in bean.values) {
                    v.isSetting = v.optionId == value.optionId
                }
                onIndicatorSettingListener.onSetting(position, bean)
                dismiss()
            }
        })

        customAdapter = FixedSingleOneAdapter(context, object: OnIndicatorItemListener {
            override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
                IndicatorConditionDialog(context, value.valueType, value)
                    .onCompleteListener {
                        if (it.isNotEmpty()) {
                            for (p in it) {
                                p.property = bean.property
                            }
                            // values is the same object as value, so clearing and refilling
                            // valueList edits the bean's own entry.
                            val values = value
                            values.valueList.clear()
                            values.valueList.addAll(it)
                            // Unlike the fixed path, this also clears isClick on every value of
                            // the bean.
                            for (v in bean.values) {
                                v.isSetting = v.optionId == value.optionId
                                v.isClick = false
                            }
                            onIndicatorSettingListener.onComplete()
                        }
                        dismiss()
                    }
                    .show()
            }
        })

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val window = window
        val lp = window?.attributes as WindowManager.LayoutParams
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is a fixed 520 dp whatever the screen size.
        lp.height = ScreenUtil.dp2px(520f)
        window?.attributes = lp

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The title's max width is the screen width minus 104 dp.
        binding.tvTitle.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(104f)
        binding.tvTitle.text = bean.name
        // Only fieldType 2 shows the arrow and makes the title and the arrow tappable, and
        // isCheckFast drops taps that come too close together.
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

        // Fixed values have isClick reset each time the sheet is built.
        val selectValues = arrayListOf<StockIndicatorChildBean.Value>()
        for (v in bean.values) {
            if (v.valueType == 1) {
                v.isClick = false
                selectValues.add(v)
            }
        }
        if (selectValues.isEmpty()) {
            binding.rvListSelect.visibility = View.GONE
        } else {
            binding.rvListSelect.visibility = View.VISIBLE
            // The layout manager and adapter are attached only when none is set yet; setDates then
            // fills the rows.
            if (binding.rvListSelect.layoutManager == null) {
                binding.rvListSelect.layoutManager = GridLayoutManager(ctx, 3)
                binding.rvListSelect.adapter = selectAdapter
            }
            selectAdapter.setDates(selectValues)
        }

        val customValues = arrayListOf<StockIndicatorChildBean.Value>()
        for (v in bean.values) {
            // Values of any other type appear in neither list.
            if (v.valueType == 3 || v.valueType == 5 || v.valueType == 6) {
                customValues.add(v)
            }
        }
        // With no custom values the list is hidden and customAdapter is never attached.
        if (customValues.isEmpty()) {
            binding.rvListCustom.visibility = View.GONE
        } else {
            binding.rvListCustom.visibility = View.VISIBLE
            if (binding.rvListCustom.layoutManager == null) {
                binding.rvListCustom.layoutManager = LinearLayoutManager(ctx)
                binding.rvListCustom.adapter = customAdapter
            }
            customAdapter.setDates(customValues)
        }
    }

    private fun selectPeriod() {

    }
}
