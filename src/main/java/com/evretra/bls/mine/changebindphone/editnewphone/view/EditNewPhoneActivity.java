/*
 * Screen where the user types the new number during a phone change, filling the base bind-phone
 * layout with its own title, notice, hint and button texts. Once the number is reported verified,
 * it asks CheckSliderUtil whether a slider check is needed. If so, it launches the slider web
 * page; if not, it has the presenter send the SMS code directly. After the code is sent, it hides
 * the keyboard and opens VerifyNewPhoneActivity after a short delay.
 */
package com.evretra.bls.mine.changebindphone.editnewphone.view;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;
import com.evretra.bls.mine.base.basebindphone.view.BaseBindPhoneActivity;
import com.evretra.bls.mine.changebindphone.editnewphone.presenter.ImpEditNewPhonePresenter;
import com.evretra.bls.mine.changebindphone.verifynewphone.view.VerifyNewPhoneActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;

import org.xutils.x;

public class EditNewPhoneActivity extends BaseBindPhoneActivity implements BaseBindPhoneMVP.IView {

    /**
     * Created during field initialisation, so the presenter exists before any lifecycle callback;
     * getPresenter and attachPresenter both return this single instance.
     */
    private final BaseBindPhoneMVP.IPresenter iPresenter = new ImpEditNewPhonePresenter(this);

    @Override
    protected BaseBindPhoneMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.mine_change_Link_phone);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    public static void openSelf(Activity activity) {
        activity.startActivity(new Intent(activity, EditNewPhoneActivity.class));
    }

    @Override
    protected String getButtonText() {
        return getResources().getString(R.string.mine_next_step);
    }

    @Override
    protected String getNoticeText() {
        return getResources().getString(R.string.mine_Link_phone_notice_new_phone);
    }

    @Override
    protected String getEditHitText() {
        return getResources().getString(R.string.mine_Link_phone_edit_new_phone_1);
    }

    @Override
    protected String getDefaultText() {
        // Empty so the input starts blank instead of showing an existing number.
        return "";
    }

    @Override
    public void p2vVerifySuccess() {
        String number = p2vGetEditContent();
        String currentCountryCode = iPresenter.v2pGetCountryCode();
        // Loading is shown before the asynchronous check and hidden in its callback, whichever
        // branch is taken.
        p2vShowLoading();
        CheckSliderUtil.checkSlider(number, currentCountryCode, isNeedSlider -> {
            p2vHideLoading();
            if (isNeedSlider) {
                // The value 3 matches what ImpEditNewPhonePresenter sends with the SMS request,
                // and the number and country code are those captured before the check.
                sliderAuthLauncher.launch(PageJumpUtil.getPhoneSliderWebAuthIntent(3, number, currentCountryCode));
            } else {
                // A null bean means no slider result accompanies the SMS request.
                iPresenter.v2pSendSms(null);
            }
        });
    }

    @Override
    public void p2vSendCodeSuccess(String countryCode, SMSCodeBean smsCodeBean) {
        hideSoftInput();
        // Runs after 300 ms on the xUtils task queue, once the keyboard has been told to hide. The
        // number is read from the edit field when the delayed task runs, not when the code was
        // sent.
        x.task().postDelayed(() -> VerifyNewPhoneActivity.
                openSelf(EditNewPhoneActivity.this, p2vGetEditContent(), countryCode,
                        iPresenter.v2pGetSendSmsWay(), smsCodeBean), 300L);
    }
}
