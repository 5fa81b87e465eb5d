/*
 * Shows a centred, content-sized dialog with the pay-loading layout. It cannot be closed with the
 * back key or by touching outside, so whoever shows it must dismiss it.
 */
package com.evretra.bls.wallet.recharge.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletDialogPayLoadingBinding

class PayLoadingDialog @JvmOverloads constructor(
    ctx: Context,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {
    private val binding = WalletDialogPayLoadingBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        // The window attributes are edited and then assigned back, which applies them; if there is
        // no window this step is skipped.
        this.window?.let { window ->
            window.attributes.apply {
                this.gravity = Gravity.CENTER
                this.width = WindowManager.LayoutParams.WRAP_CONTENT
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = this
            }
        }
    }
}
