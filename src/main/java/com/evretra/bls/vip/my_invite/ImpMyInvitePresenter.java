/*
 * Connects the invite view with its model. View requests reach the model only when allowed, and
 * model results go back to the view unless it has been detached. The last successfully loaded
 * invitation is kept, so sharing works only after a load.
 */
package com.evretra.bls.vip.my_invite;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;

public class ImpMyInvitePresenter extends ImpBasePresenter implements MyInviteMVP.IPresenter {

    private final MyInviteMVP.IModel iModel;
    // 用于分享
    private MyInvitationBean inviteBean;

    public ImpMyInvitePresenter(MyInviteMVP.IView view) {
        super(view);
        this.iModel = new MyImpInviteModel(this);
    }

    public MyInviteMVP.IView getView() {
        return (MyInviteMVP.IView) mBaseView;
    }

    @Override
    public void m2pQueryMemberSuccess(MyInvitationBean bean) {
        // Model callbacks can arrive after the view is gone, so each one first checks that the
        // view is still attached.
        if (!isAttach()) {
            return;
        }
        // Kept for v2pOnClickShare, which does nothing while this is still null.
        inviteBean = bean;
        getView().p2vShowDataSuccess(bean);
    }

    @Override
    public void m2pQueryMemberFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        getView().p2vShowFail();
    }

    @Override
    public void v2pGetMyInvitation() {
        // A logged-out user gets the failure view and no request is made.
        if (LoginUtil.isLogin()) {
            iModel.p2mGetMyInvitation();
        } else {
            getView().p2vShowFail();
        }
    }

    @Override
    public void v2pOnClickShare(String type) {
        if (inviteBean != null) {
            getView().p2vToShare(ShareHelper.createInviteShare(type));
        }
    }

    @Override
    public void v2pPostRechargeByVoucher(String code) {
        // The typed code is sent with the current user's id. The result comes back through
        // m2pPostSuccess or m2pPostFailure.
        VoucherReqBean bean = new VoucherReqBean(code, LoginUtil.getUserId());
        iModel.p2mPostRechargeByVoucher(bean);
    }

    @Override
    public void m2pPostSuccess(String res) {
        if (!isAttach()) {
            return;
        }
        getView().p2vPostSuccess(res);
    }

    @Override
    public void m2pPostFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        getView().p2vPostFailure(errorMsg);
    }
}
