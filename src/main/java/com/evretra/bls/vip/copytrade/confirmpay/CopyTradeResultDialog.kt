/*
 * Shows a full-screen result dialog, which PasswordDialog opens once a six-digit entry is
 * accepted. The init block inflates the layout, wires the buttons and padding, and attaches the
 * view to a transparent, match-parent window. It then makes the status and navigation bars
 * transparent through ImmersionBar. show() only displays the dialog.
 */
package com.evretra.bls.vip.copytrade.confirmpay

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.evretra.bls.uilib.ktx.addPadding
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipDialogCopyTradeResultBinding
import com.gyf.immersionbar.ImmersionBar

class CopyTradeResultDialog(
    private val activity: Activity
) {

    // 对话框实例
    private val dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
    /**
     * Bound in init from the inflated view, so it is ready before setupViews runs.
     */
    private val binding: VipDialogCopyTradeResultBinding

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.vip_dialog_copy_trade_result, null)
        binding = VipDialogCopyTradeResultBinding.bind(view)

        // setupViews needs binding to be set first. configureDialog then attaches the same view as
        // the dialog content.
        setupViews(view)
        configureDialog(view)

        ImmersionBar.with(activity, dialog)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()
    }

    /**
     * All three buttons only dismiss the dialog. None reports a choice back to the caller.
     */
    private fun setupViews(view: View) {
        binding.let { _binding ->
            _binding.tvNegative.setOnClickListener {
                dialog.dismiss()
            }
            _binding.tvConfirm.setOnClickListener {
                dialog.dismiss()
            }
            _binding.tvPositive.setOnClickListener {
                dialog.dismiss()
            }
            // Bottom padding equal to the navigation bar height keeps the content above that bar,
            // since the full-screen window extends under it.
            _binding.clContent.addPadding(
                bottom = ImmersionBar.getNavigationBarHeight(activity)
            )
        }
    }

    private fun configureDialog(view: View) {
        dialog.setContentView(view)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun show() {
        dialog.show()
    }

}
