/*
 * Contracts for the flash tab of a combined search, where the fragment hands in results already
 * loaded and the presenter appends further pages and asks for a redraw.
 */
package com.evretra.bls.news.flashsearch.subsearch.interfaces;

import com.evretra.bls.news.flashsearch.interfaces.IFlashSubSearchPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.FlashBean;

import java.util.List;

public interface FlashSubSearchMVP {
    interface IView extends IBaseView {
        void p2vOpenShare(FlashBean plusBean);

        void p2vRefreshData();
    }

    interface IPresenter extends IFlashSubSearchPresenter, IBasePresenter {

        void v2pResetData(List<FlashBean> plusBeans);

        void v2pLoadMore(String searchContent);
    }
}
