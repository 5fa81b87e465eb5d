/*
 * Loads the pre-subscribe account detail for a target account and passes it to the view.
 * v2pGetPageData builds a request from the locale's API path and sends it through RequestUtil. On
 * a successful sub code it parses bodyMessage with Gson into PreSubscribeAccountBean and calls
 * p2vSetDataToUI. Failures are only logged.
 */
package com.evretra.bls.vip.copytrade.confirmcopytradeinfo.presenter

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.vip.copytrade.confirmcopytradeinfo.contract.ConfirmCopyTradeContract
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpConfirmCopyTradePresenter(view: ConfirmCopyTradeContract.View) :
    ImpBasePresenter2<ConfirmCopyTradeContract.View>(view),
    ConfirmCopyTradeContract.Presenter {

    companion object {
        private const val TAG = "ImpConfirmCopyTradePresenter"
    }

    override fun v2pGetPageData(toAccountId: Long) {
        // 获取跟单账号详情
        val param = HttpRequestParam(CurLocales.instance().API.niuSubscribeApi.getPreSubscribeAccountDetail,2)
        // The account id is sent as the toAccountId query value in decimal text.
        param.addQuery("toAccountId",toAccountId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    try {
                        // A null bodyMessage still calls the view with null. If the view reference
                        // is gone, the call is skipped.
                        view?.p2vSetDataToUI(returnModel?.bodyMessage?.let {
                            BvGsonParse.GSON.fromJson(it, PreSubscribeAccountBean::class.java)
                        })
                    }catch (e:Exception) {
                        // A parse failure is logged and the view gets no update.
                        LogUtil.printException(e)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Network and server errors are only logged. The view is not told, so it keeps
                // what it already shows.
                Log.e(TAG, "v2pGetPageData onError:$isServerError , $errCode")
            }
        })
    }
}
