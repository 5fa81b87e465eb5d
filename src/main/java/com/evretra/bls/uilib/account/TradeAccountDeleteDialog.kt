/*
 * Confirmation dialog, anchored to the bottom of the screen, for deleting a trade account. The
 * constructor inflates the layout, puts the given count into the prompt and wires the click
 * listeners. Only the rtvClose button calls onClickConfirm, and it does so after dismissing.
 * rtvThink, a tap outside the dialog and a tap on the root view only dismiss it.
 */
package com.evretra.bls.uilib.account

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogTradeAccountDeleteBinding
import com.galvenia.common.utils.BLResUtils

class TradeAccountDeleteDialog(
    context: Context,
    count:String,
    private val onClickConfirm: () -> Unit
) : Dialog(context, R.style.uilib_NoTitleDialog2) {

    private val binding: DialogTradeAccountDeleteBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DialogTradeAccountDeleteBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        binding.rtvThink.setOnClickListener {
            dismiss()
        }
        binding.rtvClose.setOnClickListener {
            dismiss()
            // Called after dismiss, so the dialog is already closing when the caller's action
            // runs.
            onClickConfirm()
        }
        // count fills the format argument of the string resource.
        binding.tvContent.text = BLResUtils.getString(R.string.fxchat_niu_account_delete_title, count)

        binding.root.setOnClickListener {
            this@TradeAccountDeleteDialog.dismiss()
        }

        // The `!!` throws if the dialog has no window. The edited attributes are assigned back so
        // the full-width, content-height bottom layout takes effect.
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
