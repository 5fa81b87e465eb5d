/*
 * Fetches forex fundamental-analysis data for one symbol over HTTP, sending the symbol and the
 * current user id, and reports the outcome to the presenter it was built with. A response counts
 * as success only when its subCode equals the fixed success code. On success a present body is
 * parsed with Gson into ForexBasicBean, and a missing body is reported as empty.
 */
package com.evretra.bls.market.detail.main.tab.forex

import android.text.TextUtils
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class ForexBasicModel(private val presenter: ForexBasicMVP.IPresenter):ForexBasicMVP.IModel {
    override fun p2mGetData(symbol:String) {
        val param = HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getFxFundamentalAnalysis,2)
        param.addQuery("symbol",symbol)
        param.addQuery("uid","${LoginUtil.getUserId()}")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    if(returnModel.bodyMessage!=null){
                        val gson = Gson()
                        // The anonymous TypeToken subclass supplies the full target type to Gson,
                        // and the parsed bean goes straight to the presenter without further
                        // checks.
                        val dataBean:ForexBasicBean =  gson.fromJson(returnModel.bodyMessage, object : TypeToken<ForexBasicBean>() {}.type)
                        presenter.m2pGetDataSuccess(dataBean)
                    }else{
                        presenter.m2pGetDataEmpty()
                    }
                } else {
                    // An unexpected subCode is reported with isServerError false, which keeps it
                    // apart from the API-exception case in onError.
                    presenter.m2pGetDataError(false)
                }
            }

            override fun onError(isApiException: Boolean, apiErrorCode: Int, msg: String?) {

                // Only the exception flag is passed on; apiErrorCode and msg are not used.
                presenter.m2pGetDataError(isApiException)
            }
        })
    }
}
