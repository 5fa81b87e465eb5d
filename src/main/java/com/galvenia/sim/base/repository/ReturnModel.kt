/*
 * Turns a Retrofit response or a thrown error into one result with a numeric code, a sub-code, a
 * message and a typed payload. Every failure or unusable body becomes code -1 with a null payload,
 * so callers check isSuccess before reading bodyMessage.
 */
package com.galvenia.sim.base.repository

import com.galvenia.sim.base.utils.GsonUtil
import retrofit2.Response
import java.lang.reflect.Type

data class ReturnModel<T>(
    var code: Int,
    var subCode: String,
    var message: String,
    var bodyMessage: T?
) {

    companion object {
        fun <T> create(error: Throwable): ReturnModel<T> {
            return ReturnModel(-1, "", error.message ?: "unknown error", null)
        }


        fun <T> create(response: Response<T>, responseType: Type): ReturnModel<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // 204 No Content carries no body to parse
                if (body == null || response.code() == 204) {
                    return ReturnModel(-1, "", "", null)
                } else {
                    // Converts the inner payload to JSON (or uses it as is when it is already a
                    // string), then parses it into responseType, keeping the server's code,
                    // sub-code and message.
                    if (body is ReturnModel<*>) {
                        return ReturnModel(
                            body.code,
                            body.subCode,
                            body.message,
                            GsonUtil.instance
                                .fromJson(body.bodyMessage.let { if (it is String) it else GsonUtil.instance.toJson(it) }, responseType)
                        )
                    }
                }
                return ReturnModel(-1, "", "errorMsg", null)
            } else {
                val errorBody = response.errorBody()
                var responseError = errorBody?.string();
                // When the error body is missing or empty, the HTTP status message is used
                // instead.
                if (responseError.isNullOrEmpty()) {
                    responseError = response.message()
                }
                return ReturnModel(-1, "", responseError, null)
            }
        }
    }

    /**
     * For example, code 0 with subCode "1200" is a success, but subCode "1201" or code -1 is not.
     */
    val isSuccess: Boolean
        get() = code == 0 && subCode.endsWith("00")

    val hasReturnModel: Boolean
        get() = bodyMessage == null

}
