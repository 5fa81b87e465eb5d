/*
 * Contracts for the about screen's model, presenter and view: the view calls the presenter's v2p
 * methods, the presenter asks the model through p2mCheckUpdate, the model answers through the m2p
 * methods, and the presenter drives the view through the p2v methods and toDeveloper.
 */
package com.evretra.bls.mine.mineset.aboutapp.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;

import java.util.List;

public interface AboutAppMVP {

    interface IModel extends IBaseModel {
        void p2mCheckUpdate(int appVersionCode);
    }

    interface IPresenter extends IBasePresenter {
        void v2pInitData();

        void v2pClickItem(String name);

        void m2pGetUpdateSuccess(AppUpdateBean appUpdateBean);

        void m2pGetUpdateFail(String msg);
    }

    interface IView extends IBaseView {
        void p2vShowData(List<String> name, List<String> context);

        void p2vShowUpdateDialog(AppUpdateBean appUpdateBean);
        void toDeveloper();
    }
}
