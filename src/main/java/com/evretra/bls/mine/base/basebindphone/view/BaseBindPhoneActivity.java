/*
 * Abstract screen for entering a phone number with a country-code prefix: subclasses supply the
 * title, hint, notice, button and default texts plus the presenter, and this class wires the
 * widgets to it. Clicks on the clear icon, the country-code row and the confirm button, text edits
 * and returned activity results are all forwarded to the presenter. The presenter drives the
 * screen back through the p2v methods: button state, clear-icon visibility and country-code label.
 * The presenter is only obtained in onCreate, so none of these callbacks may run before then. The
 * soft keyboard is shown on creation and after results, and hidden when the screen pauses, loads
 * or opens country selection.
 */
package com.evretra.bls.mine.base.basebindphone.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;
import com.evretra.bls.mine.countryselect.view.CountrySelectActivity;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

public abstract class BaseBindPhoneActivity extends BaseSwipeBackActivity implements BaseBindPhoneMVP.IView {

    ImageView       clearPhoneNumberImage;
    RelativeLayout  countryCodeLayout;
    TextView        countryCodeText, notice;
    GoogleEditText  phoneNumberEdit;
    Button          sureButton;
    /**
     * Launches the slider check; a RESULT_OK result with data hands its "SliderReq" parcelable to
     * the presenter to send the SMS. AndroidX requires registration before the activity reaches
     * STARTED, so it must stay in setup code.
     */
    protected ActivityResultLauncher<Intent> sliderAuthLauncher;
    /**
     * Set once in onCreate from getPresenter(); null until then.
     */
    private BaseBindPhoneMVP.IPresenter iPresenter;

    protected abstract String getTitleText();

    protected abstract String getEditHitText();

    protected abstract String getNoticeText();

    protected abstract String getButtonText();

    protected abstract String getDefaultText();

    protected abstract BaseBindPhoneMVP.IPresenter getPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_base_bind_phone;
    }

    @Override
    protected void bindView(Object o, View view) {

        clearPhoneNumberImage = view.findViewById(R.id.iv_mine_clear_phone_number);
        countryCodeLayout = view.findViewById(R.id.rl_mine_phone_country_code);
        countryCodeText = view.findViewById(R.id.tv_mine_phone_country_code);
        phoneNumberEdit = view.findViewById(R.id.et_mine_edit_phone_number);
        sureButton = view.findViewById(R.id.btn_mine_overall_sure);
        notice = view.findViewById(R.id.tv_mine_base_edit_phone_notice);

        clearPhoneNumberImage.setOnClickListener(o1 -> onClickClearEdit());
        countryCodeLayout.setOnClickListener(v -> onClickCountryCode());
        sureButton.setOnClickListener(v -> onClickCheckOut());

        sliderAuthLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        iPresenter.v2pSendSms((SliderReqBean) result.getData().getParcelableExtra("SliderReq"));
                    }
                });
    }

    public void onClickClearEdit() {
        phoneNumberEdit.setText("");
    }

    public void onClickCountryCode() {
        iPresenter.v2pClickSelectCountry();
    }

    public void onClickCheckOut() {
        iPresenter.v2pVerifyPhone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the location request, the edit watcher and the first
        // setText below, all of which call into it.
        iPresenter = getPresenter();
        iPresenter.v2pCountryCode();
        // The watcher goes on before initView, so the default text set there passes through
        // v2pEditChange and the confirm button and clear icon start in the matching state.
        initEditEvent();
        initView();
        showSoftInput(phoneNumberEdit);
    }

    private void initView() {
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(getTitleText())
                .create();
        phoneNumberEdit.setHint(getEditHitText());
        phoneNumberEdit.setText(getDefaultText());
        // Puts the cursor after the default text.
        phoneNumberEdit.setSelection(phoneNumberEdit.getText().length());
        notice.setText(getNoticeText());
        sureButton.setText(getButtonText());
        setSoftInput();
    }

    private void initEditEvent() {
        phoneNumberEdit.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the field and setting the default text, lets
                // the presenter recompute the button and clear-icon state.
                iPresenter.v2pEditChange();
                phoneNumberEdit.setArabicNotMirror();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Country selection uses the request-code API (code 1 in p2vToSelectCountry), so its
        // result arrives here rather than through sliderAuthLauncher; the keyboard hidden before
        // leaving is shown again.
        showSoftInput(phoneNumberEdit);
        iPresenter.v2pDisposeActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean p2vGetSureButtonEnable() {
        return sureButton.isEnabled();
    }

    @Override
    public void p2vSetSureButtonAble() {
        // Enables the confirm button and applies the active background and text color.
        sureButton.setEnabled(true);
        sureButton.setBackgroundResource(R.drawable.uilib_bg_btn_able);
        sureButton.setTextColor(BLResUtils.getColor(R.color.font_4));
    }

    @Override
    public void p2vSetSureButtonEnable() {
        // Disables the confirm button and applies the inactive background and text color.
        sureButton.setEnabled(false);
        sureButton.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
        sureButton.setTextColor(BLResUtils.getColor(R.color.font_10));
    }

    @Override
    public String p2vGetEditContent() {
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
    public void p2vRefreshCountryCodeText(String text) {
        countryCodeText.setText(text);
    }

    @Override
    public void p2vToSelectCountry() {
        // Request code 1 is how the selection result is recognised when it returns through
        // onActivityResult.
        hideSoftInput();
        CountrySelectActivity.openSelf(this, 1);
    }

    @Override
    public void p2vShowLoading() {
        hideSoftInput();
        super.p2vShowLoading();
    }

    @Override
    public void p2vShowLocation(CountryModel countryModel) {
        // Strips one leading "00" from the region code and prefixes "+", e.g. "0044" becomes "+44"
        // and "44" also becomes "+44".
        countryCodeText.setText(String.format("+%s", countryModel.getRegionCode().replaceFirst("^00", "")));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground, so it is not left open
        // behind the next screen.
        hideSoftInput();
    }
}
