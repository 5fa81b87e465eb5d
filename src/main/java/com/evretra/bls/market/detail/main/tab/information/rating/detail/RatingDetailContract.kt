/*
 * Declares the contract for the rating detail screen. The presenter asks the model to fetch rating
 * details or to add or remove a favorite. The model answers through the presenter's success and
 * failure callbacks, and the presenter passes the results on to the view. Fetch results are marked
 * as a refresh or a load-more, so the view either replaces or appends its list.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.content.Intent
import com.evretra.bls.market.detail.main.tab.information.rating.RatingDetailBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface RatingDetailContract {

    interface IModel: IBaseModel {
        //获取评级详情
        fun getRatingDetail(id: String, isOneDetail: Boolean, includeReqNews: Boolean)

        //添加收藏
        fun addCollect(id: String)
        //删除收藏
        fun delCollect(id: String)
    }

    interface IView : IBaseView {
        // -----------------m2vSuccess-----------------
        //获取评级详情列表成功-显示---刷新评级详情页面
        fun showRatingDetail(bean: RatingDetailBean)
        //获取评级详情列表成功-显示--加载更多
        fun showRatingDetailMore(bean: RatingDetailBean)

        //获取评级详情列表失败
        fun showError(isServerError: Boolean)

        //添加收藏成功
        fun addCollectSuccess(id: String)
        //删除收藏成功
        fun deleteCollectSuccess(id: String)
    }

    interface IPresenter {
        /**
         * Must be called first, because it reads the starting id and the single-detail flag that
         * the later page requests rely on.
         */
        fun init(intent: Intent?)
        //请求更多
        fun loadMore()

        //----------m2p获取评级详情列表------
        // 获取评级详情列表成功 ---刷新/更多
        fun getRatingDetailSuccess(bean: RatingDetailBean, isMore: Boolean)
        //获取评级详情列表失败
        fun getRatingDetailFail(isServerError: Boolean)

        //添加收藏成功
        fun m2pAddSuccess(id: String)
        //添加收藏失败
        fun m2pAddFailure(strErrMsg: String?)
        //删除收藏成功
        fun m2pDeleteSuccess(id: String)
        //删除收藏失败
        fun m2pDeleteFailure(strErrMsg: String?)
        /* 点击事件 */
        //添加收藏
        fun addCollect(id: String)

        //删除收藏
        fun delCollect(id: String)
    }

}
