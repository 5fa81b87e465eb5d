/*
 * Sends password-login and email-code requests through MineApi and turns each server response into
 * exactly one presenter callback. Login hashes the password, adds device and push details to a
 * JSON body, and on success stores the returned user before telling the presenter. Results arrive
 * later through SimpleCallBack, and the presenter checks whether its view is still attached before
 * acting on them.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.model;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.entity.AccountLoginBean;
import com.evretra.bls.mine.login.logintype.passwordlogin.interfaces.PasswordLoginMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLResUtils;

public class ImpEmailLoginModel implements PasswordLoginMVP.IModel {

    /**
     * Target of every result callback; set once in the constructor.
     */
    private final PasswordLoginMVP.IPresenter iPresenter;

    public ImpEmailLoginModel(PasswordLoginMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2vPasswordLogin(String account, String password) {
        AccountLoginBean accountLoginBean = new AccountLoginBean();
        accountLoginBean.setAccount(account);
        // The request carries the MD5 digest of the password rather than the text the user typed.
        accountLoginBean.setPassword(BLEncryptUtils.getMD5(password));
        accountLoginBean.setClientType(2);
        accountLoginBean.setDeviceId(EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        accountLoginBean.setDeviceModel(EquipmentUtils.getSystemModel());
        accountLoginBean.setRegId(PushUtils.getPushId());
        MineApi.passwordLogin(BLJsonUtils.toJson(accountLoginBean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel bean) {
                // The sub-code picks the outcome. 1000000 saves the user and reports success.
                // 1000302 goes to m2pAccountNotExist, which offers to create an account. 1000303
                // shows the server's own message. Any other code shows a generic server error.
                switch (bean.getSubCode()) {
                    case "1000000":
                        // Saving comes before m2pLoginSuccess, so the user info is already stored
                        // when the presenter is told.
                        saveUser(bean.getBodyMessage());
                        iPresenter.m2pLoginSuccess();
                        break;
                    case "1000302":
                        String message = bean.getMessage();
                        // In the FBCJ flavor the brand name in the server message is replaced by the app name
                        if (ProjectFlavorUtils.isFBCJ()) {
                            // The (?i) flag makes the match ignore case, so the brand name is
                            // replaced whether it arrives in lower case, upper case or mixed case.
                            iPresenter.m2pAccountNotExist(message.replaceAll("(?i)FastBull", BLResUtils.getString(R.string.app_name)));
                        } else {
                            iPresenter.m2pAccountNotExist(message);
                        }
                        break;
                    case "1000303":
                        iPresenter.m2pLoginError(bean.getMessage());
                        break;
                    default:
                        iPresenter.m2pLoginError(BLResUtils.getString(R.string.commonlib_server_err));
                        break;
                }
            }

            @Override
            public void onError(boolean isProductionEnv, int errorCode, String errStr) {
                // Failures reported through onError reuse the login-error path and show errStr
                // unchanged.
                iPresenter.m2pLoginError(errStr);
            }
        });
    }

    /**
     * Parses the response body as UserInfo and passes it to LoginUtil for storage.
     */
    private void saveUser(String bodyMessage) {
        LoginUtil.saveUserInfo(BLJsonUtils.fromJson(bodyMessage, UserInfo.class));
    }

    @Override
    public void p2mSendEmailCode(String targetAccount, SliderReqBean sliderReqBean) {
        // Sends a code to targetAccount together with the slider verification data. Only sub-code
        // 1000000 counts as success. Any other sub-code, or an onError call, goes to
        // m2pSendCodeFailure with the server or error text.
        MineApi.sendEmailMsg(targetAccount, 0, sliderReqBean, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel bean) {
                if (StringUtil.isEquals(bean.getSubCode(), "1000000")) {
                    iPresenter.m2pSendCodeSuccess();
                } else {
                    iPresenter.m2pSendCodeFailure(bean.getMessage());
                }
            }

            @Override
            public void onError(boolean isProductionEnv, int errorCode, String errStr) {
                iPresenter.m2pSendCodeFailure(errStr);
            }
        });
    }
}
