/*
 * Performs the invite screen's network calls through VipApi and reports each outcome to the
 * presenter. Subcode 1000000 counts as success, while any other subcode or a transport error goes
 * to the matching failure callback with a message.
 */
package com.evretra.bls.vip.my_invite;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class MyImpInviteModel implements MyInviteMVP.IModel {

    private final MyInviteMVP.IPresenter iPresenter;

    public MyImpInviteModel(MyInviteMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetMyInvitation() {
        VipApi.getMyInvitation(new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals("1000000", model.getSubCode())) {
                    // The body JSON is parsed into MyInvitationBean and handed over as is.
                    MyInvitationBean bean = BLJsonUtils.fromJson(model.getBodyMessage(), MyInvitationBean.class);
                    iPresenter.m2pQueryMemberSuccess(bean);
                } else {
                    iPresenter.m2pQueryMemberFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pQueryMemberFailure(errorMsg);
            }
        });
    }

    @Override
    public void p2mPostRechargeByVoucher(final VoucherReqBean voucherReqBean) {
        VipApi.postRechargeByVoucher(voucherReqBean, new SimpleCallBack() {
            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pPostFailure(errorMsg);
            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals("1000000", returnModel.getSubCode())) {
                    // On success only the server's message text is forwarded, not the body.
                    iPresenter.m2pPostSuccess(returnModel.getMessage());
                } else {
                    iPresenter.m2pPostFailure(returnModel.getMessage());
                }
            }
        });
    }

}
