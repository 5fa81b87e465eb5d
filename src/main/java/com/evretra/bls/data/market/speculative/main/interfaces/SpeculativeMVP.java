/*
 * Defines the contract for the speculative sentiment screen. The view sends user actions to the
 * presenter through the v2p methods. The presenter asks the model for data through p2mGetData, and
 * the model answers through the m2p success, failure and network-error callbacks. The presenter
 * then drives the view through the p2v methods to show data, empty or error states, the chart mode
 * and dialogs.
 */
package com.evretra.bls.data.market.speculative.main.interfaces;

import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeReturnBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

public interface SpeculativeMVP {

    interface IView extends IBaseView {

        void p2vShowErr(boolean isNetErr);

        void p2vShowEmpty();

        /**
         * Refreshes the chart data in place, without the start index or chart-mode flag that
         * p2vShowData carries.
         */
        void p2vChangeBarData(int type, List<SpeculativeDataBean> productBeans, List<List<SpeculativeDataBean>> data, String time, String safe);

        void p2vShowData(boolean showLine, int type, String selectType, List<SpeculativeDataBean> productBeans, List<List<SpeculativeDataBean>> data, int index, String time, String safe);

        int p2vGetCurrentIndex();

        void p2vShowSelectLine();

        void p2vShowSelectBar();

        void p2vShowShareDialog(ShareBean shareBean);

        void p2vShowSelectDialog(List<ListDialogBean> dialogBeans, int type);
    }

    interface IPresenter extends IBasePresenter {
        void m2pGetSuccess(SpeculativeReturnBean returnBean);

        void m2pGetFailure(String code, String msg);

        void m2pGetNetError(boolean netIsErr, String msg);

        void v2pInitData();

        void v2pOnClickType();

        void v2pOnSelectType(String string);

        void v2pOnClickChart();

        void v2pOnClickShare(int index);

        void v2pSetInitData(int type, long id);

        void v2pSaveCache();
    }


    interface IModel extends IBaseModel {
        void p2mGetData();
    }
}
