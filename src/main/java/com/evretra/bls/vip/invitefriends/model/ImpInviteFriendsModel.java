/*
 * Fetches the user's invitation data for a strategy through VipApi and reports the outcome to the
 * presenter given at construction. A response succeeds only when its sub-code equals "1000000";
 * its body is then parsed from JSON into a MyInvitationModel. Any other sub-code goes to the
 * failure callback with the server message.
 */
package com.evretra.bls.vip.invitefriends.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.invitefriends.entity.MyInvitationModel;
import com.evretra.bls.vip.invitefriends.interfaces.InviteFriendsMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpInviteFriendsModel implements InviteFriendsMVP.IModel {

    private final InviteFriendsMVP.IPresenter iPresenter;

    public ImpInviteFriendsModel(InviteFriendsMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetMyInvitation(String strategyId) {
        VipApi.getMyStrategyInvitation(strategyId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    MyInvitationModel bean = BLJsonUtils.fromJson(result.getBodyMessage(), MyInvitationModel.class);
                    iPresenter.m2pQueryMemberSuccess(bean);
                } else {
                    iPresenter.m2pQueryMemberFailure(result.getMessage());
                }
            }

            @Override
            public void onError(boolean networkIsOK, int isNetworkError, String errorMsg) {
                // Transport errors take the same failure path, passing only the error message; the
                // network flags are not passed on.
                iPresenter.m2pQueryMemberFailure(errorMsg);
            }
        });
    }
}
