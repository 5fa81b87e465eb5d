/*
 * Coordinates the SMS-check-then-bind sequence for the screen. v2pCheckSmsCode sends the entered
 * code to the model. m2pCheckSuccess then chooses how to bind from the intent payload, and bind or
 * login success reaches the view only while it is attached. Bind errors are routed to the base
 * class's m2pCheckError.
 */
package com.evretra.bls.mine.login.thirdlogin.verificationcode.presenter;

import android.content.Intent;

import com.evretra.bls.mine.base.baseverification.presenter.ImpBaseVerificationPresenter;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.interfaces.VerificationCodeMVP;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.model.ImpVerificationCodeModel;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class ImpVerificationCodePresenter extends ImpBaseVerificationPresenter implements VerificationCodeMVP.IPresenter {
    private final VerificationCodeMVP.IModel iModel;
    private final VerificationCodeMVP.IView iView;

    private String number = "";
    private String countryCode = "";

    public ImpVerificationCodePresenter(VerificationCodeMVP.IView iView) {
        super(iView);
        this.iView = iView;
        this.iModel = new ImpVerificationCodeModel(this);
        // type is inherited and is passed unchanged to p2mCheckSmsCode.
        this.type = 6;
    }

    @Override
    public void v2pInitData(Intent intent) {
        intent.getSerializableExtra("action_tag");
    }

    @Override
    public void m2pLoginSuccess() {
        if (!isAttach()) return;
        // Announces the login change, then runs the same view updates as a plain bind.
        EventBus.getDefault().post(new LoginChangeEvent(true));
        m2pBindSuccess();
    }

    @Override
    public void m2pBindSuccess() {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vBindSuccess();
    }

    @Override
    public void m2pBindError(String errMsg) {
        m2pCheckError(errMsg);
    }

    @Override
    public void v2pCheckSmsCode() {
        // Phone and country code are read from the intent on the first check only, then cached for
        // later retries.
        if (number.isEmpty()) {
            countryCode = iView.p2vGetIntentCountryCode();
            number = iView.p2vGetIntentPhoneNumber();
        }
        iView.p2vShowLoading();
        iModel.p2mCheckSmsCode(number, iView.p2vGetEditCode(), type, countryCode);
    }

    @Override
    public void m2pCheckSuccess() {
        if (!isAttach()) return;
        Serializable data = iView.p2vGetIntentData();
        // With no payload, the logged-in account is bound with hasUserData 0. A UserInfo, or a
        // ThirdBindBean's embedded UserInfo, is bound with 1. Any other type sends no request.
        if (data == null) {
            iModel.p2mBindPhone(null, countryCode, number, 0);
            return;
        }
        //绑定信息存在
        if (data instanceof UserInfo) {
            iModel.p2mBindPhone((UserInfo) data, countryCode, number, 1);
        } else if (data instanceof ThirdBindBean) {
            iModel.p2mBindPhone(((ThirdBindBean) data).getUserInfo(), countryCode, number, 1);
        }
    }
}
