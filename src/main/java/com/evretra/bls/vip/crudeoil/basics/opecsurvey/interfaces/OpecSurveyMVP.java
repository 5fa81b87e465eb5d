/*
 * Empty presenter, view and model contracts for the OPEC survey screen that add nothing to the
 * base MVP interfaces.
 */
package com.evretra.bls.vip.crudeoil.basics.opecsurvey.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface OpecSurveyMVP {

    interface IPresenter extends IBasePresenter {

    }

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

}
