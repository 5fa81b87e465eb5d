/*
 * Sends the phone-binding and third-party registration requests and turns each server reply into a
 * presenter callback. Both methods are asynchronous. On sub-code "1000000" they save the returned
 * data through LoginUtil and report success; otherwise they pass the failure text to m2pBindError.
 * The presenter given to the constructor is kept by the base model and also in this class's own
 * field, so replies go back to the presenter that created this model.
 */
package com.evretra.bls.mine.login.thirdlogin.verificationcode.model;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.model.ImpBaseVerificationModel;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.interfaces.VerificationCodeMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

public class ImpVerificationCodeModel extends ImpBaseVerificationModel implements VerificationCodeMVP.IModel {
    private final VerificationCodeMVP.IPresenter iPresenter;

    public ImpVerificationCodeModel(VerificationCodeMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mBindPhone(UserInfo bindInfo, String countryCode, final String phone, final int hasUserData) {
        // The uid comes from bindInfo when it is given, else from the logged-in user. A null
        // bindInfo with hasUserData 1 therefore binds the current account and saves nothing
        // locally.
        MineApi.bindPhone(bindInfo != null ? bindInfo.getUid() : LoginUtil.getUserId(), countryCode, phone, 0, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                switch (returnModel.getSubCode()) {
                    case "1000000":
                        // With 0, only the phone number is stored. With 1, the number is written
                        // into bindInfo and the whole record is saved. Any other value saves
                        // nothing, yet success is still reported.
                        if (hasUserData == 0) {
                            LoginUtil.savePhoneNumber(phone);
                        } else if (hasUserData == 1 && bindInfo != null) {
                            bindInfo.setPhoneNumber(phone);
                            LoginUtil.saveUserInfo(bindInfo);
                        }
                        iPresenter.m2pBindSuccess();
                        break;
                    // This sub-code forwards the server message unchanged, even when it is empty,
                    // unlike the default branch below.
                    case "1000803":
                        iPresenter.m2pBindError(returnModel.getMessage());
                        break;
                    default:
                        iPresenter.m2pBindError(TextUtils.isEmpty(returnModel.getMessage()) ? BLResUtils.getString(R.string.commonlib_server_err) : returnModel.getMessage());
                        break;
                }
            }

            @Override
            public void onError(boolean isNetError, int err, String errMsg) {
                iPresenter.m2pBindError(errMsg);
            }
        });
    }

    @Override
    public void p2mThirdLogin(ThirdBindBean thirdBindBean) {
        // The push registration id has to be set before serialization so that it travels in the
        // JSON body.
        thirdBindBean.setRegId(PushUtils.getPushId());
        String bodyJson = BLJsonUtils.toJson(thirdBindBean);
        MineApi.postRegisterByThird(bodyJson, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    String bodyMessage = returnModel.getBodyMessage();
                    UserInfo userInfo = BLJsonUtils.fromJson(bodyMessage, UserInfo.class);
                    LoginUtil.saveUserInfo(userInfo);
                    iPresenter.m2pLoginSuccess();
                } else {
                    iPresenter.m2pBindError(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int err, String errMsg) {
                iPresenter.m2pBindError(errMsg);
            }
        });

    }
}
