/*
 * Holds the bean handed over at creation. When asked, it returns the bean to the view together
 * with the time index stored in the SpeculateHelper singleton, so the line view reopens on the
 * last selected period.
 */
package com.evretra.bls.data.market.speculative.line.presenter;

import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.line.interfaces.SpeculativeLineMVP;
import com.evretra.bls.data.utils.SpeculateHelper;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

public class ImpSpeculativeLinePresenter extends ImpBasePresenter implements SpeculativeLineMVP.IPresenter {
    private final SpeculativeLineMVP.IView iView;
    private SpeculativeTempBean tempBean;

    public ImpSpeculativeLinePresenter(SpeculativeLineMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(SpeculativeTempBean bean) {
        this.tempBean = bean;
    }

    @Override
    public void v2pInitData() {
        iView.v2pShowData(tempBean, SpeculateHelper.getInstance().getSpeculateTime());
    }
}
