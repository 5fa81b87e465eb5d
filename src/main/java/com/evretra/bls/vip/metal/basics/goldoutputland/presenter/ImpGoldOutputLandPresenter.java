/*
 * Connects the map screen's view to a model it builds itself: view requests go straight to the
 * model, and model results reach the view only while the presenter is still attached.
 */
package com.evretra.bls.vip.metal.basics.goldoutputland.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutputland.interfaces.GoldOutputLandMVP;
import com.evretra.bls.vip.metal.basics.goldoutputland.model.ImpGoldOutputLandModel;

import java.util.List;

public class ImpGoldOutputLandPresenter extends ImpBaseChartPresenter implements GoldOutputLandMVP.IPresenter {
    private final GoldOutputLandMVP.IModel iModel;
    private final GoldOutputLandMVP.IView iView;

    public ImpGoldOutputLandPresenter(GoldOutputLandMVP.IView IView) {
        super(IView);
        this.iView = IView;
        // Passing this lets the model call back into this presenter when the asynchronous request
        // finishes.
        this.iModel = new ImpGoldOutputLandModel(this);
    }

    @Override
    public void v2pGetMapData() {
        iModel.p2mRequestMapData();
    }

    @Override
    public void m2pQueryDataSuccess(List<MapViewBean> list) {
        // The response can arrive after the view has detached; when isAttach() is false the result
        // is dropped.
        if (!isAttach()) return;
        iView.p2vShowDataSuccess(list);
    }

    @Override
    public void m2pQueryDataFailure(String message) {
        // The message is discarded here, so the view only learns that loading failed.
        if (!isAttach()) return;
        // 数据获取失败
        iView.p2vShowDataFail();
    }

}
