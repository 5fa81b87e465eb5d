/*
 * Shows a modal, centered dialog at three quarters of the screen width with two actions, each of
 * which dismisses the dialog before running its callback.
 */
package com.evretra.bls.market.account.create.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogNotifyLinkFbBinding
import com.galvenia.common.utils.BLScreenInfoUtils

class TradeAccountNoLinkTipDialog(
    ctx: Context,
    onLink: () -> Unit,
    close: () -> Unit,
) : Dialog(ctx, R.style.uilib_NoTitleDialog2) {
    private val binding =
        MarketDialogNotifyLinkFbBinding.inflate(LayoutInflater.from(ctx), null, false)

    init {
        setContentView(binding.root)
        // Outside taps and back press do not close the dialog, so the user leaves it through
        // tvLink or tvClose.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            // Example: a screen 1080 pixels wide gives a dialog 810 pixels wide.
            lp.width = (BLScreenInfoUtils.getScreenWidth(ctx) * 0.75).toInt()
            attributes = lp
        }

        binding.tvLink.setOnClickListener {
            dismiss()
            onLink.invoke()
        }
        binding.tvClose.setOnClickListener {
            dismiss()
            close.invoke()
        }
    }
}
