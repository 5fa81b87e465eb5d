/*
 * Declares the model, presenter and view contracts for a screen that loads a banner and column
 * lists. The model starts the requests. The presenter receives each result either as a success
 * flag, a message and a list, or through a separate error call. The view shows either an error
 * state or a prepared list of ColumnMainRecyclerBean rows.
 */
package com.evretra.bls.news.column.columnmain.interfaces;

import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnmain.entity.ColumnMainRecyclerBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.utils.banner.BannerBean;

import java.util.List;

public interface ColumnMainMVP {

    interface IModel extends IBaseModel {
        void m2pGetBanner();

        void m2pGetHomeNewsColumnList();

        void m2pGetHotAuthorColumnList();
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData();

        void m2pJumpColumnList(int type);

        void m2pOnBannerClick(BannerBean bannerClickBean);

        void m2pOnItemClick(ColumnBaseBean columnBaseBean);

        void m2pGetDataError(boolean isNetWrong);

        /**
         * On failure ImpColumnMainModel passes the server message with a null list; on success it
         * passes a null message.
         */
        void m2pGetBanner(boolean isSuccess, String message, List<BannerBean> bannerBeans);

        void m2pGetHomeNewsColumnList(boolean isSuccess, String message, List<ColumnBaseBean> columnBaseBeans);

        void m2pGetHotAuthorColumnList(boolean isSuccess, String message, List<ColumnBaseBean> columnBaseBeans);
    }

    interface IView extends IBaseView {
        void p2vShowError(boolean isNetWrong);

        void p2vShowColumnMainInitData(List<ColumnMainRecyclerBean> mainRecyclerBeans);
    }
}
