/*
 * Groups the view, model and presenter contracts for the metal screen; each one only extends the
 * shared base interface.
 */
package com.evretra.bls.vip.metal.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface MetalMVP {
    interface IView extends IBaseView{}

    interface IModel extends IBaseModel{}

    interface IPresenter extends IBasePresenter{}
}
