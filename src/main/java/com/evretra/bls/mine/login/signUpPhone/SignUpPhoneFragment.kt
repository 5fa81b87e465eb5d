/*
 * Runs phone-number sign-up: it gathers a country, a phone number and a password, checks them in a
 * fixed order, and then asks the presenter to send an SMS code. A tap on the sign button runs
 * verifyPhone, then verifyPassword, then verifySlider. The slider check either opens a web slider
 * page, whose result reaches presenter.v2pSendLoginMsg with a SliderReqBean, or calls that method
 * at once with null. The presenter answers through the p2v callbacks, and p2vSendCodeSuccess opens
 * CheckCodePhoneActivity. countryModel is shared state, set by the country picker, the arguments,
 * the location callback or the AreaDao default.
 */
package com.evretra.bls.mine.login.signUpPhone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evretra.bls.mine.R
import com.evretra.bls.mine.common.MinePageParameter
import com.evretra.bls.mine.countryselect.view.CountrySelectActivity
import com.evretra.bls.mine.databinding.MineFragmentPhoneSignUpBinding
import com.evretra.bls.mine.login.checkCodePhone.CheckCodePhoneActivity
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity
import com.evretra.bls.mine.utils.AgreementViewUtil
import com.evretra.bls.mine.widget.SpaceTextWatcher
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.AreaDao
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.utils.ValidateUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

/**
 * 手机号注册
 */
public class SignUpPhoneFragment : BaseFragment() ,SignUpPhoneMVP.IView{
    private lateinit var binding: MineFragmentPhoneSignUpBinding
    /**
     * Stays null until a picker result, an argument, a location callback or the default in
     * verifyPhone fills it.
     */
    private var countryModel: CountryModel? = null
    /**
     * Read only by onClickLogin to choose between finishing this activity and opening
     * LoginTypeActivity.
     */
    private var fromType = MinePageParameter.FROM_TAG_NORMAL
    private var isShowPassword = false
    private val presenter = SignUpPhonePresenter(this)

    /**
     * Activity-result launchers must be registered before the fragment is created, so they are
     * built as field initialisers and not in onViewCreated.
     */
    private val countrySelectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // The as? cast yields null for a missing or wrongly typed extra, and such a result is
            // ignored.
            val model = data.getSerializableExtra("action_tag") as? CountryModel
            model?.let {
                countryModel = it
                p2vGetLocationSuccess(it)
            }
        }
    }

    private val sliderAuthLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val req = data.getParcelableExtra<SliderReqBean>("SliderReq")
            req?.let {
                // Country and phone are read again when the slider page returns, so edits made
                // before the slider opened are the ones sent.
                val countryCode = countryModel?.code.toString()
                val phone = binding.includePhone.etMineEditPhoneNumber.text.toString()
                presenter.v2pSendLoginMsg(countryCode, phone, req)
            }
        }
    }

    override fun attachPresenter(): IBasePresenter = presenter
    override fun getLayoutId(): Int = R.layout.mine_fragment_phone_sign_up
    override fun bindView(o: Any, rootView: View) { binding = MineFragmentPhoneSignUpBinding.bind(rootView) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AgreementViewUtil.init(this,binding.tvAgreement)
        // performClick toggles the checkbox, so taps on this larger view act like taps on the box
        // itself.
        binding.insteadOfClicking.setOnClickListener {
            binding.checkBox.performClick()
        }
        // Only the FBCJ flavor asks the user to tick the agreement; elsewhere it is pre-checked
        // and hidden, so the agreement test in verifyPassword passes.
        if (ProjectFlavorUtils.isFBCJ()){
            binding.checkBox.visibility = View.VISIBLE
        }else {
            binding.checkBox.isChecked = true
            binding.checkBox.visibility = View.GONE
        }
        binding.includePhone.etMineEditPhoneNumber.setNotMirrorWithWatcher()
        binding.includePhone.rlMinePhoneCountryCode.setOnClickListener { onClickSelectCountry() }
        binding.ivPasswordShow.setOnClickListener { onClickShowPassword() }
        binding.tvSign.setOnClickListener { verifyPhone() }
        binding.llLogin.setOnClickListener { onClickLogin() }
        // onSpaceEdit writes back the string the watcher produced and puts the cursor at its
        // index, and the eye icon shows only while the password is non-empty.
        binding.etPassword.addTextChangedListener(SpaceTextWatcher(object : SpaceTextWatcher.SpaceEditListener {
            override fun onSpaceEdit(string: String, index: Int) {
                binding.etPassword.setText(string)
                binding.etPassword.setSelection(index)
            }
            override fun afterTextChanged(s: Editable) {
                binding.ivPasswordShow.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        }))
        // Arguments can prefill phone, password and country, and the presenter's location lookup
        // runs only when no country model was passed.
        if (arguments != null){
            fromType = requireArguments().getInt("from_tag_key", MinePageParameter.FROM_TAG_NORMAL)
            val phone = requireArguments().getString("phone", "")!!
            if (phone.isNotEmpty()) binding.includePhone.etMineEditPhoneNumber.setText(phone)
            val pwd = requireArguments().getString("pwd", "")!!
            if (pwd.isNotEmpty()) {
                binding.etPassword.setText(pwd)
                binding.ivPasswordShow.visibility = View.VISIBLE
            }
            val model = requireArguments().getSerializable("countryModel") as? CountryModel
            if (model != null) p2vGetLocationSuccess(model) else presenter.v2pGetLocation()
        }else {
            presenter.v2pGetLocation()
        }

    }

    @BLFastClickLimit
    private fun onClickSelectCountry() {
        // The keyboard is hidden before the picker activity is opened over this page.
        hideSoftInput()
        countrySelectLauncher.launch(Intent(mActivity,CountrySelectActivity::class.java))
    }

    private fun onClickShowPassword(){
        isShowPassword = !isShowPassword
        if (isShowPassword){
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_show)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_hide)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the password after its transformation method changes.
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
    }

    @BLFastClickLimit
    public fun onClickLogin() {
        // With FROM_TAG_SELF this activity is simply finished; otherwise LoginTypeActivity opens
        // in SIGN_IN mode and is given FROM_TAG_SELF.
        if (fromType == MinePageParameter.FROM_TAG_SELF){
            requireActivity().finish()
        } else {
            LoginTypeActivity.openSelf(requireActivity(), LoginTypeActivity.SIGN_IN, MinePageParameter.FROM_TAG_SELF)
        }
    }

    @BLFastClickLimit
    private fun verifyPhone(){
        // Falls back to the AreaDao default so that the countryModel!! reads below, and the
        // country code used in verifySlider, have a model to read.
        if (countryModel == null) countryModel = AreaDao.getDefaultCountry()

        val phone: String = binding.includePhone.etMineEditPhoneNumber.text.toString()
        if (phone.isEmpty()) {
            ToastUtil.show(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone))
            return
        }

        // When both regionCode and regular are set, regionCode is put in front of the number
        // before matching, for example "0086" + "13800000000". Without a pattern, any non-empty
        // number passes.
        if (!StringUtil.isEmpty(countryModel!!.regionCode) && !StringUtil.isEmpty(countryModel!!.regular)) {
            if (ValidateUtil.getInstance().checkCountryMobile(countryModel!!.regionCode + phone, countryModel!!.regular)) {
                verifyPassword()
            } else {
                ToastUtil.show(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone))
            }
        } else if (!StringUtil.isEmpty(phone)){
            verifyPassword()
        } else {
            ToastUtil.show(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone))
        }
    }

    private fun verifyPassword(){
        val password: String = binding.etPassword.text.toString()
        // A password shorter than 6 characters, or one that fails isCorrectPassword, shows the
        // same rule toast, and the agreement box is checked only after both tests pass.
        if (password.length < 6) {
            ToastUtil.show(getString(R.string.mine_toast_password_rule))
            return
        }
        if (!ValidateUtil.getInstance().isCorrectPassword(password)) {
            ToastUtil.show(getString(R.string.mine_toast_password_rule))
            return
        }
        if (!binding.checkBox.isChecked){
            ToastUtil.show(BLResUtils.getString(R.string.mine_login_register_checked))
            return
        }
        verifySlider()
    }

    /**
     * 检验滑块
     */
    private fun verifySlider(){
        val countryCode = countryModel?.code.toString()
        val phone = binding.includePhone.etMineEditPhoneNumber.text.toString()
        // Loading is shown before the asynchronous slider check and hidden in its callback,
        // whatever its result.
        p2vShowLoading()
        CheckSliderUtil.checkSlider(phone,countryCode) { authSuccess ->
            p2vHideLoading()
            // A true authSuccess sends the user to the web slider page, which comes back through
            // sliderAuthLauncher. Otherwise the code is requested at once with no slider data.
            if (authSuccess){
                sliderAuthLauncher.launch(PageJumpUtil.getPhoneSliderWebAuthIntent(
                    15, phone, countryCode))
            } else {
                presenter.v2pSendLoginMsg(countryCode,phone,null)
            }
        }
    }

    override fun p2vGetLocationSuccess(countryModel: CountryModel) {
        // Stored first so that later sends use this model. The label changes only when regionCode
        // is non-empty; otherwise it keeps its earlier text.
        this.countryModel = countryModel
        val regionCode = countryModel.regionCode
        if (!StringUtil.isEmpty(regionCode)){
            // A leading "00" is removed for display, so "0086" is shown as "+86".
            binding.includePhone.tvMinePhoneCountryCode.text = String.format("+%s",regionCode!!.removePrefix("00"))
        }
    }

    override fun p2vGetLocationFail(isServerError: Boolean) {
        // isServerError is not used, and countryModel is not changed, so a later verifyPhone may
        // fall back to the default country.
        binding.includePhone.tvMinePhoneCountryCode.text = getString(R.string.mine_country_location_failure)
    }

    override fun p2vSendCodeSuccess() {
        // All values are captured before the 300 ms delay, so edits made during the delay do not
        // reach the next page. displayPhone joins the code label, a space and the masked number,
        // for example "+86 " followed by the masked digits.
        val countryCode = countryModel?.code.toString()
        val phone = binding.includePhone.etMineEditPhoneNumber.text.toString()
        val pwd = binding.etPassword.text.toString()
        val displayPhone = binding.includePhone.tvMinePhoneCountryCode.text
            .toString() + ' ' + StringUtil.getHidePhoneNumber(phone)
        BLThreadUtils.runOnUiThreadDelayed({
            // The SMS way is 1 when there is no country model or it has no sendSmsWay value.
            val sendSmsWay = countryModel?.sendSmsWay ?: 1
            val intent = Intent(mActivity, CheckCodePhoneActivity::class.java).apply {
                    putExtra("countryCode",countryCode)
                    putExtra("phoneNumber",phone)
                    putExtra("password",pwd)
                    putExtra("action_type",sendSmsWay)
                    putExtra("action_data",displayPhone)
            }
            mActivity.startActivity(intent)
        }, 300L)
    }
}
