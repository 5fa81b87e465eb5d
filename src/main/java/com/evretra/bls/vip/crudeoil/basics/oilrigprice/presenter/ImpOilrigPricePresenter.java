/*
 * Relays calls between the activity and the model: view requests go straight to the model, and
 * model results go to the view only while it is still attached.
 */
package com.evretra.bls.vip.crudeoil.basics.oilrigprice.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean.OilrigPriceBean;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.interfaces.OilrigPriceMVP;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.model.ImpOilrigPriceModel;

import java.util.List;

public class ImpOilrigPricePresenter extends ImpBasePresenter implements OilrigPriceMVP.IPresenter {
    /**
     * The model is built in the field initializer with this presenter, so it can call back into
     * it.
     */
    private final OilrigPriceMVP.IModel iModel = new ImpOilrigPriceModel(this);

    private final OilrigPriceMVP.IView iView;

    public ImpOilrigPricePresenter(OilrigPriceMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData() {
        iModel.p2mGetData();
    }

    @Override
    public void m2pQueryDataSuccess(List<OilrigPriceBean> list) {
        // Drops the result when the view is no longer attached, so a late response does not touch
        // a closed screen.
        if (!isAttach()) return;
        iView.p2vShowDataSuccess(list);
    }

    @Override
    public void m2pQueryDataFailure(String errorMsg) {
        if (!isAttach()) return;
        // The error message is not passed on; the view shows the same failure state for every
        // error.
        iView.p2vShowDataFail();
    }
}
