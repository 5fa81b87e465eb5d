/*
 * Model that binds the new phone number to the logged-in user on the server. On success it stores
 * the number locally before telling the presenter.
 */
package com.evretra.bls.mine.changebindphone.verifynewphone.model;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.model.ImpBaseVerificationModel;
import com.evretra.bls.mine.changebindphone.verifynewphone.interfaces.VerifyNewPhoneMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.utils.BLResUtils;

public class ImpVerifyNewPhoneModel extends ImpBaseVerificationModel implements VerifyNewPhoneMVP.IModel {

    private final VerifyNewPhoneMVP.IPresenter iPresenter;

    public ImpVerifyNewPhoneModel(VerifyNewPhoneMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mChangePhone(String countryCode, String number) {
        // Unlike the old-phone check, this uses CallBack, which also requires onCompleted to be
        // implemented.
        MineApi.bindPhone(LoginUtil.getUserId(), countryCode, number, 1, new CallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                switch (response.getSubCode()) {
                    case "1000000":
                        // Both local stores are updated before m2pBindSuccess, so they already
                        // hold the new number when the presenter reacts.
                        LoginUtil.savePhoneNumber(number);
                        // 保存手机号
                        PersonaInfoUtil.savePhone(number);
                        iPresenter.m2pBindSuccess();
                        break;
                    // For sub-code 1000803, the server message is passed on as it is, even if it
                    // is empty.
                    case "1000803":
                        iPresenter.m2pBindError(response.getMessage());
                        break;
                    default:
                        // Any other sub-code uses the server message, falling back to the generic
                        // server-error string when that message is null or empty.
                        iPresenter.m2pBindError(TextUtils.isEmpty(response.getMessage()) ? BLResUtils.getString(R.string.commonlib_server_err) : response.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int errorCode, String msg) {
                // Network failures and error responses both report through m2pBindError with the
                // callback's message.
                iPresenter.m2pBindError(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
