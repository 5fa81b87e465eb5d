/*
 * Base screen for entering a phone verification code, whose subclasses supply the screen type,
 * title and presenter. It reads the phone number, country code, send channel and an optional
 * SMSCodeBean from the launching intent, shows where the code went, and starts the presenter's
 * countdown from the time SendMsgController holds for that phone. Sending goes through a slider
 * check: if CheckSliderUtil asks for it, a slider page is launched and its result is passed to the
 * presenter, otherwise the code is sent at once. Text typed into the box is passed to the
 * presenter for checking, and when the bean's type is 1 or 2 the countdown can fill the box with
 * the bean's code.
 */
package com.evretra.bls.mine.base.baseverification.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.util.SendMsgController;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.RectangleBoxEditText;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

public abstract class BaseVerificationActivity extends BaseSwipeBackActivity implements BaseVerificationMVP.IView {


    /**
     * Values that getActivityType can return; initData gives LOGIN a plain action bar and any
     * other value a titled bar.
     */
    public static final int LOGIN = 1;
    public static final int SET = 2;
    RectangleBoxEditText boxEditText;
    TextView countDown;
    TextView notice;
    TextView getCodeText;
    private TextView noticeNumber;
    private TextView tvPhoneVerify;
    private BaseVerificationMVP.IPresenter iPresenter;
    /**
     * Kept public so the presenter can clear it after a failed auto-filled check.
     */
    public SMSCodeBean smsBean;
    protected ActivityResultLauncher<Intent> sliderAuthLauncher;

    /**
     * Read from the intent extra "action_type"; 2 makes the resend link use WhatsApp and any other
     * value uses SMS.
     */
    private int sendSmsWay = 1; // 1 短信 2whatsapp
    /**
     * Set on each click before sending and read again by the slider result callback, so the code
     * goes out on the channel last clicked.
     */
    private int codeType = 1; // 1 短信 2whatsapp 3语音



    @Override
    protected void bindView(Object bindEvent, View view) {
        countDown = view.findViewById(R.id.tv_mine_verification_count_down);
        tvPhoneVerify = view.findViewById(R.id.tv_phone_verify);
        if (LanguageUtil.isAr()){
            ArabicUtils.setTextDirection(countDown);
        }
        getCodeText = view.findViewById(R.id.tv_mine_verification_get_code);
        notice = view.findViewById(R.id.tv_mine_verification_code);
        boxEditText = view.findViewById(R.id.box_et_mine_verification_code);
        if (LanguageUtil.isAr()){
            ArabicUtils.setTextDirection(boxEditText);
        }
        // Only a successful result that carries data sends the code, using the SliderReqBean
        // stored under "SliderReq"; a cancelled slider sends nothing.
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                SliderReqBean sliderReqBean = result.getData().getParcelableExtra("SliderReq");
                iPresenter.v2pSendCode(sliderReqBean, codeType);
            }
        });
        getCodeText.setOnClickListener(v -> {
            codeType = sendSmsWay == 2 ? 2 : 1;
            onClickSendVerification();
        });
        tvPhoneVerify.setOnClickListener(v -> {
            codeType = 3;
            onClickSendVerification();
        });
    }

    /**
     * Loading stays shown until the slider check answers; it then either opens the slider page or
     * sends the code with no slider bean.
     */
    protected void onClickSendVerification() {
        String phoneNumber = p2vGetIntentPhoneNumber();
        String countryCode = p2vGetIntentCountryCode();
        p2vShowLoading();
        CheckSliderUtil.checkSlider(phoneNumber, countryCode, needAuth ->{
            p2vHideLoading();
            if (needAuth) {
                sliderAuthLauncher.launch(PageJumpUtil.getPhoneSliderWebAuthIntent(iPresenter.getSMSType(), phoneNumber, countryCode));
            }else {
                iPresenter.v2pSendCode(null, codeType);
            }
        });
    }

    public String p2vGetEditCode() {
        return boxEditText.getText().toString();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_verification_code;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // boxEditText must already be bound when this runs, and getVerificationMessage must run
        // before initData because initData uses smsBean and noticeNumber.
        initEditEvent();
        iPresenter = getPresenter();
        getVerificationMessage();
        initData();
    }

    /**
     * 显示验证码发送提示
     */
    private void getVerificationMessage() {
        noticeNumber = findViewById(R.id.tv_mine_verification_message);
        smsBean = getIntent().getParcelableExtra("SMSCodeBean");
        sendSmsWay = getIntent().getIntExtra("action_type", 1);
        if (sendSmsWay == 2){
            noticeNumber.setText(getString(R.string.mine_have_WhatsApp_send));
        }else {
            String send = BLResUtils.getString(R.string.mine_login_send_verification);
            String replace = getIntent().getStringExtra("phoneNumber");
            String phoneNumber = StringUtil.getHidePhoneNumber(replace);
            phoneNumber = ArabicUtils.setTextNotRtl(phoneNumber);
            // The phone number is masked and placed between two spaced text parts.
            String message = send + " " + phoneNumber + " " + BLResUtils.getString(R.string.mine_login_send_verification_1);
            SpannableString spannableString = new SpannableString(message);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(BLResUtils.getColor(R.color.font_5));
            // The colour span covers only the masked number; e.g. with a 7-character prefix and an
            // 11-character number, it spans characters 8 to 19.
            spannableString.setSpan(foregroundColorSpan, send.length() + 1, send.length() + 1 + phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeNumber.setText(spannableString);
        }
    }

    /**
     * 设置标题样式/获取倒计时时间/弹出键盘
     */
    private void initData() {
        // Any screen type other than LOGIN hides the notice line and moves the message 40dp down
        // to fill the gap.
        if (getActivityType() == LOGIN) {
            ActionBar.Builder builder = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar));
            builder.create();
        } else {
            notice.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) noticeNumber.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dp2px(40.0F);
            noticeNumber.setLayoutParams(layoutParams);
            ActionBar.Builder builder = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar));
            builder.showLine().setTitle(getTitleText()).create();
        }
        // The remaining time is looked up by country code joined to phone number, the same key
        // that p2vSendSmsSuccess uses.
        int downSecond = SendMsgController.getInstance().getTimeByPhone(p2vGetIntentCountryCode() + p2vGetIntentPhoneNumber());
        if (smsBean != null) {
            // initDownTime is the reference point from which isDownSMSBeanInterval measures the
            // interval.
            smsBean.initDownTime = downSecond;
        }

        iPresenter.v2pStartCountDown(downSecond);
        showSoftInput(boxEditText);
    }

    /**
     * 输入框事件
     */
    private void initEditEvent() {
        // Every change, including the clear done by p2vClearEditCode, goes to the presenter, which
        // ignores any length other than four.
        boxEditText.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                iPresenter.v2pCheckOutVerification(editable.toString());
            }
        });
    }

    protected abstract int getActivityType();

    protected abstract String getTitleText();

    protected abstract BaseVerificationMVP.IPresenter getPresenter();

    @Override
    public String p2vGetIntentPhoneNumber() {
        return getIntent().getStringExtra("phoneNumber");
    }

    @Override
    public String p2vGetIntentCountryCode() {
        return getIntent().getStringExtra("countryCode");
    }

    /**
     * 返回发送成功的数据刷新页面
     */
    @Override
    public void p2vSendSmsSuccess(SMSCodeBean smsBean) {
        this.smsBean = smsBean;
        int downSecond = SendMsgController.getInstance().getTimeByPhone(p2vGetIntentCountryCode() + p2vGetIntentPhoneNumber());
        if (this.smsBean != null) {
            // Only types 1 and 2 get initDownTime, matching the types that isDownSMSBeanInterval
            // and isAutoCodeCheck act on.
            if (this.smsBean.getType() == 1 || this.smsBean.getType() == 2) {
                this.smsBean.initDownTime = downSecond;
            }
        }
        // Restarts the countdown for the new send and clears any old input.
        iPresenter.v2pStartCountDown(downSecond);
        p2vClearEditCode();
    }

    @Override
    public void p2vCountDown(int countDownTime) {
        countDown.setText(countDownTime + " s");
    }

    /**
     * Returns true once the bean's interval has passed since initDownTime, and fills the box with
     * the bean's code, which triggers the text watcher and so the presenter's check.
     */
    public boolean isDownSMSBeanInterval(int countDown) {
        if (smsBean != null && (smsBean.getType() == 1 || smsBean.getType() == 2)) {
            // For example, with initDownTime 60 and interval 5, this holds from a count of 55
            // downward.
            if (countDown <= smsBean.initDownTime - smsBean.getInterval()) {
                boxEditText.setText(smsBean.getCode());
                return true;
            }
        }
        return false;
    }

    public boolean isAutoCodeCheck() {
        return smsBean != null && (smsBean.getType() == 1 || smsBean.getType() == 2);
    }


    @Override
    public void p2vShowResendSms(int sms) {
        getCodeText.setVisibility(sms);
    }

    @Override
    public void p2vShowCountDown(boolean countDown) {
        // The countdown text and the voice-call link are shown one at a time, so voice is offered
        // only when no countdown runs.
        if (countDown) {
            this.countDown.setVisibility(View.VISIBLE);
            tvPhoneVerify.setVisibility(View.GONE);
        } else {
            this.countDown.setVisibility(View.GONE);
            tvPhoneVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void p2vClearEditCode() {
        boxEditText.setText("");
        showSoftInput(boxEditText);
    }

    @Override
    public void p2vShowLoading() {
        // The keyboard is hidden before the loading indicator appears; p2vClearEditCode and
        // onStart show it again.
        hideSoftInput();
        super.p2vShowLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showSoftInput(boxEditText);
    }
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }
}
