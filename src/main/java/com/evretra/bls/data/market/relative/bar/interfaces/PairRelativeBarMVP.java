/*
 * Declares the contract between the pair-relative bar screen's view, presenter and model. The
 * method prefixes follow the direction of each call: the presenter calls p2m on the model, the
 * model answers with m2p, the view calls v2p, and the presenter drives the view through p2v.
 */
package com.evretra.bls.data.market.relative.bar.interfaces;

import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface PairRelativeBarMVP {
    interface IModel extends IBaseModel {
        void p2mGetData(String stockId);
    }

    interface IView extends IBaseView {
        /**
         * haveNet comes straight from the network callback, or is true when the server answered
         * with a non-success sub-code.
         */
        void p2vShowError(boolean haveNet);

        void p2vShowData(List<PairRelativeValueBean> dataBeans);

        void p2vShowEmpty();
    }

    interface IPresenter extends IBasePresenter {
        void v2pSetData(PairRelativeTypeBean typeBean);

        /**
         * stockId is echoed back so the presenter can drop replies that belong to a stock that is
         * no longer selected.
         */
        void m2pGetFail(String stockId, boolean haveNet, String msg);

        void m2pGetSuccess(String stockId, List<PairRelativeValueBean> dataBeans);

        void v2pRefreshData();
    }
}
