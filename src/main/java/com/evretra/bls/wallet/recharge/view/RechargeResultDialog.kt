/*
 * Shows the outcome of a top-up in a centred dialog 320dp wide. The constructor picks the icon and
 * title from isSuccess and shows the given message in both cases. It offers a customer-service
 * link only on failure. Both that link and the complete button close the dialog.
 */
package com.evretra.bls.wallet.recharge.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletDialogRechargeResultBinding
import com.evretra.commonlib.utils.ScreenUtil

class RechargeResultDialog @JvmOverloads constructor(
    ctx: Context,
    isSuccess: Boolean,
    message: String,
    themeResId: Int = R.style.uilib_NoTitleDialog2,
) : Dialog(ctx, themeResId) {
    private val binding = WalletDialogRechargeResultBinding.inflate(
        LayoutInflater.from(ctx),
        null,
        false
    )

    init {
        setContentView(binding.root)
        // The attributes are changed and then assigned back so the fixed width, wrapped height and
        // centring take effect.
        val llp = window?.attributes as WindowManager.LayoutParams
        llp.width = ScreenUtil.dp2px(320f)
        llp.height = WindowManager.LayoutParams.WRAP_CONTENT
        llp.gravity = Gravity.CENTER
        window?.attributes = llp

        if (isSuccess) {
            binding.ivIcon.setImageResource(R.drawable.wallet_ic_recharge_success)
            binding.tvResultType.text = ctx.getString(R.string.fxchat_mine_wallet_top_up_success)
            binding.tvResultMsg.text = message
            // On success the customer-service link is hidden, so its click listener below can only
            // fire after a failure.
            binding.tvCustomService.visibility = View.GONE
        } else {
            binding.ivIcon.setImageResource(R.drawable.wallet_ic_recharge_failure)
            binding.tvResultType.text = ctx.getString(R.string.fxchat_mine_wallet_top_up_fail)
            binding.tvResultMsg.text = message
            binding.tvCustomService.visibility = View.VISIBLE
        }

        binding.tvCustomService.setOnClickListener {
            // The helper is called first and the dialog is dismissed afterwards, so the dialog
            // closes whatever the helper opens.
            CustomerServiceHelper.chatWithCustomService()
            dismiss()
        }

        binding.tvComplete.setOnClickListener {
            dismiss()
        }
    }
}
