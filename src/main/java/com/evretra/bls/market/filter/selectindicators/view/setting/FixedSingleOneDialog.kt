/*
 * Shows a bottom-anchored dialog listing one indicator's values, where exactly one value can be
 * chosen. Tapping a row in the list adapter marks only that value as set on the shared bean. It
 * then calls the settings listener's onSetting and onComplete, in that order, and closes the
 * dialog. A dropdown arrow beside the title is shown only when the bean's fieldType is 2.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogFixedSingleOneBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 只能单选一个指标时的弹窗
 */
class FixedSingleOneDialog(
    private var ctx: Context,
    private val bean: StockIndicatorChildBean,
    private var indicatorSettingListener: OnIndicatorSettingListener,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {

    private val binding: MarketDialogFixedSingleOneBinding =
        MarketDialogFixedSingleOneBinding.inflate(LayoutInflater.from(ctx), null, false)

    /**
     * Position is used directly as an index into bean.values, so it must refer to the same list
     * handed to the adapter in setDates below.
     */
    private val adapter = FixedSingleOneAdapter(ctx, object : OnIndicatorItemListener {
        override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
            // Every value is cleared first so that only the tapped one ends up with isSetting
            // true.
            bean.values.forEach {
                it.isSetting = false
            }
            bean.values[position].isSetting = true

            // The bean is already updated when onSetting runs, and onComplete always follows it
            // before the dialog closes.
            indicatorSettingListener.onSetting(position, bean)
            indicatorSettingListener.onComplete()
            dismiss()
        }

    })

    init {

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // The dialog sits at the bottom of the screen, spans the full width and has a fixed height
        // of 520dp converted to pixels.
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT

        params.height = ScreenUtil.dp2px(520f)
        window?.attributes = params

        //关闭
        binding.ivClose.setOnClickListener { this.dismiss() }

        //标题
        binding.tvTitle.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(104f)
        binding.tvTitle.text = bean.name
        //是否展示下拉框
        if (bean.fieldType == 2) {
            binding.ivRight.visibility = View.VISIBLE

            binding.tvTitle.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) {
                    return@setOnClickListener
                }
                selectPeriod()
            }
            binding.ivRight.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) {
                    return@setOnClickListener
                }
                selectPeriod()
            }
        } else {
            binding.ivRight.visibility = View.GONE
        }

        // The layout manager and adapter are attached only while no layout manager is set yet.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(ctx)
            binding.rvList.adapter = adapter
        }
        adapter.setDates(bean.values)
    }

    private fun selectPeriod() {

    }

}
