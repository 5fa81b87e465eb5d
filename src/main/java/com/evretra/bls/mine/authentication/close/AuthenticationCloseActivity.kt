/*
 * Screen that turns off two-factor authentication. The account field is filled from the stored
 * email, or else from the phone and its region code. The user enters a verification code plus a
 * Google code or backup code. Tapping get-code asks the presenter whether a slider challenge is
 * needed. The presenter answers through p2vCheckToSlider, which opens the slider page, or
 * p2vCheckNotSlider, which requests the code at once. A passed slider returns a SliderReqBean that
 * goes to v2pSendCode. Tapping next checks the inputs and submits the UN_BIND state; on success
 * the local bind flag is cleared and the screen closes.
 */
package com.evretra.bls.mine.authentication.close

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evretra.bls.mine.R
import com.evretra.bls.mine.authentication.bean.AuthenticationType
import com.evretra.bls.mine.databinding.MineActivityCloseTwoFactorAuthenticationBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "GOOGLE_AUTHENTICATION_CLOSE", type = 0)
class AuthenticationCloseActivity : BaseBindingActivity<MineActivityCloseTwoFactorAuthenticationBinding>(),
    AuthenticationCloseContract.View {
    /**
     * Created when the activity is constructed, with the activity as its view; the same instance
     * is given to the base class through attachPresenter.
     */
    private val iPresenter = AuthenticationClosePresenter(this)

    /**
     * Slider认证回调
     */
    private var sliderAuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) {
                // A cancelled slider, or one that returns no data, ends here, so no code is sent.
                return@registerForActivityResult
            }
            // The slider page returns its request under the "SliderReq" extra; if that extra is
            // missing, nothing is sent.
            val sliderReq: SliderReqBean? = result.data!!
                .getParcelableExtra("SliderReq")
            if (sliderReq != null) {
                iPresenter.v2pSendCode(sliderReq)
            }
        }

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityCloseTwoFactorAuthenticationBinding {
        return MineActivityCloseTwoFactorAuthenticationBinding.inflate(inflater)
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun initView() {

        // Email takes priority and sets accountType 2 with the email as the account. Without an
        // email, the phone becomes the account and accountType is 1, which p2vCheckToSlider uses
        // to choose the phone slider.
        if (!PersonaInfoUtil.getEmail().isNullOrEmpty()) {
            iPresenter.accountType = 2
            iPresenter.account = PersonaInfoUtil.getEmail()
            binding.input.etAccount.setText(PersonaInfoUtil.getEmail())
        } else {
            iPresenter.accountType = 1
            iPresenter.account = PersonaInfoUtil.getPhone()
            binding.input.etAccount.setText(
                "+${PersonaInfoUtil.getRegionCode().toLong()} ${PersonaInfoUtil.getPhone()}"
            )
        }
        // The backup-code field is made visible here, which makes it required by the next-button
        // check below.
        binding.input.etBackupCode.visibility = View.VISIBLE
        binding.input.etBackupCode.hint = R.string.mine_google_verify_or_backup_code.getString()
    }

    override fun initListener() {
        binding.tvNext.setOnClickListener {
            if (binding.input.etCode.text.isNullOrBlank()) {
                ToastUtil.show(R.string.mine_login_edit_verification.getString())
                return@setOnClickListener
            }
            // The verification code is always required; the backup or Google code is required only
            // while its field is visible.
            if (binding.input.etBackupCode.text.isNullOrBlank() && binding.input.etBackupCode.visibility == View.VISIBLE) {
                ToastUtil.show(R.string.google_verify_code_or_backup_code_put.getString())
                return@setOnClickListener
            }

            // UN_BIND (0) is the state sent to switch Google authentication off.
            iPresenter.v2pUpdateGoogleAuth(
                AuthenticationType.UN_BIND,
                binding.input.etCode.text.toString(),
                binding.input.etBackupCode.text.toString()
            )
        }

        binding.input.tvGetCode.setOnClickListener {
            iPresenter.v2pCheckSlider()
        }

        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    override fun p2vCountDown(down: Int) {
        // A value of 60 is shown as "60s".
        binding.input.tvCountDown.text = "${down}s"
    }

    /**
     * The countdown and the get-code button are shown in turn and never both, so a code cannot be
     * requested again while the countdown runs.
     */
    override fun p2vShowCountDown(isShow: Boolean) {
        binding.input.tvCountDown.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.input.tvGetCode.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * The backup code list is not used when closing; the stored bind flag is set to false before
     * the screen finishes.
     */
    override fun p2vUpdateGoogleAuthSuccess(backupCodeList: List<String>) {
        LoginUtil.saveBindGoogleAuth(false)
        ToastUtil.show(R.string.mine_two_factor_close_tip.getString())
        finish()
    }
    override fun p2vCheckToSlider() {
        // accountType 1 is the phone account set in initView, so the phone slider page receives
        // the account and the presenter's phoneRegion; any other type opens the general slider
        // page.
        if (iPresenter.accountType == 1) {
            val phoneSliderWebAuthIntent: Intent = PageJumpUtil.getPhoneSliderWebAuthIntent(1, iPresenter.account, iPresenter.phoneRegion)
            sliderAuthLauncher.launch(phoneSliderWebAuthIntent)
        } else {
            val sliderWebAuthIntent: Intent = PageJumpUtil.getSliderWebAuthIntent(1)
            sliderAuthLauncher.launch(sliderWebAuthIntent)
        }
    }


    /**
     * No slider is needed, so the code is requested with a null slider request.
     */
    override fun p2vCheckNotSlider() {
        iPresenter.v2pSendCode(null)
    }
    override fun p2vUpdateGoogleAuthFail() {
    }

}
