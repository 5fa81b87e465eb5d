/*
 * Requests the wallet info through RequestUtil with SettingApi.getAppUserInfoByUid, parses a
 * successful body into UserWalletInfo and reports the result back to the presenter it was built
 * with. Every outcome ends in exactly one presenter call: success, business failure or transport
 * error.
 */
package com.evretra.bls.wallet.wallet.model

import com.evretra.bls.uilib.module.niu.api.SettingApi
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.wallet.wallet.interfaces.IWalletModel
import com.evretra.bls.wallet.wallet.interfaces.IWalletPresenter
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpWalletModel(private var presenter: IWalletPresenter) : IWalletModel {
    override fun p2mGetAppUserInfoByUid() {
        RequestUtil.httpRequest(SettingApi.getAppUserInfoByUid(), object : BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                // When isNiuSuccess is false, the server did answer, so the failure is reported
                // with isServerError false and the response's own message.
                if (returnModel.isNiuSuccess) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, UserWalletInfo::class.java)
                    presenter.m2pGetAppUserInfoByUidSuccess(bean!!)
                } else {
                    presenter.m2pGetAppUserInfoByUidFail(false, returnModel.message)
                }
            }

            // errCode is dropped; only the server flag and message reach the presenter.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetAppUserInfoByUidFail(isServerError, strErrMsg)
            }

            // Nothing to clean up; success and error already notify the presenter.
            override fun onCompleted() {
            }
        })
    }
}
