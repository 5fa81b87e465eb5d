/*
 * Runs the first step of changing the bound phone, where the user types the currently bound
 * number; BaseBindPhoneActivity builds the page from the text getters and drives getPresenter.
 * After the presenter reports the input as verified, this view asks it to match the number against
 * the current binding. When the presenter then calls p2vToEditNewPhone, the flow moves on to
 * EditNewPhoneActivity. An SMS-code success callback is part of the view contract, but this screen
 * takes no action on it.
 */
package com.evretra.bls.mine.changebindphone.view;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;
import com.evretra.bls.mine.base.basebindphone.view.BaseBindPhoneActivity;
import com.evretra.bls.mine.changebindphone.editnewphone.view.EditNewPhoneActivity;
import com.evretra.bls.mine.changebindphone.interfaces.ChangeBindPhoneMVP;
import com.evretra.bls.mine.changebindphone.presenter.ImpChangeBindPhonePresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.SMSCodeBean;

/**
 * @Description： 修改手机号Activity
 */

public class ChangeBindPhoneActivity extends BaseBindPhoneActivity implements ChangeBindPhoneMVP.IView {

    /**
     * A single presenter is shared by getPresenter for the bind-phone base and attachPresenter for
     * the MVP base.
     */
    private final ChangeBindPhoneMVP.IPresenter iPresenter = new ImpChangeBindPhonePresenter(this);

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ChangeBindPhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected BaseBindPhoneMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.mine_Link_phone_edit_old_phone);
    }

    @Override
    protected String getNoticeText() {
        return getResources().getString(R.string.mine_Link_phone_notice_old_phone);
    }

    @Override
    protected String getEditHitText() {
        return getResources().getString(R.string.mine_Link_phone_edit_old_phone_1);
    }

    @Override
    protected String getDefaultText() {
        // An empty default leaves the input blank when the page opens.
        return "";
    }

    @Override
    protected String getButtonText() {
        return getResources().getString(R.string.mine_next_step);
    }


    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vVerifySuccess() {
        // Verification passing is not the end; the current-phone match runs next and decides
        // whether p2vToEditNewPhone is called.
        iPresenter.v2pMatchCurrentPhone();
    }

    @Override
    public void p2vToEditNewPhone() {
        // This activity is left open; the new-phone screen is started on top of it.
        EditNewPhoneActivity.openSelf(this);
    }

    @Override
    public void p2vSendCodeSuccess(String countryCode, SMSCodeBean smsCodeBean) {

    }
}
