/*
 * Runs the home screen's network calls and reports the update-check outcome to the presenter
 * passed in at construction. The update check sends the installed version code to CommonApi, and
 * each response ends in exactly one call to success or failure. The notification settings upload
 * sends the bean as JSON, and every callback from it is empty.
 */
package com.evretra.bls.maincontainer.home.model;

import android.text.TextUtils;

import com.evretra.bls.maincontainer.home.interfaces.HomeMVP;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpHomeModel implements HomeMVP.IModel {
    private final HomeMVP.IPresenter iPresenter;

    public ImpHomeModel(HomeMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetUpdate(int versionCode) {
        CommonApi.getAppUpdateInfo(versionCode,new SimpleCallBack(){
            @Override
            public void onError(boolean isSystemError, int code, String errorMsg) {
                // Network and system errors take the same failure path as an unexpected sub code.
                // The presenter then marks the check as failed, so a later check can run again.
                iPresenter.m2pGetUpdateFailure();
            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub code "1000000" is parsed and passed on; other sub codes are reported
                // as a failure.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The parsed result is passed on as is, even if the body does not parse. A
                    // null bean is treated as no update.
                    AppUpdateBean updateBean= BLJsonUtils.fromJson(returnModel.getBodyMessage(),AppUpdateBean.class);
                    iPresenter.m2pGetUpdateSuccess(updateBean);
                } else {
                    iPresenter.m2pGetUpdateFailure();
                }
            }
        });
    }

    @Override
    public void p2mSetNotification(NotificationSetBean notificationSetBean) {
        // The upload result is dropped in every case, so the presenter never learns whether the
        // server stored the settings.
        MineApi.putUpdateUserNotice(BLJsonUtils.toJson(notificationSetBean), new CallBack(){
            @Override
            public void onError(boolean isSystemError, int code, String errorMsg) {

            }

            @Override
            public void onSuccess(ReturnModel returnModel) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
