/*
 * Declares the view, presenter and model roles for the paged headlines feed. The presenter asks
 * the model for a page. The model reports the outcome back through the presenter's success or fail
 * callback.
 */
package com.evretra.bls.news.homenewslist.headlines

import com.evretra.bls.news.homenewslist.interfaces.HomeNewsListMVP
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

interface HeadlinesContract {
    interface IView : HomeNewsListMVP.IView

    interface IPresenter {

        fun getTopNewsPage()

        fun loadMore()

        /**
         * isRefresh is true when the page was requested with timestamp 0, meaning it is the first
         * page.
         */
        fun getTopNewsPageSuccess(list: List<MarketNewsBean>, isRefresh: Boolean)

        fun getTopNewsPageFail(isServerError: Boolean, errMsg: String?)
    }

    interface IModel : IBaseModel {
        /**
         * @param timestamp 分页游标（上一页最后一条的发布时间），0 表示第一页
         */
        fun getTopNewsPage(timestamp: Long, pageSize: Int)
    }
}
