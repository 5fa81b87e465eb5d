/*
 * Declares the contracts for the sub-search screen. The presenter calls IModel, the model answers
 * through the IPresenter m2p methods, and the presenter drives IView through the p2v methods. Each
 * presenter builds its own model and passes itself in, so results flow back without any other
 * wiring.
 */
package com.evretra.bls.maincontainer.search.subsearch.interfaces;

import com.evretra.bls.maincontainer.search.entity.SearchSubReturnBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface SubSearchMVP {
    interface IModel extends IBaseModel {
        void p2mSearch(String searchContent);
    }

    interface IPresenter extends IBasePresenter {
        void v2pSearch();

        void v2pSearch(String searchContent);

        void m2pGetSuccess(SearchSubReturnBean data);

        void m2pGetFailure(String code, String msg);

        void m2pGetNetError(boolean netNormal, String errorMsg);

    }

    interface IView extends IBaseView {
        /**
         * The presenters pass a tab constant from their fragment as position, and call this only
         * when that tab's bean is non-null with a non-zero total.
         */
        void p2vShowData(int position, String searchContent, String[] ikAnalyzeSearchTerms, SearchSubReturnBean.ComplexModelBean data);

        void p2vShowEmptyData(int position, String searchContent);

        void p2vShowContent(int position);

        void p2vShowEmpty();


        /**
         * The presenters forward the model's flag here unchanged.
         */
        void p2vShowNetError(boolean netError);
    }

}
