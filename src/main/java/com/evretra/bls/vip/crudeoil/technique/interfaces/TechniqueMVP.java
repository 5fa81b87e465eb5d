/*
 * Declares the three roles of the technique screen. The view asks the presenter for data and the
 * presenter asks the model. The model then reports through the presenter's success or failure
 * callback, and the presenter relays the result to the view.
 */
package com.evretra.bls.vip.crudeoil.technique.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.crudeoil.technique.entity.TechniqueBean;
import com.evretra.bls.vip.forex.technique.interfaces.ZmqPresenter;

public interface TechniqueMVP {
    interface IView extends IBaseView {
        void p2vShowData(TechniqueBean bean);

        void p2vShowFail(boolean showError);

    }

    interface IPresenter extends ZmqPresenter {
        void v2pGetData();

        void m2pGetTechniqueSuccess(TechniqueBean bean);

        void m2pGetTechniqueFailure(boolean showError, String error);

    }

    interface IModel extends IBaseModel {

        void p2mGetTechniqueData();

    }
}
