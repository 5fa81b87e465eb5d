/*
 * Drives an email-or-ID password screen that works either as sign-in or as sign-up, and serves as
 * the view half of an MVP pair. bindView sets up the binding, the click handlers and the input
 * watchers, and onViewCreated relies on that binding to read the fragment arguments and choose the
 * mode. The presenter reads the mode, the account, the password and the agreement state through
 * the p2v getters. After p2vVerifySuccess, the fragment either runs a slider check or asks the
 * presenter for an email code directly. On success it posts a login-change event and finishes the
 * host activity.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.databinding.MineFragmentPasswordLonginBinding;
import com.evretra.bls.mine.forgotpsd.view.ForgotPsdActivity;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.logintype.passwordlogin.interfaces.PasswordLoginMVP;
import com.evretra.bls.mine.login.logintype.passwordlogin.presenter.ImpEmailLoginPresenter;
import com.evretra.bls.mine.utils.AgreementViewUtil;
import com.evretra.bls.mine.widget.SpaceTextWatcher;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import org.xutils.x;

public class EmailLoginFragment extends BaseFragment implements PasswordLoginMVP.IView {

    private MineFragmentPasswordLonginBinding binding;

    /**
     * The fragment creates one presenter when it is constructed and passes itself as the view. The
     * base class receives it through attachPresenter, and this same instance handles every login
     * and email-code request.
     */
    private final PasswordLoginMVP.IPresenter iPresenter = new ImpEmailLoginPresenter(this);
    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }
    /**
     * Holds the action_tag argument and stays 0 when there are no arguments. It is compared with
     * LoginTypeActivity.SIGN_IN to decide between sign-in and sign-up.
     */
    private int type;
    /**
     * Falls back to FROM_TAG_NORMAL when the argument is missing. onClickCreateOrLogin uses it to
     * choose between finishing and opening another screen.
     */
    private int fromType;

    private boolean isShowPassword = false;
    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_password_longin;
    }

    @Override
    protected void bindView(Object data, View view) {



        binding = MineFragmentPasswordLonginBinding.bind(view);
        binding.ivClearName.setOnClickListener(view1 -> binding.etEmail.setText(""));
        binding.ivShowPassword.setOnClickListener(view1 -> onClickVisibleChange());
        binding.tvLogin.setOnClickListener(view1 -> onClickLogin());
        // Create-account and the sign-up screen's login link use the same handler, and that
        // handler switches to the opposite mode.
        binding.tvCreateAccount.setOnClickListener(view1 -> onClickCreateOrLogin());
        binding.tvForgetPassword.setOnClickListener(view1 -> onClickForgotPsd());
        binding.llLogin.setOnClickListener(view1 -> onClickCreateOrLogin());

        if (LanguageUtil.isAr()) {
            ArabicUtils.setRTLTextDirection(binding.etEmail);
        }

        // In the FBCJ flavor the user has to tick the agreement box. In every other flavor the box
        // is hidden and pre-checked, so p2vIsAgreeAgreement returns true.
        if (ProjectFlavorUtils.isFBCJ()) {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.insteadOfClicking.setOnClickListener(view1 -> binding.checkBox.performClick());
        } else {
            binding.checkBox.setVisibility(View.GONE);
            binding.checkBox.setChecked(true);
        }

        initEditRule();
        // Registration needs to happen while the view is being bound, because AndroidX refuses it
        // once the fragment is past the created state. Only RESULT_OK with data forwards the
        // slider request, so a cancelled slider does nothing.
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                iPresenter.v2pSendEmailCode((SliderReqBean) result.getData().getParcelableExtra("SliderReq"));
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AgreementViewUtil.init(this,binding.tvAgreement);

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = getArguments().getInt("action_tag");
            // Sets the sign-up label from action_data. The sign-in branch below replaces this
            // text.
            binding.tvLogin.setText(String.format(BLResUtils.getString(R.string.mine_sign_up_by_email), getArguments().getString("action_data")));
            fromType = getArguments().getInt("from_tag_key", MinePageParameter.FROM_TAG_NORMAL);
            if (type == LoginTypeActivity.SIGN_IN) {
                binding.etEmail.setHint(R.string.sign_in_with_email_id_hint);
                binding.tvLogin.setText(R.string.sign_in_with_email_or_id);
            } else {
                // In sign-up mode the screen prefills the account and password that
                // p2vToLoginTypeActivity passed from the other mode. Null or empty values are
                // skipped.
                String account = getArguments().getString("email");
                String password = getArguments().getString("pwd");
                if (!TextUtils.isEmpty(account)) {
                    binding.etEmail.setText(getArguments().getString("email"));
                }
                if (!TextUtils.isEmpty(password)) {
                    binding.etPassword.setText(getArguments().getString("pwd"));
                }
            }
        }

        // Sign-in shows the bottom actions (create account, forgot password) and hides the
        // agreement row and the login link. Sign-up does the reverse.
        binding.llBottomAction.setVisibility(type == LoginTypeActivity.SIGN_IN ? View.VISIBLE : View.GONE);
        binding.llCheck.setVisibility(type == LoginTypeActivity.SIGN_IN ? View.GONE : View.VISIBLE);
        binding.llLogin.setVisibility(type == LoginTypeActivity.SIGN_IN ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化验证输入框规则
     */
    private void initEditRule() {
        binding.etEmail.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // For Arabic, an empty field stays right-to-left so the hint lines up. Once the
                // user types, the field switches to the direction chosen by setTextDirection.
                if (LanguageUtil.isAr()) {
                    if (!TextUtils.isEmpty(binding.etEmail.getText().toString())) {
                        ArabicUtils.setTextDirection(binding.etEmail);
                    } else {
                        ArabicUtils.setRTLTextDirection(binding.etEmail);
                    }
                }
                if (p2vGetAccountEditContent().isEmpty()) {
                    binding.ivClearName.setVisibility(View.GONE);
                } else {
                    binding.ivClearName.setVisibility(View.VISIBLE);
                }
            }
        });
        // When SpaceTextWatcher reports an edited string, that string is written back and the
        // cursor is restored to the index it reports. Writing with setText fires the watchers
        // again.
        binding.etPassword.addTextChangedListener(new SpaceTextWatcher(new SpaceTextWatcher.SpaceEditListener() {
            @Override
            public void onSpaceEdit(String text, int selectionIndex) {
                binding.etPassword.setText(text);
                binding.etPassword.setSelection(selectionIndex);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes the email clear icon here as well, so it stays correct after password
                // edits.
                if (p2vGetAccountEditContent().isEmpty()) {
                    binding.ivClearName.setVisibility(View.GONE);
                } else {
                    binding.ivClearName.setVisibility(View.VISIBLE);
                }
                // The eye icon shows only while the password has text. Checking the current
                // visibility first avoids setting the same value again.
                if (StringUtil.isEmpty(editable.toString()) && binding.ivShowPassword.getVisibility() == View.VISIBLE) {
                    binding.ivShowPassword.setVisibility(View.GONE);
                } else if (!StringUtil.isEmpty(editable.toString()) && binding.ivShowPassword.getVisibility() == View.GONE) {
                    binding.ivShowPassword.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

//    ----------------------------------------- Click -----------------------------------------

    @BLFastClickLimit
    public void onClickLogin() {

        iPresenter.v2pLogin();
    }

    @BLFastClickLimit
    public void onClickCreateOrLogin() {
        // When this screen was itself opened from the login-type switch (FROM_TAG_SELF), the host
        // activity is finished. This avoids stacking another LoginTypeActivity on top.
        if (fromType == MinePageParameter.FROM_TAG_SELF) {
            requireActivity().finish();
        } else {
            p2vToLoginTypeActivity();
        }
    }

    @BLFastClickLimit
    public void onClickForgotPsd() {
        ForgotPsdActivity.openSelf(requireActivity());
    }

    public void onClickVisibleChange() {
        // Flips between plain text and masked dots and swaps the eye icon to match. The cursor is
        // then moved to the end, because changing the transformation can move the selection.
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            binding.ivShowPassword.setImageResource(R.drawable.mine_icon_password_login_password_show);
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.ivShowPassword.setImageResource(R.drawable.mine_icon_password_login_password_hide);
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
    }

    @Override
    public int p2vGetType() {
        return type;
    }

    @Override
    public boolean p2vIsAgreeAgreement() {
        // Outside the FBCJ flavor this is always true, because bindView pre-checks the hidden box.
        return binding.checkBox.isChecked();
    }

    @Override
    public String p2vGetAccountEditContent() {
        return binding.etEmail.getText().toString();
    }

    @Override
    public String p2vGetPasswordEditContent() {
        return binding.etPassword.getText().toString();
    }

    private ActivityResultLauncher<Intent> sliderAuthLauncher;
    /**
     * The presenter calls this method. A loading indicator covers the slider check. If a slider is
     * required, the web auth result goes back through sliderAuthLauncher. Otherwise the presenter
     * sends the email code with a null slider request.
     */
    @Override
    public void p2vVerifySuccess() {
        p2vShowLoading();
        CheckSliderUtil.checkSliderOfEmail(needSlider -> {
            p2vHideLoading();
            if (needSlider) {
                sliderAuthLauncher.launch(PageJumpUtil.getSliderWebAuthIntent(0));
            } else {
                iPresenter.v2pSendEmailCode(null);
            }
        });
    }

    /**
     * 登录成功
     */
    @Override
    public void p2vLoginSuccess() {
        // Waits 300 ms, then shows the success toast, hides the keyboard, broadcasts
        // LoginChangeEvent(true) and closes the host activity.
        x.task().postDelayed(() -> {
            p2vShowMessage(getResources().getString(R.string.mine_toast_login_success));
            hideSoftInput();
            EventBusUtil.post(new LoginChangeEvent(true));
            requireActivity().finish();
        }, 300);
    }

    @Override
    public void p2vToLoginTypeActivity() {
        // 携带当前输入的账号和密码跳转
        LoginTypeActivity.openSelfEmail(requireActivity(),
                type == LoginTypeActivity.SIGN_IN ? LoginTypeActivity.SIGN_UP : LoginTypeActivity.SIGN_IN, MinePageParameter.FROM_TAG_SELF,
                p2vGetAccountEditContent(), p2vGetPasswordEditContent());
    }
}
