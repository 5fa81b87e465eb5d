/*
 * Presenter for the metal screen that hands its view to the base presenter and keeps a typed
 * reference to it, plus a model built around itself.
 */
package com.evretra.bls.vip.metal.main.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.metal.main.interfaces.MetalMVP;
import com.evretra.bls.vip.metal.main.model.ImpMetalModel;

public class ImpMetalPresenter extends ImpBasePresenter implements MetalMVP.IPresenter {
    private final MetalMVP.IModel iModel = new ImpMetalModel(this);
    private final MetalMVP.IView iView;
    public ImpMetalPresenter(MetalMVP.IView ibsView) {
        super(ibsView);
        this.iView = ibsView;
    }
}
