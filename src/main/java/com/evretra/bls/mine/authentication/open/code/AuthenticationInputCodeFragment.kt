/*
 * Collects the verification code, plus a six-digit backup code when binding, to bind or reset
 * two-factor authentication through AuthenticationClosePresenter. initView reads the action type
 * and writes the account and account type into the presenter from the stored email or phone, so it
 * must run before any presenter call. Tapping get-code asks the presenter whether a slider check
 * is needed; it answers through p2vCheckToSlider or p2vCheckNotSlider, and both paths end in
 * v2pSendCode. Confirm calls v2pUpdateGoogleAuth, and on success the backup codes go into the
 * activity-scoped view model before navigating to the success screen for the type.
 */
package com.evretra.bls.mine.authentication.open.code

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evretra.bls.mine.R
import com.evretra.bls.mine.authentication.bean.AuthenticationType
import com.evretra.bls.mine.authentication.close.AuthenticationCloseContract
import com.evretra.bls.mine.authentication.close.AuthenticationClosePresenter
import com.evretra.bls.mine.authentication.open.AuthenticationOpenViewModel
import com.evretra.bls.mine.databinding.MineFragmentTwoFactorAuthenticationCodeBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil

class AuthenticationInputCodeFragment :
    BaseLazyBindingFragment<MineFragmentTwoFactorAuthenticationCodeBinding>(),
    AuthenticationCloseContract.View {
    /**
     * Built in the field initializer with this fragment as its view, and handed out through
     * attachPresenter.
     */
    private val iPresenter: AuthenticationClosePresenter =
        AuthenticationClosePresenter(this)

    override fun onLazyLoad() {}

    override fun attachPresenter(): IBasePresenter {
        return this.iPresenter
    }

    private val viewmodel by activityViewModels<AuthenticationOpenViewModel>()

    /**
     * Controls whether the back button, backup field and tip are shown, and which success
     * destination is used.
     */
    private var type: Int = AuthenticationType.RESET

    override fun initView() {
        // A missing arguments bundle or a missing key both give RESET.
        type = arguments?.getInt("action_type", AuthenticationType.RESET) ?: AuthenticationType.RESET
        binding.tvBack.visibility = if (type == AuthenticationType.BIND) View.VISIBLE else View.GONE

        binding.input.etBackupCode.inputType = InputType.TYPE_CLASS_NUMBER
        // Numeric keyboard only; the length filter also cuts pasted text to six characters.
        binding.input.etBackupCode.filters = arrayOf(InputFilter.LengthFilter(6))

        binding.input.etBackupCode.visibility = if (type == AuthenticationType.BIND) View.VISIBLE else View.GONE
        binding.tvTip.visibility = if (type == AuthenticationType.BIND) View.VISIBLE else View.GONE
        binding.tvTitle.text = if (type == AuthenticationType.BIND) {
            // The keyboard is opened on the code field only in the BIND branch.
            showSoftInput(binding.input.etCode)
            R.string.mine_input_verify_code.getString()
        } else {
            binding.tvTitleTip.visibility = View.VISIBLE
            R.string.mine_backup_code_reset.getString()
        }

        binding.input.etAccount.setText(
            if (!PersonaInfoUtil.getEmail().isNullOrEmpty()) {
                // Email wins whenever it is non-empty; accountType 2 marks email and 1 marks
                // phone, which p2vCheckToSlider checks.
                iPresenter.accountType = 2
                iPresenter.account = PersonaInfoUtil.getEmail()
                PersonaInfoUtil.getEmail()
            } else {
                // Parsing as Long drops leading zeros, so "0086" shows as "+86", and a non-numeric
                // code shows only "+". This text is for display only, since the presenter gets the
                // bare phone.
                val phoneRegion = "+" + (PersonaInfoUtil.getRegionCode().toLongOrNull()?.toString() ?: "")
                iPresenter.accountType = 1
                iPresenter.account = PersonaInfoUtil.getPhone()
                "$phoneRegion ${PersonaInfoUtil.getPhone()}"
            }
        )
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            if (binding.input.etCode.text.isNullOrBlank()) {
                ToastUtil.show(R.string.mine_login_edit_verification.getString())
            } else if ((binding.input.etBackupCode.text.isNullOrBlank()) && (binding.input.etBackupCode.visibility == View.VISIBLE)) {
                ToastUtil.show(R.string.google_verify_code_put.getString())
            } else {
                iPresenter.v2pUpdateGoogleAuth(
                    type,
                    binding.input.etCode.text.toString(),
                    binding.input.etBackupCode.text.toString()
                )
            }
        }
        binding.input.tvGetCode.setOnClickListener {
            iPresenter.v2pCheckSlider()
        }

        binding.tvBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.ivClose.setOnClickListener {
            activity?.finish()
        }
    }

    // Sends the code once the slider check has returned its result
    private var sliderAuthLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A cancelled result, missing data or a missing "SliderReq" extra sends nothing.
            val sliderReq = result.data?.getParcelableExtra<SliderReqBean>("SliderReq")
            if (sliderReq != null) {
                iPresenter.v2pSendCode(sliderReq)
            }
        }
    }

    override fun p2vCheckToSlider() {
        // Phone accounts pass the account and the presenter's phoneRegion to the slider page.
        // Email accounts pass only the scene value.
        if (iPresenter.accountType == 1) {
            sliderAuthLauncher.launch(
                PageJumpUtil.getPhoneSliderWebAuthIntent(
                    1,
                    iPresenter.account, iPresenter.phoneRegion
                )
            )
        } else {
            sliderAuthLauncher.launch(
                PageJumpUtil.getSliderWebAuthIntent(
                    1
                )
            )
        }

    }

    /**
     * No slider was needed, so the code is requested with a null slider request.
     */
    override fun p2vCheckNotSlider() {
        iPresenter.v2pSendCode(null)
    }

    override fun p2vCountDown(down: Int) {
        // Shows the seconds with an "s" suffix, so 42 becomes "42s".
        binding.input.tvCountDown.text = "${down}s"
    }

    /**
     * The countdown and the get-code button swap visibility, so get-code cannot be tapped while
     * counting down.
     */
    override fun p2vShowCountDown(isShow: Boolean) {
        binding.input.tvCountDown.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.input.tvGetCode.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun p2vUpdateGoogleAuthSuccess(backupCodeList: List<String>) {
        // Storing the list in the activity-scoped view model keeps it past this fragment's
        // navigation.
        viewmodel.setAuthenticationBackupCodeList(backupCodeList)
        // The bound flag is saved as true for both BIND and RESET.
        LoginUtil.saveBindGoogleAuth(true)
        if (type == AuthenticationType.BIND) findNavController().navigate(R.id.action_code_to_success)
        else findNavController().navigate(R.id.action_code_to_success_2)
    }

    override fun p2vUpdateGoogleAuthFail() {
    }


}
