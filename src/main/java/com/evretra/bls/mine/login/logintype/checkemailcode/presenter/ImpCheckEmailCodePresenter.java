/*
 * Drives the email-code screen: it remembers the flow type, email and password handed over by the
 * view, chooses between verifying a code and registering, and runs a one-second resend countdown.
 * Requests go to the model it creates, and results return through the m2p methods. Each of those
 * first checks isAttach() so a closed screen is not touched, then hides loading and updates the
 * view. The countdown restarts after every successful send, and a generation counter stops the
 * older chain.
 */
package com.evretra.bls.mine.login.logintype.checkemailcode.presenter;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.logintype.checkemailcode.interfaces.CheckEmailCodeMVP;
import com.evretra.bls.mine.login.logintype.checkemailcode.model.ImpCheckEmailCodeModel;
import com.evretra.bls.mine.login.logintype.checkemailcode.view.CheckEmailCodeActivity;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.SendMsgController;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.utils.BLResUtils;

public class ImpCheckEmailCodePresenter extends ImpBasePresenter implements CheckEmailCodeMVP.IPresenter {

    private final CheckEmailCodeMVP.IModel iModel;
    private final CheckEmailCodeMVP.IView iView;
    /**
     * type, email and pwd are set only in v2pDownCode, so v2pVerify and v2pSendEmailCode rely on
     * it having run first.
     */
    private int type;
    private String email;
    private String pwd;
    /**
     * Seconds left before another code may be requested.
     */
    private int down = 0;
    /**
     * Bumped on every successful send; a pending tick that captured an older value drops itself.
     */
    private int countDownGen = 0;

    public ImpCheckEmailCodePresenter(CheckEmailCodeMVP.IView iView) {
        super(iView);
        this.iModel = new ImpCheckEmailCodeModel(this);
        this.iView = iView;
    }


    @Override
    public void v2pDownCode(int type, String email, String pwd) {
        this.type = type;
        this.email = email;
        this.pwd = pwd;
        // The remaining seconds come from SendMsgController keyed by the email and are shown at
        // once, before ticking starts.
        int lastDown = SendMsgController.getInstance().getTimeByPhone(email);
        down = lastDown;
        iView.p2vCountDown(lastDown);
        iView.p2vShowCountDown(true);
        countDown();
    }

    @Override
    public void v2pVerify() {
        iView.p2vShowLoading();
        // The reset-email flow only checks the code; every other type registers with the stored
        // email, password and the entered code.
        if (type == CheckEmailCodeActivity.TYPE_RESET_EMAIL) {
            iModel.p2mVerifyCode(iView.p2vGetCode(), type);
        } else {
            iModel.p2mRegisterByEmail(email, pwd, iView.p2vGetCode());
        }

    }

    @Override
    public void m2pRegisterSuccess() {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vRegisterSuccess();
    }


    @Override
    public void m2pUnBindPhone(UserInfo ent) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vUnBindPhone(ent);
    }


    @Override
    public void m2pRegisterFailure(String message) {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void v2pSendEmailCode(SliderReqBean sliderReqBean) {
        iView.p2vShowLoading();
        iModel.p2mSendEmailCode(email, type, sliderReqBean);
    }

    @Override
    public void m2pSendCodeSuccess() {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_send_success));
        // Invalidates the tick already scheduled so only the new chain counts down; otherwise two
        // chains would each subtract one per second.
        countDownGen++;

        int lastDown = SendMsgController.getInstance().getTimeByPhone(email);
        down = lastDown;
        iView.p2vCountDown(lastDown);
        iView.p2vShowCountDown(true);
        countDown();

    }

    /**
     * Ticks once per second on the main thread. For example, with down at 3 the view shows 2, 1
     * and 0 over three seconds, and the call at 0 hides the countdown and shows the get-code
     * button again.
     */
    private void countDown() {
        if (!isAttach()) {
            return;
        }
        if (down == 0) {
            iView.p2vCountDown(down);
            iView.p2vShowCountDown(false);
            return;
        }
        final int gen = countDownGen;
        SimpleTask.postDelayed2MainUIThread(new Runnable() {
            @Override
            public void run() {
                // A newer send has started a fresh chain, so this stale tick stops here.
                if (gen != countDownGen) {
                    return;
                }
                down = down - 1;
                if (isAttach()) {
                    iView.p2vCountDown(down);
                    countDown();
                }
            }
        }, 1000);
    }

    @Override
    public void m2pSendCodeFailure(String message) {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pVerifyFailure(String message) {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pVerifySuccess() {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        // Only the reset-email type navigates on a verified code; registration reports through
        // m2pRegisterSuccess instead.
        if (type == CheckEmailCodeActivity.TYPE_RESET_EMAIL) {
            iView.p2vToResetEmail();
        }

    }


}
