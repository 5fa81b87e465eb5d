/*
 * Declares the model, presenter and view contracts for the invitation screen. MyInviteActivity
 * implements IView, calls v2pGetMyInvitation, v2pOnClickShare and v2pPostRechargeByVoucher on its
 * presenter, and gets results back through the p2v methods.
 */
package com.evretra.bls.vip.my_invite;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean;
import com.evretra.bls.uilib.widget.share.ShareBean;

public interface MyInviteMVP {
    interface IModel extends IBaseModel {
        /**
         * 获取我推荐的会员列表
         */
        void p2mGetMyInvitation();

        void p2mPostRechargeByVoucher(VoucherReqBean reqBean);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * 获取我推荐的会员列表
         */
        void v2pGetMyInvitation();

        void m2pQueryMemberSuccess(MyInvitationBean bean);

        void m2pQueryMemberFailure(String msg);

        /**
         * Receives the share price string that the view formatted in p2vShowDataSuccess.
         */
        void v2pOnClickShare(String sharePrice);

        void v2pPostRechargeByVoucher(String type);

        void m2pPostSuccess(String msg);

        void m2pPostFailure(String msg);
    }

    interface IView extends IBaseView {
        /**
         * The empty default lets an implementer skip loaded data; MyInviteActivity overrides it to
         * fill its views.
         */
        default void p2vShowDataSuccess(MyInvitationBean bean) {

        }

        void p2vShowFail();

        void p2vToShare(ShareBean shareBean);

        void p2vPostSuccess(String msg);

        void p2vPostFailure(String msg);
    }
}
