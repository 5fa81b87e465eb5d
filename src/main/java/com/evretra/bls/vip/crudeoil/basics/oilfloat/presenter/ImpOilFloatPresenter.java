/*
 * Sits between the tanker floating view and its model: a view request shows loading and starts the
 * model fetch, and either model callback hides loading and forwards the outcome. Both callbacks do
 * nothing once the base presenter reports the view as detached.
 */
package com.evretra.bls.vip.crudeoil.basics.oilfloat.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.interfaces.OilFloatMVP;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.model.ImpOilFloatModel;

/**
 * Function:原油基础-原油运输-油轮浮漂页面 逻辑处理
 */
public class ImpOilFloatPresenter extends ImpBaseChartPresenter implements OilFloatMVP.IPresenter {
    private final OilFloatMVP.IView iView;
    private final OilFloatMVP.IModel iModel;

    public ImpOilFloatPresenter(OilFloatMVP.IView view) {
        super(view);
        // The model only stores this reference, so creating it before iView is assigned is
        // harmless.
        iModel = new ImpOilFloatModel(this);
        iView = view;
    }

    @Override
    public void v2pGetData(long endTime, long startTime, int currency) {
        // Loading is shown here and hidden only in the two callbacks below; if the view has
        // detached in between, it is never hidden.
        iView.p2vShowLoading();
        iModel.p2mGetData(endTime, startTime, currency);
    }

    @Override
    public void m2pQueryDtaSuccess(OilTankerFloatingBean oilTankerFloatingBean) {
        // A response can arrive after the screen has gone away, so it is dropped instead of
        // touching a detached view.
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vShowDataSuccess(oilTankerFloatingBean);
    }

    @Override
    public void m2pQueryDtaFailure(String errorInfo) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        // errorInfo is not forwarded; the view always shows the same failure state.
        iView.p2vShowDataFail();
    }
}
