/*
 * Declares the contracts of the tag-setting screen. The view reports init, refresh, group and item
 * clicks, select-all, finish and jump to the presenter. The presenter asks the model to load tag
 * categories, update the device record and save the chosen tag ids. The model reports the load
 * result back, and the presenter drives the view's refresh, data, error, finish, home and enable
 * calls.
 */
package com.evretra.bls.news.newstagset.interfaces;

import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.evretra.bls.uilib.module.news.entity.PostUpdateDevice;

import java.util.List;

public interface NewsTagSetMVP {

    interface IPresenter extends IBasePresenter {
        void v2pInitData(boolean fromLogin);

        void v2pRefreshData();

        /**
         * May be called twice for one load: once with cached data and again with newer server
         * data.
         */
        void m2pGetTagSuccess(List<NewsTagTypeBean> bean);

        /**
         * Called only when no cached data exists, so a screen already filled from the cache never
         * shows this error.
         */
        void m2pGetTagFailure(boolean isNet, String error);

        void v2pOnClickGroup(NewsTagTypeBean bean);

        void v2pClickItem(NewsTagBean bean, int position);

        void v2pSelectAll(boolean selectAll);

        void v2pClickFinish();

        void v2pClickJump();
    }

    interface IModel extends IBaseModel {
        void p2mGetTag();

        void p2mUpdateTag(PostUpdateDevice device);

        void p2mSaveSelectTag(List<Integer> tagIds);
    }

    interface IView extends IBaseView {
        void p2vRefresh();

        void p2vRefresh(int position);

        void p2vShowData(List<NewsTagTypeBean> bean);

        void p2vShowError(boolean netError);

        void p2vFinish();

        void p2vOpenHome();

        void p2vShowEnable(String name, boolean showEnable);
    }
}
