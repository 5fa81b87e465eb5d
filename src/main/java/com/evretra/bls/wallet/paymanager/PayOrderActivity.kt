/*
 * Lets the user choose whether fingerprint or face is tried first for payment, stored through
 * BiometricManager. On start, a stored type of 0 shows the fingerprint marker and any other value
 * shows the face marker. Tapping the fingerprint row stores 0 and tapping the face row stores 1,
 * then the screen closes. Tapping the row already chosen does nothing. The screen has no
 * presenter.
 */
package com.evretra.bls.wallet.paymanager

import android.content.Context
import android.content.Intent
import android.view.View

import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.biometric.BiometricManager
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletActivityPayOrderBinding

class PayOrderActivity : BaseSwipeBackActivity() {

    private lateinit var binding: WalletActivityPayOrderBinding

    override fun getLayoutId() = R.layout.wallet_activity_pay_order

    override fun bindView(savedInstanceState: Any?, view: View) {
        binding = WalletActivityPayOrderBinding.bind(view)
        binding.ivBack.setOnClickListener { finish() }

        // Only 0 selects fingerprint, so 1 or any unexpected value marks face.
        if (BiometricManager.getFirstPayType() == 0) {
            binding.ivFingerprint.visibility = View.VISIBLE
            binding.ivFace.visibility = View.GONE
        } else {
            binding.ivFingerprint.visibility = View.GONE
            binding.ivFace.visibility = View.VISIBLE
        }

        binding.clFingerprint.setOnClickListener {
            // The choice is already fingerprint, so the tap neither saves nor closes.
            if (BiometricManager.getFirstPayType() == 0) return@setOnClickListener
            BiometricManager.setFirstType(0)
            finish()
        }

        binding.clFace.setOnClickListener {
            // The choice is already face, so the tap is ignored.
            if (BiometricManager.getFirstPayType() == 1) return@setOnClickListener
            BiometricManager.setFirstType(1)
            finish()
        }
    }

    /**
     * No presenter is used, so the base class receives null.
     */
    override fun attachPresenter(): IBasePresenter? = null

    companion object {
        @JvmStatic
        fun openSelf(ctx: Context) {
            val intent = Intent(ctx, PayOrderActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
