/*
 * Redirects requests marked with an apiHostFlag header to the host set in FIMManager's SDK
 * options, keeping the path and query. Unmarked or unmatched requests go on unchanged.
 */
package com.galvenia.sim.fastbull.core.im.network.interceptor

import android.net.Uri
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RequestHostInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request()
        var request = requestBuilder
        val url = request.url
        val hostFlag = request.header("apiHostFlag")
        if (hostFlag == null) {
            return chain.proceed(request)
        }
        // Only business_host maps to a host; other flag values yield null.
        val host: String? = when (hostFlag) {
            "business_host" -> {
                FIMManager.imConfig.sdkOptions.host
            }
            else -> {
                null
            }
        }

        if (host == null) {
            return chain.proceed(request)
        }
        val uri = Uri.parse(host)
        // The host string must carry a scheme and a host or the !! throws; with no explicit port,
        // an https host gets 443 from HttpUrl.defaultPort.
        val newUrl = url.newBuilder()
            .scheme(uri.scheme!!)
            .host(uri.host!!)
            .port(if (uri.port != -1) uri.port else HttpUrl.defaultPort(uri.scheme!!))
            .build()
        val newRequest = request.newBuilder()
            .removeHeader("apiHostFlag")
            .url(newUrl)
            .build()


        request = newRequest
        return chain.proceed(request)
    }
}
