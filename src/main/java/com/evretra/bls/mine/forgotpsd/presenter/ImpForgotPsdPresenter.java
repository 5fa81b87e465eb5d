/*
 * Drives the forgot-password screen: it validates the typed email, toggles the clear icon, and on
 * a send request shows loading and asks the model to send the code. It then either opens the
 * result screen or shows the error message. Both model callbacks check isAttach first, so a view
 * that is no longer attached is never touched.
 */
package com.evretra.bls.mine.forgotpsd.presenter;

import android.app.Activity;
import android.view.View;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.forgotpsd.forgotresult.view.ForgotResultActivity;
import com.evretra.bls.mine.forgotpsd.interfaces.ForgotPsdMVP;
import com.evretra.bls.mine.forgotpsd.model.ImpForgotPsdModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.commonlib.utils.ValidateUtil;
import com.galvenia.common.utils.BLResUtils;

public class ImpForgotPsdPresenter extends ImpBasePresenter implements ForgotPsdMVP.IPresenter {

    private final ForgotPsdMVP.IView iView;
    /**
     * Built in the field initializer with this, before the constructor assigns iView; the model
     * only stores the reference, so iView is never read too early.
     */
    private final ForgotPsdMVP.IModel iModel = new ImpForgotPsdModel(this);

    public ImpForgotPsdPresenter(ForgotPsdMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pCheckOut() {
        if (!verifyEmail()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_sign_email_valid));
            return;
        }

        iView.p2vVerifySuccess();

    }


    @Override
    public void v2pEditContentChange() {
        // An empty field hides the clear icon (GONE), and any text shows it (VISIBLE).
        iView.p2vSetDeleteImageVisibility(iView.p2vGetAccountEditContent().isEmpty() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void v2pSendEmailCode(SliderReqBean sliderReq) {
        iView.p2vShowLoading();
        iModel.p2mSendEmailCode(iView.p2vGetAccountEditContent(), sliderReq);
    }

    @Override
    public void m2pSendCodeSuccess() {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_send_success));
        iView.p2vHideSoft();

        ForgotResultActivity.openSelf(((Activity) iView.p2vGetContext()), iView.p2vGetAccountEditContent());
    }

    @Override
    public void m2pSendCodeFailure(String message) {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    private boolean verifyEmail() {
        String emailInput = iView.p2vGetAccountEditContent();
        if (emailInput.isEmpty()) {
            return false;
        }
        // An empty input returns false before the validator runs; otherwise the whole string and
        // its full length go to checkEmail.
        return ValidateUtil.getInstance().checkEmail(emailInput, emailInput.length());
    }
}
