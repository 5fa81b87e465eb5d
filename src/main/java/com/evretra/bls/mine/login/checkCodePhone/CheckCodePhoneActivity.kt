/*
 * Drives the phone verification-code screen. It reads the country code, phone number and password
 * from the launching intent, asks the presenter to show any running countdown, and lets the user
 * request a code by text message, WhatsApp or call, then submit it to log in. Each code request
 * passes a slider check first. When the check is needed, a web slider page is opened and its
 * result carries a SliderReqBean into the send request. The presenter reports back through the p2v
 * methods, which toggle the countdown and close the screen after a successful login.
 */
package com.evretra.bls.mine.login.checkCodePhone

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityCheckEmailCodeBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.EventBus
import photo.utils.toast.ToastUtil

class CheckCodePhoneActivity : BaseSwipeBackActivity(), CheckCodePhoneMVP.IView {

    private lateinit var binding: MineActivityCheckEmailCodeBinding
    /**
     * Built during field initialization with this activity as its view, so attachPresenter can
     * return it before bindView runs.
     */
    private val presenter: CheckCodePhonePresenter = CheckCodePhonePresenter(this)

    private var countryCode = ""
    private var phoneNumber = ""
    private var password = ""

    //短信/语音（默认短信）
    private var codeType = 1


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. codeType is read when the result arrives, so the code
     * goes out by whichever channel the last click chose. A cancelled slider or a missing
     * SliderReq extra sends nothing.
     */
    private val sliderAuthLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data
            val sliderReq = data!!.getParcelableExtra<SliderReqBean>("SliderReq")
            if (sliderReq != null) {
                presenter.v2pSendCode(countryCode, phoneNumber, sliderReq, codeType)
            }
        }
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_check_email_code
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MineActivityCheckEmailCodeBinding.bind(rootView)

        // Missing extras become empty strings rather than null, so the presenter always receives
        // non-null values.
        countryCode = intent.getStringExtra("countryCode") ?: ""
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""
        password = intent.getStringExtra("password") ?: ""

        // An actionType of 2 selects the WhatsApp wording and channel. Any other value, including
        // the default 1, keeps the text-message path.
        val actionType = intent.getIntExtra("action_type", 1)
        // Falls back to phoneNumber and is shown only in the tip for the non-WhatsApp path.
        val actionData = intent.getStringExtra("action_data") ?: phoneNumber

        ActionBar.Builder(this, binding.flActionbar).create()

        binding.includeCode.etCode.setNotMirrorWithWatcher()
        binding.tvTitle.text = getString(R.string.mine_login_phone_verify_title)
        if (actionType == 2) {
            binding.tvTip.text = getString(R.string.mine_input_WhatsApp_code_hint)
            binding.includeCode.tvGetCode.text = getString(R.string.mine_login_with_whatsApp)
        } else {
            binding.tvTip.text = getString(R.string.mine_login_receive_email_notice, actionData)
        }

        binding.includeCode.tvGetCode.setOnClickListener {
            // This button sends by WhatsApp (2) when actionType is 2 and by text message (1)
            // otherwise, while tvPhoneVerify below always picks a call (3).
            codeType = if (actionType == 2) 2 else 1
            onClickGetCode()
        }
        binding.tvPhoneVerify.setOnClickListener {
            codeType = 3
            onClickGetCode()
        }
        binding.tvVerify.setOnClickListener {
            onClickVerify()
        }
        binding.llLogin.setOnClickListener {
            onClickLogin()
        }

        //展示倒计时
        presenter.v2pDownCode(countryCode, phoneNumber)
    }

    @BLFastClickLimit
    private fun onClickGetCode() {
        p2vShowLoading()
        // The callback's boolean decides the path. True opens the slider web page and leaves
        // sending to sliderAuthLauncher. False sends at once with no SliderReqBean. Loading is
        // hidden before either branch.
        CheckSliderUtil.checkSlider(phoneNumber, countryCode) {
            p2vHideLoading()
            if (it) {
                sliderAuthLauncher.launch(
                    PageJumpUtil.getPhoneSliderWebAuthIntent(
                        15,
                        phoneNumber,
                        countryCode
                    )
                )
            } else {
                presenter.v2pSendCode(countryCode, phoneNumber, null, codeType)
            }
        }
    }

    @BLFastClickLimit
    private fun onClickVerify() {
        val code = binding.includeCode.etCode.text.toString()
        // An empty code is rejected locally with a toast, and no login request is made.
        if (code.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_edit_verification))
            return
        }
        presenter.v2pLogin(countryCode, phoneNumber, code, password)
    }

    @BLFastClickLimit
    private fun onClickLogin() {
        // Finishes this screen before opening the login page, so going back from there does not
        // return here.
        finish()
        PageJumpUtil.startLogin(1)
    }

    /**
     * 倒计时
     */
    override fun p2vCountDown(down: Int) {
        binding.includeCode.tvCountDown.text = "${down}s"
    }

    /**
     * Showing the countdown hides the get-code button and the call option and raises the keyboard
     * on the code field. Hiding it restores both, so a new code can be requested only once the
     * countdown is gone.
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
     * Posts LoginChangeEvent(true) on the default EventBus, opens the Flutter register-success
     * route, then finishes this activity.
     */
    override fun p2vLoginSuccess() {
        p2vShowMessage(BLResUtils.getString(R.string.mine_toast_login_success))

        //发送登录状态变化事件
        EventBus.getDefault().post(LoginChangeEvent(true))

        //打开 Flutter 注册成功页
        BlsFlutter.openFlutterActivity("/registerSuccessPage")
        finish()


    }

}
