/*
 * Bottom sheet offering save and reset for the QR screen. Its window is pinned to the bottom at
 * full width and content height. Each button runs its callback and then dismisses the sheet, and
 * touching outside or pressing back also closes it.
 */
package com.evretra.bls.mine.qr.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineDialogQrCodeOperateBinding

/**
 * 二维码操作对话框
 */
class QrCodeOperateDialog @JvmOverloads constructor(
    ctx: Context,
    private val onSave: () -> Unit,
    private val onReset: () -> Unit,
    themeResId: Int = R.style.uilib_NoTitleDialog2,
) : Dialog(ctx, themeResId) {
    private val binding: MineDialogQrCodeOperateBinding

    init {
        // The view is inflated with a null parent, so the window attributes set below decide the
        // sheet's size and position.
        binding = MineDialogQrCodeOperateBinding.inflate(LayoutInflater.from(ctx), null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        //设置窗体大小
        val lp = window?.attributes as WindowManager.LayoutParams
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        binding.tvSave.setOnClickListener {
            // The callback runs before dismiss, so it executes while the sheet is still showing.
            onSave()
            dismiss()
        }
        binding.tvReset.setOnClickListener {
            onReset()
            dismiss()
        }
    }

}
