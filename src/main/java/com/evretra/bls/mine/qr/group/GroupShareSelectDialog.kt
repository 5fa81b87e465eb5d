/*
 * Bottom dialog offering two share choices, link or QR image, plus cancel. The activity supplies
 * one callback for each choice.
 */
package com.evretra.bls.mine.qr.group

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineDialogGroupShareSelectBinding

class GroupShareSelectDialog @JvmOverloads constructor(
    ctx: Context,
    private val onShareLink: () -> Unit,
    private val onShareQrCode: () -> Unit,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {
    private val binding = MineDialogGroupShareSelectBinding.inflate(
        LayoutInflater.from(ctx), null, false
    )

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // The window is pinned to the bottom with width -1 (MATCH_PARENT) and height -2
        // (WRAP_CONTENT). The attributes are written back so the change takes effect.
        val layoutParams = window?.attributes as WindowManager.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = -1
        layoutParams.height = -2
        window?.attributes = layoutParams

        // Each choice runs its callback before dismissing, so the callback starts while the dialog
        // is still showing.
        binding.tvShareLink.setOnClickListener {
            onShareLink()
            dismiss()
        }

        binding.tvShareQrCode.setOnClickListener {
            onShareQrCode()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
