/*
 * Holds the selected country, checks the entered number against that country's pattern, and
 * decides when the confirm button and clear icon are shown. The country comes from the location
 * lookup, from the country picker's activity result, or lazily from AreaDao's default while still
 * null. Edit and agreement changes both funnel into setButtonState, which enables the button only
 * when agreement is on and the number is non-empty. The three page-opening click handlers go
 * through the fast-click limit aspect. Each one builds a join point, wraps its static body in a
 * closure and lets the aspect decide whether the body runs.
 */
package com.evretra.bls.mine.base.baseeditphone.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseeditphone.interfaces.BaseEditPhoneMVP;
import com.evretra.bls.mine.base.baseeditphone.model.ImpBaseEditPhoneModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ValidateUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpBaseEditPhonePresenter extends ImpBasePresenter implements BaseEditPhoneMVP.IPresenter {

    /**
     * Annotations are looked up reflectively on the first call and cached here for later calls.
     */
    private static Annotation chickAgreementLimit;
    private static Annotation chickPrivacyAgreementLimit;
    private static Annotation clickSelectCountryLimit;
    private static JoinPoint.StaticPart chickAgreementPart;
    private static JoinPoint.StaticPart chickPrivacyAgreementPart;
    private static JoinPoint.StaticPart clickSelectCountryPart;

    private final BaseEditPhoneMVP.IModel iModel = new ImpBaseEditPhoneModel(this);
    private final BaseEditPhoneMVP.IView iView;
    /**
     * Selected country; null until the location lookup, the picker result or a lazy default fills
     * it. It is public, so other code may replace it.
     */
    public CountryModel countryModel;
    /**
     * Starts true, so a non-empty number alone enables the button until the user toggles agreement
     * off.
     */
    private boolean isAgree = true;

    static {
        initJoinPoints();
    }

    // Join point descriptions used by the fast-click limit aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ImpBaseEditPhonePresenter.java", ImpBaseEditPhonePresenter.class);
        chickAgreementPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pChickAgreement",
                        "com.evretra.bls.mine.base.baseeditphone.presenter.ImpBaseEditPhonePresenter", "", "", "", "void"), 88);
        chickPrivacyAgreementPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pChickPrivacyAgreement",
                        "com.evretra.bls.mine.base.baseeditphone.presenter.ImpBaseEditPhonePresenter", "", "", "", "void"), 94);
        clickSelectCountryPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickSelectCountry",
                        "com.evretra.bls.mine.base.baseeditphone.presenter.ImpBaseEditPhonePresenter", "", "", "", "void"), 100);
    }

    public ImpBaseEditPhonePresenter(BaseEditPhoneMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public int v2pGetSendSmsWay() {
        // The default is stored, so later calls reuse it instead of querying AreaDao again.
        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }
        return countryModel.getSendSmsWay();
    }

    @Override
    public String v2pGetCountryCode() {
        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }
        return countryModel.getCode() + "";
    }

    @Override
    public void v2pDisposeActivityResult(int requestCode, int resultCode, Intent data) {

        if (!isAttach()) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the country picker started by the view; data must be present
                // and carry the chosen CountryModel under "action_tag".
                case 1:
                    countryModel = (CountryModel) data.getSerializableExtra("action_tag");
                    // Label shows the region code with one leading "00" replaced by "+", e.g.
                    // "0044" shows as "+44".
                    iView.p2vRefreshCountryCodeText("+" + countryModel.getRegionCode().replaceFirst("^00", ""));
                    break;
            }
        }
    }

    @Override
    public void v2pVerifyPhone() {

        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }

        LogUtil.debug(ImpBaseEditPhonePresenter.class, countryModel.getRegular());

        String phone = iView.p2vGetEditContent();

        // Without a region code or pattern there is nothing to match against, so any non-empty
        // number passes.
        if (StringUtil.isEmpty(countryModel.getRegionCode()) || StringUtil.isEmpty(countryModel.getRegular())) {
            if (StringUtil.isEmpty(phone)) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            } else {
                iView.p2vVerifySuccess();
            }
        } else {
            // The region code is prepended to the typed digits before matching, e.g. region "0044"
            // and input "7700" are checked as "00447700" against getRegular().
            if (ValidateUtil.getInstance().checkCountryMobile(countryModel.getRegionCode() + phone,
                    countryModel.getRegular())) {
                iView.p2vVerifySuccess();
            } else {
                iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
            }
        }
    }

    /**
     * Actual action of v2pChickAgreement, reached through ChickAgreementClosure.run when the
     * aspect proceeds.
     */
    static final void chickAgreementBody(ImpBaseEditPhonePresenter presenter, JoinPoint point) {
        presenter.iView.p2vToAgreement();
    }

    // Runs the body through the fast-click limit aspect
    @BLFastClickLimit
    @Override
    public void v2pChickAgreement() {
        try {
            // The join point has this presenter as both this and target, and is stored with the
            // presenter in the closure state so run can call the body.
            JoinPoint point = Factory.makeJP(chickAgreementPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint proceedingPoint = new ChickAgreementClosure(new Object[]{this, point})
                    .linkClosureAndJoinPoint(69648);
            // Reflection runs only on the first call; the annotation is then cached in a static
            // field shared by all instances.
            Annotation annotation = chickAgreementLimit;
            if (annotation == null) {
                annotation = ImpBaseEditPhonePresenter.class.getDeclaredMethod("v2pChickAgreement")
                        .getAnnotation(BLFastClickLimit.class);
                chickAgreementLimit = annotation;
            }
            // The aspect receives the closure and the annotation's settings; proceeding on the
            // closure is what runs chickAgreementBody.
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Actual action of v2pChickPrivacyAgreement, called from ChickPrivacyAgreementClosure.run.
     */
    static final void chickPrivacyAgreementBody(ImpBaseEditPhonePresenter presenter, JoinPoint point) {
        presenter.iView.p2vToPrivacyAgreement();
    }

    // Runs the body through the fast-click limit aspect
    @BLFastClickLimit
    @Override
    public void v2pChickPrivacyAgreement() {
        // Same path as v2pChickAgreement, with its own join point, closure and cached annotation.
        try {
            JoinPoint point = Factory.makeJP(chickPrivacyAgreementPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint proceedingPoint = new ChickPrivacyAgreementClosure(new Object[]{this, point})
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = chickPrivacyAgreementLimit;
            if (annotation == null) {
                annotation = ImpBaseEditPhonePresenter.class.getDeclaredMethod("v2pChickPrivacyAgreement")
                        .getAnnotation(BLFastClickLimit.class);
                chickPrivacyAgreementLimit = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Actual action of v2pClickSelectCountry, called from ClickSelectCountryClosure.run.
     */
    static final void clickSelectCountryBody(ImpBaseEditPhonePresenter presenter, JoinPoint point) {
        presenter.iView.p2vToSelectCountry();
    }

    // Runs the body through the fast-click limit aspect
    @BLFastClickLimit
    @Override
    public void v2pClickSelectCountry() {
        // Same path as v2pChickAgreement, with its own join point, closure and cached annotation.
        try {
            JoinPoint point = Factory.makeJP(clickSelectCountryPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint proceedingPoint = new ClickSelectCountryClosure(new Object[]{this, point})
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = clickSelectCountryLimit;
            if (annotation == null) {
                annotation = ImpBaseEditPhonePresenter.class.getDeclaredMethod("v2pClickSelectCountry")
                        .getAnnotation(BLFastClickLimit.class);
                clickSelectCountryLimit = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void v2pCountryCode() {
        // The result arrives through m2pGetLocationSuccess or m2pGetLocationFail below.
        iModel.p2mGetLocation();
    }

    @Override
    public void m2pGetLocationSuccess(CountryModel countryModel) {
        if (!isAttach()) {
            return;
        }
        // A detected country replaces any earlier choice, including one the user picked if the
        // lookup finishes afterwards.
        this.countryModel = countryModel;
        iView.p2vShowLocation(countryModel);
    }

    @Override
    public void m2pGetLocationFail(boolean isNetWorkError) {
        if (!isAttach()) {
            return;
        }
        // A network error keeps an existing country; any other failure, or no country yet,
        // installs a placeholder country whose only field set is the failure text as its name. For
        // example, a network error after the user picked a country leaves that country untouched.
        if (!isNetWorkError || countryModel == null) {
            countryModel = new CountryModel();
            countryModel.setName(BLResUtils.getString(R.string.mine_country_location_failure));
            iView.p2vShowLocation(countryModel);
        }
    }

    @Override
    public void v2pAgreementStateChange() {
        // Each call flips agreement, so calls must match the user's toggles one to one; the first
        // call turns agreement off because it starts true.
        isAgree = !isAgree;
        if (isAgree) {
            iView.p2vAgreementSelected();
        } else {
            iView.p2vAgreementUnSelected();
        }
        setButtonState();
    }

    @Override
    public void v2pEditChange() {
        setButtonState();
    }

    /**
     * Switches the button only when its state must change, so it is not restyled on every
     * keystroke. Example: agreement on, text "5" and button off enables it; clearing the text
     * while the button is on disables it. The clear icon follows emptiness alone.
     */
    private void setButtonState() {

        //当前按钮是否可用
        boolean isCurrentlyEnable = iView.p2vGetSureButtonEnable();
        //是否为空
        boolean isEmpty = iView.p2vGetEditContent().isEmpty();

        if (isAgree && !isEmpty && !isCurrentlyEnable) {
            iView.p2vSetSureButtonAble();
        } else if (((!isAgree) || isEmpty) && isCurrentlyEnable) {
            iView.p2vSetSureButtonEnable();
        }

        if (isEmpty) {
            iView.p2vSetDeleteImageHide();
        } else {
            iView.p2vSetDeleteImageShow();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
        // throwables pass through. No value is ever returned; the caller's throw only gives the
        // catch block a terminating statement.
        throw (T) thrown;
    }

}
