/*
 * Groups the forex screen's model, view and presenter contracts; each adds no methods beyond the
 * base MVP interface it extends.
 */
package com.evretra.bls.vip.forex.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface ForexMVP {

    interface IModel extends IBaseModel {
    }

    interface IView extends IBaseView {
    }

    interface IPresenter extends IBasePresenter {
    }

}
