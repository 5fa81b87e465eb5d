/*
 * Turns what the view enters into payment-password requests and routes the model's results back to
 * the view. To set a password, both entries must match before the password is MD5-hashed,
 * uppercased and sent to the model with the key. To verify one, the password is hashed the same
 * way. The model reports back through the m2p methods, and each of them hides the loading state
 * before it updates the view.
 */
package com.evretra.bls.wallet.password.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.niu.entity.SetPayPasswordInfo
import com.evretra.bls.uilib.module.niu.entity.VerifyPayPasswordInfo
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.password.interfaces.ISetPayPasswordPresenter
import com.evretra.bls.wallet.password.interfaces.ISetPayPasswordView
import com.evretra.bls.wallet.password.model.ImpSetPayPasswordModel
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLResUtils

/**
 * Des:   支付密码Presenter
 **/
class ImpSetPayPasswordPresenter(view: ISetPayPasswordView) : ImpBasePresenter2<ISetPayPasswordView>(view), ISetPayPasswordPresenter {

    private val model = ImpSetPayPasswordModel(this)

    /**
     * Only when both entries match does a request go out; a mismatch shows a tip and sends the
     * view back to the first entry.
     */
    override fun v2pSetPassword(password: String, passwordAgain: String, key: String) {
        if (password == passwordAgain) {
            val md5Pin = BLEncryptUtils.getMD5(password).uppercase()
            val info = SetPayPasswordInfo(key, md5Pin)
            view?.p2vShowLoading()
            // The digits are cleared as soon as the request starts, before any result arrives, so
            // a failure leaves an empty input.
            view?.p2vResetInput()
            model.p2mSetPassword(info)
        } else {
            view?.p2vShowMessage(BLResUtils.getString(R.string.fxchat_mine_setting_trade_password_verify_trade_password_fail_tips))
            view?.p2vResetPassword()
        }
    }

    override fun m2pSetPasswordSuccess() {
        view?.p2vHideLoading()
        view?.p2vSetPasswordSuccess()
    }

    /**
     * Only the loading indicator is cleared here, so the view stays in its confirm stage and keeps
     * the first entry.
     */
    override fun m2pSetPasswordFail(msg: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(msg)
    }

    /**
     * The password is hashed the same way as in v2pSetPassword, so the server compares it against
     * the value that was stored when it was set.
     */
    override fun v2pVerifyPayPassword(password: String) {
        val payMD5Password = BLEncryptUtils.getMD5(password).uppercase()
        val info = VerifyPayPasswordInfo(payMD5Password)
        view?.p2vShowLoading()
        model.p2mVerifyPayPassword(info)
    }

    override fun m2pVerifyPayPasswordSuccess(key: String) {
        view?.p2vHideLoading()
        view?.p2vVerifyPayPasswordSuccess(key)
    }

    /**
     * A numeric message such as "3" goes to p2vShowVerifyErrorCount as 3. Any other text makes
     * parseInt throw and is shown as plain text.
     */
    override fun m2pVerifyPayPasswordFail(msg: String) {
        view?.p2vHideLoading()
        //msg需要转换为int
        try {
            val errorValue = Integer.parseInt(msg)
            view?.p2vShowVerifyErrorCount(errorValue)
        } catch (e: Exception) {
            view?.p2vShowMessage(msg)
        }
    }

    override fun m2pVerifyPayPasswordError(msg: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(msg)
    }
}
