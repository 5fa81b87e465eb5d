/*
 * Sits between the fragment's view and ImpBasicsModel. It builds the model with itself as the
 * callback target and starts both requests when the view asks. Each result is forwarded to the
 * view only while isAttach() is true.
 */
package com.evretra.bls.vip.crudeoil.basics.main.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.vip.crudeoil.basics.main.interfaces.BasicsMVP;
import com.evretra.bls.vip.crudeoil.basics.main.model.ImpBasicsModel;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;

import java.util.List;

public class ImpBasicsPresenter extends ImpBasePresenter implements BasicsMVP.IPresenter {

    private final BasicsMVP.IModel iModel;

    private final BasicsMVP.IView iView;

    public ImpBasicsPresenter(BasicsMVP.IView iView) {
        super(iView);
        // The model only keeps this reference. No request starts until v2pGetData, so building the
        // model before iView is assigned causes no callback to reach a null view.
        this.iModel = new ImpBasicsModel(this);
        this.iView = iView;
    }


    @Override
    public void v2pGetData() {
        // The pair list is requested first, but the two requests run independently and may finish
        // in either order.
        iModel.p2mGetPendingOrderPairList();
        iModel.p2mGetBasicsData();
    }

    @Override
    public void m2pGetBasicsSuccess(OilBasicBean oilBasicBean) {
        // Results that arrive after the view has detached are dropped here rather than touching
        // released views.
        if (!isAttach()) {
            return;
        }
        iView.p2vShowData(oilBasicBean);
    }

    @Override
    public void m2pGetBasicsFailure(boolean isShowError, String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowFail(isShowError);
    }

    @Override
    public void m2pGetPairSuccess(List<CurrencyPairBean> currencyPairBeans) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowCurrencyPair(currencyPairBeans);
    }

    @Override
    public void m2pGetPairFailure(boolean isShowError) {
        if (!isAttach()) {
            return;
        }
        // Both failure paths end in the same view method, carrying only the show-error flag.
        iView.p2vShowFail(isShowError);
    }
}
