/*
 * Defines the contract between a news search sub-tab view and its presenter. The presenter tells
 * the view to open an article or redraw, and the view gives the presenter a fresh result list or
 * asks for the next page.
 */
package com.evretra.bls.news.homenewssearchsub.interfaces;

import com.evretra.bls.news.homenewssearch.interfaces.HomeNewsSearchSubPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

public interface HomeNewsSearchSubMVP {
    interface IView extends IBaseView {

        void p2vOpenShare(MarketNewsBean newsBean);

        void p2vRefreshData();
    }

    interface IPresenter extends IBasePresenter, HomeNewsSearchSubPresenter {

        void v2pResetData(List<MarketNewsBean> newsBeans);

        void v2pLoadMore(String searchContent);
    }

}
