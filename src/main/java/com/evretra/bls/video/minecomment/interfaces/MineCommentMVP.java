/*
 * Contracts between the comment-list screen, its presenter and its model, where most method
 * prefixes name the call direction: v2p goes from view to presenter, p2m from presenter to model,
 * m2p from model back to presenter, and p2v from presenter to view. The presenter asks the model
 * for a page, receives either the list or a failure, and chooses which view method shows the
 * outcome.
 */
package com.evretra.bls.video.minecomment.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.video.minecomment.entity.MineCommentBean;

import java.util.List;

/**
 * @Description: 我的评论MVP接口
 */
public interface MineCommentMVP {
    interface IView extends IBaseView {
        void p2vShowGetDataError(String str);

        void p2vShowFirstData(List<MineCommentBean> data);

        void p2vShowAddData(List<MineCommentBean> data);

        void p2vInitDataError(boolean isNetError);

        void p2vShowEmpty();
    }

    /**
     * Page indexes start at 1 as the presenter uses them; results come back asynchronously through
     * the presenter's m2p methods, not as a return value.
     */
    interface IModel extends IBaseModel {
        /**
         * p2m:请求列表数据
         *
         * @param pageIndex
         * @param pageSize
         */
        void p2mGetDetailList(int pageIndex, int pageSize);
    }

    interface IPresenter extends IBasePresenter {
        void m2pGetDataFailed(boolean isFirst, String msg);

        void m2pGetDataSuccess(List<MineCommentBean> data);

        void v2pGetFirstDataList();

        void v2pGetMoreDataList();

        void v2pInitData();

        void v2pClickImage(String imagePath);

        void p2vClickVideo(int videoId);
    }
}
