/*
 * Model that asks the server to verify the user's current phone number and reports the outcome to
 * the change-bind-phone presenter.
 */
package com.evretra.bls.mine.changebindphone.model;

import android.text.TextUtils;

import com.evretra.bls.mine.base.basebindphone.model.ImpBaseBindPhoneModel;
import com.evretra.bls.mine.changebindphone.interfaces.ChangeBindPhoneMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

public class ImpChangeBindPhoneModel extends ImpBaseBindPhoneModel implements ChangeBindPhoneMVP.IModel {

    /**
     * Kept alongside the reference passed to super so the narrower ChangeBindPhoneMVP callbacks
     * can be called.
     */
    private final ChangeBindPhoneMVP.IPresenter iPresenter;

    public ImpChangeBindPhoneModel(ChangeBindPhoneMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mVerifyOldPhone(String phone, String countryCode) {
        // Sends the entered number with the logged-in user id and the country code.
        MineApi.verifyOldPhone(phone, LoginUtil.getUserId(), countryCode, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                // Only sub-code 1000000 counts as success. Any other value, including null, which
                // TextUtils.equals handles, reports failure with the server's message.
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    iPresenter.m2pVerifySuccess();
                } else {
                    iPresenter.m2pVerifyFailure(response.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int errorCode, String msg) {
                // Network and server errors both end in m2pVerifyFailure with the callback's
                // message.
                iPresenter.m2pVerifyFailure(msg);
            }
        });
    }
}
