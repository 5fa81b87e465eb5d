/*
 * Groups three empty contracts for view, presenter and model, each only extending its shared MVP
 * base interface.
 */
package com.evretra.bls.vip.vipbottom.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface VipBottomMVP {
    interface IView extends IBaseView  {
    }

    interface IPresenter extends IBasePresenter {

    }

    interface IModel extends IBaseModel {

    }

}
