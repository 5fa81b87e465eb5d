/*
 * Contract for a paged news search screen: the view passes user actions to the presenter, the
 * presenter asks the model for result pages, and the model answers through the presenter's
 * callbacks, which update the view's lists, messages and error state.
 */
package com.evretra.bls.news.homenewssearch.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

public interface HomeNewsSearchMVP {
    interface IView extends IBaseView {
        void p2vUpdateFirstList(List<MarketNewsBean> list);

        void p2vUpdateMoreList(List<MarketNewsBean> list);

        void p2vRefreshData(int position);

        void p2vRefreshData();

        void p2vUpdateNetFailure(boolean isNetFailure);

        void p2vShowMessageAndFinishLoad(String message);

        void p2vShowSearchContent(String content, String[] searchWords);
    }

    /**
     * Also extends the callback interface, so the model can be given this presenter through that
     * narrower type.
     */
    interface IPresenter extends IBasePresenter, HomeNewsSearchSubPresenter {

        void v2pGetFirst();

        void v2pGetNext();

        void v2pSetInitData(boolean analyst, String searchContent);

        void v2pSearch();
    }

    interface IModel extends IBaseModel {
        void p2mSearch(int curPage, String searchContent);

        void p2mSearchAnalyst(int curPage, String searchContent);
    }

}
