/*
 * Declares the model, view and presenter roles of the ranking screen. The view asks the presenter
 * to set a ranking type and to load, refresh or page the list. The presenter asks the model for a
 * page by type and page index. It receives the outcome through getRankListSuccess or
 * getRankListFail, and passes it back through the view's data, error and load-more methods.
 */
package com.evretra.bls.vip.ai.ranking

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface RankingMVPContract {
    interface IModel : IBaseModel {

        /**
         * 获取榜单数据列表
         */
        fun getRankingList(type: Int, pageIndex: Int)
    }

    interface IView : IBaseView {

        /**
         * 显示数据列表
         */
        fun showRankingData(list: List<RankingBean>)

        /**
         * 显示更多数据列表
         */
        fun showMoreRankingData(list: List<RankingBean>)

        /**
         * 错误
         */
        fun onError(isServerError: Boolean, strErrMsg: String?)

        /**
         * 禁用或启用加载更多
         */
        fun enableLoadMore(enable: Boolean)
    }

    interface IPresenter : IBasePresenter {

        /**
         * 设置数据类型
         */
        fun setRankingType(type: Int)

        /**
         * 刷新当前列表数据
         */
        fun refresh()

        /**
         * 加载分页数据
         */
        fun loadMore()

        /**
         * 获取榜单列表
         */
        fun loadRankingList()

        /**
         * 调用model请求数据成功返回
         */
        fun getRankListSuccess(list: List<RankingBean>, totalPage: Int)

        /**
         * 调用model请求数据失败
         */
        fun getRankListFail(isServerError: Boolean, strErrMsg: String?)
    }
}
