/*
 * Shows the server message in a toast when the request succeeds, and the error text in a toast
 * when it fails.
 */
package com.evretra.bls.chat.personal.home.view

import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

internal class DeleteSayHiRelationCallBack : SimpleCallBack() {
    override fun onSuccess(returnModel: ReturnModel?) {
        ToastUtil.show(returnModel?.message)

    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        ToastUtil.show(strErrMsg)

    }

}
