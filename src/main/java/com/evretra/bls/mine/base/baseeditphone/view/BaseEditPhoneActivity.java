/*
 * Abstract base screen for entering a phone number. It binds the views, routes clicks and text
 * edits to a presenter, and implements the p2v callbacks the presenter uses to update the UI.
 * Subclasses supply the presenter, the two titles and initData, and may override sendSMS to use a
 * slider result. Control runs from a view event to iPresenter.v2p… and back through a p2v… method.
 * The agreement line is one SpannableString whose clickable ranges are computed from the lengths
 * of four string resources, and its spans reach the presenter through the package-private
 * iPresenter field.
 */
package com.evretra.bls.mine.base.baseeditphone.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseeditphone.interfaces.BaseEditPhoneMVP;
import com.evretra.bls.mine.countryselect.view.CountrySelectActivity;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

public abstract class BaseEditPhoneActivity extends BaseSwipeBackActivity implements BaseEditPhoneMVP.IView {
    ImageView clearPhoneNumberImage;
    RelativeLayout countryCodeLayout;
    EditText phoneNumberEdit;
    ImageView agreementSelectorImage;
    Button sureButton;
    TextView titleText;
    TextView secondTitleText;
    public TextView countryCodeText;

    @Override
    protected void bindView(Object target, View view) {
        clearPhoneNumberImage = view.findViewById(R.id.iv_mine_clear_phone_number);
        countryCodeLayout = view.findViewById(R.id.rl_mine_phone_country_code);
        phoneNumberEdit = view.findViewById(R.id.et_mine_edit_phone_number);
        agreementSelectorImage = view.findViewById(R.id.iv_mine_user_agreement_selector);
        sureButton = view.findViewById(R.id.btn_mine_overall_sure);
        titleText = view.findViewById(R.id.tv_mine_phone_evretra);
        secondTitleText = view.findViewById(R.id.tv_mine_phone_sign);
        view.findViewById(R.id.iv_mine_clear_phone_number).setOnClickListener(v -> onClickClearEdit());
        view.findViewById(R.id.rl_mine_phone_country_code).setOnClickListener(v -> onClickCountryCode());
        view.findViewById(R.id.iv_mine_user_agreement_selector).setOnClickListener(v -> onClickSelectAgreement());
        view.findViewById(R.id.btn_mine_overall_sure).setOnClickListener(v -> onClickCheckOut());
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data reaches sendSMS. The "SliderReq" extra can still
            // be null if it is absent, and it is passed on as is.
            if (result.getResultCode() == RESULT_OK
                    && result.getData() != null) {
                SliderReqBean sliderReqBean = result.getData().getParcelableExtra("SliderReq");
                sendSMS(sliderReqBean);
            }
        });
    }

    public void onClickClearEdit() {
        phoneNumberEdit.setText("");
    }

    public void onClickCountryCode() {
        iPresenter.v2pClickSelectCountry();
    }

    public void onClickSelectAgreement() {
        iPresenter.v2pAgreementStateChange();
    }

    public void onClickCheckOut() {
        iPresenter.v2pVerifyPhone();
    }

    /**
     * Does nothing here; subclasses override it to use the slider result.
     */
    protected void sendSMS(SliderReqBean sliderReqBean) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_phone_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar)).create();
        // The listeners and initData run before iPresenter is assigned. The text watcher only
        // reads iPresenter when the text changes.
        initEditEvent();
        initData();
        iPresenter = getPresenter();
        titleText.setText(getTitleText());
        secondTitleText.setText(getSecondTitleText());
        sureButton.setVisibility(View.VISIBLE);
        // countryCodeText is bound before v2pCountryCode, so p2vRefreshCountryCodeText has a view
        // to write to.
        countryCodeText = findViewById(R.id.tv_mine_phone_country_code);
        tvUserAndPrivacyAgreement = findViewById(R.id.tv_user_and_privacy_agreement);
        iPresenter.v2pCountryCode();

        getAgreementAndPrivacy();
    }

    private TextView tvUserAndPrivacyAgreement;

    private void getAgreementAndPrivacy() {
        String readAndAgree = getString(R.string.mine_login_read_and_agree);
        String userAgreement = getString(R.string.mine_login_user_agreement);
        String and = getString(R.string.mine_auth_and);
        String privacyAgreement = getString(R.string.mine_login_privacy_agreement);
        // The words are joined with single spaces, and the span offsets below depend on exactly
        // those three spaces.
        String allText = String.format("%s %s %s %s", readAndAgree, userAgreement, and, privacyAgreement);
        SpannableString spannableString = new SpannableString(allText);
        // Skips the first three words and the three spaces. For example, "Read", "Terms", "and",
        // "Privacy" give "Read Terms and Privacy": the user range 5..10 covers "Terms", and
        // privacyStart = 4+5+3+3 = 15 covers "Privacy" up to length 22.
        int privacyStart = readAndAgree.length() + userAgreement.length() + and.length() + 3;

        ForegroundColorSpan foreground1 = new ForegroundColorSpan(BLResUtils.getColor(R.color.font_5));
        // The colour, bold and click spans share the same two ranges, and each end offset is
        // exclusive.
        spannableString.setSpan(
                foreground1,
                readAndAgree.length() + 1,
                readAndAgree.length() + userAgreement.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foreground2 = new ForegroundColorSpan(BLResUtils.getColor(R.color.font_5));
        spannableString.setSpan(foreground2, privacyStart, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        StyleSpan foreground3 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(
                foreground3,
                readAndAgree.length() + 1,
                readAndAgree.length() + userAgreement.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan foreground4 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(foreground4, privacyStart, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        AgreementClickSpan agreementClickSpan = new AgreementClickSpan(this);//用户协议
        PrivacyClickSpan privacyClickSpan = new PrivacyClickSpan(this);//隐私协议
        spannableString.setSpan(
                agreementClickSpan,
                readAndAgree.length() + 1,
                readAndAgree.length() + userAgreement.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan, privacyStart, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans.
        tvUserAndPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAndPrivacyAgreement.setText(spannableString);


    }

    private void initEditEvent() {
        phoneNumberEdit.addTextChangedListener(
                new BaseAfterTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable edit) {
                        // Every change notifies the presenter, including the clearing done by
                        // onClickClearEdit.
                        iPresenter.v2pEditChange();
                    }
                }
        );
    }

    /**
     * Protected so subclasses can launch the slider screen. Its result arrives in the callback
     * registered in bindView.
     */
    protected ActivityResultLauncher<Intent> sliderAuthLauncher;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from launches not made through sliderAuthLauncher arrive here. The keyboard is
        // shown again on the phone field before the presenter gets the raw request code, result
        // code and data.
        super.onActivityResult(requestCode, resultCode, data);
        showSoftInput(phoneNumberEdit);
        iPresenter.v2pDisposeActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void p2vAgreementSelected() {
        agreementSelectorImage.setImageResource(R.drawable.mine_icon_user_agreement_agree);
    }

    @Override
    public void p2vAgreementUnSelected() {
        agreementSelectorImage.setImageResource(R.drawable.mine_icon_user_agreement_disagree);
    }

    @Override
    public boolean p2vGetSureButtonEnable() {
        return sureButton.isEnabled();
    }

    @Override
    public void p2vSetSureButtonAble() {
        // The enabled state and the style are changed together; p2vGetSureButtonEnable reads back
        // only isEnabled.
        sureButton.setEnabled(true);
        sureButton.setBackgroundResource(R.drawable.uilib_bg_btn_able);
        sureButton.setTextColor(BLResUtils.getColor(R.color.font_4));
    }

    @Override
    public void p2vSetSureButtonEnable() {
        // Despite its name, this disables the button and applies the disabled background and text
        // colour.
        sureButton.setEnabled(false);
        sureButton.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
        sureButton.setTextColor(BLResUtils.getColor(R.color.font_10));
    }

    @Override
    public String p2vGetEditContent() {
        // Returns the raw text without trimming.
        return phoneNumberEdit.getText().toString();
    }

    @Override
    public void p2vSetDeleteImageHide() {
        clearPhoneNumberImage.setVisibility(View.GONE);
    }

    @Override
    public void p2vSetDeleteImageShow() {
        clearPhoneNumberImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void p2vRefreshCountryCodeText(String code) {
        countryCodeText.setText(code);
    }

    @Override
    public void p2vToAgreement() {
        // The keyboard is hidden before each navigation so it does not stay over the next screen.
        hideSoftInput();
        PageJumpUtil.startWeb(H5Api.getUserAgreemend());
    }

    @Override
    public void p2vToPrivacyAgreement() {
        hideSoftInput();
        PageJumpUtil.startWeb(H5Api.getPrivacyPolicy());
    }

    @Override
    public void p2vToSelectCountry() {
        hideSoftInput();
        CountrySelectActivity.openSelf(this, 1);
    }

    /**
     * Package-private so the click spans in this package can reach it. It is null until onCreate
     * assigns it from getPresenter.
     */
    BaseEditPhoneMVP.IPresenter iPresenter;

    /**
     * Called once, in onCreate, after initData.
     */
    protected abstract BaseEditPhoneMVP.IPresenter getPresenter();

    protected abstract void initData();

    protected abstract String getTitleText();

    protected abstract String getSecondTitleText();

    @Override
    public void p2vShowLoading() {
        // Hides the keyboard before the base class shows the loading UI.
        hideSoftInput();
        super.p2vShowLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideSoftInput();
    }
}
