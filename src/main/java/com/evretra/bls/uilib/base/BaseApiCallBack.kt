/*
 * Wraps a network CallBack for a presenter, delivering results only while isAttach() is true, and
 * turns the response body into T. On success, a String T gets bodyMessage as is; any other T is
 * parsed with Gson. A null parse result becomes a no-arg T when code is 0, and a server error
 * otherwise. Exceptions from parsing or callbacks are reported through onError.
 */
package com.evretra.bls.uilib.base

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader
import java.lang.reflect.Type

/**
 * 用于对 CallBack 进行包装：V 层解绑后不再回调，异常交给 onError
 */
inline fun <reified T> ImpBasePresenter.doSafeApiCallBack(
    crossinline onError: (isServerError: Boolean, errCode: Int, strErrMsg: String?) -> Unit = { _: Boolean, _: Int, _: String? -> },
    crossinline onCompleted: () -> Unit = {},
    crossinline onSuccess: (result: T, subCode: String, message: String?) -> Unit = { _: T, _: String, _: String? -> },
) = object : CallBack {
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // When isAttach() is false the event is only logged and dropped, so the caller's lambda is
        // never run after detaching.
        if (!isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        onError.invoke(isServerError, errCode, strErrMsg)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(returnModel: ReturnModel) {
        if (!isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val json = returnModel.bodyMessage
        LogUtil.i( "doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            if (T::class.java == String::class.java) {
                onSuccess.invoke(returnModel.bodyMessage as T, returnModel.subCode, returnModel.message)
            } else {
                // TypeToken captures the full reified type, so a generic T such as a list of
                // models keeps its element type for Gson.
                val type = object : TypeToken<T>() {}.type
                BvGsonParse.GSON.fromJson2<T>(json, type)
                    ?.let { content -> onSuccess.invoke(content, returnModel.subCode, returnModel.message) }
                    ?: if (returnModel.code == 0) {
                        onSuccess.invoke(createT(T::class.java), returnModel.subCode, returnModel.message)
                    } else {
                        onError.invoke(true, -1, BLResUtils.getString(R.string.commonlib_server_err))
                    }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any parse or callback exception is reported as a client error with code -1 and the
            // exception text.
            onError.invoke(false, -1, e.toString())
        }
    }

    // Builds T reflectively; a class without an accessible no-arg constructor ends in a thrown
    // Exception, which the catch in onSuccess turns into onError.
    private fun <T> createT(clazz: Class<*>): T {
        try {
            return clazz.newInstance() as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
        throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
    }

    override fun onCompleted() {
        if (!isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
        try {
            onCompleted.invoke()
        } catch (e: Throwable) {
            onError.invoke(false, -1, e.toString())
        }
    }
}

/**
 * A null json returns null at once instead of reaching Gson.
 */
inline fun <T> Gson.fromJson2(json: String?, typeOfT: Type): T? {
    json ?: return null
    return this.fromJson<T>(StringReader(json), typeOfT)
}
