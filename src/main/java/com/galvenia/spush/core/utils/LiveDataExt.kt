/*
 * Adds a permanent observer to a LiveData of ReturnModel results and sends each emission to
 * exactly one callback. A failed request goes to onFail, a successful sub-code goes to onSuccess,
 * and anything else goes to onSubCodeError.
 */
package com.galvenia.spush.core.utils

import androidx.lifecycle.LiveData
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.bean.ReturnModel

/**
 * @desc :流式Http请求的错误类型观察
 */
fun <T : ReturnModel<*>> LiveData<T>.observeForeverHttp(
    onSubCodeError: ((T) -> Unit)? = null,
    onFail: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit),
) {

    val call = {
        observeForever {
            // A failed request returns here, so it never reaches the sub-code check.
            if (!it.isSuccess()) {
                onFail?.invoke(it)
                SLog.e("observeForeverHttp", it.message ?: "")
                return@observeForever
            }

            if (it.isSubCodeSuccess()) {
                onSuccess.invoke(it)
                return@observeForever
            }

            onSubCodeError?.invoke(it)
        }
    }
    // LiveData.observeForever must run on the main thread, so callers on other threads post the
    // registration to the UI thread.
    if (!BLThreadUtils.isMainThread()) {
        BLThreadUtils.runOnUiThread {
            call()
        }
    } else {
        call()
    }
}
