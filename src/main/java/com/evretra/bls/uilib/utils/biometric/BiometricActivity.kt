/*
 * Hosts a biometric check for callers that are not a FragmentActivity. openSelf launches it with
 * the requested type as an Intent extra. onCreate reads the extra back and passes
 * BiometricManager.startVerification a listener. That listener forwards success and
 * password-switch results to the Flutter user channel and closes the activity when verification
 * finishes.
 */
package com.evretra.bls.uilib.utils.biometric

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutter

class BiometricActivity : BaseActivity() {


    companion object {
        /**
         * @param type 生物类型 0: 指纹  1： 人脸
         */
        @JvmStatic
        fun openSelf(ctx: Context, type: Int) {
            val intent = Intent(ctx, BiometricActivity::class.java)
            // The "type" key must match the getIntExtra call in onCreate.
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.uilib_activity_biometric
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", -1)
        // A missing extra yields the -1 default, so a launch without a type closes at once.
        if (type == -1) {
            finish()
            return
        }

        val listener = object : VerificationResultListener {
            override fun verificationSuccess() {
                BlsFlutter.getFlutterBoostBinding().userChannel.doVerificationSuccess()
            }

            override fun switchPassword() {
                BlsFlutter.getFlutterBoostBinding().userChannel.doSwitchPassword()
            }

            // Closing here ties the activity's lifetime to a single verification round.
            override fun verificationFinish() {
                finish()
            }

        }
        when (type) {
            BiometricType.type_face -> {

            }
            BiometricType.type_biometric -> {

            }
            else -> {
                return
            }
        }
        BiometricManager.startVerification(this, type, listener)
    }

}
