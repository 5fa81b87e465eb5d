/*
 * Shows a centered tip dialog, 280 dp wide and as tall as its content, whose confirm button simply
 * dismisses it.
 */
package com.evretra.bls.market.account.agreement.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.evretra.bls.market.databinding.MarketDialogOpenAccountPswTipBinding
import com.evretra.bls.uilib.R
import com.evretra.commonlib.utils.ScreenUtil

class OpenAccountPswTipDialog(ctx: Context) : Dialog(ctx, R.style.AlertDialogStyle) {
    /**
     * Inflated without a parent so it can be set as the dialog's content; it is public so callers
     * can reach the layout's views.
     */
    val binding: MarketDialogOpenAccountPswTipBinding =
        MarketDialogOpenAccountPswTipBinding.inflate(LayoutInflater.from(ctx), null, false)

    init {
        setContentView(binding.root)
        // The window attributes are changed after setContentView and written back, so the size and
        // gravity take effect.
        window?.apply {
            val windowAttributes: WindowManager.LayoutParams = attributes
            windowAttributes.gravity = Gravity.CENTER
            windowAttributes.width = ScreenUtil.dp2px(280.0f)
            windowAttributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = windowAttributes
        }
        binding.btSure.setOnClickListener { dismiss() }
    }
}
