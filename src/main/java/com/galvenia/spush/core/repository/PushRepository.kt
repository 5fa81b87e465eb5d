/*
 * Keeps the registration id and server addresses in the private SharedPreferences file spush, and
 * posts JSON requests to the push API. All three API calls go through post. post joins
 * SPushManager.getHost() with a path, sends appId and regId plus the call's own fields, and turns
 * the reply's code, subCode, message and bodyMessage into a ReturnModel. HTTP errors, empty bodies
 * and thrown exceptions come back as code -1 rather than as exceptions. bindManufactureToken runs
 * post on the IO pool and hands back LiveData; aliasOperate and tagsOperate block the calling
 * thread.
 */
package com.galvenia.spush.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.bean.ReturnModel
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.toJson
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * SPush's stored state (registration id, host overrides) and its calls to the push API.
 */
object PushRepository {

    private const val TAG = "PushRepository"
    private const val SP_NAME = "spush"
    private const val KEY_REG_ID = "regId"
    private const val KEY_HOST = "host"
    private const val KEY_WEB_SOCKET_URL = "webSocketUrl"

    private const val PATH_ALIAS = "/api/spush/alias"
    private const val PATH_TAGS = "/api/spush/tags"
    private const val PATH_MANUFACTURER_TOKEN = "/api/spush/manufacturer/token"

    /**
     * Built on first use and then shared by every call; connect and read each time out after 15
     * seconds.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Fetched through BLAndroidUtils.app() on each access rather than held in a field.
     */
    private val sp
        get() = BLAndroidUtils.app().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * The stored registration id; empty before the first login.
     */
    val regId: String
        get() = sp.getString(KEY_REG_ID, null) ?: ""

    /**
     * Null until saveHost has stored a value.
     */
    val host: String?
        get() = sp.getString(KEY_HOST, null)

    val webSocketUrl: String?
        get() = sp.getString(KEY_WEB_SOCKET_URL, null)

    fun saveRegId(regId: String) {
        sp.edit().putString(KEY_REG_ID, regId).apply()
    }

    /**
     * Both values go into one edit and are written together; apply() updates memory at once and
     * writes to disk in the background.
     */
    fun saveHost(host: String, webSocketUrl: String) {
        sp.edit().putString(KEY_HOST, host).putString(KEY_WEB_SOCKET_URL, webSocketUrl).apply()
    }

    /**
     * Registers the vendor channel's token for this device.
     */
    fun bindManufactureToken(manufactureType: ManufactureType, token: String): LiveData<ReturnModel<JsonElement>> {
        // Returned empty and filled later by postValue, so observers receive the result on the
        // main thread.
        val liveData = MutableLiveData<ReturnModel<JsonElement>>()
        BLThreadUtils.getIoPool().execute {
            liveData.postValue(
                post(
                    PATH_MANUFACTURER_TOKEN,
                    mapOf(
                        "appId" to appId(),
                        "regId" to SPushManager.getRegistrationId(),
                        "manufactureType" to manufactureType.value,
                        "token" to token
                    )
                )
            )
        }
        return liveData
    }

    /**
     * Alias operation (2 set, 3 delete, 5 get); runs on the calling thread.
     */
    fun aliasOperate(action: Int, alias: String?): ReturnModel<JsonElement> {
        // Blocks until the reply arrives or a 15 s timeout passes; AliasWorker and TagsWorker call
        // these from the IO pool.
        return post(
            PATH_ALIAS,
            mapOf(
                "appId" to appId(),
                "regId" to SPushManager.getRegistrationId(),
                "action" to action,
                "alias" to alias
            )
        )
    }

    /**
     * Tag operation (1 add, 2 set, 3 delete, 4 clean, 5 get all); runs on the calling thread.
     */
    fun tagsOperate(action: Int, tags: Set<String>?): ReturnModel<JsonElement> {
        return post(
            PATH_TAGS,
            mapOf(
                "appId" to appId(),
                "regId" to SPushManager.getRegistrationId(),
                "action" to action,
                "tags" to tags
            )
        )
    }

    /**
     * Empty before a config is set; the request still goes out with an empty appId.
     */
    private fun appId(): String = SPushManager.pushConfig?.appId ?: ""

    private fun post(path: String, body: Map<String, Any?>): ReturnModel<JsonElement> {
        return try {
            val request = Request.Builder()
                .url(SPushManager.getHost() + path)
                .post(body.toJson().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // use closes the response on every path; the return inside it leaves post directly
            // with the error model.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string()
                if (!response.isSuccessful || text.isNullOrBlank()) {
                    // Example: a 500 reply gives ReturnModel(-1, null, "http 500", null).
                    return ReturnModel(-1, null, "http ${response.code}", null)
                }
                // Text that is not a JSON object throws here and ends in the catch below.
                val json = Gson().fromJson(text, JsonObject::class.java)
                // A missing or JSON-null field falls back to -1 for code and to null for the
                // others. Example: {"code":0,"subCode":"ok"} gives code 0, subCode ok, and no
                // message or body.
                ReturnModel(
                    json.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: -1,
                    json.get("subCode")?.takeIf { !it.isJsonNull }?.asString,
                    json.get("message")?.takeIf { !it.isJsonNull }?.asString,
                    json.get("bodyMessage")?.takeIf { !it.isJsonNull }
                )
            }
        } catch (e: Exception) {
            SLog.e(TAG, "post $path failed: ${e.message}")
            ReturnModel(-1, null, e.message, null)
        }
    }
}
