/*
 * Relays calls between the basics view and ImpbasicsModel. View requests are forwarded to the
 * model, and model results are forwarded to the view only while the view is still attached.
 */
package com.evretra.bls.vip.metal.basics.main.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.metal.basics.main.interfaces.BasicsMVP;
import com.evretra.bls.vip.metal.basics.main.model.ImpbasicsModel;

import java.util.List;

public class ImpbasicsPresenter extends ImpBasePresenter implements BasicsMVP.IPresenter {
    private final BasicsMVP.IModel iModel;
    private final BasicsMVP.IView iView;

    public ImpbasicsPresenter(BasicsMVP.IView iView){
        super(iView);
        // The model gets this presenter, so its asynchronous callbacks come back into the m2p
        // methods below.
        this.iModel=new ImpbasicsModel(this);
        this.iView=iView;
    }
    @Override
    public void v2pGetData() {
        // v2pGetData loads the currency-pair list, not the basics data.
        iModel.p2mGetPendingOrderPairList();
    }

    @Override
    public void v2pGetBasicData() {
        iModel.p2mGetBasicsData();
    }

    @Override
    public void m2pGetBasicsSuccess(BasicBean basicBean) {
        // Results arrive after the network call finishes, possibly after the view has detached; in
        // that case they are dropped.
        if(!isAttach()){
            return;
        }
        iView.p2vShowDataSuccess(basicBean);
    }

    @Override
    public void m2pGetBasicsFailure(boolean isNetWorkError, String message) {
        if(!isAttach()){
            return;
        }
        // Only the network-error flag reaches the view; the failure message goes no further.
        iView.p2vShowFail(isNetWorkError);
    }

    @Override
    public void m2pGetPairSuccess(List<CurrencyPairBean> currencyPairBeans) {
        if(!isAttach()){
            return;
        }
        iView.p2vShowCurrencyPair(currencyPairBeans);
    }

    @Override
    public void m2pGetPairFailure(boolean isNetWorkError) {
        if(!isAttach()){
            return;
        }
        iView.p2vShowFail(isNetWorkError);
    }
}
