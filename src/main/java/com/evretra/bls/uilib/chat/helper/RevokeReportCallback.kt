/*
 * SimpleCallBack whose error and success handlers both do nothing, so the report's outcome is
 * discarded.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class RevokeReportCallback: SimpleCallBack() {
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

    }

    override fun onSuccess(returnModel: ReturnModel?) {

    }
}
