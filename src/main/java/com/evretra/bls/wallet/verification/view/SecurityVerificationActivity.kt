/*
 * Shows the security-verification choice screen and offers email or phone verification, depending
 * on which of the two the logged-in user has on record. A tap asks the presenter to send a code.
 * When that succeeds, VerificationCodeActivity opens with 2 for email or 1 for SMS, the same
 * numbers the presenter uses when validating. The screen closes when its back button is tapped or
 * when a VerificationSuccessEvent reaches it on the main thread.
 */
package com.evretra.bls.wallet.verification.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletActivitySecurityVerificationBinding
import com.evretra.bls.wallet.verification.interfaces.ISecurityVerificationView
import com.evretra.bls.wallet.verification.model.VerificationSuccessEvent
import com.evretra.bls.wallet.verification.presenter.ImpSecurityVerificationPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "SecurityVerificationActivity", type = 0)
class SecurityVerificationActivity : BaseSwipeBackActivity(),ISecurityVerificationView{
    private lateinit var binding:WalletActivitySecurityVerificationBinding
    companion object{
        @JvmStatic
        fun openSelf(ctx: Context){
            val intent = Intent(ctx,SecurityVerificationActivity::class.java)
            ctx.startActivity(intent)
        }
    }
    /**
     * The presenter is created during construction, before bindView runs, so the click handlers
     * set up there always find it. attachPresenter returns this same instance.
     */
    private val presenter = ImpSecurityVerificationPresenter(this)
    override fun p2vGetEmailCodeSuccess() {
        VerificationCodeActivity.openSelf(this,2)
    }

    override fun p2vGetSmsCodeSuccess() {
        VerificationCodeActivity.openSelf(this,1)
    }

    override fun p2vValidateCodeSuccess(key:String) {
    }

    override fun attachPresenter(): ImpSecurityVerificationPresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_security_verification
    }

    override fun bindView(v: Any?, rootView: View) {
        super.bindView(v, rootView)
        binding = WalletActivitySecurityVerificationBinding.bind(rootView)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // TextUtils.isEmpty treats null as empty, so a missing email or phone hides that option.
        // With neither on record, both options are hidden.
        binding.tvEmailVerification.visibility = if (TextUtils.isEmpty(LoginUtil.getUserEmail())) View.GONE else View.VISIBLE
        binding.tvPhoneVerification.visibility = if (TextUtils.isEmpty(LoginUtil.getPhone())) View.GONE else View.VISIBLE

        binding.tvEmailVerification.setOnClickListener {
            // When isCheckFast reports true, the tap is ignored and no code request is sent.
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            presenter.v2pGetEmailCode()
        }

        binding.tvPhoneVerification.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            presenter.v2pGetSmsCode()
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVerificationSuccessEvent(event: VerificationSuccessEvent){
        finish()
    }

}
