/*
 * Drives the set or reset password screen: it reads field values from the view, validates them,
 * picks a model call and relays the result. The confirm action v2pCheckOut runs through an
 * AndroidAOP join point carrying @BLFastClickLimit, which reaches the real checks through the
 * invoke class. The presenter keeps one piece of state, the password visibility toggle. Results
 * come back through the m2p methods, which drop them once the view is detached.
 */
package com.evretra.bls.mine.setpassword.presenter;

import android.view.View;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.setpassword.interfaces.SetPasswordMVP;
import com.evretra.bls.mine.setpassword.model.ImpSetPasswordModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.commonlib.utils.ValidateUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

public class ImpSetPasswordPresenter extends ImpBasePresenter implements SetPasswordMVP.IPresenter {

    private volatile AndroidAopJoinPoint checkOutJoinPoint;

    /**
     * The model receives this presenter during field initialisation. The model's constructor only
     * stores it, and callbacks arrive later from network replies.
     */
    private final SetPasswordMVP.IModel iModel = new ImpSetPasswordModel(this);
    private final SetPasswordMVP.IView iView;

    /**
     * The flag starts hidden and is flipped before it is read, so the first toggle shows the
     * password.
     */
    private boolean isVisibilityOne = false;

    public ImpSetPasswordPresenter(SetPasswordMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pPasswordVisibilityStateChange() {
        isVisibilityOne = !isVisibilityOne;
        if (isVisibilityOne) {
            iView.p2vSetPasswordOneVisible();
        } else {
            iView.p2vSetPasswordOneInVisible();
        }
    }

    @AopKeep
    public final void v2pCheckOut$$9cb8071cab6556b395c30e5aa903fd5c$$AndroidAOP() {
        String passwordOne = iView.p2vGetPasswordEditOne();
        String passwordTwo = iView.p2vGetPasswordEditTwo();
        if (passwordOne.isEmpty() || passwordTwo.isEmpty()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return;
        }

        // Both empty and short input give the same rule message. For example, "abc12" has 5
        // characters and stops here.
        if (passwordOne.length() < 6 || passwordTwo.length() < 6) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return;
        }

        if (!passwordOne.equals(passwordTwo)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_twice_password_unify));
            return;
        }

        // ValidateUtil applies whatever remaining password rules exist, and only after the two
        // entries are known to match.
        if (!ValidateUtil.getInstance().isCorrectPassword(passwordOne)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return;
        }
        // Loading starts only once every check has passed. It is hidden again in m2pSetPsdSuccess
        // or m2pSetPasswordError.
        iView.p2vShowLoading();

        // When the view says reset, the old and new passwords go to updatePassword; otherwise only
        // the new one is sent. The new value is read again from the first field rather than taken
        // from passwordOne.
        if (iView.p2vIsReset()) {
            iModel.p2mResetPsd(iView.p2vGetOldPsd(), iView.p2vGetPasswordEditOne());
        } else {
            iModel.p2vSetNewPassword(iView.p2vGetPasswordEditOne());
        }


    }

    @Override
    public void v2pEditPasswordChange() {
        setPasswordEye();
    }

    private void setPasswordEye() {
        // The old-password field's emptiness is compared with the eye state. An empty field with
        // eye true gives GONE, a filled field with eye false gives VISIBLE, and the other two
        // combinations change nothing.
        boolean isEmpty = iView.p2vGetPasswordEditOld().isEmpty();
        boolean eye = iView.p2vGetPasswordEye();
        if (isEmpty && eye) {
            iView.p2vSetEyeVisible(View.GONE);
        } else if (!isEmpty && !eye) {
            iView.p2vSetEyeVisible(View.VISIBLE);
        }
    }

    @Override
    public void m2pSetPsdSuccess(String toast) {
        // A reply that arrives after the view has detached is discarded without touching the view.
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vResettingPasswordSuccess(toast);
    }

    @Override
    public void m2pSetPasswordError(String errorMessage) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMessage);
    }

    /**
     * Dispatches the checks through the AndroidAOP join point, created lazily once.
     */
    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pCheckOut() {
        try {
            // This is double-checked locking on the volatile field, so the point is built once and
            // other threads see it only after it is fully configured.
            if (checkOutJoinPoint == null) {
                synchronized (this) {
                    if (checkOutJoinPoint == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_mine_setpassword_presenter_ImpSetPasswordPresenter$Invoke09d22b87bdf5a2f62d6b21289607b1ef",
                                ImpSetPasswordPresenter.class, "v2pCheckOut",
                                "v2pCheckOut$$9cb8071cab6556b395c30e5aa903fd5c$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpSetPasswordPresenter$Invoke09d22b87bdf5a2f62d6b21289607b1ef(),
                                false);
                        checkOutJoinPoint = point;
                    }
                }
            }
            // Runs the join point's chain, which ends in the invoke class calling the checkout
            // body on this instance.
            checkOutJoinPoint.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing, so checked exceptions leave undeclared and
        // unwrapped.
        throw (T) thrown;
    }
}
