/*
 * Times each HTTP call through the OkHttp chain and reports its URL and elapsed milliseconds to
 * FBAnalysisEventHelper, as a success or, with the response message, as an error.
 */
package com.evretra.bls.uilib.chat.interceptors

import com.evretra.commonlib.helper.FBAnalysisEventHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AnalysisInterceptor :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentTime = System.currentTimeMillis()
        val request: Request = chain.request()
        // If proceed throws, the exception propagates and nothing is reported.
        val response: Response = chain.proceed(request)
        val url = request.url.toString()
        val timeCost = System.currentTimeMillis() - currentTime
        // isSuccessful covers codes 200–299 only, so a 404 or 500 takes the error branch.
        if (response.isSuccessful) {
            FBAnalysisEventHelper.senNetSuccess(url,timeCost)
        } else {
            FBAnalysisEventHelper.senNetError(url,timeCost,response.message)
        }
        return response
    }
}
