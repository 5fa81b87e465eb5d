/*
 * Shows the screen where the user types the code sent by email, either to finish email sign-up or
 * to confirm the current address before changing it. bindView reads the intent extras, hands type,
 * email and password to the presenter, and wires the buttons. Requesting a code may first pass a
 * slider check, whose result comes back through an activity-result launcher. The presenter then
 * calls the p2v methods to update the countdown, read the typed code and open the next screen.
 */
package com.evretra.bls.mine.login.logintype.checkemailcode.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.databinding.MineActivityCheckEmailCodeBinding;
import com.evretra.bls.mine.linkemail.view.LinkEmailActivity;
import com.evretra.bls.mine.login.logintype.checkemailcode.interfaces.CheckEmailCodeMVP;
import com.evretra.bls.mine.login.logintype.checkemailcode.presenter.ImpCheckEmailCodePresenter;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.view.BindingPhoneActivity;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class CheckEmailCodeActivity extends BaseSwipeBackActivity implements CheckEmailCodeMVP.IView {

    //注册
    public static final int TYPE_SIGN_UP = 0;
    //重置邮箱
    public static final int TYPE_RESET_EMAIL = 7;
    /**
     * Intent key for the flow type; other extras carry the email ("action_tag"), the password
     * ("action_data") and the origin ("from_tag_key").
     */
    public static final String TYPE_NAME = "TYPE";
    private final CheckEmailCodeMVP.IPresenter iPresenter = new ImpCheckEmailCodePresenter(this);
    private MineActivityCheckEmailCodeBinding binding;
    private ActivityResultLauncher<Intent> sliderAuthLauncher;

    /**
     * Sign-up entry: action is the email, pwd the password as typed, and tag the origin later
     * passed on to phone binding.
     */
    public static void openSelf(Activity context, String action, String pwd, int type, int tag) {
        Intent intent = new Intent(context, CheckEmailCodeActivity.class);
        intent.putExtra("action_tag", action);
        intent.putExtra("action_data", pwd);
        intent.putExtra(TYPE_NAME, type);
        intent.putExtra("from_tag_key", tag);
        context.startActivity(intent);
    }


    /**
     * Entry without email or password, as the reset-email flow reads the email from the stored
     * login.
     */
    public static void openSelf(Activity context, int type) {
        Intent intent = new Intent(context, CheckEmailCodeActivity.class);
        intent.putExtra(TYPE_NAME, type);
        context.startActivity(intent);

    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_check_email_code;
    }

    @Override
    protected void bindView(Object savedInstanceState, View contentView) {
        binding = MineActivityCheckEmailCodeBinding.bind(contentView);

        // A missing type falls back to sign-up.
        int type = getIntent().getIntExtra(TYPE_NAME, TYPE_SIGN_UP);

        String email = getIntent().getStringExtra("action_tag");
        String pwd = getIntent().getStringExtra("action_data");

        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar)).create();
        // Reset-email requests a code right away and hides the link back to login; sign-up keeps
        // that link visible.
        if (type == TYPE_RESET_EMAIL) {
            email = LoginUtil.getUserEmail();
            onClickGetCode(type);
            binding.llLogin.setVisibility(View.GONE);
        } else {
            binding.llLogin.setVisibility(View.VISIBLE);
        }
        // The hint shows the email masked and kept left-to-right even in Arabic layouts.
        binding.tvTip.setText(BLResUtils.getString(R.string.mine_login_receive_email_notice, ArabicUtils.setTextNotRtl(StringUtil.getHideEmail(email))));

        if (LanguageUtil.isAr()) {
            ArabicUtils.setRTLTextDirection(binding.includeCode.etCode);
        }
        // In Arabic, an empty field is set right-to-left and a non-empty one switches to the
        // regular direction after each edit.
        binding.includeCode.etCode.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (LanguageUtil.isAr()) {
                    if (!TextUtils.isEmpty(binding.includeCode.etCode.getText().toString())) {
                        ArabicUtils.setTextDirection(binding.includeCode.etCode);
                    } else {
                        ArabicUtils.setRTLTextDirection(binding.includeCode.etCode);
                    }
                }
            }
        });

        //滑动结果监听
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // AndroidX requires result launchers to be registered before the activity
                    // starts, hence this happens in bindView. A cancelled result or one without
                    // data sends nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            SliderReqBean sliderReqBean = result.getData().getParcelableExtra("SliderReq");
                            iPresenter.v2pSendEmailCode(sliderReqBean);
                        }
                    }
                });

        binding.tvVerify.setOnClickListener(v -> onClickVerify());
        binding.llLogin.setOnClickListener(v -> onClickLogin());
        binding.includeCode.tvGetCode.setOnClickListener(v -> onClickGetCode(type));


        showSoftInput(binding.includeCode.etCode);


        // Runs last in bindView, yet still before any send, because both send paths in
        // onClickGetCode are deferred to later main-thread work.
        iPresenter.v2pDownCode(type, email, pwd);
    }

    /**
     * Both branches defer the actual send (until the slider result, or by a 200 ms post). That way
     * the presenter's email and type, set by v2pDownCode, are already in place when it runs.
     */
    void onClickGetCode(int type) {
        CheckSliderUtil.checkSliderOfEmail(needSlider -> {
            if (needSlider) {
                //需要跳转滑动验证
                sliderAuthLauncher.launch(PageJumpUtil.getSliderWebAuthIntent(type));
            } else {
                SimpleTask.postDelayed2MainUIThread(() -> iPresenter.v2pSendEmailCode(null), 200);
            }
        });
    }

    @BLFastClickLimit
    void onClickVerify() {
        iPresenter.v2pVerify();
    }

    @BLFastClickLimit
    void onClickLogin() {
        finish();
        PageJumpUtil.startLogin(1);
    }


    @Override
    public void p2vCountDown(int secondCount) {
        binding.includeCode.tvCountDown.setText(secondCount + "s");
    }

    @Override
    public void p2vShowCountDown(boolean show) {
        // The countdown text and the get-code button are never visible together.
        binding.includeCode.tvCountDown.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.includeCode.tvGetCode.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public String p2vGetCode() {
        return binding.includeCode.etCode.getText().toString();
    }


    @Override
    public void p2vRegisterSuccess() {
        // Announces the login through a LoginChangeEvent, opens the registration success page,
        // then closes this screen.
        p2vShowMessage(BLResUtils.getString(R.string.mine_toast_login_success));
        //登录成功
        EventBus.getDefault().post(new LoginChangeEvent(true));
        BlsFlutter.openFlutterActivity("/registerSuccessPage");
        finish();
    }


    @Override
    public void p2vUnBindPhone(UserInfo ent) {
        // The binding screen opens after 300 ms, while this activity is still alive to start it,
        // and this screen closes itself after 2000 ms.
        hideSoftInput();
        new Handler().postDelayed(this::finish, 2000);
        x.task().postDelayed(() -> {
            //跳转绑定手机号界面
            BindingPhoneActivity.openSelf(CheckEmailCodeActivity.this, ent, getIntent().getIntExtra("from_tag_key", MinePageParameter.FROM_TAG_NORMAL));
        }, 300);

    }

    @Override
    public void p2vToResetEmail() {
        LinkEmailActivity.openSelf(this, 1);
    }
}
