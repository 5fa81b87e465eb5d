/*
 * Sends a QR-creation request over HTTP and turns the response into a presenter callback. Each
 * success or error callback from the request ends in one of the presenter's two m2p methods, so
 * the presenter never has to inspect the raw response.
 */
package com.evretra.bls.mine.qr.model

import com.evretra.bls.mine.qr.interfaces.IMyQrCodeModel
import com.evretra.bls.mine.qr.interfaces.IMyQrCodePresenter
import com.evretra.bls.uilib.module.chat.api.QrCodeInfoApi
import com.evretra.bls.uilib.module.chat.entity.CreateQrCodeInfo
import com.evretra.bls.uilib.module.chat.entity.QrCodeBean
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpMyQrCodeModel(private val presenter: IMyQrCodePresenter) : IMyQrCodeModel {
    override fun p2mCreateQrCode(info: CreateQrCodeInfo) {
        RequestUtil.httpRequest(QrCodeInfoApi.createQRCode(info), object : BlsCallBack {
            override fun onCompleted() {
            }

            override fun onSuccess(returnModel: ReturnModel) {
                // A response can arrive and still report failure; in that case the server's
                // message goes to the presenter instead of a parsed body.
                if (returnModel.isNiuSuccess()) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, QrCodeBean::class.java)
                    // info.reset is the value the caller put into the request, passed back with
                    // the bean so the presenter can tell which kind of request succeeded.
                    presenter.m2pCreateQrCodeSuccess(info.reset, bean!!)

                } else {
                    presenter.m2pCreateQrCodeFail(returnModel.message)

                }
            }

            // Transport and server errors take the same path as business failures, so the user
            // sees a message either way.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pCreateQrCodeFail(strErrMsg)
            }
        })

    }

}
