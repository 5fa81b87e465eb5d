package com.galvenia.spush.core.bean

/**
 * Envelope of the push API: the request succeeded with code 0; its result succeeded when subCode
 * ends with "00".
 */
open class ReturnModel<T>(
    var code: Int = -1,
    var subCode: String? = null,
    var message: String? = null,
    var bodyMessage: T? = null
) {
    fun isSuccess(): Boolean = code == 0

    fun isSubCodeSuccess(): Boolean = isSuccess() && subCode?.endsWith("00") == true
}
