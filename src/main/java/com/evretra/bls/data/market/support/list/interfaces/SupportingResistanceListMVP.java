/*
 * Declares the support/resistance list screen as three nested roles. The view shows error, empty
 * or data states. The presenter takes view events (v2p) and model results (m2p). The model fetches
 * data by a time value.
 */
package com.evretra.bls.data.market.support.list.interfaces;

import com.evretra.bls.data.entity.SupportBean;
import com.evretra.bls.data.entity.SupportListBean;
import com.evretra.bls.data.entity.SupportTempBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface SupportingResistanceListMVP {
    interface IView extends IBaseView {
        void p2vShowError(boolean netError);
        void p2vShowEmpty();
        /**
         * maxLenth is the length of the longest formatted value across all rows, sent together
         * with the grouped rows.
         */
        void p2vShowData(int maxLenth, List<SupportListBean> datas);

    }


    interface IPresenter extends IBasePresenter {

        void v2pSetInitData(SupportTempBean tempBean);

        void v2pInitData();

        void v2pSetTab(int tab);

        void m2pGetSuccess(List<SupportBean> supportBeans);

        void m2pGetNetError(boolean netError,String msg);

    }


    interface IModel extends IBaseModel {

        void p2mGetData(int time);

    }


}
