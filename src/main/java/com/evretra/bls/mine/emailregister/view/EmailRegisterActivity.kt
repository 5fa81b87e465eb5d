/*
 * Activity screen for email-code sign-in, reachable through the router key. It creates its
 * presenter with itself as the view and only renders what the presenter reports. Tapping get-code
 * asks CheckSliderUtil whether a slider check is needed. If so, the slider page opens and its
 * successful result sends the code with the returned SliderReqBean. If not, the code is sent after
 * 200 ms without one. Tapping register passes the typed email and code. The presenter must read
 * the extras before any tap, so both happen at presenter creation.
 */
package com.evretra.bls.mine.emailregister.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityEmailRegisterBinding
import com.evretra.bls.mine.emailregister.contract.EmailRegisterContract
import com.evretra.bls.mine.emailregister.presenter.ImpEmailRegisterPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.EventBus

@SimpleRouterClassRegister(type = 0, key = "EMAIL_REGISTER_ACTIVITY")
class EmailRegisterActivity : BaseBindingActivity<MineActivityEmailRegisterBinding>(),
    EmailRegisterContract.View {
    private var sliderAuthLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Built when the Activity is constructed, so the presenter keeps this instance as its view.
     */
    private val iPresenter = ImpEmailRegisterPresenter(this)

    /**
     * The binding is inflated from this Activity's own inflater, not the one passed in.
     */
    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityEmailRegisterBinding {
        return MineActivityEmailRegisterBinding.inflate(LayoutInflater.from(this))
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun initView() {
        ActionBar.Builder(this, binding.flActionbar)
            .create()
    }

    override fun onPresenterCreate() {
        intent.extras?.let {
            iPresenter.praseBundle(it)
        };
        // The Activity Result API requires registration before the Activity is started, so the
        // launcher is registered here during creation and not on click.
        sliderAuthLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result?.resultCode == RESULT_OK && result.data != null) {
                // The bean may still be null if the extra is missing; the presenter passes it on
                // as is.
                val bean: SliderReqBean? = result.data?.getParcelableExtra("SliderReq")
                iPresenter.v2pSendEmailCode(binding.etEmail.text.toString(), bean)
            }
        }
    }

    override fun initListener() {
        binding.tvGetCode.setOnClickListener {
            // 0 is passed on as isVoice to the slider page intent.
            onClickGetCode(0)
        }
        binding.tvRegister.setOnClickListener {
            iPresenter.v2pRegisterByEmail(
                binding.etEmail.text.toString(),
                binding.etCode.text.toString()
            )
        }
    }

    fun onClickGetCode(isVoice: Int) {
        CheckSliderUtil.checkSliderOfEmail { checkSlider ->
            if (checkSlider) {
                /**发送验证码前需要验证滑块 */
                sliderAuthLauncher?.launch(PageJumpUtil.getSliderWebAuthIntent(isVoice));
            } else {
                // The email is read when the delayed task runs, not at the moment of the tap.
                SimpleTask.postDelayed2MainUIThread({
                    iPresenter.v2pSendEmailCode(binding.etEmail.text.toString(), null)
                }, 200)
            }
        }
    }

    override fun p2vCountDown(down: Int) {
        // Shows whole seconds with an "s" suffix, for example 5 becomes "5s".
        binding.tvCountDown.text = "${down}s"
    }

    override fun p2vShowCountDown(isShow: Boolean) {
        // The countdown and the get-code button swap visibility, so only one is shown at a time.
        binding.tvCountDown.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvGetCode.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun p2vRegisterSuccess() {
        p2vShowMessage(BLResUtils.getString(R.string.mine_toast_login_success))
        // Posts the login change on the default EventBus so subscribers can react, then opens the
        // Flutter success page and closes this screen.
        EventBus.getDefault().post(LoginChangeEvent(true))
        BlsFlutterRouter.openRegisterSuccess()
        finish()
    }

    override fun p2vChangeButtonText(text: String) {
        binding.tvRegister.text = text;
    }

    override fun p2vShowTip(text: String) {
        // The tip is hidden until the presenter supplies its text.
        binding.tvTip.text = text
        binding.tvTip.visibility = View.VISIBLE;
    }
}
