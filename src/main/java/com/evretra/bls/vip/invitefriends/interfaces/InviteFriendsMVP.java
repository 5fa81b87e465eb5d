/*
 * Declares the contracts for the invite-friends screen's view, presenter and model. The view calls
 * the v2p methods on the presenter, and the model reports results back through the m2p methods.
 * The presenter drives the view through the p2v methods and starts loading through
 * p2mGetMyInvitation.
 */
package com.evretra.bls.vip.invitefriends.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.vip.invitefriends.entity.MyInvitationModel;

public interface InviteFriendsMVP {

    interface IView extends IBaseView {
        void p2vShowDataSuccess(MyInvitationModel invitationModel);

        void p2vShowFail();

        void p2vToShare(ShareBean shareBean);
    }

    interface IPresenter extends IBasePresenter {

        void m2pQueryMemberSuccess(MyInvitationModel model);

        void m2pQueryMemberFailure(String errorMsg);

        void v2pGetData();

        void v2pOnClickShare(ShareBean shareBean, float sharePrice);

    }

    interface IModel extends IBaseModel {

        void p2mGetMyInvitation(String strategyId);

    }
}
