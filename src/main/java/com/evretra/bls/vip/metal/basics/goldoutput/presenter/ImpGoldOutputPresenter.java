/*
 * Presenter for the global gold output screen. It forwards the view's map request to its model and
 * relays the model's result back to the view. Results that arrive after the view has detached are
 * dropped.
 */
package com.evretra.bls.vip.metal.basics.goldoutput.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutput.interfaces.GoldOutputMVP;
import com.evretra.bls.vip.metal.basics.goldoutput.model.ImpGoldOutputModel;

import java.util.List;

public class ImpGoldOutputPresenter extends ImpBaseChartPresenter implements GoldOutputMVP.IPresenter {

    /**
     * Created while the field is initialised with this presenter as its callback target, so the
     * model can report back as soon as the presenter exists.
     */
    private final GoldOutputMVP.IModel iModel = new ImpGoldOutputModel(this);
    private final GoldOutputMVP.IView iView;

    public ImpGoldOutputPresenter(GoldOutputMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetMapData() {
        iModel.p2mRequestMapData();
    }

    @Override
    public void m2pQueryDataSuccess(List<MapViewBean> beans) {
        // The network reply can arrive after the view has gone, so results are delivered only
        // while the view is still attached.
        if (!isAttach()) {
            return;
        }
        iView.p2vShowDataSuccess(beans);
    }


    @Override
    public void m2pQueryDataFailure(String message) {
        if (!isAttach()) {
            return;
        }
        // The failure message is not passed on; the view only learns that the request failed.
        iView.p2vShowDataFail();
    }
}
