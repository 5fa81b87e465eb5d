/*
 * Sends the three email-code network requests (register, send code, verify code) and reports each
 * outcome to the presenter through its m2p callbacks. Each reply is judged by its sub-code:
 * "1000000" counts as success, and any other sub-code or a transport error becomes a failure
 * carrying the server or error message. Registration also parses and saves the returned user,
 * including the "1001B05" case, where the user is saved and then routed to phone binding.
 */
package com.evretra.bls.mine.login.logintype.checkemailcode.model;

import com.evretra.bls.mine.login.logintype.checkemailcode.interfaces.CheckEmailCodeMVP;
import com.evretra.bls.mine.login.logintype.passwordlogin.model.ImpEmailLoginModel;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLEncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpCheckEmailCodeModel implements CheckEmailCodeMVP.IModel {

    /**
     * Receives every request result; the presenter creates this model and passes itself in.
     */
    private final CheckEmailCodeMVP.IPresenter iPresenter;

    public ImpCheckEmailCodeModel(CheckEmailCodeMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mRegisterByEmail(String email, String pwd, String verifyCode) {
        String requestBody = getRegisterJson(email, pwd, verifyCode);
        MineApi.registerByEmail(requestBody, new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel model) {
                // The body is parsed into a UserInfo and saved locally before the presenter is
                // told, so the next screens can read the logged-in user.
                if (StringUtil.isEquals(model.getSubCode(), "1000000")) {
                    UserInfo entity = BLJsonUtils.fromJson(model.getBodyMessage(), UserInfo.class);
                    LogUtil.debug(ImpEmailLoginModel.class, entity.toString());
                    LoginUtil.saveUserInfo(entity);
                    iPresenter.m2pRegisterSuccess();
                } else if (StringUtil.isEquals(model.getSubCode(), "1001B05")) {
                    //需要绑定手机号
                    UserInfo entity = BLJsonUtils.fromJson(model.getBodyMessage(), UserInfo.class);
                    LoginUtil.saveUserInfo(entity);
                    iPresenter.m2pUnBindPhone(entity);
                } else {
                    // Any other sub-code is a failure, and the server's message is what the user
                    // sees.
                    iPresenter.m2pRegisterFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isOnSuccess, int errorCode, String msg) {
                // Transport errors also end as a register failure, so the presenter still hides
                // its loading state.
                iPresenter.m2pRegisterFailure(msg);
            }
        });
    }

    @Override
    public void p2mSendEmailCode(String email, int sendType, SliderReqBean sliderReqBean) {
        // The slider bean is null when no slider check was needed and is passed through unchanged.
        MineApi.sendEmailMsg(email, sendType, sliderReqBean, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (StringUtil.isEquals(model.getSubCode(), "1000000")) {
                    iPresenter.m2pSendCodeSuccess();
                } else {
                    iPresenter.m2pSendCodeFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isOnSuccess, int errorCode, String msg) {
                iPresenter.m2pSendCodeFailure(msg);
            }
        });
    }

    @Override
    public void p2mVerifyCode( String verifyCode, int sendType) {
        // Only the code and send type come from the caller; the email is read inside
        // getVerifyJson.
        MineApi.postValidateEmail(getVerifyJson(verifyCode, sendType), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (StringUtil.isEquals(model.getSubCode(), "1000000")) {
                    iPresenter.m2pVerifySuccess();
                } else {
                    iPresenter.m2pVerifyFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isOnSuccess, int errorCode, String msg) {
                iPresenter.m2pVerifyFailure(msg);
            }
        });
    }

    /**
     * The email comes from the stored login, not from the screen's arguments. On JSONException the
     * stack trace is printed and the partly filled object is still returned as a string.
     */
    private String getVerifyJson(String verifyCode, int sendType) {
        JSONObject json = new JSONObject();
        try {
            String email = LoginUtil.getUserEmail();
            json.put("email", email);
            json.put("code", verifyCode);
            json.put("sendType", sendType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String getRegisterJson(String email, String pwd, String verifyCode) {
        JSONObject json = new JSONObject();
        try {
            // clientType is sent as the string "2", not as a number.
            json.put("clientType", String.valueOf(2));
            // Device id, device model and push registration id travel with the account details.
            json.put("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
            json.put("deviceModel", EquipmentUtils.getSystemModel());
            json.put("regId", PushUtils.getPushId());
            json.put("email", email);
            // The password is sent as its MD5 hash, not as typed.
            json.put("password", BLEncryptUtils.getMD5(pwd));
            json.put("vcode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }



}
