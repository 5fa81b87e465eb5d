/*
 * Sends the HTTP requests for a currency conversion and for the currency list, and reports each
 * outcome to the presenter. A parsed conversion is tagged with the requested from, to and
 * timestamp before currencyConvertSuccess; every failure goes to currencyConvertFail with the
 * server or error text. Each successfully parsed list is stored in the local cache on a background
 * task. A failed or unsuccessful list response falls back to that cache, and an empty list is
 * reported when nothing usable is stored.
 */
package com.evretra.bls.market.exchangeRate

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

class CurrencyConvertModel(val presenter: CurrencyConvertContract.IPresenter) :
    CurrencyConvertContract.IModel {

    override fun getCurrencyConvert(from: String, to: String, timestamp: Long) {
        val params = HttpRequestParam(CurLocales.instance().API.Market.getCurrencyConvert, 2)
        params.addQuery("from", from)
        params.addQuery("to", to)
        // The timestamp is sent as the decimal text of the Long.
        params.addQuery("timestamp", timestamp.toString())
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a response flagged as success is parsed; otherwise the server message is
                // reported as a failure.
                if (returnModel.isSuccess) {
                    val data = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        CurrencyConvertBean::class.java
                    ) ?: run {
                        // Because run is inline, this return leaves onSuccess, so a null parse
                        // never reaches the success callback.
                        presenter.currencyConvertFail(returnModel.message)
                        return
                    }
                    // 保存转换源数据
                    data.from = from
                    // The request arguments replace the bean's default empty strings and zero
                    // timestamp, so the result records which pair and time it answers.
                    data.to = to
                    data.timestamp = timestamp
                    presenter.currencyConvertSuccess(data!!)
                } else {
                    presenter.currencyConvertFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Only the error text reaches the presenter; isServerError and errCode are
                // dropped.
                presenter.currencyConvertFail(strErrMsg)
            }
        })
    }

    override fun getCurrencyList() {
        val params = HttpRequestParam(CurLocales.instance().API.Market.getCurrencyList, 2)
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val parsed = BLJsonUtils.fromJsonToList(
                        returnModel.bodyMessage,
                        CurrencyBean::class.java
                    )
                    // A null parse becomes an empty list, which the presenter ignores because it
                    // needs at least two entries.
                    val data = parsed ?: arrayListOf()
                    // The presenter is called before the background save is queued, so the result
                    // does not wait on storage.
                    presenter.getCurrencyListResult(data)
                    // Nothing is cached when parsing returns null, so an earlier cached list stays
                    // usable for a later offline fallback.
                    if (parsed != null) {
                        SimpleTask.runInBackground {
                            // The save runs on a background task under the same key that the error
                            // path reads.
                            CacheDao.save(CacheBean(CacheBean.getCurrencyListKey(), data.toJson()))
                        }
                    }
                } else {
                    // 处理错误
                    onError(false, 0, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // 获取本地缓存
                val record: String? = CacheDao.find(CacheBean.getCurrencyListKey())
                // A null or blank record counts as no cache.
                if (!record.isNullOrBlank()) {
                    try {
                        // A stored record that makes parsing throw is caught below and reported as
                        // an empty list.
                        val data = BLJsonUtils.fromJsonToList(record, CurrencyBean::class.java)
                            ?: arrayListOf()
                        presenter.getCurrencyListResult(data)
                    } catch (e: Exception) {
                        presenter.getCurrencyListResult(mutableListOf())
                        LogUtil.printException(e)
                    }
                } else {
                    // 没有缓存，抛给界面处理
                    presenter.getCurrencyListResult(mutableListOf())
                }
            }
        })
    }
}
