/*
 * Shows a bottom sheet that lets the user pick several values of one indicator from a two-column
 * FixedSingleMoreAdapter grid. The dialog's layout, size, title and buttons are all set up in
 * init, and the grid is then filled from bean.values. Each chip toggle is reported to the settings
 * listener together with the whole indicator bean. Reset clears all choices and calls onComplete.
 * The close and complete buttons both just dismiss the dialog.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogFixedSingleMoreBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 固定类型：多选底部弹窗
 */
class FixedSingleMoreDialog @JvmOverloads constructor(private var ctx: Context,
    private val bean: StockIndicatorChildBean,
    private var onIndicatorSettingListener: OnIndicatorSettingListener, themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {

    /**
     * The layout is inflated without a parent because init hands its root to setContentView.
     */
    private val binding: MarketDialogFixedSingleMoreBinding =
        MarketDialogFixedSingleMoreBinding.inflate(LayoutInflater.from(ctx), null, false)
    private val adapter = FixedSingleMoreAdapter(ctx, object :
        com.evretra.bls.market.filter.selectindicators.view.setting.OnIndicatorItemListener {
        // The tapped value is not forwarded. The listener gets the position and the whole bean,
        // whose values already hold the toggled flag.
        override fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value) {
            onIndicatorSettingListener.onSetting(position, bean)
        }
    })

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val dialogWindow = this.window
        //控制dialog的宽度  高度
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // The sheet is anchored to the bottom edge, filling the width and 520dp high. The code
        // assumes the dialog already has a window here.
        lp!!.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度铺满
        lp.height = ScreenUtil.dp2px(520f)
        this.window?.attributes = lp

        binding.ivClose.setOnClickListener { dismiss() }
        // The title's width is capped at the screen width minus 104dp.
        binding.tvTitle.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(104f)
        binding.tvTitle.text = bean.name
        // Complete sends no extra callback, because each toggle has already been reported through
        // onSetting.
        binding.tvComplete.setOnClickListener {//完成：关闭
            dismiss()
        }

        // Only fieldType 2 shows the right arrow and makes the title and arrow tappable, and both
        // go through the isCheckFast guard to ignore rapid repeat taps.
        if (bean.fieldType == 2){
            binding.ivRight.visibility = View.VISIBLE
            binding.tvTitle.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
                selectPeriod()
            }
            binding.ivRight.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
                selectPeriod()
            }
        }else{
            binding.ivRight.visibility = View.GONE
        }
        // The layout manager and adapter are attached only when none is set yet.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = GridLayoutManager(ctx, 2)
            binding.rvList.adapter = adapter
        }
        binding.tvReset.setOnClickListener {
            // Flags are cleared first so the listener's onComplete sees every value unselected.
            adapter.resetAll()
            onIndicatorSettingListener.onComplete()
        }
        // The options are loaded last, after the grid and all listeners are set up.
        adapter.setDates(bean.values)
    }

    private fun selectPeriod() {
    }

}
