/*
 * Fetches the member data over the VIP API and turns each reply into exactly one presenter
 * callback. A success sub code with a body is parsed into a MyMemberBean, and a success with an
 * empty body yields null. Any other sub code or a transport error becomes a failure.
 */
package com.evretra.bls.vip.mymember.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.mymember.entity.MyMemberBean;
import com.evretra.bls.vip.mymember.interfaces.MyMemberMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpMyMemberModel implements MyMemberMVP.IModel {
    private final MyMemberMVP.IPresenter iPresenter;

    public ImpMyMemberModel(MyMemberMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetMyMember(int userId) {
        // The request always uses the id from LoginUtil.
        VipApi.getMyMember(LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel bean) {
                // Only sub code "1000000" counts as success; a null bean passed on reaches the
                // view as the empty-data layout.
                if (TextUtils.equals(bean.getSubCode(),"1000000")){
                    if (TextUtils.isEmpty(bean.getBodyMessage())){
                        iPresenter.m2pQueryMyMemberSuccess(null);
                    }else {
                        MyMemberBean myMemberBean = BLJsonUtils.fromJson(bean.getBodyMessage(), MyMemberBean.class);
                        iPresenter.m2pQueryMyMemberSuccess(myMemberBean);
                    }
                }else {
                    // A business failure is reported with the network flag false.
                    iPresenter.m2pQueryMyMemberFailure(false,bean.getMessage());
                }
            }

            @Override
            public void onError(boolean isHttpException, int errorCode, String errorMsg) {
                // The HTTP-exception flag becomes the view's network-error flag.
                iPresenter.m2pQueryMyMemberFailure(isHttpException, errorMsg);
            }
        });
    }
}
