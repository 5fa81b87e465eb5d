/*
 * Holds a decoded list response (code, subCode, message and an optional list body), plus factories
 * that build it from a Retrofit Response or a Throwable. Every path except a parsed
 * ReturnListModel body yields code -1.
 */
package com.galvenia.sim.base.repository

import com.galvenia.sim.base.utils.GsonUtil
import java.lang.reflect.Type
import retrofit2.Response

data class ReturnListModel<T>(
    var code: Int,
    var subCode: String,
    var message: String,
    var bodyMessage: List<T>?
) {
    val isSuccess: Boolean
        get() = code == 0 && subCode.endsWith("00")

    val hasReturnModel: Boolean
        get() = bodyMessage == null

    companion object {
        fun <T> create(error: Throwable): ReturnListModel<T> {
            return ReturnListModel<T>(-1, "", error.message ?: "unknown error", null)
        }

        fun <T> create(response: Response<T>, responseType: Type): ReturnListModel<T> {
            return if (response.isSuccessful) {
                val body = response.body()

                if (body == null || response.code() == 204) {
                    ReturnListModel<T>(-1, "", "", null)
                } else {
                    if (body is ReturnListModel<*>) {
                        val code = body.code
                        val subCode = body.subCode
                        val message = body.message
                        if (body.bodyMessage != null) {
                            // Each element is round-tripped through JSON and parsed as
                            // responseType; elements that parse to null are dropped, so the list
                            // can be shorter than the body.
                            val bodyMessage = ArrayList<T>()
                            body.bodyMessage?.forEach {
                                val t = GsonUtil.instance
                                    .fromJson<T>(GsonUtil.instance.toJson(it), responseType)
                                t?.let { bodyMessage.add(t) }
                            }
                            return ReturnListModel<T>(code, subCode, message, bodyMessage)
                        }
                        return ReturnListModel<T>(code, subCode, message, null)
                    }
                    ReturnListModel<T>(-1, "", "errorMsg", null)
                }
            } else {
                val msg = response.errorBody()?.string()
                // An empty or missing error body falls back to the HTTP status message.
                val errorMsg = if (msg == null || msg.isEmpty()) {
                    response.message()
                } else {
                    msg
                }
                ReturnListModel<T>(-1, "", errorMsg, null)
            }
        }
    }
}
