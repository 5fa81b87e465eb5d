/*
 * Defines the contract for the volatility detail screen. The view asks the presenter for data by
 * int tag or by string code, and the presenter forwards that request to the model. The model
 * answers through the m2p success and failure calls, which the presenter turns into the view's p2v
 * error, empty or data calls.
 */
package com.evretra.bls.vip.volatilitydetail.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;

import java.util.List;


public interface VolatilityDetailMVP {
    interface IModel extends IBaseModel {
        void p2mGetFxVolatility(int tag);

        void p2mGetFxVolatility(String code);
    }

    interface IView extends IBaseView {
        void p2vShowError(boolean network);

        void p2vShowEmpty();

        void p2vShowData(List<VolatilityBean> list);
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData(int type);

        void v2pGetData(String code);
        void m2pGetDataFailure(boolean network,String msg);

        void m2pGetDataSuccess(List<VolatilityBean> list);
    }
}
