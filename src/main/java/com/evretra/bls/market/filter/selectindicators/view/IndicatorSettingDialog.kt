/*
 * Bottom-anchored dialog that takes its title from a StockIndicatorChildBean's name and shows a
 * list backed by an IndicatorSettingAdapter. All setup runs once in init: the content view, the
 * full-width window placed at the bottom, the close and complete handlers, and the list's layout
 * manager and adapter.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogIndicatorSettingBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.utils.toast.ToastUtil

class IndicatorSettingDialog @JvmOverloads constructor(
    private var ctx: Context,
    private val bean: StockIndicatorChildBean,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {

    private val binding: MarketDialogIndicatorSettingBinding =
        MarketDialogIndicatorSettingBinding.inflate(LayoutInflater.from(ctx), null, false)

    private val adapter = IndicatorSettingAdapter(ctx)

    init {
        let {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true) //点击外部可取消
            setCancelable(true)
            //获取Dialog的window
            val window: Window = getWindow()!!
            //获取dialog布局信息
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM //保持底部
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Edits to the params object do not reach the window until it is assigned back here.
            window.attributes = layoutParams
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvTitle.text = bean.name
        // Complete only shows a toast and closes; nothing is read from the list before dismissing.
        binding.tvComplete.setOnClickListener {
            ToastUtil.show("完成设置")
            dismiss()
        }


        binding.rvList.let {
            // Layout manager and adapter are set together, only when no layout manager is present,
            // so the list never gets one without the other.
            if (it.layoutManager == null) {
                binding.rvList.layoutManager = LinearLayoutManager(ctx)
                binding.rvList.adapter = adapter
            }

        }
    }
}
