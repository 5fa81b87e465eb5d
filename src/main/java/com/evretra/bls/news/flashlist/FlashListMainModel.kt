/*
 * Fetches the flash navigation list over HTTP and reports it to the presenter, falling back to a
 * local cache when the request fails. Successful results are saved under a fixed cache key, and a
 * cached list is reported through the same success callback as live data.
 */
package com.evretra.bls.news.flashlist

import android.text.TextUtils
import com.evretra.bls.news.entity.AINewsNavListBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class FlashListMainModel(private val presenter: FlashListMVPContract.IPresenter) : FlashListMVPContract.IModel {
    override fun getAINewsNavList() {
        RequestUtil.httpRequest(
            HttpRequestParam(CurLocales.instance().API.News.getAINewsNavList, 2),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Only subCode 1000000 counts as success. Any other code is routed into
                    // onError, so it also gets the cache fallback.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        // A null parse result becomes an empty list, which the activity shows as
                        // its empty state.
                        val dataList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, AINewsNavListBean::class.java)
                            ?: ArrayList()
                        presenter.getAINewsNavListSuccess(dataList)
                        // The presenter is notified first. The cache write then runs in the
                        // background and stores the parsed list re-serialized, not the raw body.
                        SimpleTask.runInBackground {
                            CacheDao.save(
                                CacheBean(CacheBean.getFlashNavCacheKey(), dataList.toJson())
                            )
                        }
                    } else {
                        onError(false, -1, null)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    //如果网络请求失败，尝试使用本地缓存
                    val cache = CacheDao.find(CacheBean.getFlashNavCacheKey())
                    // With no cache, or a cache that fails to parse, the original error flag and
                    // message go to the presenter. A rejected subCode arrives here flagged as not
                    // a server error.
                    if (!cache.isNullOrBlank()) {
                        try {
                            val dataList = BLJsonUtils.fromJsonToList(cache, AINewsNavListBean::class.java) ?: ArrayList()
                            presenter.getAINewsNavListSuccess(dataList)
                        } catch (e: Exception) {
                            presenter.getAINewsNavListFail(isServerError, strErrMsg)
                        }
                    } else {
                        presenter.getAINewsNavListFail(isServerError, strErrMsg)
                    }
                }
            })
    }

}
