/*
 * Offers two ways to reset the password: the email row opens ForgotPsdActivity through its
 * openSelf helper, and the phone row starts ForgetPasswordPhoneActivity. bindView sets up the
 * action bar and both rows, reusing the reset-password title inside each row's label, and the page
 * has no presenter.
 */
package com.evretra.bls.mine.resetPassword

import android.content.Intent
import android.view.View
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityResetPasswordSelectBinding
import com.evretra.bls.mine.forgetPassword.ForgetPasswordPhoneActivity
import com.evretra.bls.mine.forgotpsd.view.ForgotPsdActivity
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar

/**
 * 重置密码方式选择页
 */
class ResetPasswordSelectActivity : BaseSwipeBackActivity() {

    private lateinit var binding: MineActivityResetPasswordSelectBinding

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_reset_password_select
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MineActivityResetPasswordSelectBinding.bind(rootView)
        val title = getString(R.string.fx_mine_account_manage_reset_password)
        ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
            .setTitle(title)
            .create()

        // The title string fills the placeholder in both the email and mobile label formats.
        binding.tvEmail.text = getString(R.string.mine_sign_up_by_email, title)
        binding.tvEmail.setOnClickListener {
            ForgotPsdActivity.openSelf(this)
        }
        binding.tvPhone.text = getString(R.string.mine_sign_up_by_mobile, title)
        binding.tvPhone.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordPhoneActivity::class.java))
        }
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

}
