/*
 * Drives the phone login screen. It holds the selected country, validates the number and password,
 * asks the model to send codes or log in, and turns the model's results into view updates. The
 * selected country is shared by every step; when none is set, the verification methods and
 * v2pGetCountryModel load AreaDao's default. After a code is sent, it runs a one-second countdown
 * on the main thread that either hides at zero or auto-fills a code delivered in the response.
 * Every m2p callback and countdown tick checks isAttach first, so a detached view is not touched.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.logintype.event.SMSNotAvailableEvent;
import com.evretra.bls.mine.login.logintype.phonelogin.interfaces.PhoneLoginMVP;
import com.evretra.bls.mine.login.logintype.phonelogin.model.ImpPhoneLoginModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.util.SendMsgController;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ValidateUtil;
import com.galvenia.common.utils.BLResUtils;

public class ImPhoneLoginPresenter extends ImpBasePresenter implements PhoneLoginMVP.IPresenter {
    private final PhoneLoginMVP.IView iView;
    /**
     * Built with this presenter, so its results come back through the m2p methods.
     */
    private final PhoneLoginMVP.IModel iModel = new ImpPhoneLoginModel(this);
    /**
     * Seconds left on the resend countdown; zero when idle.
     */
    private int down = 0;
    private CountryModel countryModel;
    private SMSCodeBean smsBean;
    /**
     * Login type settings set from outside; its list of phone-disabled areas drives checkSms.
     */
    LoginManager.LoginTypeBean bean;
    boolean onResume = false;

    /**
     * False while an SMS-availability check is waiting for the next onResume.
     */
    boolean isTips = true;

    public ImPhoneLoginPresenter(PhoneLoginMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pDisposeActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 returning RESULT_OK carries a country; any other result leaves the
        // current selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            countryModel = (CountryModel) data.getSerializableExtra("action_tag");
            // A null extra has already cleared countryModel, so the next verification falls back
            // to the default country.
            if (countryModel == null)
                return;
            checkSms();
            iView.p2vShowLocation(countryModel);
        }
    }

    @Override
    public CountryModel v2pGetCountryModel() {
        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }
        return countryModel;
    }

    @Override
    public void v2pVerifyPhone() {
        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }
        String phone = iView.p2vGetEditContent();
        if (StringUtil.isEmpty(phone)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            return;
        } else if (StringUtil.isEmpty(countryModel.getRegionCode()) || StringUtil.isEmpty(countryModel.getRegular())) {
            if (StringUtil.isEmpty(phone)) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            } else
                iView.p2vVerifySuccess();
        } else if (ValidateUtil.getInstance().checkCountryMobile(countryModel.getRegionCode() + phone, countryModel.getRegular())) {
            iView.p2vVerifySuccess();
        } else {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
        }
        verifyPhone();
    }

    /**
     * Applies the same rules as v2pVerifyPhone but shows no message, returning the outcome for the
     * login methods.
     */
    private boolean verifyPhone() {
        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }
        String phone = iView.p2vGetEditContent();
        if (StringUtil.isEmpty(countryModel.getRegionCode()) || StringUtil.isEmpty(countryModel.getRegular())) {
            return !StringUtil.isEmpty(phone);
        } else if (ValidateUtil.getInstance().checkCountryMobile(countryModel.getRegionCode() + iView.p2vGetEditContent(), countryModel.getRegular())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Rejects empty passwords and passwords shorter than six characters itself, then lets
     * ValidateUtil decide; each rejection shows the password rule.
     */
    private boolean verifyPassword(String pwd) {
        if (pwd.isEmpty()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return false;
        } else if (pwd.length() < 6) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return false;
        } else if (ValidateUtil.getInstance().isCorrectPassword(pwd)) {
            return true;
        } else {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return false;
        }
    }

    @Override
    public void setLoginTypeBean(LoginManager.LoginTypeBean bean) {
        this.bean = bean;
    }

    @Override
    public void onResume() {
        onResume = true;
        // Runs a check deferred by m2pGetLocationSuccess when the location arrived before the
        // screen had resumed.
        if (!isTips) {
            checkSms();
            isTips = true;
        }
    }

    @Override
    public void v2pSendCode(SliderReqBean sliderReqBean, int type) {
        // Types 1 and 2 send the same request and differ only in the toast text; type 3 uses the
        // voice endpoint.
        iView.p2vShowLoading();
        if (type == 1) {  //短信
            iModel.p2mSendCode(countryModel.getCode(), iView.p2vGetEditContent(), sliderReqBean, BLResUtils.getString(R.string.mine_toast_login_code_phone));
        } else if (type == 2) { //WhatsApp
            iModel.p2mSendCode(countryModel.getCode(), iView.p2vGetEditContent(), sliderReqBean, BLResUtils.getString(R.string.mine_toast_login_code_whatsApp));
        } else if (type == 3) { //语音
            iModel.p2mSendVoiceCode(countryModel.getCode(), iView.p2vGetEditContent(), sliderReqBean, BLResUtils.getString(R.string.mine_toast_code_phone_call));
        }
    }

    @Override
    public void m2pSendCodeSuccess(SMSCodeBean smsBean, String message) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
        this.smsBean = smsBean;
        // Keyed by country code plus number, the same concatenation the model's getNumber uses.
        down = SendMsgController.getInstance().getTimeByPhone(countryModel.getCode() + iView.p2vGetEditContent());
        if (smsBean != null) {
            // Records the starting value so countDown can tell how many seconds have passed.
            this.smsBean.initDownTime = down;
        }
        iView.p2vCountDown(down);
        iView.p2vShowCountDown(true);
        countDown();
    }

    private void countDown() {
        if (!isAttach())
            return;
        // For a bean of type 1 or 2, the code is filled in and the countdown stops once interval
        // seconds have elapsed; with initDownTime 60 and interval 5, it stops at 55.
        if (smsBean != null && (smsBean.getType() == 1 || smsBean.getType() == 2) && down <= (smsBean.initDownTime - smsBean.getInterval())) {
            iView.autoSetCode(smsBean.getCode());
            return;
        } else if (down <= 0) {
            down = 0;
            iView.p2vCountDown(down);
            iView.p2vShowCountDown(false);
            return;
        }
        // Each tick decrements the counter, redraws and recurses after 1000 ms; a detached view
        // ends the chain.
        SimpleTask.postDelayed2MainUIThread(() -> {
            down--;
            if (isAttach()) {
                iView.p2vCountDown(down);
                countDown();
            }
        }, 1000);
    }


    @Override
    public void m2pSendCodeFail(String message) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void v2pCodeLogin() {
        if (StringUtil.isEmpty(iView.p2vGetEditContent())) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            return;
        } else if (!verifyPhone()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            clearCountDown();
            return;
        } else if (iView.p2vGetCode().isEmpty()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_login_edit_verification));
            return;
        }
        iView.p2vShowLoading();
        // The int country code is sent as a string area code.
        iModel.p2mCodeLogin(iView.p2vGetEditContent(), iView.p2vGetCode(), String.valueOf(countryModel.getCode()));
    }

    @Override
    public void v2pPasswordLogin(String phone, String password) {
        if (StringUtil.isEmpty(iView.p2vGetEditContent())) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            return;
        } else if (!verifyPhone()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            clearCountDown();
            return;
        } else if (!verifyPassword(password)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_password_rule));
            return;
        }
        iView.p2vShowLoading();
        // The account is read from the view, and the password is passed as typed; the model hashes
        // it.
        iModel.p2mPasswordLogin(iView.p2vGetEditContent(), password, String.valueOf(countryModel.getCode()));
    }

    private void clearCountDown() {
        // Sets the counter to zero and reruns countDown, which hides the countdown unless a held
        // type 1 or 2 bean makes it auto-fill first. A tick already posted still runs, drops the
        // counter to -1, and is clamped back to 0.
        down = 0;
        countDown();
    }

    @Override
    public void m2pGetLocationSuccess(CountryModel countryModel) {
        if (!isAttach())
            return;
        this.countryModel = countryModel;
        iView.p2vShowLocation(countryModel);
        // The SMS check runs now if the screen has resumed before; otherwise isTips defers it to
        // onResume.
        if (onResume) {
            checkSms();
            isTips = true;
        } else {
            isTips = false;
        }
    }

    private Boolean checkSms() {
        if (bean != null) {
            if (bean.getPhoneDisableArea() != null && !bean.getPhoneDisableArea().isEmpty()) {
                // Posts SMSNotAvailableEvent when the country's code is in the disabled list; with
                // no bean or an empty list, every country passes.
                if (bean.getPhoneDisableArea().contains(countryModel.getCode())) {
                    EventBusUtil.post(new SMSNotAvailableEvent(countryModel));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void m2pGetLocationFail(boolean isNetWorkError) {
        if (!isAttach())
            return;
        // A network error keeps an existing country; other failures, or having no country yet,
        // replace it with a placeholder named with the failure string.
        if (!isNetWorkError || countryModel == null) {
            countryModel = new CountryModel();
            countryModel.setName(BLResUtils.getString(R.string.mine_country_location_failure));
            iView.p2vShowLocation(countryModel);
        }
    }

    @Override
    public void v2pCountryCode() {
        iModel.p2mGetLocation();
    }

    @Override
    public void m2pLoginSuccess(boolean newRegister) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vSuccess(newRegister);
    }

    @Override
    public void m2pLoginFail(String message) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pAccountNotExist(String message) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        // The positive button opens the login type screen; the cancel button has no listener.
        new BlsAlertDialog(iView.p2vGetContext(), 1).builder().setMsg(message).setNegativeButton(BLResUtils.getString(R.string.main_bind_email_dialog_cancel), null)
                .setPositiveButton(BLResUtils.getString(R.string.mine_sign_create_immediately), view -> iView.p2vToLoginTypeActivity()).show();
    }
}
