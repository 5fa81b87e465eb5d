/*
 * Groups the presenter, view and model contracts for the search history screen. The view forwards
 * user actions to the presenter through the v2p methods. The presenter drives the view through the
 * p2v methods and the model through the p2m methods. The model reports hot keywords back through
 * m2pGetHotSuccess. History entries and hot keywords share the QueryForHistory type.
 */
package com.evretra.bls.maincontainer.search.history.interfaces;

import com.evretra.bls.maincontainer.search.history.view.HistoryClickResult;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.db.QueryForHistory;

import java.util.List;

public interface HistoryMVP {

    interface IPresenter extends IBasePresenter, IItemPresenter<HistoryClickResult> {

        void v2pInitData(String keyword);

        void v2pRefreshData();

        void m2pGetHotSuccess(List<QueryForHistory> queryForHistoryList);

        void v2pSearch(String s);

        void v2pOnClickHistoryDel();

        void v2pOnClickHistoryDel(String id);

        void setAdList(List<AdInfo> adList);
    }

    interface IView extends IBaseView {

        void p2vShowEmptyHistory();//显示空列表

        void p2vShowEmptyHot();

        void p2vShowHistory(List<QueryForHistory> queryForHistoryList);

        void p2vShowHot(List<QueryForHistory> queryForHistoryList);

        void p2vSearch(String s);
    }


    interface IModel extends IBaseModel {

        List<QueryForHistory> p2mFindHistoryContent();

        void p2mDelHistoryContentInDB(QueryForHistory queryForHistory);

        void p2mDelAllHistoryContentInDB();

        void p2mSaveSearchContent(String queryContent);

        /**
         * Returns nothing; the result arrives later through the presenter's m2pGetHotSuccess.
         */
        void p2mFindHotFromRemote();

    }
}
