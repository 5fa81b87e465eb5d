/*
 * Sends login requests to the server and turns each reply into exactly one presenter callback.
 * Third-party logins build a JSON body from the SDK identity plus device and push data, while
 * one-key logins serialize the bean as it is. On each handled sub-code, the reply body is parsed
 * into a UserInfo and saved through LoginUtil before the presenter is called, so presenter code
 * can rely on the stored user. Every other sub-code and every network error ends in a failure
 * callback that carries the server or error message.
 */
package com.evretra.bls.mine.login.main.loginmainbase.model;

import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;
import com.evretra.bls.mine.minemain.entity.OneKeyLoginBean;
import com.evretra.bls.uilib.loginThird.ThirdLoginUtil;
import com.evretra.bls.uilib.loginThird.ThirdUserModel;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpLoginMainBaseModel implements LoginMainBaseMVP.IModel {
    private final LoginMainBaseMVP.IPresenter iPresenter;

    public ImpLoginMainBaseModel(LoginMainBaseMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2vThirdLogin(ThirdUserModel model) {
        MineApi.postLoginByThird(getLoginJson(model), new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel result) {
                // Branches on the reply's sub-code: "1000000" and "1001A05" share the success
                // path, so either one saves the user and completes the login.
                switch (result.getSubCode()) {
                    case "1000000"://登录成功返回code
                    case "1001A05":
                        UserInfo userInfo = BLJsonUtils.fromJson(result.getBodyMessage(), UserInfo.class);
                        // Records which SDK channel produced this login, taken from the
                        // ThirdUserModel's sdkId.
                        userInfo.setLoginType(model.sdkId);
                        LoginUtil.saveUserInfo(userInfo);
                        iPresenter.m2pLoginSuccess();
                        break;
                    case "1001A03":
                        UserInfo userInfo1 = BLJsonUtils.fromJson(result.getBodyMessage(), UserInfo.class);
                        userInfo1.setLoginType(model.sdkId);
                        LoginUtil.saveUserInfo(userInfo1);
                        // The user is saved first, and then the presenter routes to phone binding
                        // with both the SDK identity and this user.
                        iPresenter.m2pUnbindPhone(model,userInfo1);
                        break;
                    case "1001A06"://未绑定邮箱
                        UserInfo userInfo2 = BLJsonUtils.fromJson(result.getBodyMessage(), UserInfo.class);
                        LoginUtil.saveUserInfo(userInfo2);
                        iPresenter.m2pUnBindEmail(model);
                        break;

                    default:
                        // Any sub-code not listed is treated as a failure and shows the server's
                        // message.
                        iPresenter.m2pLoginFailure(result.getMessage());
                        break;
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorInfo) {
                iPresenter.m2pLoginFailure(errorInfo);
            }
        });


    }

    /**
     * 获取登录提交
     *
     * @param model 返回的用户信息
     * @return 提交的json数据
     */
    private String getLoginJson(ThirdUserModel model) {
        // Builds the third-party login body. A null value, such as email, which only the
        // GooglePlus mapping fills, makes org.json drop that key instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientType", 2);
            jsonObject.put("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
            jsonObject.put("deviceModel", EquipmentUtils.getSystemModel());
            jsonObject.put("platType", ThirdLoginUtil.getType(model.getPlatform()));
            jsonObject.put("uniqueId", model.getUnionid());
            jsonObject.put("regId", PushUtils.getPushId());
            jsonObject.put("nickName", model.getNickName());
            jsonObject.put("email", model.getEmail());
            jsonObject.put("userHeadImg", model.getAvatar());
        } catch (JSONException e) {
            // If a put fails, the keys added before it are still returned in the string.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void p2vAuthLogin(OneKeyLoginBean oneKeyLoginBean) {
        MineApi.postAuthLogin(BLJsonUtils.toJson(oneKeyLoginBean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only "1000000" counts as success here; unlike third-party login, no other
                // sub-code is accepted.
                switch (model.getSubCode()) {
                    case "1000000":
                        UserInfo userInfo = BLJsonUtils.fromJson(model.getBodyMessage(), UserInfo.class);
                        LoginUtil.saveUserInfo(userInfo);
                        iPresenter.m2pAuthLoginSuccess(userInfo);
                        break;
                    default:
                        iPresenter.m2pAuthLoginFail(model.getMessage());
                        break;
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorInfo) {
                iPresenter.m2pAuthLoginFail(errorInfo);
            }
        });
    }
}
