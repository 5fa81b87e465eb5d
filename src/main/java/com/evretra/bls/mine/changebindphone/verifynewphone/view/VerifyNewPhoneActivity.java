/*
 * Drives the screen that checks the SMS code sent to the new phone number while changing the bound
 * phone, on top of BaseVerificationActivity. openSelf packs the number, country code, a source
 * value and the received SMSCodeBean into the intent for the base screen to read. When the
 * presenter reports that the check passed, the view hands control back to the presenter to verify
 * the code. When it reports that the change succeeded, the view waits the shared jump delay and
 * then leaves for MineSetActivity with the success tag.
 */
package com.evretra.bls.mine.changebindphone.verifynewphone.view;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;
import com.evretra.bls.mine.base.baseverification.view.BaseVerificationActivity;
import com.evretra.bls.mine.changebindphone.verifynewphone.interfaces.VerifyNewPhoneMVP;
import com.evretra.bls.mine.changebindphone.verifynewphone.presenter.ImpVerifyNewPhonePresenter;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.common.MineValue;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.SMSCodeBean;

import org.xutils.x;

public class VerifyNewPhoneActivity extends BaseVerificationActivity implements VerifyNewPhoneMVP.IView {

    /**
     * One presenter instance is created with the activity and returned by both attachPresenter and
     * getPresenter, so the MVP base and the verification base drive the same object.
     */
    private final VerifyNewPhoneMVP.IPresenter iPresenter = new ImpVerifyNewPhonePresenter(this);

    public static void openSelf(Activity activity, String phoneNumber, String countryCode, int source, SMSCodeBean smsCodeBean) {
        Intent intent = new Intent(activity, VerifyNewPhoneActivity.class);
        intent.putExtra(MinePageParameter.PAGE_VALUE_COUNTRY, countryCode);
        intent.putExtra(MinePageParameter.PAGE_VALUE_PHONE, phoneNumber);
        // The source value is stored under a literal key, not a MinePageParameter constant, so any
        // reader must use the same string.
        intent.putExtra("action_type", source);
        intent.putExtra(MinePageParameter.PAGE_VALUE_SMS_CODE_BEAN, smsCodeBean);
        activity.startActivity(intent);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.mine_login_edit_verification_1);
    }


    @Override
    protected int getActivityType() {
        return 2;
    }

    @Override
    protected BaseVerificationMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vCheckSuccess() {
        // Round trip: the presenter's check result comes back here and is sent straight back to
        // the presenter to check the SMS code.
        iPresenter.v2pCheckSmsCode();
    }

    @Override
    public void p2vChangeSuccess() {
        // Hiding the keyboard, showing the message and opening MineSetActivity run together after
        // MineValue.PAGE_JUMP_DELAY rather than at once.
        x.task().postDelayed(() -> {
            hideSoftInput();
            p2vShowMessage(getResources().getString(R.string.mine_personal_modify_success));
            MineSetActivity.openSelf(this, MinePageParameter.PAGE_TAG_SUCCESS);
        }, MineValue.PAGE_JUMP_DELAY);
    }

}
