/*
 * Shows a screen that asks the user to confirm a login started by scanning a QR code. openSelf
 * passes the secret and a type. Type 1 shows the web prompt with no auto-login option, and any
 * other value shows the desktop prompt with auto-login on by default. Pressing login sends the
 * auto flag and the secret through the presenter. Success posts a LoginByScanEvent and closes the
 * screen. Failure switches the screen into a rescan state, where the same button reopens the
 * scanner instead.
 */
package com.evretra.bls.mine.login.scan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityLoginScanBinding
import com.evretra.bls.mine.login.scan.interfaces.ILoginByScanView
import com.evretra.bls.mine.login.scan.presenter.ImpLoginByScanPresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.LoginByScanEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.EventBusUtil

class LoginByScanActivity : BaseActivity(), ILoginByScanView {
    companion object {
        private const val SCAN_TYPE = "type"
        private const val SCAN_SECRET = "secret"

        @JvmStatic
        fun openSelf(ctx: Context, secret: String, type: Int) {
            val intent = Intent(ctx, LoginByScanActivity::class.java)
            val bundle = Bundle()
            bundle.putString(SCAN_SECRET, secret)
            bundle.putInt(SCAN_TYPE, type)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    /**
     * Assigned in bindView, so p2vLoginFail depends on bindView having run first.
     */
    private lateinit var binding: MineActivityLoginScanBinding
    private var isAuto = false //是否自动登录
    private var resetScan = false //是否重新扫码

    /**
     * Created during construction, with this activity as its view.
     */
    private val presenter = ImpLoginByScanPresenter(this)

    private var secret: String = ""

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_login_scan
    }

    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun p2vLoginSuccess() {
        EventBusUtil.post(LoginByScanEvent(true))
        finish()
    }

    override fun p2vLoginFail() {
        binding.ivIcon.visibility = View.GONE
        binding.ivTimeout.visibility = View.VISIBLE
        binding.tvTitle.text = ContextCompat.getString(this, R.string.mine_qrcode_login_failure)
        binding.tvLogin.text = ContextCompat.getString(this, R.string.mine_qrcode_login_again)
        // From now on the login button reopens the scanner instead of retrying with the same
        // secret.
        resetScan = true
    }

    override fun bindView(o: Any?, rootView: View) {
        binding = MineActivityLoginScanBinding.bind(rootView)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Without extras the method stops here, so the auto-login row, login and cancel buttons
        // get no listeners and only back works.
        val bundle = intent.extras ?: return
        secret = bundle.getString(SCAN_SECRET, "")

        // Defaults to 1, the web layout, when the extra is absent.
        val type = bundle.getInt(SCAN_TYPE, 1)

        if (type == 1) {
            binding.tvTitle.text = ContextCompat.getString(this, R.string.mine_qrcode_login_web)
            binding.llAuto.visibility = View.GONE
        } else {
            binding.tvTitle.text = ContextCompat.getString(this, R.string.mine_qrcode_login_desktop)
            binding.llAuto.visibility = View.VISIBLE
            isAuto = true
            binding.ivAuto.setImageResource(R.drawable.mine_ic_circle_selected)
        }

        // Toggles isAuto. The listener is set for every type, but the row is visible only when the
        // type is not 1.
        binding.llAuto.setOnClickListener {
            if (isAuto) {
                isAuto = false
                binding.ivAuto.setImageResource(R.drawable.mine_ic_circle_un_select)
            } else {
                isAuto = true
                binding.ivAuto.setImageResource(R.drawable.mine_ic_circle_selected)
            }
        }

        binding.tvLogin.setOnClickListener {
            if (resetScan) {
                PageJumpUtil.startScanActivity()
                finish()
            } else {
                doLogin()
            }
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    private fun doLogin() {
        presenter.v2pLogin(isAuto, secret)
    }

}
