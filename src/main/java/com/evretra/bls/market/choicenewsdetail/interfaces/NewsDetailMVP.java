/*
 * Defines the news-detail screen contracts. The view calls the presenter's v2p methods, the
 * presenter asks the model through p2m methods, the model answers through the m2p callbacks, and
 * the presenter drives the view through p2v methods.
 */
package com.evretra.bls.market.choicenewsdetail.interfaces;

import android.content.Intent;

import com.evretra.bls.market.choicenewsdetail.entity.ChoiceDetailBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.share.ShareBean;

@SuppressWarnings("all")
public interface NewsDetailMVP {

    interface IModel extends IBaseModel {
        /**
         * Recommended news is looked up by a string id.
         */
        @SuppressWarnings("all")
        void p2mGetNewsDetail(String id);
        /**
         * Research reports are looked up by an int id and delivered through the same m2p callbacks
         * as news.
         */
        @SuppressWarnings("all")
        void p2mGetReportDetail(int reportId);
    }

    interface IView extends IBaseView {
        @SuppressWarnings("all")
        void p2vShowData(ChoiceDetailBean detailBean);
        @SuppressWarnings("all")
        void p2vShowEmpty(String error);
        /**
         * The flag is passed through from the model's network-error callback unchanged.
         */
        @SuppressWarnings("all")
        void p2vShowNetErr(boolean flag);
        /**
         * Called with true when the content is not restricted or the user is VIP.
         */
        void p2vSetEnableScroll(boolean enable);

        /**
         * 显示分享像框
         * @param shareBean
         */
        void p2vShowShareDialog(ShareBean shareBean);
    }

    /**
     * v2pInitData must run first, because it decides which request v2pRefreshData sends.
     */
    interface IPresenter extends IBasePresenter {
        /**
         * 初始化数据
         *
         * @param intent
         */
        @SuppressWarnings("all")
        void v2pInitData(Intent intent);

        /**
         * 刷新数据的意图
         */
        void v2pRefreshData();

        /**
         * 点击分享数据
         */
        void v2pOnClickShare();

        /**
         * 模型接口请求数据成功后的回调
         * @param bean 数据
         */
        @SuppressWarnings("all")
        void m2pGetNewsSuccess(ChoiceDetailBean bean);

        /**
         * 模型接口请求数据失败的回调
         * @param status 状态码
         * @param error   错误消息
         */
        @SuppressWarnings("all")
        void m2pGetNewsFailure(String status , String error);

        /**
         * 模型断网回调
         * @param changeNetErr
         */
        @SuppressWarnings("all")
        void m2pGetNewsNetError(boolean changeNetErr, String error);

    }
}
