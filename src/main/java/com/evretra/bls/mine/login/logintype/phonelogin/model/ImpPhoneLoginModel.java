/*
 * Sends verification codes, performs code and password logins, and looks up the current country
 * through MineApi and CommonApi, reporting outcomes to the presenter it was built with. Each
 * method builds a request, hands an anonymous callback to the API, and turns the response into a
 * presenter callback. Login replies are dispatched on a subcode string, and a successful login
 * saves the UserInfo locally before the presenter is told. The presenter reference is the only
 * state kept.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.model;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.entity.AccountLoginBean;
import com.evretra.bls.mine.login.logintype.phonelogin.interfaces.PhoneLoginMVP;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.entity.SmsLoginBean;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class ImpPhoneLoginModel implements PhoneLoginMVP.IModel {

    /**
     * Receives every result; the model never touches the view directly.
     */
    private final PhoneLoginMVP.IPresenter iPresenter;

    public ImpPhoneLoginModel(PhoneLoginMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSendCode(int countryCode, String phone, SliderReqBean bean, String message) {
        // The int country code is turned into a string for the request, and the anonymous callback
        // routes the reply to m2pSendCodeSuccess or m2pSendCodeFail.
        MineApi.sendLoginMsg("" + countryCode, phone, bean,
                new BaseSendMsgCallback() {
                    @Override
                    protected String getNumber() {
                        // Adding an int to a String concatenates them, so country code 44 and
                        // phone "7700" give "447700"; the presenter looks up its countdown with
                        // the same concatenation.
                        return countryCode + phone;
                    }

                    @Override
                    public void onSuccess(ReturnModel model) {
                        // Base-class handling runs first, before the reply is routed to the
                        // presenter.
                        super.onSuccess(model);
                        if (model.isSuccess()) {
                            // An empty body still counts as success but carries no code bean, so
                            // no auto-fill happens later.
                            if (TextUtils.isEmpty(model.getBodyMessage())) {
                                iPresenter.m2pSendCodeSuccess(null, message);
                            } else {
                                // A non-empty body is AES-decoded first and then parsed as JSON
                                // into an SMSCodeBean.
                                String str = AesUtils.getDecode(model.getBodyMessage());
                                SMSCodeBean smsCodeBean = BLJsonUtils.fromJson(str, SMSCodeBean.class);
                                iPresenter.m2pSendCodeSuccess(smsCodeBean, message);
                            }
                        } else {
                            iPresenter.m2pSendCodeFail(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(boolean isNetworkError, int code, String msg) {
                        // Network and server errors are both reported with the library's message.
                        iPresenter.m2pSendCodeFail(msg);
                    }
                });
    }


    @Override
    public void p2mSendVoiceCode(int areaCode, String phone, SliderReqBean bean, String message) {
        // Same flow as p2mSendCode, but it goes through the voice endpoint, which also takes a
        // fixed 15.
        MineApi.sendPhoneVoiceCode("" + areaCode, phone, 15, bean,
                new BaseSendMsgCallback() {
                    @Override
                    protected String getNumber() {
                        return areaCode + phone;
                    }

                    @Override
                    public void onSuccess(ReturnModel model) {
                        super.onSuccess(model);
                        // With no braces, the first else pairs with the empty-body check and the
                        // last else pairs with isSuccess, so the branching matches p2mSendCode.
                        if (model.isSuccess())
                            if (TextUtils.isEmpty(model.getBodyMessage())) {
                                iPresenter.m2pSendCodeSuccess(null, message);
                            } else {
                                String str = AesUtils.getDecode(model.getBodyMessage());
                                SMSCodeBean smsCodeBean = BLJsonUtils.fromJson(str, SMSCodeBean.class);
                                iPresenter.m2pSendCodeSuccess(smsCodeBean, message);
                            }
                        else
                            iPresenter.m2pSendCodeFail(model.getMessage());
                    }

                    @Override
                    public void onError(boolean isNetworkError, int code, String msg) {
                        iPresenter.m2pSendCodeFail(msg);
                    }
                });
    }

    @Override
    public void p2mCodeLogin(String phone, String cade, String areaCode) {
        // The request body is an SmsLoginBean with fixed type and client type values, plus device
        // id, device model and push registration id, serialized to JSON.
        SmsLoginBean smsLoginBean = new SmsLoginBean();
        smsLoginBean.setType(1);
        smsLoginBean.setClientType(2);
        smsLoginBean.setDeviceId(EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        smsLoginBean.setDeviceModel(EquipmentUtils.getSystemModel());
        smsLoginBean.setCountryCode(areaCode);
        smsLoginBean.setPhoneNumber(phone);
        smsLoginBean.setVcode(cade);
        smsLoginBean.setRegId(PushUtils.getPushId());
        String body = BLJsonUtils.toJson(smsLoginBean);
        MineApi.smsLogin(body, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // A reply with no subcode is reported as a server error using a local string,
                // because a switch on a null String would throw NullPointerException.
                if (model.getSubCode() == null) {
                    iPresenter.m2pLoginFail(BLResUtils.getString(R.string.commonlib_server_err));
                    return;
                }
                switch (model.getSubCode()) {
                    // Under subcode "1000000" the body is parsed as UserInfo and saved locally
                    // before the presenter learns whether the account is newly registered.
                    case "1000000":
                        UserInfo userInfo = BLJsonUtils.fromJson(model.getBodyMessage(), UserInfo.class);
                        //保存个人信息到本地
                        LoginUtil.saveUserInfo(userInfo);
                        iPresenter.m2pLoginSuccess(userInfo.isNewRegister());
                        break;
                    // Subcode "1000302" takes a separate path, so the presenter can offer account
                    // creation instead of showing a plain error.
                    case "1000302":
                        iPresenter.m2pAccountNotExist(model.getMessage());
                        break;
                    default:
                        // Any other subcode shows the server's own message.
                        iPresenter.m2pLoginFail(model.getMessage());
                        break;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                iPresenter.m2pLoginFail(msg);
            }
        });
    }

    @Override
    public void p2mPasswordLogin(String phone, String password, String areaCode) {
        AccountLoginBean accountLoginBean = new AccountLoginBean();
        accountLoginBean.setAccount(phone);
        accountLoginBean.setCountryCode(areaCode);
        // The password goes into the request body as its MD5 digest from BLEncryptUtils, not as
        // typed.
        accountLoginBean.setPassword(BLEncryptUtils.getMD5(password));
        accountLoginBean.setClientType(2);
        accountLoginBean.setDeviceId(EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        accountLoginBean.setDeviceModel(EquipmentUtils.getSystemModel());
        accountLoginBean.setRegId(PushUtils.getPushId());
        String body = BLJsonUtils.toJson(accountLoginBean);
        // Replies go through the same subcode dispatch as p2mCodeLogin.
        MineApi.passwordLogin(body, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (model.getSubCode() == null) {
                    iPresenter.m2pLoginFail(BLResUtils.getString(R.string.commonlib_server_err));
                    return;
                }
                switch (model.getSubCode()) {
                    case "1000000":
                        UserInfo userInfo = BLJsonUtils.fromJson(model.getBodyMessage(), UserInfo.class);
                        //保存个人信息到本地
                        LoginUtil.saveUserInfo(userInfo);
                        iPresenter.m2pLoginSuccess(userInfo.isNewRegister());
                        break;

                    case "1000302":
                        iPresenter.m2pAccountNotExist(model.getMessage());
                        break;
                    default:
                        iPresenter.m2pLoginFail(model.getMessage());
                        break;
                }
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                iPresenter.m2pLoginFail(msg);
            }
        });
    }


    @Override
    public void p2mGetLocation() {
        CommonApi.getCurrentLocation(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only subcode "1000000" counts as success; the body is a JSON list, and its first
                // entry is taken as the current country.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    String body = model.getBodyMessage();
                    List<CountryModel> countryModels = BLJsonUtils.fromJsonToList(body, CountryModel.class);
                    // An empty or null list triggers neither presenter callback, so the presenter
                    // keeps whatever country it already had.
                    if (!BLCollectionUtils.isEmpty(countryModels)) {
                        iPresenter.m2pGetLocationSuccess(countryModels.get(0));
                    }
                } else {
                    // A non-success subcode is reported as not a network error, which makes the
                    // presenter show a failure placeholder.
                    iPresenter.m2pGetLocationFail(false);
                }
            }


            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                // Passes on whether the failure was a network error; in that case the presenter
                // keeps an existing country.
                iPresenter.m2pGetLocationFail(isNetworkError);
            }
        });
    }
}
