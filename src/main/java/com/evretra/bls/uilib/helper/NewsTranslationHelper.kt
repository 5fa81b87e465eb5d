/*
 * Fetches a news item's translation from the server and hands the outcome to a
 * NewsTranslationCallback. getTranslationById builds the query, sends it through RequestUtil, and
 * turns each reply into a single callback call. It calls onSuccess with the parsed bean, or
 * onError for a failed reply, a body that parses to null, or a transport error.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object NewsTranslationHelper {

    fun getTranslationById(id: String, sourceLangId: String, stockId: String?,type:Int,callback: NewsTranslationCallback) {
        val param = HttpRequestParam(CurLocales.instance().API.News.getTranslationById, 2)
        param.addQuery("id", id)
        param.addQuery("sourceLangId", sourceLangId)
        // stockId is sent only when it holds non-blank text; type goes out as its decimal string,
        // e.g. 3 becomes "3".
        if(!stockId.isNullOrBlank()){
            param.addQuery("stockId",stockId)
        }
        param.addQuery("type",type.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel) {

                if(returnModel.isSuccess){
                    //不存在翻译
                    BLJsonUtils.fromJson(returnModel.bodyMessage,NewsTranslationBean::class.java)?.let { bean->
                        callback.onSuccess(bean)
                    }?:kotlin.run {
                        // A successful reply whose body parses to null is reported as a non-server
                        // error with no message.
                        callback.onError(false,null)
                    }

                }else {

                    callback.onError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

                callback.onError(isServerError,strErrMsg)
            }
        })
    }
}
