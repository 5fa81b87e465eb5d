/*
 * Builds QR-creation requests from the logged-in user's uid and relays model results to the view.
 * The model is created with this presenter and calls back into it. The view is reached through a
 * nullable reference, so when it is null no call is made.
 */
package com.evretra.bls.mine.qr.presenter

import com.evretra.bls.mine.qr.interfaces.IMyQrCodePresenter
import com.evretra.bls.mine.qr.interfaces.IMyQrCodeView
import com.evretra.bls.mine.qr.model.ImpMyQrCodeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.chat.entity.CreateQrCodeInfo
import com.evretra.bls.uilib.module.chat.entity.QrCodeBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil

class ImpMyQrCodePresenter(view: IMyQrCodeView) :
    ImpBasePresenter2<IMyQrCodeView>(view),
    IMyQrCodePresenter {

    private val model = ImpMyQrCodeModel(this)

    override fun v2pCreateQrCode() {
        // With no login data the uid falls back to 0, so the request carries "0" and 0.
        val fxUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        // For example, uid 12345 gives CreateQrCodeInfo(1, "12345", 12345, 0).
        val info = CreateQrCodeInfo(1, "$fxUid", fxUid, 0)
        model.p2mCreateQrCode(info)
    }

    override fun m2pCreateQrCodeSuccess(reset: Int, bean: QrCodeBean) {
        view?.p2vCreateQrCode(bean.source)
    }

    override fun m2pCreateQrCodeFail(msg: String) {
        view?.p2vShowMessage(msg)
    }

    override fun v2pRestQrCode() {
        val fxUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        // This request matches v2pCreateQrCode except that the last argument is 1 instead of 0.
        val info = CreateQrCodeInfo(1, "$fxUid", fxUid, 1)
        model.p2mCreateQrCode(info)
    }

    override fun v2pCreateGroupQrCode(groupId: String) {
        val fxUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        // The first argument 2 and the group id replace the personal request's 1 and uid string;
        // the uid still goes third.
        val info = CreateQrCodeInfo(2, groupId, fxUid, 0)
        model.p2mCreateQrCode(info)
    }
}
