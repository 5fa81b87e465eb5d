/*
 * Runs the phone sign-in screen, where the user switches between password login and
 * verification-code login and submits through the presenter. Clicks and text read from the bound
 * views go to the presenter. The presenter calls back through the p2v methods to show the country
 * code, drive the countdown and report success. When a code is requested, p2vVerifySuccess checks
 * whether a slider challenge is needed and opens it through sliderAuthLauncher if so, then asks
 * the presenter to send the code. The channel travels in codeType, which country data and the
 * tapped button both set.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.countryselect.view.CountrySelectActivity;
import com.evretra.bls.mine.databinding.MineFragmentPhoneLoginBinding;
import com.evretra.bls.mine.forgetPassword.ForgetPasswordPhoneActivity;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.logintype.phonelogin.interfaces.PhoneLoginMVP;
import com.evretra.bls.mine.login.logintype.phonelogin.presenter.ImPhoneLoginPresenter;
import com.evretra.bls.mine.widget.SpaceTextWatcher;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.hjq.toast.ToastUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import org.xutils.x;

/**
 * @Description: 手机登录界面
 */
public class PhoneLoginFragment extends BaseFragment implements PhoneLoginMVP.IView {
    @Override
    public IBasePresenter attachPresenter() {
        // Returns the presenter built in the field initialiser, so the base fragment and this view
        // share one instance.
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_phone_login;
    }

    /**
     * Created when the fragment is constructed, before bindView runs, and given this fragment as
     * its view.
     */
    private final PhoneLoginMVP.IPresenter iPresenter = new ImPhoneLoginPresenter(this);
    private MineFragmentPhoneLoginBinding binding;

    /**
     * 记录来源类型
     */
    private int fromType;
    /**
     * False means password mode. onClickChange flips it, and onClickCheckOut reads it to choose
     * the login call.
     */
    private boolean isCode = false;
    /**
     * Flipped on each tap of the eye icon. True selects the plain-text transformation and the
     * "show" icon.
     */
    private boolean isShowPassword = false;
    /**
     * 标记获取验证码的方式(1短信验证码2whatsapp)
     */
    private int codeType = 1;
    /**
     * codeType used by the normal get-code button: 1 or 2
     */
    private int getCodeType = 1;
    /**
     * Carries the slider web page result back into v2pSendCode, using whatever codeType holds when
     * the result arrives.
     */
    private ActivityResultLauncher<Intent> sliderAuthLauncher;

    @Override
    protected void bindView(Object saveInstanceState, View rootView) {
        // All later view access goes through this binding, so it must be assigned before any
        // listener below can fire.
        binding = MineFragmentPhoneLoginBinding.bind(rootView);

        binding.includePhone.etMineEditPhoneNumber.setNotMirrorWithWatcher();
        binding.includeCode.etCode.setNotMirrorWithWatcher();

        binding.tvChange.setOnClickListener(v -> onClickChange());
        binding.ivPasswordShow.setOnClickListener(v -> onClickShowPassword());
        binding.includePhone.ivMineClearPhoneNumber.setOnClickListener(v -> binding.includePhone.etMineEditPhoneNumber.setText(""));
        binding.includePhone.rlMinePhoneCountryCode.setOnClickListener(v -> onClickCountryCode());
        // Resets codeType to the country's normal channel, because the phone-verify button may
        // have left it at 3.
        binding.includeCode.tvGetCode.setOnClickListener(v -> {
            codeType = getCodeType;
            iPresenter.v2pVerifyPhone();
        });
        // The only place that sets codeType to 3; the same verify flow then runs with this
        // channel.
        binding.tvPhoneVerify.setOnClickListener(v -> {
            codeType = 3;
            iPresenter.v2pVerifyPhone();
        });
        binding.tvCreateAccount.setOnClickListener(v -> onClickCreate());
        binding.tvForgetPassword.setOnClickListener(v -> onClickForget());
        binding.tvSign.setOnClickListener(v -> onClickCheckOut());

        // Registered during view setup, before the fragment is started, as the Activity Result API
        // requires.
        sliderAuthLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled page or an empty result sends nothing, so the user has to
                    // request the code again.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        SliderReqBean sliderReqBean = result.getData().getParcelableExtra("SliderReq");
                        iPresenter.v2pSendCode(sliderReqBean, codeType);
                    }
                }
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to FROM_TAG_NORMAL when there are no arguments or the key is absent.
        fromType = getArguments() != null ? getArguments().getInt("from_tag_key", MinePageParameter.FROM_TAG_NORMAL) : MinePageParameter.FROM_TAG_NORMAL;
        LoginManager.LoginTypeBean loginTypeBean = getArguments() != null
                ? (LoginManager.LoginTypeBean) getArguments().getParcelable("LoginType") : null;
        // Passes null to the presenter when the fragment was opened without arguments.
        iPresenter.setLoginTypeBean(loginTypeBean);

        // The answer comes back through p2vShowLocation, which sets the country label and
        // codeType.
        iPresenter.v2pCountryCode();
        showSoftInput(binding.includePhone.etMineEditPhoneNumber);
        // 配置编辑框变化
        binding.includePhone.etMineEditPhoneNumber.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the phone field has text.
                binding.includePhone.ivMineClearPhoneNumber.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // When the watcher reports an edit, the field is replaced with the string it supplies and
        // the caret is moved to the given position.
        binding.etPassword.addTextChangedListener(new SpaceTextWatcher(new SpaceTextWatcher.SpaceEditListener() {
            @Override
            public void onSpaceEdit(String noEditAfterString, int position) {
                binding.etPassword.setText(noEditAfterString);
                binding.etPassword.setSelection(position);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches the rule in onClickChange: the eye icon shows only for a non-empty
                // password.
                binding.ivPasswordShow.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Raises toasts by 150 while this screen is visible. onPause resets the offset to 0 so
        // other screens get centred toasts.
        ToastUtils.setGravity(Gravity.CENTER, 0, 150);
        iPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    private void onClickChange() {
        // In code mode the eye icon is always hidden. Back in password mode it reappears only if a
        // password was already typed.
        isCode = !isCode;
        // 密码登录和验证码登录界面的更改
        if (isCode) {
            binding.tvChange.setText(R.string.mine_login_password);
            binding.includeCode.getRoot().setVisibility(View.VISIBLE);
            binding.etPassword.setVisibility(View.GONE);
            binding.ivPasswordShow.setVisibility(View.GONE);
        } else {
            binding.tvChange.setText(R.string.mine_login_phone);
            binding.includeCode.getRoot().setVisibility(View.GONE);
            binding.etPassword.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(binding.etPassword.getText().toString())) {
                binding.ivPasswordShow.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onClickShowPassword() {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_show);
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_hide);
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the caret back to the end of the text after the transformation is swapped.
        binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
    }

    // @BLFastClickLimit is woven by the AopFastClickLimit aspect to drop repeated fast clicks
    @BLFastClickLimit
    public void onClickCountryCode() {
        hideSoftInput();
        // Request code 1. The result reaches onActivityResult and is passed to the presenter.
        CountrySelectActivity.openSelf(this, 1);
    }

    @BLFastClickLimit
    public void onClickCreate() {
        // When this screen was opened with FROM_TAG_SELF, finishing returns to the previous screen
        // instead of opening a new sign-up screen.
        if (fromType == MinePageParameter.FROM_TAG_SELF) {
            requireActivity().finish();
        } else {
            p2vToLoginTypeActivity();
        }
    }

    @BLFastClickLimit
    public void onClickForget() {
        startActivity(new Intent(requireActivity(), ForgetPasswordPhoneActivity.class));
    }

    @BLFastClickLimit
    public void onClickCheckOut() {
        // Code login takes its inputs from the presenter through p2vGetEditContent and p2vGetCode.
        // Password login receives them directly.
        if (isCode)
            iPresenter.v2pCodeLogin();
        else
            iPresenter.v2pPasswordLogin(
                    binding.includePhone.etMineEditPhoneNumber.getText().toString(),
                    binding.etPassword.getText().toString()
            );
    }

    @Override
    public void p2vCountDown(int second) {
        // For example, 45 is shown as "45s".
        binding.includeCode.tvCountDown.setText(second + "s");
    }

    @Override
    public void p2vShowCountDown(boolean isShow) {
        binding.includeCode.tvCountDown.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.includeCode.tvGetCode.setVisibility(isShow ? View.GONE : View.VISIBLE);
        // During a countdown the phone-verify option is hidden and focus moves to the code field.
        // When the countdown ends, the get-code and phone-verify buttons come back.
        if (isShow) {
            showSoftInput(binding.includeCode.etCode);
            binding.tvPhoneVerify.setVisibility(View.GONE);
        } else {
            binding.tvPhoneVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void autoSetCode(String content) {
        binding.includeCode.etCode.setText(content);
        binding.includeCode.etCode.setSelection(content.length());
        // Submits at once through onClickCheckOut, which still branches on isCode.
        onClickCheckOut();
    }

    @Override
    public void p2vSuccess(boolean isNewRegister) {
        // The success toast, login event and finish run 300 ms later. A new registration also
        // opens the Flutter register-success page before the activity closes.
        x.task().postDelayed(() -> {
            p2vShowMessage(getResources().getString(R.string.mine_toast_login_success));
            hideSoftInput();
            EventBusUtil.post(new LoginChangeEvent(true));
            if (isNewRegister) {
                BlsFlutter.openFlutterActivity("/registerSuccessPage");
            }
            getActivity().finish();
        }, 300L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including the country picker's request code 1, is handed to the presenter
        // to interpret.
        iPresenter.v2pDisposeActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String p2vGetEditContent() {
        return binding.includePhone.etMineEditPhoneNumber.getText().toString();
    }

    @Override
    public String p2vGetCode() {
        return binding.includeCode.etCode.getText().toString();
    }

    @Override
    public void p2vVerifySuccess() {
        //发送验证码到手机
        String phoneNumber = binding.includePhone.etMineEditPhoneNumber.getText().toString();
        // Concatenating with "" turns the country code into a string for the slider check and the
        // slider page.
        String countryCode = iPresenter.v2pGetCountryModel().getCode() + "";
        p2vShowLoading();
        //验证是否需要滑块验证
        CheckSliderUtil.checkSlider(phoneNumber, countryCode, needVerify -> {
            p2vHideLoading();
            if (needVerify) {
                // The page type constant 15 and the phone details are passed unchanged to build
                // the slider page intent.
                Intent intent = PageJumpUtil.getPhoneSliderWebAuthIntent(15, phoneNumber, countryCode);
                sliderAuthLauncher.launch(intent);
            } else {
                // No slider is needed, so the code is sent with a null slider bean and the current
                // codeType.
                iPresenter.v2pSendCode(null, codeType);
            }
        });
    }

    @Override
    public void p2vShowLocation(CountryModel countryModel) {
        String regionCode = countryModel.getRegionCode();
        if (!StringUtil.isEmpty(regionCode)) {
            // Only a leading "00" of the region code is removed. For example,
            // "0086" is shown as "+86". An empty region code leaves the label as it was.
            regionCode = regionCode.replaceFirst("^00", "");
            binding.includePhone.tvMinePhoneCountryCode.setText(String.format("+%s", regionCode));
        }
        // A sendSmsWay of 2 selects WhatsApp (codeType 2). Any other value selects SMS (codeType
        // 1).
        if (countryModel.getSendSmsWay() == 2) {
            // whatsApp登录
            binding.includeCode.tvGetCode.setText(getString(R.string.mine_login_with_whatsApp));
            codeType = 2;
        } else {
            binding.includeCode.tvGetCode.setText(getString(R.string.mine_login_get_verification));
            codeType = 1;
        }
        // Saved so the get-code button can restore this channel after phone-verify has set
        // codeType to 3.
        getCodeType = codeType;
    }

    @Override
    public void p2vToLoginTypeActivity() {
        // Opens the sign-up screen filled in with the typed phone number, password and selected
        // country, marked FROM_TAG_SELF.
        LoginTypeActivity.openSelfPhone(
                requireActivity(),
                LoginTypeActivity.SIGN_UP,
                MinePageParameter.FROM_TAG_SELF,
                binding.includePhone.etMineEditPhoneNumber.getText().toString(),
                binding.etPassword.getText().toString(),
                iPresenter.v2pGetCountryModel()
        );
    }
}
