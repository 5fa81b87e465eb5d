/*
 * Parses a URL string once and keeps its query parameters in a mutable map. It rebuilds a URL from
 * the original scheme, host, port and path plus the current map. Callers edit the map with
 * addParam, removeParam or the default-parameter pair between construction and the builders. If
 * parsing fails, the helper stays invalid, and both builders return the input string, or an empty
 * string for null.
 */
package com.evretra.bls.uilib.h5

import android.content.Context
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AppInfoUtils
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLAndroidUtils
import java.net.URL

class URLHelper(private val urlString: String?) {
    /**
     * Set only after both URL parsing and query splitting succeed, so isValid tells whether
     * rebuilding is possible.
     */
    private var mUrl: URL? = null

    /**
     * Replaced by the parsed map in init. It stays empty if parsing fails, so edits made to an
     * invalid helper never reach the output.
     */
    private var params = mutableMapOf<String, Any?>()

    init {
        try {
            val url = URL(urlString)
            params = getParams(url)
            mUrl = url
        } catch (ex: Exception) {
            LogUtil.printException(ex)
        }
    }

    fun isValid(): Boolean {
        return mUrl != null
    }

    /**
     * Splits the query on & and each pair at its first =, so a=1&b&=2&c=x=y gives a→1 and c→x=y.
     * The pair b (no =) and the blank key are skipped. Values stay undecoded, and a repeated key
     * keeps its last value.
     */
    private fun getParams(url: URL): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val query = url.query
        if (query.isNullOrBlank()) {
            return result
        }

        val temp = query.split("&")
        for (kv in temp) {
            val param = kv.split("=", limit = 2)
            if (param.size < 2) {
                continue
            }
            if (param[0].isNullOrBlank()) {
                //键为空
                continue
            }
            result[param[0]] = param[1]
        }
        return result
    }



    fun getParam(key: String): Any?
    {
        return params[key]
    }


    fun addParam(key: String, value: Any?) {
        params[key] = value
    }

    fun removeParam(key: String) {
        params.remove(key)
    }

    /**
     * Overwrites same-named query values. userId becomes an empty string when nobody is logged in.
     */
    fun addDefaultParams(context: Context) {
        addParam("clientType", "2")
        addParam("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()))
        addParam("userId", "${if(LoginUtil.isLogin())"${LoginUtil.getUserId()}" else ""}")
        addParam("token", LoginUtil.getToken())
        addParam("version", AppInfoUtils.getAppVersion(context))
        addParam("canCashOut", "app")
        addParam("isDark", ThemeHelper.getH5ThemeMode().toString())
    }

    /**
     * Removes the same seven keys, including values that came from the original query.
     */
    fun removeDefaultParams() {
        removeParam("clientType")
        removeParam("deviceId")
        removeParam("userId")
        removeParam("token")
        removeParam("version")
        removeParam("canCashOut")
        removeParam("isDark")
    }

    /**
     * The fragment and any user info are dropped. The port appears only when explicit, since URL
     * reports -1 otherwise. Parameters follow map iteration order, and a null value is written as
     * the text null.
     */
    fun toUrlString(): String {
        val url = mUrl
        if (url == null) {
            return urlString ?: ""
        }

        val sb = StringBuilder()
        sb.append(url.protocol)
        sb.append("://")
        sb.append(url.host)
        if (url.port != -1) {
            sb.append(":")
            sb.append(url.port)
        }
        sb.append(url.path)
        var first = true
        for (entry in params.entries) {
            val key = entry.key
            val value = entry.value
            if (first) {
                sb.append("?")
                first = false
            } else {
                sb.append("&")
            }
            sb.append(key)
            sb.append("=")
            sb.append(value)
        }
        return sb.toString()
    }

    /**
     * Works like toUrlString, but writes # and the fragment right after the path, ahead of the
     * parameters.
     */
    fun toUrlStringWithRef(): String {
        val url = mUrl
        if (url == null) {
            return urlString ?: ""
        }

        val sb = StringBuilder()
        sb.append(url.protocol)
        sb.append("://")
        sb.append(url.host)
        if (url.port != -1) {
            sb.append(":")
            sb.append(url.port)
        }
        sb.append(url.path)
        if (url.ref!=null){
            sb.append("#")
            sb.append(url.ref)
        }
        var first = true
        for (entry in params.entries) {
            val key = entry.key
            val value = entry.value
            if (first) {
                sb.append("?")
                first = false
            } else {
                sb.append("&")
            }
            sb.append(key)
            sb.append("=")
            sb.append(value)
        }
        return sb.toString()
    }
}
