/*
 * Wraps two callback-style HTTP requests as suspend functions: one fetches the crypto symbol list
 * and the other the board exchange list. A non-empty response resumes the caller at once and is
 * then saved as JSON through CacheDao on a background task. An empty response is sent into
 * onError, which reads the last saved JSON under the same key and resumes with it. If nothing is
 * cached or parsing throws, it resumes with an empty list instead. A failed request therefore
 * reaches the caller as a stale or empty list rather than as an error.
 */
package com.evretra.bls.market.cryptocurrency.common

import com.evretra.bls.market.cryptocurrency.bean.ModuleExchangeBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CryptoCurrencyRepository {

    suspend fun getCryptoSymbol(): List<CryptoSymbolBean> {
        // The callbacks resume the continuation, and the isActive checks skip resuming after the
        // caller is cancelled. No cancellation handler is registered here, so the request itself
        // is not stopped on cancellation.
        return suspendCancellableCoroutine { cont ->
            RequestUtil.httpRequest(HttpRequestParam(
                CurLocales.instance().API.Market.getCryptoSymbol, 2),
                object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel?) {
                        if (cont.isActive) {
                            val result = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, CryptoSymbolBean::class.java)
                            if (result.isNullOrEmpty()) {
                                // Reusing onError applies the cache fallback, and returning before
                                // the save keeps an empty server list from overwriting the cached
                                // one.
                                onError(false, 0, null)
                                return
                            }
                            // The caller resumes before the cache write, so it is not held up by
                            // the database; the save then runs separately on a background task.
                            cont.resume(result)
                            SimpleTask.runInBackground {
                                CacheDao.save(CacheBean(CacheBean.getCryptoSymbolKey(), result.toJson()))
                            }
                        }

                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                        if (cont.isActive) {
                            // This cache read runs on whichever thread delivers the callback. A
                            // missing entry becomes a blank string, and a blank value resolves to
                            // an empty list.
                            val value = CacheDao.find(CacheBean.getCryptoSymbolKey()) ?: ""
                            if (value.isBlank()) {
                                cont.resume(ArrayList())
                                return
                            }
                            // Corrupt cached JSON is logged and treated as an empty list instead
                            // of failing the suspended caller.
                            try {
                                val result = BLJsonUtils.fromJsonToList(value, CryptoSymbolBean::class.java)
                                cont.resume(result)
                            } catch (e: Exception) {
                                cont.resume(ArrayList())
                                LogUtil.printException(e)
                            }

                        }

                    }
                })
        }
    }

    /**
     * Follows the same request, empty-check, fallback and caching flow as getCryptoSymbol, but for
     * board exchange lists under the exchange cache key.
     */
    suspend fun getCryptoModuleExchange(): List<ModuleExchangeBean> {
        return suspendCancellableCoroutine { cont ->
            RequestUtil.httpRequest(HttpRequestParam(
                CurLocales.instance().API.Market.getCryptoModuleExchange, 2),
                object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel?) {
                        if (cont.isActive) {
                            val result = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, ModuleExchangeBean::class.java)
                            if (result.isNullOrEmpty()) {
                                onError(false, 0, null)
                                return
                            }
                            cont.resume(result)
                            SimpleTask.runInBackground {
                                CacheDao.save(CacheBean(CacheBean.getCryptoExchangeKey(), result.toJson()))
                            }
                        }

                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                        if (cont.isActive) {
                            val value = CacheDao.find(CacheBean.getCryptoExchangeKey()) ?: ""
                            if (value.isBlank()) {
                                cont.resume(ArrayList())
                                return
                            }
                            try {
                                val result = BLJsonUtils.fromJsonToList(value, ModuleExchangeBean::class.java)
                                cont.resume(result)
                            } catch (e: Exception) {
                                cont.resume(ArrayList())
                                LogUtil.printException(e)
                            }
                        }
                    }
                })
        }
    }
}
