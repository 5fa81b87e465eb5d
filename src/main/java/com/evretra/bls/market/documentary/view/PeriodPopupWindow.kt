package com.evretra.bls.market.documentary.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketPopupPeriodBinding
import com.evretra.bls.market.documentary.model.PeriodBean
import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable
import com.evretra.commonlib.utils.ScreenUtil

class PeriodPopupWindow(
    private var ctx: Activity,
    private val dates: List<PeriodBean>,
    private val selectIndex: Int,
    private val onPeriodListener: OnPeriodListener,
) : PopupWindow(ctx) {

    /**
     * Wraps the caller's listener. Tapping the current period only closes the popup, while any
     * other period is reported first, then the popup closes. It is declared before init, so it
     * already exists when init attaches it.
     */
    private val adapter = PeriodAdapter(ctx, object : OnPeriodListener {
        override fun onPeriodClick(position: Int) {
            if (selectIndex != position) {
                onPeriodListener.onPeriodClick(position)
            }
            dismiss()
        }
    })

    init {

        // Builds a focusable dropdown that lists periods through PeriodAdapter and reports a new
        // choice to the caller.
        val binding = MarketPopupPeriodBinding.inflate(LayoutInflater.from(ctx))
        contentView = binding.root
        // With a background set and outside touch on, a tap outside the popup dismisses it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true

        ShadowDrawable.setShadowDrawable(
            binding.clRoot,
            ContextCompat.getColor(ctx, R.color.main_c5),
            ScreenUtil.dp2px(12f),
            ContextCompat.getColor(ctx, R.color.shadow_color),
            ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(4f))

        // Layout manager and adapter are attached only when none is present yet.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(ctx)
            binding.rvList.adapter = adapter
        }
        // Fills the list and marks the period passed in as current.
        adapter.setDates(dates, selectIndex)
    }

    interface OnPeriodListener {
        fun onPeriodClick(position: Int)
    }
}
