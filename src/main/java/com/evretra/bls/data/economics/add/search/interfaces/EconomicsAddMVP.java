/*
 * Extends the base add contract with paged indicator search. The view calls v2pSearch,
 * v2pGetFirst, v2pGetNext or v2pShowHot, and the presenter asks the model through p2mSearch with a
 * page index and key. The model answers with m2pSearchSuccess or m2pSearchNetError. The presenter
 * then chooses among the first-page, next-page, no-result and failure view methods.
 */
package com.evretra.bls.data.economics.add.search.interfaces;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.entity.EconomicDataReturnBean;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface EconomicsAddMVP {

    interface IModel extends BaseEconomicsAddMVP.IModel {

        void p2mSearch(int pageIndex, String searchKey);

    }


    interface IView extends IBaseView, BaseEconomicsAddMVP.IView {

        void p2vShowSearchFirst(String topSearch, String[] hotSearch, List<EconomicDataBean> list);

        void p2vShowSearchNext(List<EconomicDataBean> list);

        void p2vUpdateNetFailure(boolean isFailure);

        void p2vShowSearchNoResult(String searchKey);

        void p2vShowMessageAndFinishLoad(String msg);

    }

    interface IPresenter extends BaseEconomicsAddMVP.IPresenter {

        void m2pSearchSuccess(EconomicDataReturnBean result);

        /**
         * The search model also passes true here when the server replies with a sub code other
         * than success, not only on network errors.
         */
        void m2pSearchNetError(boolean isNetFailure, String msg);

        void v2pSearch(String searchKey);

        void v2pGetNext();

        void v2pGetFirst();

        void v2pShowHot();

    }


}
