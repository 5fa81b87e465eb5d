/*
 * Groups the model, view and presenter contracts for the member screen; each method prefix gives
 * the call's direction, such as p2m from presenter to model and m2p from model back to presenter.
 */
package com.evretra.bls.vip.mymember.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.mymember.entity.MyMemberBean;

public interface MyMemberMVP {
    interface IModel extends IBaseModel {
        void p2mGetMyMember(int userId);
    }

    interface IView extends IBaseView {
        void p2vShowDataSuccess(MyMemberBean myMemberBean);
        void p2vShowFail(boolean isNetworkError);
        void p2vRefreshData();
    }

    interface IPresenter extends IBasePresenter {
        void m2pQueryMyMemberSuccess(MyMemberBean myMemberBean);
        void m2pQueryMyMemberFailure(boolean isNetworkError, String msg);
        void v2pGetData();
    }
}
