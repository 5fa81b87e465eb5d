/*
 * A screen for choosing a payment password in two passes. The first MAX_COUNT digits are kept in
 * pin, and the screen then switches to a confirm stage with empty input. The confirm button sends
 * pin, the second entry and the key taken from the intent extra "action_data" to the presenter.
 * The presenter either calls p2vResetPassword to start over, or p2vSetPasswordSuccess, which saves
 * the result, broadcasts it and closes the screen. Back presses and the back icon both ask for
 * confirmation before leaving.
 */
package com.evretra.bls.wallet.password.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.event.PayRefreshEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletActivitySetPayPasswordBinding
import com.evretra.bls.wallet.password.interfaces.ISetPayPasswordView
import com.evretra.bls.wallet.password.model.SetPayPasswordSuccessEvent
import com.evretra.bls.wallet.password.presenter.ImpSetPayPasswordPresenter
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils

/**
 * Des:   设置支付密码
 *
 **/
class SetPayPasswordActivity : BaseSwipeBackActivity(), ISetPayPasswordView {

    companion object {
        const val MAX_COUNT = 6

        @JvmStatic
        fun openSelf(ctx: Context, key: String) {
            val intent = Intent(ctx, SetPayPasswordActivity::class.java)
            val bundle = Bundle()
            bundle.putString("action_data", key)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    /**
     * 是否为再次输入确认
     */
    private var isAgain = false

    /**
     * 第一次输入的密码
     */
    private var pin = ""

    /**
     * 支付密码的Key
     */
    private var key = ""

    private lateinit var binding: WalletActivitySetPayPasswordBinding

    private val presenter = ImpSetPayPasswordPresenter(this)

    override fun attachPresenter() = presenter

    override fun isInitSwipeBack(): Boolean = false

    override fun getLayoutId(): Int = R.layout.wallet_activity_set_pay_password

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = WalletActivitySetPayPasswordBinding.bind(rootView)
        binding.ivBack.setOnClickListener { doBack() }
        // Without extras the method returns here, so neither the keyboard callback nor the confirm
        // button gets set up.
        val extras = intent.extras ?: return
        key = extras.getString("action_data", "")
        //数字键盘输入
        binding.numberKeyboard.startEditNumber(MAX_COUNT, afterEditText = {
            //显示输入内容
            binding.inputBox.inputNumbers = it
            if (it.length == MAX_COUNT && !isAgain) {
                pin = it
                isAgain = true
                //修改标题
                binding.tvTitle.visibility = View.INVISIBLE
                //修改内容
                binding.tvContent.setText(R.string.fxchat_mine_setting_trade_password_verify_trade_password)
                //修改按钮
                binding.tvConfirm.visibility = View.VISIBLE
                //清空密码，重新输入
                p2vResetInput()
            }
        })
        //确定按钮事件
        binding.tvConfirm.setOnClickListener {
            // Whatever is shown is sent, even fewer than six digits. The presenter's equality
            // check rejects anything that differs from pin.
            val inputNumbers = binding.inputBox.inputNumbers
            presenter.v2pSetPassword(pin, inputNumbers, key)
        }
    }

    override fun p2vShowVerifyErrorCount(count: Int) {

    }

    override fun p2vResetInput() {
        binding.numberKeyboard.reset()
        binding.inputBox.reset()
    }

    /**
     * Restores the first-entry stage: the stored pin and the flag are cleared, the title is shown
     * again, and the confirm button is hidden.
     */
    override fun p2vResetPassword() {
        pin = ""
        isAgain = false
        //修改标题
        binding.tvTitle.visibility = View.VISIBLE
        //修改内容
        binding.tvContent.setText(R.string.fxchat_mine_setting_trade_password_please_set_trade_password)
        //修改按钮
        binding.tvConfirm.visibility = View.GONE
        //清空密码，重新输入
        p2vResetInput()
    }

    /**
     * On success the screen shows a tip, stores pin, notifies the Flutter side, and posts
     * SetPayPasswordSuccessEvent. If a user is logged in, it records that this user has set a
     * password. It then posts PayRefreshEvent and finishes.
     */
    override fun p2vSetPasswordSuccess() {
        p2vShowMessage(getString(R.string.fxchat_mine_setting_trade_password_verify_trade_password_success_tips))
        LoginUtil.savePayPassword(pin)
        BlsFlutter.getFlutterBoostBinding().userChannel.setPayPasswordSuccess()
        EventBusUtil.post(SetPayPasswordSuccessEvent())
        //设置支付密码成功
        if (LoginUtil.isLogin()) {
            LoginUtil.saveSetPayPassword(LoginUtil.getUserId())
        }
        EventBusUtil.post(PayRefreshEvent())
        finish()
    }

    override fun p2vVerifyPayPasswordSuccess(key: String) {

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        doBack()
    }

    /**
     * Only the positive button closes the screen. Cancel just dismisses the dialog and keeps the
     * entry in progress.
     */
    private fun doBack() {
        BlsAlertDialog(this, 0).builder()
            .setMsg(getString(R.string.fxchat_mine_wallet_pay_password_give_up_tip))
            .setPositiveButton(getString(R.string.common_ok)) { finish() }
            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.color_00C89C))
            .setNegativeButton(getString(R.string.common_cancel)) {

            }
            .show()
    }
}
