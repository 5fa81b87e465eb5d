/*
 * Reports ad shows and clicks to the statistics endpoint. adShow and adEnter differ only in the
 * type code, 1 or 2, which uploadToServer wraps with the id in an AdStatistic and sends as a JSON
 * body.
 */
package com.evretra.bls.uilib.ad.core

import com.evretra.bls.uilib.ad.bean.AdStatistic
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 广告上传状态
 */
object AdStatusUploader {

    const val AD_TYPE_SHOW =1   // 广告展示
    const val AD_TYPE_ENTER =2  // 广告进入

    fun adShow(adId:Int){
        uploadToServer(adId,AD_TYPE_SHOW)
    }

    fun adEnter(adId: Int){
        uploadToServer(adId,AD_TYPE_ENTER)
    }

    private fun uploadToServer(adId:Int,adType:Int){
        val adSta =  AdStatistic(listOf(adId),adType)
        val requestParam = HttpRequestParam(CurLocales.instance().API.Universal.statisticAd,1)
        requestParam.addBody(BLJsonUtils.toJson(adSta))

        // The callbacks are empty, so the upload result is ignored and callers get no outcome.
        RequestUtil.httpRequest(requestParam, object : CallBack{
            override fun onSuccess(returnModel: ReturnModel?) {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }

            override fun onCompleted() {
            }
        })
    }
}
