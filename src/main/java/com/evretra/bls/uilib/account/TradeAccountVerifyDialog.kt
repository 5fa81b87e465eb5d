/*
 * Bottom sheet that shows an account's broker icon, number and tags and collects its password. An
 * eye icon toggles whether the password is visible. Confirm passes any non-empty text to
 * onClickSure and does not dismiss the sheet, so closing it after verification is left to the
 * caller. The soft keyboard is requested for the password field 200 ms after construction.
 */
package com.evretra.bls.uilib.account

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.bottomsheetdialog.BaseBottomSheetDialog
import com.evretra.bls.uilib.databinding.DialogTradeAccountVerifyBinding
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.widget.GoogleEditText
import com.galvenia.common.utils.BLThreadUtils

/**
 * 交易账户密码验证
 */
class TradeAccountVerifyDialog(
    context: Context,
    bean: AccountImportantInfoBean,
    private val onClickSure: (password: String) -> Unit
) : BaseBottomSheetDialog(context) {

    private val binding =
        DialogTradeAccountVerifyBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getBinding(): DialogTradeAccountVerifyBinding = binding

    /**
     * The listener flips this flag before onClickShowPassword reads it, so the first tap selects
     * the visible-password branch.
     */
    private var isShowPassword = false

    init {
        ImageLoadUtils.showImageView(context, bean.brokerIconUrl, binding.ivServer)
        binding.tvName.text = bean.accountNum.toString()
        binding.vTags.setData(
            NiuAccountTagsBean(
                serialNumber = bean.serialNumber.toString(),
                accountType = bean.accountType,
                brokerName = bean.brokerName,
                accountStatus = bean.accountStatus
            )
        )

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivPassword.setOnClickListener {
            isShowPassword = !isShowPassword
            onClickShowPassword(binding.ivPassword, binding.etPassword)
        }

        binding.stvConfirm.setOnClickListener {
            val password = binding.etPassword.text.toString()
            // Only an empty string is rejected, and silently. Whitespace-only text is still passed
            // on.
            if (password.isEmpty()) return@setOnClickListener
            onClickSure(password)
        }

        // The delayed task holds context and binding, so it still runs if the dialog is dismissed
        // within the 200 ms.
        BLThreadUtils.runOnUiThreadDelayed({
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //第二个参数为显示软键盘的参数
            imm.showSoftInput(binding.etPassword, 0)
        }, 200)
    }

    private fun onClickShowPassword(iv: AppCompatImageView, et: GoogleEditText) {
        if (isShowPassword) {
            iv.setImageResource(R.drawable.mine_icon_password_login_password_show)
            et.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            iv.setImageResource(R.drawable.mine_icon_password_login_password_hide)
            et.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Changing transformationMethod can reset the cursor, so it is moved back to the end of
        // the text.
        et.setSelection(et.text.toString().length)
    }

}
