/*
 * Presenter for the phone-binding screen that keeps the selected country in countryModel and uses
 * it to check the typed number, show the dial code and answer the view's queries. The country
 * comes from the location lookup or from a country picked on another screen. If it is still null
 * when queried, it comes from AreaDao.getDefaultCountry(). Model results are dropped once the view
 * is detached, and edit changes toggle the confirm button and the delete icon.
 */
package com.evretra.bls.mine.base.basebindphone.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;
import com.evretra.bls.mine.base.basebindphone.model.ImpBaseBindPhoneModel;
import com.evretra.bls.mine.base.baseeditphone.presenter.ImpBaseEditPhonePresenter;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ValidateUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

public class ImpBaseBindPhonePresenter extends ImpBasePresenter
        implements BaseBindPhoneMVP.IPresenter {

    private final BaseBindPhoneMVP.IView iView;
    /**
     * Built in a field initializer with this, so the model can report back through the callbacks
     * below.
     */
    private final BaseBindPhoneMVP.IModel iModel = new ImpBaseBindPhoneModel(this);
    /**
     * Shared by the methods here, and replaced by location results, picker results and the failure
     * placeholder.
     */
    public CountryModel countryModel;

    public ImpBaseBindPhonePresenter(BaseBindPhoneMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public int v2pGetSendSmsWay() {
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
        if (!isAttach()) return;
        // Only request code 1 with RESULT_OK is handled; the picked country is read from the
        // "action_tag" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            CountryModel currentCountry = (CountryModel) data.getSerializableExtra("action_tag");
            countryModel = currentCountry;
            refreshCountryCode(currentCountry.getRegionCode());
        }
    }

    protected void refreshCountryCode(String sgCode) {

        // This removes a leading "00" only: "0086" gives "+86".
        String countryCode = "+" + sgCode.replaceFirst("^00", "");
        iView.p2vRefreshCountryCodeText(countryCode);
    }

    @Override
    public void v2pVerifyPhone() {

        if (countryModel == null) {
            countryModel = AreaDao.getDefaultCountry();
        }
        LogUtil.debug(ImpBaseEditPhonePresenter.class,countryModel.getRegular());
        String phone = iView.p2vGetEditContent();

        // Without a region code or a regex there is nothing to match against, so any non-empty
        // input passes.
        if (StringUtil.isEmpty(countryModel.getRegionCode()) || StringUtil.isEmpty(countryModel.getRegular())) {

            if (StringUtil.isEmpty(phone)) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
                return;
            }
            iView.p2vVerifySuccess();
            return;
        }

        // The region code is put in front of the number before matching, so region "0086" and
        // phone "5550100" are checked as "00865550100".
        if (ValidateUtil.getInstance().checkCountryMobile(countryModel.getRegionCode() + phone, countryModel.getRegular())) {
            iView.p2vVerifySuccess();
        } else {
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_please_edit_right_phone));
        }
    }

    /**
     * 选择国家地区
     */
    @Override
    @BLFastClickLimit
    public void v2pClickSelectCountry() {
        iView.p2vToSelectCountry();
    }

    @Override
    public void v2pSendSms(SliderReqBean sliderReqBean) {
        // Here this only shows the loading indicator; m2vSendSuccess and mv2SendError hide it
        // again.
        iView.p2vShowLoading();
    }

    @Override
    public void m2vSendSuccess(SMSCodeBean bean) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vSendCodeSuccess(countryModel.getCode() + "", bean);

    }

    @Override
    public void mv2SendError(String message) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pGetLocationSuccess(CountryModel model) {


        if (!isAttach()) {
            return;
        }

        countryModel = model;
        iView.p2vShowLocation(model);
    }

    @Override
    public void m2pGetLocationFail(boolean hasLastData) {

        if (!isAttach()) {
            return;
        }
        // The current country is kept only when hasLastData is true and one is already set.
        // Otherwise the view is shown a placeholder country whose name is the location failure
        // text.
        if (!hasLastData || countryModel == null) {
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
    public void v2pEditChange() {
        setButtonState();
    }

    /**
     * Typing the first character into an empty field while the button is disabled calls
     * p2vSetSureButtonAble and shows the delete image. Clearing the field while the button is
     * enabled calls p2vSetSureButtonEnable and hides the image.
     */
    private void setButtonState() {
        boolean isEnable = iView.p2vGetSureButtonEnable();
        boolean isEmpty = iView.p2vGetEditContent().isEmpty();
        // A button setter runs only when p2vGetSureButtonEnable shows the state has to change.
        if (!isEmpty && !isEnable) {
            iView.p2vSetSureButtonAble();
        } else if (isEmpty && isEnable) {
            iView.p2vSetSureButtonEnable();
        }

        if (isEmpty) {
            iView.p2vSetDeleteImageHide();
        } else {
            iView.p2vSetDeleteImageShow();
        }
    }

}
