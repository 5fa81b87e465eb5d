/*
 * Sits between the volatility detail view and its model. Requests from the view go straight to a
 * model built over this presenter. The model's replies are dropped once the view has detached;
 * otherwise a failure shows its message and the error state, an empty list shows the empty state,
 * and a non-empty list is computed by VolatilityUtil before it is shown.
 */
package com.evretra.bls.vip.volatilitydetail.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;
import com.evretra.bls.vip.utils.VolatilityUtil;
import com.evretra.bls.vip.volatilitydetail.interfaces.VolatilityDetailMVP;
import com.evretra.bls.vip.volatilitydetail.model.ImpVolatilityDetailModel;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

public class ImpVolatilityDetailPresenter extends ImpBasePresenter implements VolatilityDetailMVP.IPresenter {
    private final VolatilityDetailMVP.IView iView;
    private final VolatilityDetailMVP.IModel iModel;

    public ImpVolatilityDetailPresenter(VolatilityDetailMVP.IView iView) {
        super(iView);
        // The model gets this presenter as its callback target, so the model's replies come back
        // through m2pGetDataSuccess and m2pGetDataFailure.
        iModel = new ImpVolatilityDetailModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pGetData(int tag) {
        iModel.p2mGetFxVolatility(tag);
    }

    @Override
    public void v2pGetData(String forex) {
        iModel.p2mGetFxVolatility(forex);
    }

    @Override
    public void m2pGetDataFailure(boolean network, String msg) {
        // The reply can arrive after the view has gone away, so it is dropped once the view has
        // detached.
        if (!isAttach()) return;
        iView.p2vShowMessage(msg);
        iView.p2vShowError(network);
    }

    @Override
    public void m2pGetDataSuccess(List<VolatilityBean> list) {
        if (!isAttach()) return;
        if (BLCollectionUtils.isEmpty(list)) {
            iView.p2vShowEmpty();
            return;
        }
        // The list is computed in place before it is handed to the view, so the view receives the
        // same, now updated, instances.
        VolatilityUtil.calculateForexVolatility(list);
        iView.p2vShowData(list);
    }
}
