/*
 * Shows a small popup menu with three actions (edit indicator, edit name, delete) and reports the
 * chosen one to an OnFilterListener. The init block inflates the layout, sets up touch and focus
 * so the window closes on outside taps, wires each option to call its listener method and then
 * dismiss, and gives the container a rounded shadow background. After the first layout pass it
 * stretches all three options to the container's inner width. show() anchors the popup to a view,
 * either just below it or shifted above it.
 */
package com.evretra.bls.market.filter.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketPopupFilterBinding
import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable
import com.evretra.commonlib.utils.ScreenUtil

class FilterPopupWindow(private var ctx: Activity, private val onFilterListener: OnFilterListener) : PopupWindow(ctx) {

    init {
        val binding = MarketPopupFilterBinding.inflate(LayoutInflater.from(ctx))
        val contentView = binding.root
        contentView.apply {
            this@FilterPopupWindow.contentView = contentView

            // 设置弹出窗体的透明背景
            this@FilterPopupWindow.setBackgroundDrawable(ColorDrawable(0))
            // With both outside touch and focus enabled, a tap outside the popup dismisses it.
            isTouchable = true
            isOutsideTouchable = true

            this@FilterPopupWindow.isFocusable = true

            binding.tvEditIndicator.setOnClickListener {
                onFilterListener.onEditIndicator()
                dismiss()
            }
            binding.tvEditName.setOnClickListener {
                onFilterListener.onEditName()
                dismiss()
            }
            binding.tvDelete.setOnClickListener {
                onFilterListener.onDelete()
                dismiss()
            }

            // 按容器内容宽度统一各选项的宽度
            binding.llMore.post {
                // Runs after layout so the width is measured; e.g. a 300px container with 16px
                // padding on each side gives 268px for every option.
                val w = binding.llMore?.width
                            ?.minus((binding.llMore?.paddingStart ?: 0))
                            ?.minus((binding.llMore?.paddingEnd ?: 0))
                if (w != null) {
                    binding.tvEditIndicator.apply {
                        val params = layoutParams
                        params.width = w
                        // Reassigning layoutParams requests a new layout so the new width takes
                        // effect.
                        layoutParams = params
                    }
                    binding.tvEditName.apply {
                        val params = layoutParams
                        params.width = w
                        layoutParams = params
                    }
                    binding.tvDelete.apply {
                        val params = layoutParams
                        params.width = w
                        layoutParams = params
                    }
                }
            }

            // Applies the gray fill, 12dp corner radius, 12dp shadow blur and a 4dp downward
            // shadow offset to the options container.
            ShadowDrawable.setShadowDrawable(binding.llMore,
                    ContextCompat.getColor(ctx, R.color.gray_grad),
                    ScreenUtil.dp2px(12f),
                    ContextCompat.getColor(ctx, R.color.shadow_color),
                    ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(4f))
        }
    }

    fun show(view: View, xOff: Int, isBottom: Boolean) {
        if (isBottom) {
            showAsDropDown(view, xOff, 0)
        } else {
            // A negative y offset lifts the popup above the anchor; e.g. a 100px anchor at density
            // 2 gives -(100 + 292) = -392px.
            showAsDropDown(view, xOff, -(view.height + 146 * ctx.resources.displayMetrics.density).toInt())
        }
    }



    /**
     * Each callback fires once per tap, just before the popup dismisses itself.
     */
    interface OnFilterListener {
        fun onEditIndicator()
        fun onEditName()
        fun onDelete()
    }
}
