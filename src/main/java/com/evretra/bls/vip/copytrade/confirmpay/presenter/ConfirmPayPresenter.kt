/*
 * Loads the pre-subscribe detail of one target account and hands it to the view. v2pGetPageData
 * sends the request with toAccountId as a query parameter through RequestUtil. On success, the
 * callback parses bodyMessage with Gson into a PreSubscribeAccountBean and passes it to
 * p2vSetDataToUI. Errors are only logged, so the view gets no call.
 */
package com.evretra.bls.vip.copytrade.confirmpay.presenter

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.vip.copytrade.confirmpay.contract.ConfirmPayContract
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

internal class ConfirmPayPresenter(mView: ConfirmPayContract.View) : ImpBasePresenter2<ConfirmPayContract.View>(mView),
    ConfirmPayContract.Presenter {

    override fun v2pGetPageData(toAccountId: String) {
        val uri = CurLocales.instance().API.niuSubscribeApi.getPreSubscribeAccountDetail
        val param = HttpRequestParam(uri, 2)
        param.addQuery("toAccountId", toAccountId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(response: ReturnModel?) {
                // If the sub code is not a success, nothing reaches the view and nothing is
                // logged.
                if (response.isSubCodeSuccess()) {
                    try {
                        // The view is looked up when the response arrives and may be gone by then.
                        // A null bodyMessage passes null to p2vSetDataToUI.
                        view?.p2vSetDataToUI(response?.bodyMessage?.let {
                            BvGsonParse.GSON.fromJson(
                                it, PreSubscribeAccountBean::class.java
                            )
                        })
                    } catch (e: Exception) {
                        // A JSON parse failure is only logged, and the view keeps whatever it
                        // showed before.
                        LogUtil.printException(e)
                    }
                }
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                // errMsg is not logged, and the view is not told that the load failed.
                Log.e(TAG, "v2pGetPageData onError:$serverError , $errCode")
            }
        })
    }

    companion object {

        private const val TAG = "ConfirmPayPresenter"
    }
}
