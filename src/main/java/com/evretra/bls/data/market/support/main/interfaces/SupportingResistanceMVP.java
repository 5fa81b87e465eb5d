/*
 * Declares the three roles of the support and resistance screen and the calls between them. The
 * view forwards user actions to the presenter through the v2p methods, and the presenter asks the
 * model for data through p2mGetData. The model answers through m2pGetSuccess or m2pGetNetError,
 * and the presenter then drives the view through the p2v methods.
 */
package com.evretra.bls.data.market.support.main.interfaces;

import com.evretra.bls.data.entity.SupportBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

public interface SupportingResistanceMVP {

    interface IView extends IBaseView {

        void p2vShowShareDialog(ShareBean shareBean);

        void p2vShowSelectDialog(List<ListDialogBean> items, int select);

        /**
         * select is zero-based here, while v2pInitData receives a one-based type.
         */
        void p2vShowData(int macroTimeValue, int select);

        int p2vGetCycle();
    }

    interface IModel extends IBaseModel {
        void p2mGetData(int time);
    }

    interface IPresenter extends IBasePresenter {
        void v2pOnClickShare(int macroTime);

        void v2pOnClickType(String[] macroTimes);

        void m2pGetSuccess(List<SupportBean> bodyMessage);

        void m2pGetNetError(boolean isNet, String msg);

        void v2pSaveCache();

        void v2pSetTab(int select);

        void v2pInitData(int macroTimeValue, int select);
    }
}
