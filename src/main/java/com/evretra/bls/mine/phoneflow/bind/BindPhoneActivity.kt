/*
 * Runs a screen where a user enters a phone number, requests a verification code and submits it to
 * bind the number. The activity acts as the View of BindPhoneContract, and BindPhonePresenter
 * holds the flow state. initView passes the launch extras to the presenter and starts a location
 * lookup. The location result, or a country chosen in CountrySelectActivity, sets selectedCountry
 * and the send channel, and code requests need both a country and a number. A request may first
 * open a slider page before the presenter sends the code, and a successful bind routes by
 * bind-page type after 300 ms.
 */
package com.evretra.bls.mine.phoneflow.bind

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.evretra.bls.mine.R
import com.evretra.bls.mine.common.MinePageParameter
import com.evretra.bls.mine.countryselect.view.CountrySelectActivity
import com.evretra.bls.mine.databinding.MineActivityBindPhoneBinding
import com.evretra.bls.mine.login.main.entity.ThirdBindBean
import com.evretra.bls.mine.mineset.view.MineSetActivity
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.CountryProhibitType
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.event.OpenSetPayPasswordEvent
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.entity.UserInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.SendMsgController
import com.evretra.bls.uilib.utils.ActivityUtils
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.push.event.RefreshPersonalInfoEvent
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.common.utils.BaseAfterTextWatcher

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.xutils.x

class BindPhoneActivity : BaseBindingActivity<MineActivityBindPhoneBinding>(), BindPhoneContract.View {

    companion object {
        /**
         * Starts the screen with a send type and change token chosen by the caller. The bind-page
         * type controls where p2vBindPhoneSuccess routes and whether pressing back asks before
         * leaving.
         */
        @JvmStatic
        fun openSelf(activity: Activity, changeToken: String?, sendType: Int, bindFromType: Int) {
            val intent = Intent(activity, BindPhoneActivity::class.java).apply {
                putExtra("action_type", sendType)
                putExtra("action_data", changeToken)
                putExtra("phone_page_bind_type", bindFromType)
            }
            activity.startActivity(intent)
        }

        /**
         * Fixes the send type at 6 and stores the account object under action_tag, where
         * isNewRegister reads it later. finishToActivity is added only when it is non-empty.
         * Without it, a type-2 success falls back to MineSetActivity or the account security page.
         */
        @JvmStatic
        fun openSelfFirstBind(activity: Activity, serializable: Serializable?, finishActivity: String?, bindFromType: Int) {
            val intent = Intent(activity, BindPhoneActivity::class.java).apply {
                putExtra("action_type", 6)
                putExtra("action_tag", serializable)
                putExtra("phone_page_bind_type", bindFromType)
                if (!finishActivity.isNullOrEmpty()) putExtra("finishToActivity", finishActivity)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Built as a field, so attachPresenter and every click handler share this one instance.
     */
    private val presenter = BindPhonePresenter(this)

    /**
     * Stays null until p2vGetLocationSuccess runs. While it is null, code requests stop with a
     * prompt and restoreCountdownIfNeeded returns at once.
     */
    private var selectedCountry: CountryModel? = null

    /**
     * Channel used by the get-code button: 2 when the chosen country reports sendSmsWay 2,
     * otherwise 1. The phone-verify button passes 3 instead.
     */
    private var sendSmsWay = 1
    /**
     * Replaced by the launch extra in initView, with 2 as the default. It picks the success route
     * and decides whether back shows the quit dialog.
     */
    private var bindPageType = 2

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(layoutInflater: LayoutInflater): MineActivityBindPhoneBinding {
        return MineActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .showLine()
            .setLeftClick {
                finish()
            }
            .create()

        // Falls back to send type 6 when the extra is absent, the same value openSelfFirstBind
        // sets.
        presenter.v2pSetData(intent.getIntExtra("action_type", 6), intent.getStringExtra("action_data"))
        // selectedCountry is still null here, so the presenter first gets no country. A real one
        // arrives later through p2vGetLocationSuccess.
        presenter.v2pApplyCountry(selectedCountry)
        presenter.v2pGetLocation()
        bindPageType = intent.getIntExtra("phone_page_bind_type", 2)
        binding.includePhone.rlMinePhoneCountryCode.setOnClickListener {
            val intent = Intent(this, CountrySelectActivity::class.java)
            // Passes the app's current prohibit type, so the picker works with the same country
            // restriction.
            intent.putExtra("action_tag", CountryProhibitType.curAppCountryProhibitType)
            countryLauncher.launch(intent)
        }

        binding.includePhone.ivMineClearPhoneNumber.setOnClickListener {
            binding.includePhone.etMineEditPhoneNumber.setText("")
        }
        binding.includePhone.etMineEditPhoneNumber.addTextChangedListener(object : BaseAfterTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field has text.
                binding.includePhone.ivMineClearPhoneNumber.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.includeCode.tvGetCode.setOnClickListener {
            onClickGetCode(sendSmsWay)
        }

        binding.tvSign.setOnClickListener {
            onClickSubmit()
        }

        binding.tvPhoneVerify.setOnClickListener {
            onClickGetCode(3)
        }

        // Returns at once unless a location callback has already set selectedCountry.
        restoreCountdownIfNeeded()
    }

    /**
     * Looks up the remaining seconds in the shared SendMsgController, keyed by country code
     * followed by phone number. For example, code 44 and number 7700 give the key "447700". Any
     * positive time restarts the presenter's countdown, so reopening the screen does not reset a
     * pending wait.
     */
    private fun restoreCountdownIfNeeded() {
        val country = selectedCountry ?: return
        val phoneNumber = binding.includePhone.etMineEditPhoneNumber.text?.toString().orEmpty()
        val time = SendMsgController.getInstance().getTimeByPhone(country.code.toString() + phoneNumber)
        if (time > 0) presenter.v2pStartCountDown(time)
    }

    /**
     * Checks that a country and a number are present, showing a message and stopping if either is
     * missing. It then stores the send type and shows loading while the slider check runs.
     */
    private fun onClickGetCode(smsSendType: Int) {
        val selectedCountry = selectedCountry
        if (selectedCountry == null) {
            p2vShowMessage(BLResUtils.getString(com.evretra.bls.uilib.R.string.mine_country_select_title))
            return
        }

        val phoneNumber = binding.includePhone.etMineEditPhoneNumber.text?.toString().orEmpty()
        if (phoneNumber.isEmpty()) {
            p2vShowMessage(BLResUtils.getString(R.string.mine_login_edit_phone_number))
            return
        }

        val countryCode = selectedCountry.code.toString()
        // Stored before the slider check, so the slider intent and the later send both read the
        // same type through v2pGetSmsSendType.
        presenter.v2pSetSendSmsWay(smsSendType)

        p2vShowLoading()
        // When the callback gets true, it opens the slider page, and the code is sent from
        // sliderAuthLauncher. When it gets false, the code is sent at once with no slider data.
        CheckSliderUtil.checkSlider(phoneNumber, countryCode) {
            p2vHideLoading()
            if (it) {
                val sliderAuthIntent = PageJumpUtil.getPhoneSliderWebAuthIntent(presenter.v2pGetSmsSendType(),
                    phoneNumber, countryCode)
                sliderAuthLauncher.launch(sliderAuthIntent)
            } else {
                presenter.v2pSendSmsCode(null)
            }
        }
    }

    @BLFastClickLimit
    private fun onClickSubmit() {
        presenter.v2pSubmitVerifySms()
    }

    override fun p2vGetPhoneNumber(): String {
        return binding.includePhone.etMineEditPhoneNumber.text?.toString().orEmpty()
    }

    override fun p2vGetSmsCode(): String {
        return binding.includeCode.etCode.text?.toString().orEmpty()
    }

    override fun p2vShowCountry(regionDisplay: String) {
        binding.includePhone.tvMinePhoneCountryCode.text = regionDisplay
    }

    override fun p2vCountDown(count: Int) {
        // Shows the count with an "s" suffix, so 45 becomes "45s".
        binding.includeCode.tvCountDown.text = "${count}s"
    }

    override fun p2vShowCountDown(isShow: Boolean) {
        binding.includeCode.tvCountDown.visibility = if (isShow) View.VISIBLE else View.GONE
        // Uses INVISIBLE rather than GONE, so the phone-verify button keeps its space while the
        // countdown shows.
        binding.tvPhoneVerify.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
    }

    override fun p2vShowGetCode(isShow: Boolean) {
        binding.includeCode.tvGetCode.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun p2vBindPhoneSuccess() {
        // Waits 300 ms on the xUtils task handler, then hides the keyboard and routes by
        // bindPageType. Any value other than 0 to 3 leaves the screen open.
        x.task().postDelayed({
            hideSoftInput()
            when (bindPageType) {
                2 -> {
                    EventBusUtil.post(RefreshPersonalInfoEvent())
                    // Send type 6 gets the linking notice, and every other type gets the
                    // modify-success message.
                    if(presenter.v2pGetSmsSendType() == 6){
                        p2vShowMessage(resources.getString(R.string.mine_set_Link_notice_Linking))
                    }else{
                        p2vShowMessage(resources.getString(R.string.mine_personal_modify_success))
                    }

                    // Target order: the finishToActivity extra first, then MineSetActivity if it
                    // is in the back stack, then the account security page looked up from the
                    // router.
                    val finishToActivity = intent.getStringExtra("finishToActivity")
                    if (!BLStringUtils.isEmpty(finishToActivity)) {
                        ActivityUtils.finishToActivity(SimpleRouter.getInstance().getClass(finishToActivity), false)
                    } else if (BLActivityUtils.isActivityExistsInStack(MineSetActivity::class.java)) {
                        ActivityUtils.finishToActivity(MineSetActivity::class.java, false)
                    } else {
                        ActivityUtils.finishToActivity(SimpleRouter.getInstance().getClass("MAIN_ACCOUNT_SECURITY_ACTIVITY"), false)
                    }
                }

                0, 1 -> {
                    p2vShowMessage(BLResUtils.getString(R.string.mine_toast_login_success))
                    // Starts the normal login flow with the success tag and the new-register flag
                    // read from the launch extras.
                    PageJumpUtil.startNormalLogin(MinePageParameter.PAGE_TAG_SUCCESS, isNewRegister())
                }
                3 -> {
                    // Posts the event with the stored login phone and an empty second value, then
                    // closes this screen.
                    EventBusUtil.post(OpenSetPayPasswordEvent(LoginUtil.getPhone(), ""))
                    finish()
                }
            }
        }, 300)
    }

    override fun p2vShowTipDialog(message: String, onClick: View.OnClickListener?) {
        BlsAlertDialog(p2vGetContext(), 0)
            .builder()
            .setMsg(message)
            .setPositiveButton(getString(R.string.common_probability_known), onClick)
            .show()
    }

    /**
     * Called by both the location callback and the country picker result. Either way,
     * selectedCountry, the presenter's country, the code button label and sendSmsWay are updated
     * together.
     */
    override fun p2vGetLocationSuccess(countryModel: CountryModel) {
        selectedCountry = countryModel
        presenter.v2pApplyCountry(countryModel)
        val regionCode = countryModel.regionCode
        if (!StringUtil.isEmpty(regionCode)) {
            // A leading "00" is removed from the region code, so "0044" shows as "+44".
            binding.includePhone.tvMinePhoneCountryCode.text = String.format("+%s", regionCode!!.removePrefix("00"))
        }
        if (countryModel.sendSmsWay == 2) {
            binding.includeCode.tvGetCode.text = getString(R.string.mine_login_with_whatsApp)
            sendSmsWay = 2
        } else {
            binding.includeCode.tvGetCode.text = getString(R.string.mine_login_get_verification)
            sendSmsWay = 1
        }
    }

    override fun p2vGetLocationFail(isServerError: Boolean) {
        // Leaves selectedCountry as it was. If none was set, code requests stay blocked until the
        // user picks a country.
        binding.includePhone.tvMinePhoneCountryCode.text = getString(R.string.mine_country_location_failure)
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed. A cancelled result, or one with no data, sends nothing.
     */
    private val sliderAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            // The SliderReq extra can still be null here, and it is passed on unchanged.
            val sliderReq = it.data?.getParcelableExtra<SliderReqBean>("SliderReq")
            presenter.v2pSendSmsCode(sliderReq)
        }
    }

    /**
     * Only an OK result carrying a CountryModel is applied, and anything else is ignored.
     */
    private val countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val countryModel = it.data?.getSerializableExtra("action_tag")
            if (countryModel is CountryModel){
                p2vGetLocationSuccess(countryModel)
            }
        }
    }

    override fun onBackPressed() {
        // Types 0 and 1 ask before leaving. Quitting logs out and then performs the normal back
        // action, while continuing only closes the dialog.
        if (bindPageType == 0 || bindPageType == 1) {
            BlsAlertDialog(this, 2).builder()
                .setTitle(resources.getString(R.string.mine_login_bind_tips))
                .setMsg(resources.getString(R.string.mine_login_bind_exit_tips))
                .setNegativeButton(resources.getString(R.string.mine_login_bind_quit)) {
                    LoginUtil.logOut()
                    super.onBackPressed()
                }.setPositiveButton(resources.getString(R.string.mine_login_bind_continue)) {

                }.show()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * A UserInfo in action_tag gives its own flag. A ThirdBindBean gives its nested userInfo flag
     * when that is not null. Any other value, or no extra, yields false.
     */
    private fun isNewRegister(): Boolean {
        var isNewRegister = false
        val accountData = intent?.getSerializableExtra("action_tag")
        if (accountData is UserInfo) {
            isNewRegister = accountData.isNewRegister
        }

        if (accountData is ThirdBindBean) {
            if (accountData.userInfo != null) {
                isNewRegister = accountData.userInfo.isNewRegister
            }
        }
        return isNewRegister
    }
}
