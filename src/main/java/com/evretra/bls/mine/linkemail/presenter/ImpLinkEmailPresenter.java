/*
 * Validates the email link screen's input and drives its send-code and bind flow. View events are
 * checked here before the model is called, and model results update the view and start a
 * sixty-second resend countdown. Every model callback returns early once isAttach() is false. The
 * down counter is shared by m2pSendCodeSuccess and the delayed countdown steps.
 */
package com.evretra.bls.mine.linkemail.presenter;

import android.view.View;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.linkemail.interfaces.LinkEmailMVP;
import com.evretra.bls.mine.linkemail.model.ImpLinkEmailModel;
import com.evretra.bls.mine.linkemail.view.LinkEmailActivity;
import com.evretra.bls.mine.mineset.entity.MineEmailChangeEvent;
import com.evretra.bls.mine.setpassword.view.SetPasswordActivity;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ValidateUtil;
import com.galvenia.common.utils.BLResUtils;

public class ImpLinkEmailPresenter extends ImpBasePresenter implements LinkEmailMVP.IPresenter {

    private final LinkEmailMVP.IModel iModel = new ImpLinkEmailModel(this);

    private final LinkEmailMVP.IView iView;

    /**
     * Seconds left on the resend timer; it is 0 when no timer is running.
     */
    private int down = 0;
    private final int DEFAULT_DOWN = 60;

    public ImpLinkEmailPresenter(LinkEmailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void v2pCheckOut() {

        // Only a valid email reaches the slider check in the view; otherwise just the message is
        // shown.
        if(!verifyEmail()){
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_sign_email_valid));
            return;
        }
        iView.p2vVerifySuccess();
    }

    @Override
    public void v2pLink() {
        if(!verifyEmail()){
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_sign_email_valid));
            return;
        }
        // Here the code only has to be non-empty. Its four-character length only gates the Link
        // button in setButtonState.
        if(iView.p2vGetCode().isEmpty()){
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_login_edit_verification));
            return;
        }
        iView.p2vShowLoading();
        iModel.p2mBindEmail(iView.p2vGetEditContent(), iView.p2vGetCode(), iView.p2vGetType());
    }

    @Override
    public void v2pSendCode(SliderReqBean sliderReqBean) {
        iView.p2vShowLoading();
        // Bind mode sends type 6 and any other mode sends 3. sliderReqBean is null when no slider
        // check was needed.
        iModel.p2mSendEmailCode(iView.p2vGetEditContent(), iView.p2vGetType() == LinkEmailActivity.TYPE_BIND_EMAIL ? 6 : 3, sliderReqBean);
    }

    @Override
    public void v2pEditChange() {
        setButtonState();
    }

    @Override
    public void m2pSendCodeSuccess() {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_send_success));
        // For example, down becomes 60 and 60s shows at once. The first decrement follows a second
        // later, while the timer takes the place of Get code.
        down = DEFAULT_DOWN;
        iView.p2vCountDown(DEFAULT_DOWN);
        countDown();
        iView.p2vShowCountDown(true);
        iView.p2vShowkeyboard();
    }

    @Override
    public void m2pSendCodeFailure(String error) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(error);
    }

    @Override
    public void m2pBindFailure(String failure) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(failure);
    }

    @Override
    public void m2pBindSuccess() {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_set_Link_notice_Linking));
        PersonaInfoUtil.saveEmail(iView.p2vGetEditContent());
        LoginUtil.saveEmail(iView.p2vGetEditContent());
        EventBusUtil.post(new MineEmailChangeEvent());
        // The set-password screen opens only for a screen started with isNeedSetPassword, and the
        // view must be a LinkEmailActivity for this cast.
        if (((LinkEmailActivity)iView).isNeedSetPassword) {
            SetPasswordActivity.openSelf(((LinkEmailActivity)iView).p2vGetContext(), PersonaInfoUtil.hasPassword(), false);
        }
        iView.p2vFinish();
    }

    /**
     * Link is enabled only for a non-empty email with a code of exactly four characters, and it is
     * switched only when its state differs. For example, a three-character code disables an
     * enabled Link. Get code and the clear icon follow only whether the email is empty.
     */
    private void setButtonState(){
        boolean isEnable = iView.p2vGetSureButtonEnable();
        boolean isEmpty = iView.p2vGetEditContent().isEmpty();

        boolean isCode = iView.p2vGetCode().length() == 4;
        verifyEmail();
        if(!isEmpty && !isEnable && isCode){
            iView.p2vSetSureButtonAble();
        }else if((isEmpty || !isCode) && isEnable){
            iView.p2vSetSureButtonEnable();
        }

        iView.p2vSetGetCodeAble(!isEmpty);
        iView.p2vSetDeleteImageHide(isEmpty? View.GONE : View.VISIBLE);
    }

    /**
     * Each step waits 1000 ms, decrements down, shows it and recurses. At 0 it shows 0s and brings
     * Get code back, so a start of 60 ends after 60 steps. Detaching the view stops the chain.
     */
    private void countDown(){
        if(!isAttach()){
            return;
        }
        if(down == 0){
            iView.p2vCountDown(down);
            iView.p2vShowCountDown(false);
        }else{
            SimpleTask.postDelayed2MainUIThread(()-> {
                down--;
                if(isAttach()){
                    iView.p2vCountDown(down);
                    countDown();
                }
            }, 1000);
        }
    }

    private boolean verifyEmail(){
        String email = iView.p2vGetEditContent();
        return ValidateUtil.getInstance().checkEmail(email, email.length());
    }
}
