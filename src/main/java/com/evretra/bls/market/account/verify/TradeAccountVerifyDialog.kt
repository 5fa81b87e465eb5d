/*
 * Shows a bottom-anchored dialog that displays a trade account's broker icon, number and tags, and
 * collects a password for that account. The constructor does all the setup. It binds the account
 * data, wires the dismiss and confirm clicks, stretches the window to full width at the screen
 * bottom, and then asks for the soft keyboard after a short delay. The typed password goes to the
 * caller through OnClickSureListener. The dialog does not close itself on confirm, so the caller
 * decides when to dismiss it.
 */
package com.evretra.bls.market.account.verify

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.databinding.MarketDialogTradeAccountVerifyBinding
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.galvenia.common.utils.BLThreadUtils

/**
 * Description 交易账户密码验证弹框
 */
class TradeAccountVerifyDialog constructor(
    context: Context,
    bean: TradeAccountBean,
    private var mListener: OnClickSureListener
) : Dialog(context, R.style.uilib_NoTitleDialog2) {

    /**
     * Inflated without a parent because the dialog window becomes its container once
     * setContentView runs.
     */
    private val binding: MarketDialogTradeAccountVerifyBinding =
        MarketDialogTradeAccountVerifyBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        ImageLoadUtils.showImageView(context, bean.brokerIconUrl, binding.serverIcon)
        binding.nameText.text = bean.accountNum.toString()
        // Only the serial number, broker name, account type and status are filled in; the other
        // tag fields stay null and the last flag is false.
        binding.tagsView.setData(
            NiuAccountTagsBean(
                null,
                bean.serialNumber.toString(),
                null,
                bean.brokerName,
                bean.accountType,
                bean.accountStatus,
                null,
                null,
                null,
                false
            )
        )
        // A tap on the root area closes the dialog, in addition to the outside-touch cancel set
        // above.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.sureButton.setOnClickListener {
            // Sends the password text as it stands, including an empty string; the dialog stays
            // open afterwards.
            mListener.onClickSure(binding.passwordEdit.text.toString())
        }

        (window?.attributes as WindowManager.LayoutParams).run {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }

        // The constructor runs before show(), so the keyboard request waits 200 ms for the dialog
        // and its edit field to be on screen.
        BLThreadUtils.runOnUiThreadDelayed({
            //用于调出输入软键盘
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.passwordEdit, 0)
        }, 200)
    }

    interface OnClickSureListener {
        fun onClickSure(password: String)
    }

}
