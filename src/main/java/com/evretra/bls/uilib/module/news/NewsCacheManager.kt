/*
 * Keeps market news details in a 16-entry in-memory LRU cache backed by NewsCacheDao, and fills
 * both from the network. Network results arrive in callbacks. On success subCode the body is
 * parsed as NewsDetailListBean, and each item is put into memory and saved to the database in a
 * background task. Lookups try memory first, then the database, and copy a database hit back into
 * memory. Preloading starts from ids, from an index range of a list, or from a RecyclerView
 * listener that turns the visible positions into a range 200 ms after scrolling stops.
 */
package com.evretra.bls.uilib.module.news

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import kotlin.math.max

object NewsCacheManager {

    /**
     * sizeOf is not overridden, so each entry counts as 1 and at most 16 items stay in memory,
     * with the least recently used evicted first.
     */
    internal val lruCache = LruCache<String, MarketNewsBean>(16)
    /**
     * Posts to the main looper so that a delayed preload can be cancelled later with
     * removeCallbacksAndMessages.
     */
    private val handler = Handler(Looper.getMainLooper())

    internal class NewsDetailListBean(
        val langId: Int,
        val quotesNewsDetailModelList: List<MarketNewsBean>
    )

    /**
     * allowPreLoad is checked on every scroll state change. getSource is read only when the
     * delayed task runs, so its positions must match the adapter at that moment.
     */
    interface OnPreLoad {
        fun allowPreLoad(): Boolean
        fun getSource(): List<MarketNewsBean>
    }

    @JvmStatic
    fun cacheNewsDetail(newsId: String, pageSize: Int = 10) {
        cacheNewsDetail(newsId, pageSize, null)
    }

    /**
     * 按新闻id请求一页新闻详情，并缓存到内存和数据库
     */
    @JvmStatic
    fun cacheNewsDetail(newsId: String, pageSize: Int = 10, stockId: String? = null) {
        SimpleTask.runInBackground {
            NewsApi.getQuotesNewsDetailPageByNewsId(newsId, "1", pageSize, true, stockId, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Only subCode "1000000" updates the caches. Other codes and onError leave
                    // memory and the database untouched.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        SimpleTask.runInBackground {
                            val detailList = BLJsonUtils.fromJson(returnModel.bodyMessage, NewsDetailListBean::class.java)
                            detailList.quotesNewsDetailModelList.forEach {
                                // Items are keyed by their own newsId, so a page of 10 can push up
                                // to 10 older entries out of the 16-slot cache.
                                lruCache.put(it.newsId, it)
                                NewsCacheDao.save(it) //缓存到数据库
                            }
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            })
        }
    }

    /**
     * 更新单条新闻缓存
     */
    fun updateNewsCache(newsId: String, stockId: String? = null) {
        SimpleTask.runInBackground {
            // Page size 1 fetches only the requested item. It is stored under the requested
            // newsId, not under the item's own id.
            NewsApi.getQuotesNewsDetailPageByNewsId(newsId, "1", 1, true, stockId, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        SimpleTask.runInBackground {
                            val detailList = BLJsonUtils.fromJson(returnModel.bodyMessage, NewsDetailListBean::class.java)
                            detailList?.let {
                                if (it.quotesNewsDetailModelList.isNotEmpty()) {
                                    lruCache.put(newsId, it.quotesNewsDetailModelList.first())
                                    NewsCacheDao.save(it.quotesNewsDetailModelList.first())
                                }
                            }
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            })
        }
    }

    /**
     * 获取内存缓存
     */
    fun getMemoryCache(newsId: String): MarketNewsBean? {
        return lruCache[newsId]
    }

    /**
     * 获取缓存，优先内存，然后数据库
     */
    fun getCache(newsId: String): MarketNewsBean? {
        // A blank id returns null without reading memory or the database.
        if (newsId.isBlank()) return null
        var news: MarketNewsBean? = lruCache[newsId]
        if (news == null) {
            // The database read runs on the calling thread.
            news = NewsCacheDao.findMarketNewsData(newsId)
            news?.let { lruCache.put(newsId, it) }
        }
        return news
    }

    /**
     * A blank id or a memory hit calls back at once on the caller's thread. A database lookup
     * calls back later on the main thread, with null if nothing is found.
     */
    fun getCache(newsId: String, callback: (news: MarketNewsBean?) -> Unit) {
        if (newsId.isBlank()) {
            callback.invoke(null)
            return
        }
        var news: MarketNewsBean? = lruCache[newsId]
        if (news != null) {
            callback.invoke(news)
            return
        }
        SimpleTask.runInBackground {
            news = NewsCacheDao.findMarketNewsData(newsId)
            news?.let { lruCache.put(newsId, it) }
            SimpleTask.post2MainUIThread { callback.invoke(news) }
        }
    }

    /**
     * 根据id预缓存 新闻详情页
     */
    fun preload(ids: List<String>) {
        LogUtil.d("TAG", "---------------------->preload ids =" + ids.size)
        SimpleTask.runInBackground {
            val preList = ArrayList<String>()
            ids.forEach {
                // Ids already in memory or the database are skipped. Duplicate ids are not
                // removed, so an id that is not cached and appears twice is fetched twice.
                if (getCache(it) == null) {
                    preList.add(it)
                }
            }
            for (newsId in preList) {
                LogUtil.d("TAG", "---------------------->preload")
                updateNewsCache(newsId)
            }
        }
    }

    /**
     * 根据数据索引预缓存新闻详情，一般用于RecyclerView滚动到某个位置
     */
    fun preload(source: List<MarketNewsBean>, start: Int, end: Int) {
        LogUtil.d("TAG", "---------------->preload,start=$start,end=$end")
        // Returns when the range is inverted or end is past the list size; subList excludes end, so
        // start=2, end=5 takes items 2, 3 and 4.
        if (start > end || end > source.size) return
        try {
            val ids = source.subList(start, end).filter {
                // Only items in these categories are preloaded.
                it.isFinancialNews || it.isAnalyst || it.isInstPre || it.isStockNews || it.isAnnounce || it.isRating
            }.map { it.newsId }
            if (ids.isEmpty()) return
            preload(ids)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * 滚动停止后预加载可视区域内的新闻详情
     */
    @JvmStatic
    fun detailPreLoad(recyclerView: RecyclerView, callback: OnPreLoad) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any non-idle state, or a refusal from allowPreLoad, cancels pending preloads.
                // Because the handler is shared, this cancels tasks posted for every RecyclerView
                // registered here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && callback.allowPreLoad()) {
                    handler.postDelayed({
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // With no visible items, the positions come back as -1 and are clamped
                            // to 0. Example: first=3, last=7 gives preload(source, 3, 8), which
                            // covers items 3 to 7.
                            val startItem = max(0, layoutManager.findFirstVisibleItemPosition())
                            val endItem = max(0, layoutManager.findLastVisibleItemPosition())
                            preload(callback.getSource(), startItem, endItem + 1)
                        }
                    }, 200)
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            }
        })
    }
}
