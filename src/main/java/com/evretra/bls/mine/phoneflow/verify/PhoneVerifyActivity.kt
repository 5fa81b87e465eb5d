/*
 * Screen that asks the user to confirm the phone number already on the account with a one-time
 * code before binding a new one. On setup it hands the stored phone details to
 * PhoneVerifyPresenter and requests a code at once. Each request first runs CheckSliderUtil; when
 * a slider challenge is needed, the slider page's result comes back through sliderAuthLauncher
 * into v2pSendSmsCode. The presenter drives the countdown, loading and message callbacks, and on a
 * successful check its token is passed on to BindPhoneActivity.
 */
package com.evretra.bls.mine.phoneflow.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityVerifyPhoneBinding
import com.evretra.bls.mine.phoneflow.bind.BindPhoneActivity
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils

/**
 * 描述：手机验证页
 */
class PhoneVerifyActivity : BaseBindingActivity<MineActivityVerifyPhoneBinding>(), PhoneVerifyContract.View {

    companion object {
        @JvmStatic
        fun openSelf(activity: Activity) {
            // Starts the screen with no extras; everything it shows is read from PersonaInfoUtil
            // in initView.
            val intent = Intent(activity, PhoneVerifyActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Created with the activity and returned from attachPresenter; it reads its own defaults from
     * PersonaInfoUtil, which v2pBindPhone then overwrites.
     */
    private val presenter = PhoneVerifyPresenter(this)
    private lateinit var sliderAuthLauncher: ActivityResultLauncher<Intent>

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityVerifyPhoneBinding {
        return MineActivityVerifyPhoneBinding.inflate(inflater)
    }

    override fun initView() {
        // Registered before the automatic request at the end of initView, because onClickGetCode
        // may call launch and the lateinit field would throw if still unset. A cancelled slider,
        // or one with no result Intent, sends nothing.
        sliderAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK || it.data == null) return@registerForActivityResult
            val data = it.data!!
            val sliderReq = data.getParcelableExtra<SliderReqBean>("SliderReq")
            presenter.v2pSendSmsCode(sliderReq)
        }
        val countryCode = PersonaInfoUtil.getPhoneRegion().toString()
        val phoneNumber = PersonaInfoUtil.getPhone()
        val codeAcceptWay = PersonaInfoUtil.getCodeAcceptWay()
        // Parsing through Long drops leading zeros, so "0086" becomes "86" and the tip shows
        // "+86"; a value that does not parse leaves just "+".
        val region = PersonaInfoUtil.getRegionCode().toLongOrNull()?.toString().orEmpty()
        val regionCode = "+$region"
        val sendCodeType = PersonaInfoUtil.getSendSmsWay() // 2 WhatsApp
        // Here the country code comes from getPhoneRegion, while onClickGetCode uses
        // getCountryCode for the slider check.
        presenter.v2pBindPhone(countryCode, phoneNumber, codeAcceptWay)
        ActionBar.Builder(this, binding.flActionbar)
            .showLine()
            .setLeftClick {
                finish()
            }
            .create()
        // WhatsApp delivery changes both the hint and the button label; any other way keeps the
        // button text and puts the number into the hint as "+region phone " with a trailing space.
        if (sendCodeType == 2) {
            binding.tvTip.text = getString(R.string.mine_input_WhatsApp_code_hint)
            binding.includeCode.tvGetCode.text = getString(R.string.mine_login_with_whatsApp)
        } else {
            binding.tvTip.text = BLResUtils.getString(R.string.mine_login_receive_email_notice, "$regionCode $phoneNumber ")
        }
        // Both buttons set the delivery way on the presenter before requesting, so the request
        // uses that way; the second button always picks 3.
        binding.includeCode.tvGetCode.setOnClickListener {
            presenter.v2pSetCodeType(sendCodeType)
            onClickGetCode()
        }
        binding.tvVerify.setOnClickListener { onClickVerify() }
        binding.tvPhoneVerify.setOnClickListener {
            presenter.v2pSetCodeType(3)
            onClickGetCode()
        }
        // Sends a code as soon as the screen opens, using the way the presenter already holds,
        // which is 1 from its init block.
        onClickGetCode()
    }

    /**
     * No request is made when no phone is stored. Loading stays up until CheckSliderUtil answers:
     * true opens the slider page, and false sends the code directly with no slider data.
     */
    private fun onClickGetCode() {
        val countryCode = "${PersonaInfoUtil.getCountryCode()}"
        val phoneNumber = PersonaInfoUtil.getPhone()
        if (phoneNumber.isEmpty()) return
        p2vShowLoading()
        CheckSliderUtil.checkSlider(phoneNumber, countryCode,) {
            p2vHideLoading()
            if (it) {
                // 需要滑块验证时先打开滑块页，结果回调后再发送验证码
                val intent = PageJumpUtil.getPhoneSliderWebAuthIntent(presenter.v2pGetSmsSendType(), phoneNumber, countryCode)
                sliderAuthLauncher.launch(intent)
            } else {
                presenter.v2pSendSmsCode(null)
            }
        }
    }

    /**
     * Reads the typed code through p2vGetSmsCode and submits it; the presenter shows loading until
     * the model answers.
     */
    @BLFastClickLimit
    @AopKeep
    private fun onClickVerify() {
        presenter.v2pVerifySmsCode()
    }

    override fun p2vGetSmsCode(): String {
        return binding.includeCode.etCode.text?.toString().orEmpty()
    }

    override fun p2vCountDown(maxSeconds: Int) {
        binding.includeCode.tvCountDown.text = "${maxSeconds}s"
    }

    /**
     * isInvisible keeps the other-way button's space in the layout while the countdown runs, so
     * the row does not shift.
     */
    override fun p2vShowCountDown(ifShow: Boolean) {
        binding.includeCode.tvCountDown.isVisible = ifShow
        binding.tvPhoneVerify.isInvisible = ifShow
    }

    override fun p2vShowGetCode(ifShow: Boolean) {
        binding.includeCode.tvGetCode.isVisible = ifShow
    }

    override fun p2vShowTipDialog(title: String, positionListener: View.OnClickListener?) {
        BlsAlertDialog(p2vGetContext() as Context, 0)
            .builder()
            .setMsg(title)
            .setPositiveButton(getString(R.string.common_probability_known), positionListener)
            .show()
    }

    /**
     * changeToken is the bodyMessage from the server check in PhoneVerifyModel, forwarded
     * unchanged to the bind screen.
     */
    override fun p2vOnVerifyFlowSuccess(changeToken: String) {
        //填入token
        BindPhoneActivity.openSelf(this, changeToken, 3, 2)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }
}
