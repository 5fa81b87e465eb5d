/*
 * Declares the contract between the calendar tab's model, presenter and view. The view asks the
 * presenter for pages (v2p), the presenter asks the model (p2m), the model reports back (m2p), and
 * the presenter forwards results to the view (p2v), with isFirst marking a page that replaces the
 * list. Paged loading uses a page number, and bidirectional loading uses a target time and a query
 * direction.
 */
package com.evretra.bls.news.calendartab.base

import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface BaseCalendarTabMvp {
    /**
     * p2mGetPageBidirectional has an empty default body, so a model that only pages by number need
     * not implement it.
     */
    interface IModel : IBaseModel {
        /**
         * 获取分页数据
         * page当前页码
         */
        fun p2mGetPage(mainType: String, startTime: Long, endTime: Long, page: Int,curFilter:List<String>)

        /**
         * 从某起始时间加载数据，双向加载
         */
        fun p2mGetPageBidirectional(
            mainType: String,
            initTime: Long,
            targetTime: Long,
            startTime: Long,
            endTime: Long,
            queryDirection: Int,
            page: Int,
            curFilter:List<String>
        ) {

        }
    }

    interface IPresenter<T> : IBasePresenter {
        fun m2pGetPageSuccess(pageData: List<T>)
        /**
         * The bidirectional result; the view compares queryDirection with QueryDirection.next to
         * decide between appending and prepending.
         */
        fun m2pGetPageSuccess(queryDirection: Int, pageData: List<T>)
        fun m2pGetNetError(isServerError: Boolean, message: String)
        /**
         * initTime is where loading starts, and startTime and endTime bound the range; the view
         * calls this once from initData before the first page.
         */
        fun v2pInitParams(initTime: Long, startTime: Long, endTime: Long, isBidirectionalLoading:Boolean)
        fun v2pGetPageFirst()
        fun v2pGetPagePrevious(targetTime: Long)
        /**
         * The view passes the end of the last item's day, or 0 in paged mode when the list is
         * empty.
         */
        fun v2pGetPageNext(targetTime: Long)
    }

    interface IView<T> : IBaseView {
        fun p2vGetPageSuccess(pageData: List<T>,isFirst:Boolean)
        fun p2vGetPageSuccess(queryDirection: Int, pageData: List<T>,isFirst:Boolean)
        /**
         * @param serverError 连网成功，但是发生服务异常时，这里返回true
         * @param message
         * @param isFirst
         */
        fun p2vGetPageFail(serverError: Boolean, message: String,isFirst:Boolean)

        /**
         * Returns null when no filters are stored in the arguments.
         */
        fun p2vGetFilterByArgus():List<FilterInfo>?

        fun isBidirectionalLoading():Boolean
    }
}
