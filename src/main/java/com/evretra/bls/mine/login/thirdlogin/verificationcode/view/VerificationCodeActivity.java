/*
 * Hosts the SMS-code screen used to bind a phone and delegates its logic to a presenter. That
 * presenter is built in the constructor, so it exists before onCreate passes it the intent.
 * openSelf packs the phone, country code, payload and origin tag into the intent, and the
 * presenter later reads the payload back through p2vGetIntentData. After binding succeeds, the
 * screen waits briefly and then picks a destination from the origin tag and from whether a payload
 * was given. A BindPhoneSuccessEvent closes the screen.
 */
package com.evretra.bls.mine.login.thirdlogin.verificationcode.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;
import com.evretra.bls.mine.base.baseverification.view.BaseVerificationActivity;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.event.BindPhoneSuccessEvent;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.interfaces.VerificationCodeMVP;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.presenter.ImpVerificationCodePresenter;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class VerificationCodeActivity extends BaseVerificationActivity implements VerificationCodeMVP.IView {
    private final VerificationCodeMVP.IPresenter iPresenter;

    public VerificationCodeActivity() {
        this.iPresenter = new ImpVerificationCodePresenter(VerificationCodeActivity.this);
    }

    /**
     * These extra keys must match the ones read back here: "action_tag" holds the payload and
     * "from_tag_key" the origin. Both are read in p2vBindSuccess and p2vGetIntentUid.
     */
    public static void openSelf(@NonNull Activity activity, String phoneNumber, String countryCode, int actions, SMSCodeBean smsCodeBean, Serializable data, int from_tag) {
        Intent intent = new Intent(activity, VerificationCodeActivity.class);
        intent.putExtra("action_type", actions);
        intent.putExtra("action_tag", data);
        intent.putExtra("from_tag_key", from_tag);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("SMSCodeBean", smsCodeBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPresenter.v2pInitData(getIntent());
    }

    @Override
    protected int getActivityType() {
        return 1;
    }

    @Override
    protected BaseVerificationMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Nullable
    @Override
    protected String getTitleText() {
        return null;
    }

    @NonNull
    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vCheckSuccess() {
        // When a successful check is reported to the view, control goes back to the presenter,
        // which sends the code with the phone number cached from the intent.
        iPresenter.v2pCheckSmsCode();
    }

    @Override
    public void p2vBindSuccess() {
        // The work runs 300 ms later on the xutils task handler.
        x.task().postDelayed(() -> {
            hideSoftInput();
            // A missing origin tag defaults to FROM_TAG_NORMAL. The auth origin always goes to the
            // auth login flow. Otherwise, no payload opens MineSetActivity on CHANGE_PHONE, while
            // a payload leads to the normal login flow.
            int fromType = getIntent().getIntExtra("from_tag_key", MinePageParameter.FROM_TAG_NORMAL);
            if (fromType == MinePageParameter.FROM_TAG_AUTH) {
                p2vShowMessage(getResources().getString(R.string.mine_toast_login_success));
                PageJumpUtil.startAuthLogin(MinePageParameter.PAGE_TAG_SUCCESS);
            } else {
                if (p2vGetIntentData() == null) {
                    p2vShowMessage(getResources().getString(R.string.mine_set_Link_notice_Linking));
                    MineSetActivity.openSelf(this, MineSetActivity.CHANGE_PHONE);
                } else {
                    p2vShowMessage(getResources().getString(R.string.mine_toast_login_success));
                    PageJumpUtil.startNormalLogin(MinePageParameter.PAGE_TAG_SUCCESS);
                }
            }
        }, 300);
    }

    @Override
    public Serializable p2vGetIntentData() {
        return getIntent().getSerializableExtra("action_tag");
    }

    /**
     * Returns the logged-in user's id when there is no payload, and the payload's uid for a
     * UserInfo. Any other type, such as a ThirdBindBean, gives an empty string.
     */
    @Override
    public String p2vGetIntentUid() {
        Serializable data = getIntent().getSerializableExtra("action_tag");
        if (data == null) {
            return String.valueOf(LoginUtil.getUserId());
        } else if (data instanceof UserInfo) {
            return String.valueOf(((UserInfo) data).getUid());
        } else {
            return "";
        }
    }


    /**
     * Delivered on the main thread. Any posted BindPhoneSuccessEvent finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccess(BindPhoneSuccessEvent event) {
        finish();
    }
}
