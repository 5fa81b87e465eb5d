/*
 * Defines the MVP contract for the column detail screen. The View receives detail results, "more"
 * pages, unsupported-column and error outcomes, plus collection cancellations. The Presenter
 * accepts user actions: loading detail, refreshing, paging, following an author and toggling
 * collection. The Model issues requests whose outcomes arrive only through a passed CallBack
 * rather than a return value.
 */
package com.evretra.bls.news.columndetails.base

import com.evretra.bls.news.columndetails.PageData
import com.evretra.bls.news.columndetails.TopicNewsColumnDetailBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent
import com.evretra.commonlib.net.CallBack

interface BaseColumnDetailsContract {

    interface View : IBaseView {

        /**
         * Called with the parsed detail once a detail request succeeds.
         */
        fun p2vGetNewsColumnDetailSuccess(topicNewsColumnDetailBean: TopicNewsColumnDetailBean)

        fun p2vGetNewsColumnDetailNoSupport(failMsg: String?)

        /**
         * serverErr distinguishes a server-side failure from other failures, and failMsg may be
         * null, so implementations must handle a missing message.
         */
        fun p2vGetNewsColumnDetailError(serverErr: Boolean, failMsg: String?)

        /**
         * Receives the rows of one additional page, for the presenter's load-more path.
         */
        fun p2vGetNewsColumnListMoreSuccess(pageDatas: MutableList<PageData>)

        fun p2vCancelCollection(event: CollectionOptionEvent?)
    }

    /**
     * Prefixes mark direction: v2p methods are invoked from the View, p2v methods on the View, and
     * p2m methods on the Model.
     */
    interface Presenter : IBasePresenter {


        /**
         * 获取[columnId]栏目详情
         */
        fun v2pGetNewsColumnDetail(columnId: String)

        /**
         * 论道详情关注作者 [params]
         */
        fun v2pFollowAuthor(params: SubscriptionNewsColumnModel)

        /**
         * 重置页码
         */
        fun pRestorePageIndex()

        /**
         * 刷新
         */
        fun v2pRefresh(columnId: String)

        /**
         *加载更多 [columnId]
         */
        fun v2pLoadMore(columnId: String)

        /**
         * 是否刷新
         */
        fun v2pIsRefresh():Boolean

        /**
         * 添加/取消收藏
         */
        fun v2pAddCollect(isCollect: Boolean, newsId: String)
    }

    /**
     * Every Model method returns Unit and reports its result only through doSafeApiCallBack, so
     * callers must act inside the callback.
     */
    interface Model : IBaseModel {

        /**
         * 获取[columnId]栏目详情 时间戳 [timestamp]
         */
        fun p2mGetNewsColumnDetail(columnId: String, timestamp: Long?, doSafeApiCallBack: CallBack)

        /**
         * 论道详情关注作者 [params]
         */
        fun p2mSubscriptionNewsColumn(params: SubscriptionNewsColumnModel?, doSafeApiCallBack: CallBack)

        /**
         * 取消收藏
         */
        fun p2mCancelCollect(newsId: String?, doSafeApiCallBack: CallBack)

        /**
         * 添加收藏
         */
        fun p2mAddCollect(newsId: String?, doSafeApiCallBack: CallBack)
    }
}
