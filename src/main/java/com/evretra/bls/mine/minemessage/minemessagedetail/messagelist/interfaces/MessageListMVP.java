/*
 * Contract for the message list. The view asks the presenter for the first page or further pages
 * and reports clicks. The presenter drives the model, and the model reports back through
 * m2pGetNoticeSuccess or m2pGetNoticeFailure.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.interfaces;

import android.view.View;

import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface MessageListMVP {
    interface IView extends IBaseView {
        void p2vShowData(List<MessageBean> data);

        void p2vShowMore(List<MessageBean> data);

        void p2vShowError(boolean showError);

        void p2vLoadFinish();
    }

    interface IPresenter extends IBasePresenter {
        void m2pGetNoticeSuccess(List<MessageBean> date);

        void m2pGetNoticeFailure(boolean showError, String message);

        // 获取第一页数据
        void v2pGetFirstDataList();

        // 获取更多数据
        void v2pGetMoreDataList();

        void v2pClickImage(String imgUrl, View view);

        void v2pClickDetail(MessageBean bean);

        void v2pCloseFragment();

        void v2pInitData(int u);
    }

    interface IModel extends IBaseModel {
        /**
         * The implementing model names the last three parameters pageIndex, begin and pageSize and
         * passes them in that order to the notice API.
         */
        void p2mGetNotice(int msgType, int messageType, long endId, int newTwitter);
    }
}
