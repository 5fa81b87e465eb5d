/*
 * Contracts for the flash-news search screen, in three parts. The view asks the presenter to
 * search or page. The presenter asks the model through p2mSearch. The model answers through the
 * callbacks inherited from IFlashSubSearchPresenter. The presenter then pushes either a fresh
 * first page or an extra page to the view.
 */
package com.evretra.bls.news.flashsearch.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.FlashBean;

import java.util.List;

public interface FlashSearchMVP {
    interface IView extends IBaseView {

        void p2vShowMessageAndFinishLoad(String message);

        void p2vUpdateNetFailure(boolean isNetError);

        void p2vUpdateFirstList(List<FlashBean> plusBeans);

        void p2vUpdateMoreList(List<FlashBean> plusBeans);

        void p2vRefreshData(int position);

        void p2vRefreshData();

        void p2vShowSearchContent(String text, String[] sourceContent);

        void p2vOpenNewsShare(FlashBean plusBean);
    }

    interface IModel extends IBaseModel {

        /**
         * Presenters pass 1 for the first page and one more than their last loaded page for the
         * next page.
         */
        void p2mSearch(int curPage, String searchContent);
    }

    interface IPresenter extends IFlashSubSearchPresenter, IBasePresenter {

        void v2pSetInitData(String text);

        void v2pSearch();

        void v2pGetFirst();

        void v2pGetNext();
    }
}
