/*
 * Shows a full-width dialog at the bottom of the screen with the amount and currency, then
 * collects a password for the caller's OnClickSureListener. The keyboard comes up shortly after
 * construction and is hidden again before the listener runs. The confirm handler does not dismiss
 * the dialog; tapping the root view or outside the dialog closes it.
 */
package com.evretra.bls.market.account.deposit.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountCashierBinding
import com.galvenia.common.utils.BLThreadUtils

class TradeAccountCashierDialog(
    context: Context,
    currency: String?,
    num: String,
    private var mListener: OnClickSureListener
) :
    Dialog(
        context,
        R.style.uilib_NoTitleDialog2
    ) {

    private val binding = MarketDialogTradeAccountCashierBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // When currency is null, the currency label keeps whatever text the layout gives it.
        currency?.let { binding.tvCurrency.text = currency }
        binding.numText.text = num
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.sureButton.setOnClickListener {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.passwordEdit.windowToken, 0);
            // The raw field text is passed on, so an empty field yields an empty string.
            mListener.onClickSure(binding.passwordEdit.text.toString())
        }

        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // Delayed by 200 ms so that the window is on screen before the input method is asked to
        // show the keyboard for the password field.
        BLThreadUtils.runOnUiThreadDelayed({
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            imm.showSoftInput(binding.passwordEdit, 0);
        }, 200)
    }

    interface OnClickSureListener {
        fun onClickSure(password: String)
    }
}
