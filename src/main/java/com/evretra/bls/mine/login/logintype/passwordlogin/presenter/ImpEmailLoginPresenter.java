/*
 * Validates the login or sign-up form held by the view. It then either sends a login request
 * through the model or, for type 1, tells the view that validation passed. It can also request an
 * email verification code and, once the code is sent, opens CheckEmailCodeActivity in sign-up mode
 * with the entered account and password. Each model callback first checks isAttach, so results
 * that arrive after the view detaches are ignored, and otherwise hides loading before updating the
 * view.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.presenter;

import android.app.Activity;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.login.logintype.checkemailcode.view.CheckEmailCodeActivity;
import com.evretra.bls.mine.login.logintype.passwordlogin.interfaces.PasswordLoginMVP;
import com.evretra.bls.mine.login.logintype.passwordlogin.model.ImpEmailLoginModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.commonlib.utils.ValidateUtil;
import com.galvenia.common.utils.BLResUtils;

public class ImpEmailLoginPresenter extends ImpBasePresenter implements PasswordLoginMVP.IPresenter {
    private final PasswordLoginMVP.IView iView;
    private final PasswordLoginMVP.IModel iModel;


    public ImpEmailLoginPresenter(PasswordLoginMVP.IView iView) {
        super(iView);
        this.iView = iView;
        // The model keeps this presenter as its callback target.
        this.iModel = new ImpEmailLoginModel(this);
    }

    @Override
    public void v2pLogin() {

        // An empty account stops validation here. Type 1 and other types show different messages.
        if (iView.p2vGetAccountEditContent().isEmpty()) {
            if (iView.p2vGetType() == 1) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.mine_sign_email_valid));
            } else {
                iView.p2vShowMessage(BLResUtils.getString(R.string.sign_in_email_id_valid));
            }
            return;
        }
        //判断是不是手机号或者邮箱
        if ((iView.p2vGetType() == 1 || !isNumber()) && !verifyEmail()) {
            // Reached when checkEmail fails and either the type is 1 or the account contains a
            // non-digit. For example, "12345" skips the email check unless the type is 1.
            if (iView.p2vGetType() == 1) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.mine_sign_email_valid));
            } else {
                iView.p2vShowMessage(BLResUtils.getString(R.string.sign_in_email_id_valid));
            }

            return;
        }

        if (!verifyPassword()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return;
        }

        // The agreement failure is shown with ToastUtil rather than the view's message method.
        if (!iView.p2vIsAgreeAgreement()){
            ToastUtil.show( BLResUtils.getString(R.string.mine_login_register_checked));
            return;
        }

        // Type 1 stops after validation and hands control to the view. Other types show loading
        // and send the login request, whose result comes back through the m2p callbacks.
        if (iView.p2vGetType() == 1) {
            iView.p2vVerifySuccess();
        }else {
            iView.p2vShowLoading();
            iModel.p2vPasswordLogin(iView.p2vGetAccountEditContent(), iView.p2vGetPasswordEditContent());
        }
    }

    /**
     * Returns true only when every character is a digit. An empty account would count as numeric,
     * but v2pLogin rejects empty input before calling this.
     */
    private boolean isNumber() {
        char[] chars = iView.p2vGetAccountEditContent().toCharArray();
        for (char aChar : chars) {
            if (!Character.isDigit(aChar)) {
                return false;
            }
        }
        return true;
    }

    private boolean verifyEmail() {
        String account = iView.p2vGetAccountEditContent();
        return ValidateUtil.getInstance().checkEmail(account, account.length());
    }

    /**
     * Accepts a non-empty password of at least 6 characters that also passes isCorrectPassword.
     * Each failed check shows the password-rule message before returning false.
     */
    private boolean verifyPassword() {
        int minLength = 6;
        String password = iView.p2vGetPasswordEditContent();
        if (password.isEmpty()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return false;
        }
        if (password.length() < minLength) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return false;
        }
        boolean correctPassword = ValidateUtil.getInstance().isCorrectPassword(password);
        if (!correctPassword) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
        }
        return correctPassword;
    }

    @Override
    public void m2pLoginError(String errMsg) {
        // Hides the loading indicator shown in v2pLogin; m2pLoginSuccess and m2pAccountNotExist
        // hide it too.
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(errMsg);
    }

    @Override
    public void m2pLoginSuccess() {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vLoginSuccess();
    }

    @Override
    public void m2pAccountNotExist(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        // The positive button sends the user to the login-type screen. The negative button has no
        // listener attached.
        new BlsAlertDialog(iView.p2vGetContext(), 1)
                .builder()
                .setMsg(msg)
                .setNegativeButton(BLResUtils.getString(R.string.main_bind_email_dialog_cancel), null)
                .setPositiveButton(BLResUtils.getString(R.string.mine_sign_create_immediately), view -> {
                    iView.p2vToLoginTypeActivity();
                }).show();
    }

    @Override
    public void v2pSendEmailCode(SliderReqBean sliderReqBean) {
        // Loading is hidden later in m2pSendCodeSuccess or m2pSendCodeFailure.
        iView.p2vShowLoading();
        iModel.p2mSendEmailCode(iView.p2vGetAccountEditContent(), sliderReqBean);

    }

    @Override
    public void m2pSendCodeSuccess() {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        // Account and password are read from the view again at this point, so edits made while the
        // code was being sent are what get passed on. The view's context must be an Activity for
        // these casts. The current intent's from_tag_key extra is forwarded, defaulting to
        // FROM_TAG_NORMAL.
        CheckEmailCodeActivity.openSelf(((Activity) iView.p2vGetContext()),
                iView.p2vGetAccountEditContent(),
                iView.p2vGetPasswordEditContent(), CheckEmailCodeActivity.TYPE_SIGN_UP,
                ((Activity) iView.p2vGetContext()).getIntent().getIntExtra("from_tag_key", MinePageParameter.FROM_TAG_NORMAL));
    }

    @Override
    public void m2pSendCodeFailure(String message) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }
}
