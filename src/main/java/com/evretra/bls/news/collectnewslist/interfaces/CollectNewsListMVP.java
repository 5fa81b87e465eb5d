/*
 * Contract for the saved-news list: the view asks the presenter for the first or next page and
 * reports item clicks and deletes, the model fetches pages and cancels entries, and its results
 * come back through the presenter's m2p callbacks, which then drive the view's p2v methods.
 */
package com.evretra.bls.news.collectnewslist.interfaces;

import com.evretra.bls.news.collectnewslist.entity.NewsCollectBean;
import com.evretra.bls.news.flashlist.interfaces.IFlashImgPresenter;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

public interface CollectNewsListMVP {

    interface IView extends IBaseView {

        void p2vShowFirstData(List<NewsCollectBean> beans);

        void p2vShowEmpty();

        void p2vShowAddData(List<NewsCollectBean> beans);

        /**
         * Used only while no page has loaded yet; later failures go to p2vShowGetDataError.
         */
        void p2vInitDataError(boolean isAuto);

        void p2vShowGetDataError(String message);

        void p2vToNewsShare(MarketNewsBean bean);

        /**
         * Takes the index of the row already removed from the presenter's list.
         */
        void p2vDeleteItem(int i);
    }

    interface IPresenter extends IBasePresenter, IFlashImgPresenter {


        void v2pGetFirstDataList();

        void m2pGetDataSuccess(PageByIndexReturnBean<NewsCollectBean> pageByIndexReturnBean);

        void m2pGetDataFailed(boolean isAuto, String message);

        void v2pGetMoreDataList();

        void v2pOnClickItem(int position);

        void v2pInitData();

        void v2pOnClickDelete(int position);

        void m2pDeleteFailure(String message);

        void m2pDeleteSuccess();
    }

    interface IModel extends IBaseModel {


        void p2mGetDetailList(int mPageIndex, int mPageSize);

        void p2mCancelCollect(String refId);
    }
}
