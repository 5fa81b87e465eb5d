/*
 * Contracts linking this screen's three layers: the view asks the presenter for data (v2p), the
 * presenter asks the model (p2m), the model reports a parsed list or an error message back (m2p),
 * and the presenter passes the outcome to the view (p2v).
 */
package com.evretra.bls.vip.crudeoil.basics.oilrigprice.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean.OilrigPriceBean;

import java.util.List;

public interface OilrigPriceMVP {
    interface IModel extends IBaseModel {
        void p2mGetData();
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData();

        void m2pQueryDataSuccess(List<OilrigPriceBean> list);

        void m2pQueryDataFailure(String errorMsg);
    }

    interface IView extends IBaseView {
        void p2vShowDataSuccess(List<OilrigPriceBean> list);

        void p2vShowDataFail();
    }
}
