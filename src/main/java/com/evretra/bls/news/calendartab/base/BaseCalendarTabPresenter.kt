/*
 * Drives paged loading for a calendar tab. The view supplies the filter and asks for the first,
 * next or previous page. The presenter reduces the filter to a market type plus a list of selected
 * ids and forwards the request to the model, either as a plain page query or as a bidirectional
 * query anchored at initTime. nextIndex, previousIndex and lastDirection are shared state: each
 * request moves one counter, a network error rolls back the one that moved last, and isFirstPage
 * reads both. attachView must run first so that model exists, and v2pInitParams must run before
 * v2pGetPageFirst so the time window is set.
 */
package com.evretra.bls.news.calendartab.base

import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.calendartab.financialreport.QueryDirection
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

/**
 * 日历页签Presenter基类
 */
abstract class BaseCalendarTabPresenter<T>(val view: BaseCalendarTabMvp.IView<T>) : ImpBasePresenter(view), BaseCalendarTabMvp.IPresenter<T> {
    /**
     * 双向加载初始时间
     */
    var initTime: Long = 0

    /**
     * 向下拉加载的索引值， v2pGetPageFirst 之后默认值为1
     */
    var nextIndex: Int = 1

    /**
     * 向上拉加载的索引值， v2pGetPageFirst 之后默认值为0
     */
    var previousIndex: Int = 0

    /**
     * 是否是双向加载
     */
    var isBidirectionalLoading = false
    var startTime: Long = 0L
    var endTime: Long = 0L
    lateinit var model: BaseCalendarTabMvp.IModel

    /**
     * 是否请求过多一次
     */
    var hasExtraRequest = false

    /**
     * 最近一次请求的方向，1 向后，2 向前
     */
    private var lastDirection: Int = QueryDirection.next

    /**
     * The view is told about the failure before the rollback, so the first-page flag still counts
     * the failed index. Rolling back makes a retry ask for the same index again. For example, if
     * page 3 fails, nextIndex goes back to 2 and the next call requests 3 again. The floors of 0
     * and 1 are the values v2pGetPageFirst starts from.
     */
    override fun m2pGetNetError( isServerError: Boolean, message: String) {
        view.p2vGetPageFail(isServerError, message, isFirstPage())
        if (lastDirection == QueryDirection.previous) {
            previousIndex--
            if (previousIndex < 0) {
                previousIndex = 0
            }
            return
        }
        nextIndex-- //加载失败的要重新加载一次，
        if (nextIndex < 1) {
            nextIndex = 1
        }
    }

    /**
     * model is created only here, so any page request made before attachView would hit an
     * uninitialized lateinit property.
     */
    override fun attachView(view: IBaseView?) {
        super.attachView(view)
        model = configModel()
    }

    override fun v2pInitParams(initTime: Long, startTime: Long, endTime: Long ,isBidirectionalLoading: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
        this.initTime = initTime
        this.isBidirectionalLoading = isBidirectionalLoading
    }

    /**
     * In bidirectional mode both the anchor time and the target time are initTime, and the request
     * goes in the next direction with index 1.
     */
    override fun v2pGetPageFirst() {
        nextIndex = 1
        previousIndex = 0
        hasExtraRequest=false
        lastDirection = QueryDirection.next
        //重置分页数据
        val filter = view.p2vGetFilterByArgus()
        val mainType = getMainTypeByFilter(filter)
        if (isBidirectionalLoading) {
            model.p2mGetPageBidirectional(mainType, initTime, initTime, startTime, endTime, QueryDirection.next, nextIndex, getFilter(filter))
        } else {
            model.p2mGetPage(mainType, startTime, endTime, nextIndex, getFilter(filter))
        }
    }

    /**
     * targetTime is used only by the bidirectional query. The plain query pages by index within
     * startTime..endTime.
     */
    override fun v2pGetPageNext(targetTime: Long) {
        nextIndex++
        lastDirection = QueryDirection.next
        val filter = view.p2vGetFilterByArgus()
        val mainType = getMainTypeByFilter(filter)
        if (isBidirectionalLoading) {
            model.p2mGetPageBidirectional(mainType, initTime, targetTime,startTime,endTime, QueryDirection.next, nextIndex, getFilter(filter))
        } else {
            model.p2mGetPage(mainType,startTime,endTime, nextIndex, getFilter(filter))
        }
    }

    /**
     * This always uses the bidirectional query, whatever isBidirectionalLoading holds.
     */
    override fun v2pGetPagePrevious(targetTime: Long) {
        previousIndex++
        lastDirection = QueryDirection.previous
        val filter = view.p2vGetFilterByArgus()
        val mainType = getMainTypeByFilter(filter)
        model.p2mGetPageBidirectional(mainType, initTime, targetTime,startTime,endTime, QueryDirection.previous, previousIndex, getFilter(filter))
    }

    override fun m2pGetPageSuccess(pageData: List<T>) {
        view.p2vGetPageSuccess(pageData, isFirstPage())
    }

    /**
     * Trace: the first page comes back empty, so hasExtraRequest becomes true and a previous page
     * is requested with previousIndex 1. When that result arrives, nextIndex is 1 and
     * previousIndex is 1, so isFirstPage is false, but the second condition still reports it as
     * the first page. If that page is also empty, hasExtraRequest stops a second retry.
     */
    override fun m2pGetPageSuccess(queryDirection: Int, pageData: List<T>) {
        val isFirst = isFirstPage()
        //第一次加载，没有数据，默认向前多加载一次
        if (isFirst && pageData.isEmpty() && !hasExtraRequest) {
            hasExtraRequest = true
            v2pGetPagePrevious(initTime)
        } else {
            view.p2vGetPageSuccess(queryDirection, pageData, isFirstPage() || hasExtraRequest && previousIndex == 1 && nextIndex == 1)
        }
    }

    abstract fun configModel(): BaseCalendarTabMvp.IModel

    /**
     * 是否是第一页
     */
    fun isFirstPage() = nextIndex == 1 && previousIndex == 0

     /**
     * 根据已有的筛选参数分类
     * 没有结果返回美股
     */
    private fun getMainTypeByFilter(filter: List<FilterInfo>?): String {
        // The group with id "1" decides the type. Its first selected sub-category id is split, and
        // the part after the last underscore is used, e.g. "a_b_7" gives "7". An id with no
        // underscore, no selection, or no such group falls back to "106".
        for (filterInfo in filter ?: emptyList()) {
            //筛选的地区
            if (filterInfo.id == "1") {
                return filterInfo.subCats?.firstOrNull { it.isSelect }?.id?.let {
                    if (it.contains("_")) {
                        it.split("_").last()
                    } else {
                        null
                    }
                } ?: "106"
            }
        }

        return "106"
    }

    /**
     * Collects the id of every selected sub-category across all groups, in order and duplicates
     * included. Null ids are skipped, and a null filter gives an empty list.
     */
    private fun getFilter(filter: List<FilterInfo>?): MutableList<String> {
        val result = mutableListOf<String>()
        for (filterInfo in filter ?: return result) {
            filterInfo.subCats?.forEach {
                if (it.isSelect) {
                    it.id?.let { ID ->
                        result.add(ID)
                    }
                }
            }
        }
        return result
    }
}
