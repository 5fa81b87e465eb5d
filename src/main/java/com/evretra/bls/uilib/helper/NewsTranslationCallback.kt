/*
 * Receives a news translation result: the parsed bean, or an error with a server flag.
 */
package com.evretra.bls.uilib.helper

interface NewsTranslationCallback {

    fun onSuccess(result:NewsTranslationBean)

    fun onError(isServerError: Boolean, strErrMsg: String?)
}
