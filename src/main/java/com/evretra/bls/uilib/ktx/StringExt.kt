/*
 * Appends server hosts to a URL as query parameters, one per recognised service id, read from the
 * current locale's host settings; unrecognised ids are skipped.
 */
package com.evretra.bls.uilib.ktx

import android.net.Uri
import com.evretra.bls.uilib.locales.CurLocales
import java.net.URLEncoder

object StringExt {
    /**
     * 在url的基础上增加服务器信息
     * @param serviceIds 传进来的serviceId，域名以parameter的形式拼接在url后端
     * @return 有服务器信息的String
     */
    fun String.withFrontServerHost(vararg serviceIds:Int): String {
        return try {
            val targetUrl = Uri.parse(this)

            val builder = targetUrl.buildUpon()
            serviceIds.forEach {
                val host = getHostByServiceId(it)
                if(host != null)
                    // The parameter name is the id as text, so id 90 adds a parameter named "90"
                    // holding the encoded MasterHost.
                    builder.appendQueryParameter("$it", URLEncoder.encode(host, "UTF-8"))
            }

            val encodedUrl = builder.toString()
            encodedUrl
        } catch (e: Exception) {
            // On any exception the original string is returned unchanged, never a partly built
            // URL.
            this
        }
    }

    private fun getHostByServiceId(serviceId: Int): String? {
        return when (serviceId) {
            90 -> CurLocales.instance().API.curHost.MasterHost
            144 -> CurLocales.instance().API.curHost.fxImageHost
            176 -> CurLocales.instance().API.curHost.fxIMHost
            107 -> CurLocales.instance().API.curHost.ImgDownLoadHost
            else -> null
        }
    }
}
