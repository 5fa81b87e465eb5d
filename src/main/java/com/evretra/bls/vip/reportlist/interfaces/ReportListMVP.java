/*
 * Declares the view, presenter and model contracts for a paged report list. The view asks for data
 * through the v2p methods, the presenter asks the model for a page, and the model reports back
 * through the success or failure callbacks, which carry the page index that was requested.
 */
package com.evretra.bls.vip.reportlist.interfaces;

import android.os.Bundle;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.vip.db.ReportBean;

import java.util.List;

public interface ReportListMVP {
    interface IView extends IBaseView {
        void p2vShowEmpty();

        void p2vShowError(boolean isNetError);

        void p2vShowData(List<ReportBean> data, boolean isRefresh);

        Bundle p2vGetArgument();
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData();

        void v2pGetMore();

        void m2pGetDataSuccess(List<ReportBean> data, int index);

        /**
         * The model calls this on failure even though the name starts with p2m; isNetEroor
         * separates network faults from server-side ones.
         */
        void p2mGetDataFailure(int index,boolean isNetEroor, String msg);
    }

    interface IModel extends IBaseModel {
        /**
         * aboutId selects the report group, and index is the 1-based page number.
         */
        void p2mGetData(int aboutId,int index, int pageSize);
    }
}
