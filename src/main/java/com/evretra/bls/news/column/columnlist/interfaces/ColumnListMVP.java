/*
 * Declares the three roles of the column list screen. The view asks the presenter for data, the
 * presenter picks the author or topic request on the model, and the model reports results back
 * through the presenter's m2p callbacks, which forward them to the view. Follow and unfollow take
 * the same route and end in p2vUnfollowSuccess with the row position.
 */
package com.evretra.bls.news.column.columnlist.interfaces;

import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;

import java.util.List;

public interface ColumnListMVP {
    interface IModel extends IBaseModel {

        void m2pGetAuthorList(int pageIndex, int sortType);

        void m2pGetTopicList(int pageIndex);

        void m2pSubscriptionNewsColumn(SubscriptionNewsColumnModel model);
    }

    interface IView extends IBaseView {

        void p2vShowData(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list);

        void p2vPreLoad(boolean isAnalyst, CoverImage bgImage);

        /**
         * position is the adapter row whose follow request the server accepted.
         */
        void p2vUnfollowSuccess(int position);
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData();

        int v2pGetListType();

        void m2pGetAuthorListResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list);

        void m2pGetTopicListResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list);

        void m2pOnItemClick(ColumnBaseBean item);

        void m2pUnfollowSuccess(int position);

        void m2pFollowAuthor(SubscriptionNewsColumnModel model);
    }
}
