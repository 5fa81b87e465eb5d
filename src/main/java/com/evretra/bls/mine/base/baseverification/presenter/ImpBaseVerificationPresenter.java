/*
 * Drives a phone verification screen: it asks the model to send a code by SMS, WhatsApp or voice
 * call, checks the code the user enters, and runs a one-second resend countdown. The view calls
 * the v2p methods and the model answers through the m2p callbacks, each of which does nothing once
 * the view is detached. The countdown state in down is shared by v2pStartCountDown, the recursive
 * countDown loop and m2pCheckError, which can resume a paused loop. The view must be a
 * BaseVerificationActivity, because countDown and m2pCheckError cast it to that class.
 */
package com.evretra.bls.mine.base.baseverification.presenter;

import android.view.View;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;
import com.evretra.bls.mine.base.baseverification.model.ImpBaseVerificationModel;
import com.evretra.bls.mine.base.baseverification.view.BaseVerificationActivity;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.galvenia.common.utils.BLResUtils;

import org.xutils.x;

public class ImpBaseVerificationPresenter extends ImpBasePresenter implements BaseVerificationMVP.IPresenter {


    /**
     * The model is given this presenter so its results come back through the m2p callbacks.
     */
    private final BaseVerificationMVP.IModel iModel = new ImpBaseVerificationModel(this);

    private final BaseVerificationMVP.IView iView;

    /**
     * Input of any other length is ignored by v2pCheckOutVerification.
     */
    private final int verificationLength = 4;

    /**
     * Seconds left before the resend link shows again; the countdown loop decrements it and
     * m2pCheckError reads it to decide whether to resume.
     */
    private int down = 0;

    private final int COUNTDOWN = 60;

    public String number = "";

    public String countryCode = "";

    /**
     * Returned by getSMSType and passed to every model call and to the slider page.
     */
    public int type = 2;

    public ImpBaseVerificationPresenter(BaseVerificationMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * 获得验证码
     */
    @Override
    public void v2pSendCode(SliderReqBean sliderReqBean, int codeType) {
        // The fields are filled from the intent only on the first call, but the send below reads
        // the intent again into locals.
        if (number.isEmpty()) {
            countryCode = iView.p2vGetIntentCountryCode();
            number = iView.p2vGetIntentPhoneNumber();
        }
        iView.p2vShowLoading();
        String countryCode = iView.p2vGetIntentCountryCode();
        String phone = iView.p2vGetIntentPhoneNumber();
        // codeType 1 sends by SMS with a message ending in the phone number, 2 by WhatsApp and 3
        // by voice call; any other value sends nothing and leaves the loading indicator shown.
        if (codeType == 1) {
            iModel.p2mSendCode(countryCode, phone, getSMSType(), sliderReqBean, BLResUtils.getString(R.string.mine_have_phone_send) + phone);
        } else if (codeType == 2) {
            iModel.p2mSendCode(countryCode, phone, getSMSType(), sliderReqBean, BLResUtils.getString(R.string.mine_have_WhatsApp_send));
        }else if (codeType ==3){
            iModel.p2mSendVoiceCode(countryCode, phone, getSMSType(), sliderReqBean, BLResUtils.getString(R.string.mine_toast_code_phone_call));
        }
    }

    /**
     * 检查验证码是否符合要求
     */
    @Override
    public void v2pCheckOutVerification(String code) {
        // For example "123" returns here, while "1234" goes on to the phone check.
        if (code.length() != verificationLength) {
            return;
        }
        if (iView.p2vGetIntentPhoneNumber().isEmpty()) {
            return;
        }
        iView.p2vCheckSuccess();
    }


    /**
     * 验证验证码
     */
    @Override
    public void v2pCheckSmsCode() {
        // Uses the cached number and country code, filling them from the intent if no send has
        // happened yet.
        if (number.isEmpty()) {
            countryCode = iView.p2vGetIntentCountryCode();
            number = iView.p2vGetIntentPhoneNumber();
        }
        iView.p2vShowLoading();
        iModel.p2mCheckSmsCode(number, iView.p2vGetEditCode(), getSMSType(), countryCode);
    }

    /**
     * 验证成功
     */
    @Override
    public void m2pCheckSuccess() {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
    }

    @Override
    public void m2pCheckError(String msg) {
        if (!isAttach()) {
            return;
        }
        // An auto-filled code failed, so the bean is dropped to stop isDownSMSBeanInterval pausing
        // the loop again, and the countdown resumes from where it stopped.
        if (((BaseVerificationActivity)iView).isAutoCodeCheck()) {
            ((BaseVerificationActivity)iView).smsBean = null;
            if (down>0){
                countDown();
            }
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
        iView.p2vClearEditCode();
    }

    @Override
    public void m2pSendCodeSuccess(SMSCodeBean responseBean, String message) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
        iView.p2vSendSmsSuccess(responseBean);
    }

    @Override
    public void mv2SendError(String errorMessage) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMessage);
    }

    @Override
    public int getSMSType() {
        return type;
    }

    /**
     * 开始倒计时
     *
     * @param codeCountTime 时间
     */
    @Override
    public void v2pStartCountDown(int codeCountTime) {
        // down is stored before the attach check, so a later resume still sees the requested
        // value.
        this.down = codeCountTime;
        if (!isAttach()) {
            return;
        }
        iView.p2vShowResendSms(View.GONE);
        iView.p2vShowCountDown(true);
        iView.p2vCountDown(down);
        countDown();
    }
    @Override
    public void v2pStartCountDown() {
        v2pStartCountDown(COUNTDOWN);
    }



    //自动倒计时
    private void countDown() {
        if (!isAttach()) {
            return;
        }
        // The view may auto-fill the code here and pause the loop; e.g. with initDownTime 60 and
        // interval 5, it stops when down reaches 55.
        if (((BaseVerificationActivity)iView).isDownSMSBeanInterval(down)) {
            return;
        }
        // At zero the count is shown as 0, the resend link returns and the countdown hides.
        if (down == 0) {
            iView.p2vCountDown(down);
            iView.p2vShowResendSms(View.VISIBLE);
            iView.p2vShowCountDown(false);
            return;
        }
        // Each tick waits one second, decrements, redraws and recurses; a detached view ends the
        // chain on the next tick.
        x.task().postDelayed(() -> {
            down = down - 1;
            if (!isAttach()) {
                return;
            }
            iView.p2vCountDown(down);
            countDown();
        }, 1000);
    }

}
