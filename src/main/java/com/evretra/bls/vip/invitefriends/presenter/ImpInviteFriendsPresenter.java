/*
 * Mediates between the invite-friends view and ImpInviteFriendsModel. For a logged-in user it asks
 * the model for the invitation of strategyId, which the activity sets before calling v2pGetData.
 * Otherwise it shows a zero-filled MyInvitationModel without making a request. Model callbacks are
 * dropped once the view is detached, and a successful result is kept so that a later share click
 * can build invite share data from it.
 */
package com.evretra.bls.vip.invitefriends.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.vip.invitefriends.entity.MyInvitationModel;
import com.evretra.bls.vip.invitefriends.interfaces.InviteFriendsMVP;
import com.evretra.bls.vip.invitefriends.model.ImpInviteFriendsModel;

public class ImpInviteFriendsPresenter extends ImpBasePresenter implements InviteFriendsMVP.IPresenter {

    private final InviteFriendsMVP.IModel iModel = new ImpInviteFriendsModel(this);
    private final InviteFriendsMVP.IView iView;
    private MyInvitationModel inviteBean;
    public String strategyId;

    public ImpInviteFriendsPresenter(InviteFriendsMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void m2pQueryMemberSuccess(MyInvitationModel model) {
        // Callbacks that arrive after the view detaches are ignored, so neither inviteBean nor the
        // view is touched.
        if (!isAttach()) {
            return;
        }
        inviteBean = model;
        iView.p2vShowDataSuccess(model);
    }

    @Override
    public void m2pQueryMemberFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowFail();
    }

    @Override
    public void v2pGetData() {
        if (LoginUtil.isLogin()) {
            iModel.p2mGetMyInvitation(strategyId);
        } else {
            MyInvitationModel bean = new MyInvitationModel();

            bean.setTimes(0);
            bean.setTotalNumber(0);
            bean.setNumber(0);
            bean.setPrice(0.0f);
            iView.p2vShowDataSuccess(bean);
        }
    }


    @Override
    public void v2pOnClickShare(ShareBean shareBean, float sharePrice) {
        // A click before a successful load does nothing, and so does every click by a logged-out
        // user, because inviteBean is set only in m2pQueryMemberSuccess.
        if (inviteBean != null) {
            ShareBean bean;
            bean = ShareHelper.createInviteSubscribe(inviteBean.getStrategyName(), inviteBean.getStrategyId());
            iView.p2vToShare(bean);
        }
    }
}
