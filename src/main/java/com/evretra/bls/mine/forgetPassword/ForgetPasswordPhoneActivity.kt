/*
 * Resets or sets an account password through a phone number: the user enters a number, asks for a
 * verification code, then enters the code and the new password twice. bindView wires the listeners
 * and asks the presenter for a location, whose result (or a country picker result) goes through
 * p2vGetLocationSuccess to set countryModel and the default code channel. Requesting a code runs
 * verifyPhone, then verifySlider, which either sends the code directly or first launches a slider
 * web check whose result triggers the send. The presenter reports countdown progress back through
 * the p2v methods, and onClickReset validates the form before asking the presenter to reset.
 * countryModel, codeType and getCodeType are shared across these paths.
 */
package com.evretra.bls.mine.forgetPassword

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import com.evretra.bls.mine.R
import com.evretra.bls.mine.countryselect.view.CountrySelectActivity
import com.evretra.bls.mine.databinding.MineActivityForgetPasswordPhoneBinding
import com.evretra.bls.mine.widget.NullMenuEditText
import com.evretra.bls.mine.widget.SpaceTextWatcher
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.AreaDao
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.utils.ValidateUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils

class ForgetPasswordPhoneActivity : BaseSwipeBackActivity(), ForgetPasswordPhoneMVP.IView {
    /**
     * One presenter instance is built with this view and handed to the base class through
     * attachPresenter.
     */
    private val presenter = ForgetPasswordPhonePresenter(this)
    lateinit var binding: MineActivityForgetPasswordPhoneBinding

    /**
     * Each flag flips on its eye icon click; when false, the field uses
     * PasswordTransformationMethod after a toggle.
     */
    private var isShowPasswordNew = false
    private var isShowPasswordAgain = false //是否显示密码
    /**
     * Starts as the default country and is replaced by the location result or the country picker;
     * its code is sent with every code and reset request.
     */
    private var countryModel = AreaDao.getDefaultCountry()


    /**
     * 1:验证码 2:whatsApp 3:验证电话
     */
    private var codeType = 1

    /**
     * codeType used by the normal get-code button: 1 or 2
     */
    private var getCodeType = 1


    /**
     * Only a RESULT_OK intent carrying a CountryModel under "action_tag" is used; it goes through
     * p2vGetLocationSuccess, so the prefix label and code channel update exactly as for a located
     * country.
     */
    private val countrySelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val countryModel = it.data?.getSerializableExtra("action_tag") as? CountryModel ?: return@registerForActivityResult
                p2vGetLocationSuccess(countryModel)
            }
        }

    /**
     * The phone is read from the field when the slider result arrives, and the codeType current at
     * that moment is sent with the slider data.
     */
    private val sliderAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val sliderReqBean = it.data?.getParcelableExtra<SliderReqBean>("SliderReq") ?: return@registerForActivityResult
            presenter.v2pSendCode(countryModel.code.toString(), binding.includePhone.etMineEditPhoneNumber.text.toString(), sliderReqBean, codeType)
        }
    }

    override fun attachPresenter(): IBasePresenter = presenter
    override fun getLayoutId() = R.layout.mine_activity_forget_password_phone

    override fun bindView(o: Any, rootView: View) {
        binding = MineActivityForgetPasswordPhoneBinding.bind(rootView)
        // Without the extra the screen stays in forget mode; only TYPE_SET_PSW changes the title
        // and button text.
        val actionTag = intent.getIntExtra("action_tag", ForgetPswPhoneType.TYPE_FORGET_PSW)
        if (actionTag == ForgetPswPhoneType.TYPE_SET_PSW) {
            binding.tvTitle.text = getString(R.string.mine_set_new_password)
            binding.tvReset.text = getString(R.string.mine_set_new_password)
        }
        ActionBar.Builder(this, binding.flActionbar).create()
        binding.includePhone.etMineEditPhoneNumber.setNotMirrorWithWatcher()
        binding.includeCode.etCode.setNotMirrorWithWatcher()

        binding.includePhone.ivMineClearPhoneNumber.setOnClickListener {
            binding.includePhone.etMineEditPhoneNumber.setText("")
        }

        binding.includePhone.rlMinePhoneCountryCode.setOnClickListener {
            onClickSelectCountry()
        }
        binding.ivPasswordShowNew.setOnClickListener {
            onClickShowPassword(false, binding.ivPasswordShowNew, binding.etPasswordNew)
        }
        binding.ivPasswordShowAgain.setOnClickListener {
            onClickShowPassword(true, binding.ivPasswordShowAgain, binding.etPasswordAgain)
        }
        binding.includeCode.tvGetCode.setOnClickListener {
            // Restores the channel chosen from the country, since a phone-verify click may have
            // left codeType at 3.
            codeType = getCodeType
            verifyPhone()
        }
        binding.tvPhoneVerify.setOnClickListener {
            // codeType stays 3 after this until a tvGetCode click or p2vGetLocationSuccess sets it
            // to 1 or 2 again.
            codeType = 3
            verifyPhone()
        }
        binding.tvReset.setOnClickListener { onClickReset() }

        // The clear icon is shown only while the phone field has text.
        binding.includePhone.etMineEditPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.includePhone.ivMineClearPhoneNumber.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // When SpaceTextWatcher reports a reworked string, it is written back and the cursor is
        // put at the position it gives, so typing continues where expected.
        binding.etPasswordNew.addTextChangedListener(SpaceTextWatcher(object : SpaceTextWatcher.SpaceEditListener {
            override fun onSpaceEdit(s: String, cursorPosition: Int) {
                binding.etPasswordNew.setText(s)
                binding.etPasswordNew.setSelection(cursorPosition)
            }

            override fun afterTextChanged(s: Editable) {
                binding.ivPasswordShowNew.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        }))
        binding.etPasswordAgain.addTextChangedListener(SpaceTextWatcher(object : SpaceTextWatcher.SpaceEditListener {
            override fun onSpaceEdit(s: String, cursorPosition: Int) {
                binding.etPasswordAgain.setText(s)
                binding.etPasswordAgain.setSelection(cursorPosition)
            }

            override fun afterTextChanged(s: Editable) {
                binding.ivPasswordShowAgain.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE

            }
        }))

        // Called after all listeners are set; the result arrives through p2vGetLocationSuccess or
        // p2vGetLocationFail.
        presenter.v2pGetLocation()

    }

    @BLFastClickLimit
    private fun onClickSelectCountry() {
        hideSoftInput()
        val intentCountry = Intent(this, CountrySelectActivity::class.java)
        countrySelectLauncher.launch(intentCountry)
    }

    /**
     * isAgain selects which flag to flip; for example, a first click on the new-password icon
     * turns isShowPasswordNew from false to true, showing plain text and the show icon.
     */
    private fun onClickShowPassword(isAgain: Boolean, iv: AppCompatImageView, et: NullMenuEditText) {
        if (isAgain) {
            isShowPasswordAgain = !isShowPasswordAgain
        } else {
            isShowPasswordNew = !isShowPasswordNew
        }
        val isShowPassword = if (isAgain) isShowPasswordAgain else isShowPasswordNew
        if (isShowPassword) {
            iv.setImageResource(R.drawable.mine_icon_password_login_password_show)
            et.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            iv.setImageResource(R.drawable.mine_icon_password_login_password_hide)
            et.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        et.setSelection(et.text.toString().length)
    }

    /**
     * 验证手机号
     */
    @BLFastClickLimit
    private fun verifyPhone() {

        if (countryModel == null) countryModel = AreaDao.getDefaultCountry()
        val phone = binding.includePhone.etMineEditPhoneNumber.text.toString()
        if (phone.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_edit_phone_number))
            return
        }
        // When the country lacks regionCode or regular, no format check runs; otherwise regionCode
        // and phone are joined, e.g. "0086" and "13800000000" give "008613800000000", and checked
        // against regular.
        if (StringUtil.isEmpty(countryModel.regionCode) || StringUtil.isEmpty(countryModel.regular)) {
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.show(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone))
                return
            }
        } else if (!ValidateUtil.getInstance().checkCountryMobile(countryModel.regionCode + phone, countryModel.regular)) {
            ToastUtil.show(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone))
            return
        }

        verifySlider()
    }

    private fun verifySlider() {
        val countryCode = countryModel.code.toString()
        val phone = binding.includePhone.etMineEditPhoneNumber.text.toString()

        // The loading indicator covers the asynchronous slider check and is hidden in its callback
        // before either branch runs.
        p2vShowLoading()
        CheckSliderUtil.checkSlider(phone, countryCode) { needCheck ->
            p2vHideLoading()
            if (needCheck) {
                val checkIntent = PageJumpUtil.getPhoneSliderWebAuthIntent(1, phone, countryCode)
                sliderAuthLauncher.launch(checkIntent)
            } else {
                // No slider check is needed, so the code is requested with a null slider bean.
                presenter.v2pSendCode(countryCode, phone, null, codeType)
            }
        }
    }

    //重设密码
    @BLFastClickLimit
    private fun onClickReset() {
        // Checks run in order (phone, new password, repeat, length, rule, match, code) and the
        // first failing one shows its toast and stops.
        val phone = binding.includePhone.etMineEditPhoneNumber.text.toString()
        if (phone.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_toast_please_edit_right_phone))
            return
        }

        val inputPasswordNew = binding.etPasswordNew.text.toString()
        val inputPasswordAgain = binding.etPasswordAgain.text.toString()

        if (inputPasswordNew.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_hint_require_6_char))
            return
        }
        if (inputPasswordAgain.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_trade_account_input_errorPsw))
            return
        }

        //长度
        if (inputPasswordNew.length < 6) {
            ToastUtil.show(getString(R.string.mine_toast_password_rule))
            return
        }
        if (!ValidateUtil.getInstance().isCorrectPassword(inputPasswordNew)) {
            ToastUtil.show(getString(R.string.mine_toast_password_rule))
            return
        }
        if (inputPasswordNew != inputPasswordAgain) {
            ToastUtil.show(getString(R.string.mine_toast_twice_password_unify))
            return
        }
        val code = binding.includeCode.etCode.text.toString()
        if (code.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_edit_verification))
            return
        }

        // inputPasswordAgain equals inputPasswordNew here, so either value could be sent.
        presenter.v2pResetPassword(countryModel.code.toString(), phone, inputPasswordAgain, code)
    }

    /**
     * Shared by the location result and the country picker, so both set the prefix label, the code
     * channel and getCodeType in the same way.
     */
    override fun p2vGetLocationSuccess(countryModel: CountryModel) {
        this.countryModel = countryModel
        if (!StringUtil.isEmpty(countryModel.regionCode)) {
            // A leading "00" in regionCode is removed before display, e.g. "0086" shows as "+86".
            binding.includePhone.tvMinePhoneCountryCode.text = String.format("+%s", countryModel.regionCode!!.removePrefix("00"))
        }
        // sendSmsWay 2 selects WhatsApp (codeType 2); any other value selects the normal code
        // (codeType 1), and getCodeType stores the choice for later get-code clicks.
        if (countryModel.sendSmsWay == 2) {
            binding.includeCode.tvGetCode.text = getString(R.string.mine_login_with_whatsApp)
            codeType = 2
        } else {
            binding.includeCode.tvGetCode.text = getString(R.string.mine_login_get_verification)
            codeType = 1
        }
        getCodeType = codeType
    }

    /**
     * countryModel keeps its previous value; only the prefix label changes to the failure text.
     */
    override fun p2vGetLocationFail(isServerError: Boolean) {
        binding.includePhone.tvMinePhoneCountryCode.text = getString(R.string.mine_country_location_failure)
    }

    override fun p2vCountDown(down: Int) {
        // A value of 59 is shown as "59s".
        binding.includeCode.tvCountDown.text = "${down}s"
    }

    /**
     * The countdown and the get-code button are never visible together; while counting, the
     * phone-verify option is hidden and the keyboard opens on the code field.
     */
    override fun p2vShowCountDown(isShow: Boolean) {
        binding.includeCode.tvCountDown.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.includeCode.tvGetCode.visibility = if (isShow) View.GONE else View.VISIBLE
        if (isShow) {
            showSoftInput(binding.includeCode.etCode)
            binding.tvPhoneVerify.visibility = View.GONE
        } else {
            binding.tvPhoneVerify.visibility = View.VISIBLE
        }
    }

    /**
     * A successful reset closes the screen without further UI.
     */
    override fun p2vResetPasswordSuccess() {
        finish()
    }
}
