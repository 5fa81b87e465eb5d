package com.evretra.bls.vip.crudeoil.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * Empty presenter, view and model contracts for the crude oil fragment.
 */
public interface CrudeOilMVP {

    interface IPresenter extends IBasePresenter {

    }

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

}
