/*
 * Drives the screen that sets a new password, or changes an existing one when it is launched with
 * the reset flag, and acts as the view side of a presenter. Launchers put the reset flag and a
 * return-destination flag into the Intent. onCreate reads the reset flag to pick the title and to
 * decide whether the old-password field and the forgot link show. Text watchers on the three
 * fields strip spaces and report each edit to the presenter, which reads the fields back through
 * the p2v getters and drives the eye icon, the loading display and the result. The forgot link
 * goes through a join point before its routing body runs.
 */
package com.evretra.bls.mine.setpassword.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.forgetPassword.ForgetPasswordPhoneActivity;
import com.evretra.bls.mine.forgotpsd.view.ForgotPsdActivity;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.mine.resetPassword.ResetPasswordSelectActivity;
import com.evretra.bls.mine.setpassword.interfaces.SetPasswordMVP;
import com.evretra.bls.mine.setpassword.presenter.ImpSetPasswordPresenter;
import com.evretra.bls.mine.widget.NullMenuEditText;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.utils.ManufacturerInfoUtils;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;

public class SetPasswordActivity extends BaseSwipeBackActivity implements SetPasswordMVP.IView {

    /**
     * Built at field initialization with this activity as its view, and returned unchanged by
     * attachPresenter, so the base class and the click handlers share one presenter.
     */
    private final SetPasswordMVP.IPresenter iPresenter = new ImpSetPasswordPresenter(this);
    NullMenuEditText etOld;
    NullMenuEditText newPasswordOne;
    NullMenuEditText newPasswordTwo;
    ImageView ivOldPsd;

    String oldStr;

    String oneStr;

    String twoStr;

    // Lazily created join point that routes onClickForgot through the AOP fast-click check
    private volatile AndroidAopJoinPoint onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOPField;

    /**
     * Opens the screen with only the reset flag; without the second extra, a successful save later
     * opens MineSetActivity, because that extra defaults to true.
     */
    public static void openSelf(Activity activity, boolean isReset) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("action_tag", isReset);
        activity.startActivity(intent);
    }

    public static void openSelf(Activity activity, boolean isReset, boolean successBackMineCenter) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("action_tag", isReset);
        intent.putExtra("successBackMineCenter", successBackMineCenter);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object presenter, View view) {
        etOld = view.findViewById(R.id.et_old_psd);
        newPasswordOne = view.findViewById(R.id.et_mine_new_password_one);
        newPasswordTwo = view.findViewById(R.id.et_mine_new_password_two);
        ivOldPsd = view.findViewById(R.id.iv_old_psd);
        // The eye icon, the save button and the forgot link each just forward to the presenter or
        // to the forgot handler.
        view.findViewById(R.id.iv_old_psd).setOnClickListener(v -> {
            onClickVisibleChange();
        });
        view.findViewById(R.id.tv_set).setOnClickListener(v -> {
            onClickCheckOut();
        });
        view.findViewById(R.id.tv_forgot).setOnClickListener(v -> {
            onClickForgot();
        });


    }

    public void onClickVisibleChange() {
        iPresenter.v2pPasswordVisibilityStateChange();
    }

    public void onClickCheckOut() {
        iPresenter.v2pCheckOut();

    }

    @AopKeep
    public final void onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOP() {
        // Routes by which contact details are stored: with both present it opens
        // ResetPasswordSelectActivity, with only a phone it opens ForgetPasswordPhoneActivity, and
        // with no phone it opens ForgotPsdActivity whether or not an email exists.
        boolean phoneIsNull = StringUtil.isEmpty(LoginUtil.getPhone());
        boolean emailIsNull = StringUtil.isEmpty(LoginUtil.getUserEmail());
        if (phoneIsNull || emailIsNull) {
            if (!phoneIsNull) {
                startActivity(new Intent(SetPasswordActivity.this, ForgetPasswordPhoneActivity.class));
            } else {
                ForgotPsdActivity.openSelf(SetPasswordActivity.this);
            }
        } else {
            startActivity(new Intent(SetPasswordActivity.this, ResetPasswordSelectActivity.class));
        }
    }

    @AopKeep
    @BLFastClickLimit
    public void onClickForgot() {
        try {
            // Double-checked locking: the volatile field lets other threads see a fully built join
            // point, so the join point is built once per activity and later clicks skip the lock.
            if (onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOPField == null) {
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint(
                                "com_evretra_bls_mine_setpassword_view_SetPasswordActivity$Invokea33cae9d163ac4741aab24103f976961",
                                SetPasswordActivity.class,
                                "onClickForgot",
                                "onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOP",
                                false,
                                this);
                        // The class, argument and parameter-name lists are empty because the
                        // target takes nothing and returns void.
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[0]);
                        joinPoint.setParamNames(new String[0]);
                        joinPoint.setReturnClass(void.class);
                        // The invoke class casts the target back to this activity and calls the
                        // body method, which is how the join point reaches the routing code.
                        joinPoint.setInvokeMethod(new SetPasswordActivity$Invokea33cae9d163ac4741aab24103f976961(), false);
                        onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOPField = joinPoint;
                    }
                }
            }
            onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_set_password;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String title;
        // The reset flag decides the title, whether the forgot link and the old-password field
        // show, and which field gets the keyboard; etOld and newPasswordOne must already be bound
        // here.
        if (p2vIsReset()) {
            title = getResources().getString(R.string.mine_reset_password);
        } else {
            title = getResources().getString(R.string.mine_set_new_password);

        }

        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(title)
                .showLine()
                .create();
        initEditEvent();
        findViewById(R.id.tv_forgot)
                .setVisibility(p2vIsReset() ? View.VISIBLE : View.GONE);
        etOld.setVisibility(p2vIsReset() ? View.VISIBLE : View.GONE);
        showSoftInput(p2vIsReset() ? etOld : newPasswordOne);
    }

    private void initEditEvent() {
        setEditListener(newPasswordOne);
        setEditListener(newPasswordTwo);
        setEditListener(etOld);
    }

    private void setEditListener(NullMenuEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Spaces are removed by splitting on them and joining the pieces: typing a space
                // after "ab" gives "ab ", which becomes "ab" with the cursor kept at 2. setText
                // fires this watcher again, but that pass finds no space.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    StringBuilder withoutSpaces = new StringBuilder();
                    for (String value : parts) {
                        withoutSpaces.append(value);
                    }
                    editText.setText(withoutSpaces.toString());
                    editText.setSelection(start);
                }
                // In a masked field, a change that removes one character without putting exactly
                // one back clears everything: backspace on a hidden "abcd" gives before 1 and
                // count 0, so the field becomes empty.
                if (editText.getTransformationMethod() instanceof PasswordTransformationMethod
                        && before == 1 && count != 1) {
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the rewrites above, tells the presenter to re-check the
                // fields.
                iPresenter.v2pEditPasswordChange();
            }
        });
    }

    @Override
    public String p2vGetPasswordEditOld() {
        return etOld.getText().toString();
    }

    @Override
    public String p2vGetPasswordEditOne() {
        return newPasswordOne.getText().toString();
    }

    @Override
    public String p2vGetPasswordEditTwo() {
        return newPasswordTwo.getText().toString();
    }

    @Override
    public void p2vSetPasswordOneVisible() {
        // Shows the old password as plain text and swaps the icon; the cursor is moved to the end
        // so it stays after the text once the display mode changes.
        ivOldPsd.setImageResource(R.drawable.mine_icon_password_login_password_show);
        etOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        setEditSelection(etOld);
    }

    @Override
    public void p2vSetPasswordOneInVisible() {
        ivOldPsd.setImageResource(R.drawable.mine_icon_password_login_password_hide);
        etOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
        setEditSelection(etOld);
    }

    @Override
    public void p2vResettingPasswordSuccess(String msg) {
        p2vShowMessage(msg);
        hideSoftInput();

        //  需要更改本地登录数据
        PersonaInfoUtil.saveHasPassword(1);
        // The extra defaults to true, so only a launch that passed false for it just closes the
        // screen.
        if (getIntent().getBooleanExtra("successBackMineCenter", true)) {
            MineSetActivity.openSelf(this, MineSetActivity.CHANGE_PSD);
        } else {
            finish();
        }


    }

    private void setEditSelection(EditText editText) {
        // Places the cursor after the last character; an empty field puts it at 0.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public boolean p2vGetPasswordEye() {
        // The eye state is read from the icon's visibility, not from the transformation method.
        return ivOldPsd.getVisibility() == View.VISIBLE;
    }

    @Override
    public void p2vSetEyeVisible(int visibility) {
        ivOldPsd.setVisibility(visibility);
    }

    @Override
    public void p2vShowMessage(String msg) {
        super.p2vShowMessage(msg);
        // The keyboard is hidden after the message only on Huawei devices at API level 27 or
        // higher.
        if (ManufacturerInfoUtils.isHuawei() && Build.VERSION.SDK_INT >= 27)
            hideSoftInput();
    }

    @Override
    public void p2vShowLoading() {
        // The keyboard is closed before the loading display appears.
        hideSoftInput();
        super.p2vShowLoading();
    }


    @Override
    public String p2vGetOldPsd() {
        // Reads the same field as p2vGetPasswordEditOld, through getEditableText instead of
        // getText.
        return etOld.getEditableText().toString();
    }

    @Override
    public boolean p2vIsReset() {
        // A missing extra means set mode, not reset mode.
        return getIntent().getBooleanExtra("action_tag", false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
