/*
 * Defines the roles for a stock's announcement list. The model fetches a page and reports to the
 * presenter through getAnnounceSuccess or getAnnounceFail. The presenter then drives the view's
 * showAnnounce, showAnnounceMore, showError and enableMore.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface AnnounceContract {
    interface IView : IBaseView {
        /**
         * 显示公告列表数据
         */
        fun showAnnounce(list: List<AnnounceBean>)

        /**
         * 加载更多
         */
        fun showAnnounceMore(list: List<AnnounceBean>)

        /**
         * 显示错误信息
         */
        fun showError(isServerError: Boolean, errorMsg: String?)

        /**
         * 设置加载更多状态
         */
        fun enableMore(enabled: Boolean)
    }


    interface IPresenter {
        /**
         * 初始化
         */
        fun init(stockId: String)

        /**
         * 加载更多
         */
        fun loadMore()

        /**
         * 获取公告列表数据成功
         */
        fun getAnnounceSuccess(list: List<AnnounceBean>)

        /**
         * 获取公告列表数据失败
         */
        fun getAnnounceFail(isServerError: Boolean, errorMsg: String?)
    }

    /**
     * A timestamp of 0 leaves the timestamp out of the request; any other value is sent as a query
     * parameter.
     */
    interface IModel : IBaseModel {

        /**
         * 网络请求获得某只股票的公告
         */
        fun getAnnounce(stockId: String, timestamp: Long)

    }
}
