/*
 * Connects the bind/change-phone screen to BindPhoneModel. The view first calls v2pSetData with
 * the send type and change token, then picks a country with v2pApplyCountry. The chosen
 * countryModel gates both SMS sending, through the base-class hooks canSendSms, getCountryCode and
 * getCodeAcceptWay, and the final submit. Submitting checks the country, then the phone number,
 * then a code of at least four characters before showing loading and calling the model. Bind
 * results update the view only while attached. Location lookups go straight through to the model,
 * and their results go straight back to the view.
 */
package com.evretra.bls.mine.phoneflow.bind

import android.text.TextUtils
import com.evretra.bls.mine.phoneflow.base.BaseSmsPresenter
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.entity.CountryCodeAcceptWay
import com.galvenia.common.utils.BLResUtils

class BindPhonePresenter(view: BindPhoneContract.View) : BaseSmsPresenter<BindPhoneContract.View>(view),BindPhoneContract.Presenter {
    /**
     * The model is built with this presenter, so its m2p* callbacks come back to this instance.
     */
    private val model = BindPhoneModel(this)
    override fun getModel(): BindPhoneContract.Model {
        return model
    }

    /**
     * Stays null until the view applies a country. Both sending and submitting refuse to proceed
     * while it is null.
     */
    private var countryModel: CountryModel? = null
    /**
     * Holds an empty string when no token is given. The model sends it only when the send type is
     * not 6.
     */
    private var changeToken = ""
    /**
     * smsSendType is stored for later. The model uses it to choose between bind (6) and change.
     */
    override fun v2pSetData(smsSendType: Int,changeToken : String?) {
        this.smsSendType = smsSendType
        this.changeToken = changeToken ?: ""
    }

    override fun v2pSetSendSmsWay(sendSmsWay: Int) {
        setSendSmsWay(sendSmsWay)
    }

    /**
     * Passing null clears the selection but leaves the displayed country unchanged. Later sends
     * and submits will then ask for a country again.
     */
    override fun v2pApplyCountry(model: CountryModel?) {
        val countryStr = StringBuilder()
        countryModel = model
        if (model != null) {
            countryStr.append(formatRegionCode(model))
            view?.p2vShowCountry(countryStr.toString())
        }
    }

    override fun canSendSms(): Boolean {
        if (countryModel == null){
            view?.p2vShowMessage(BLResUtils.getString(R.string.mine_country_select_title))
            return false
        }
        return true
    }

    override fun onPhoneNumberEmpty() {
        view?.p2vShowMessage(BLResUtils.getString(com.evretra.bls.mine.R.string.mine_login_edit_phone_number))
    }

    override fun getCountryCode(): String {
        return countryModel?.code.toString()
    }

    override fun getPhoneNumber(): String {
        return view?.p2vGetPhoneNumber() ?: ""
    }

    /**
     * With no country selected, delivery defaults to the phone method.
     */
    override fun getCodeAcceptWay(): Int {
        return countryModel?.codeAcceptWay ?: CountryCodeAcceptWay.CODE_TYPE_PHONE
    }

    override fun v2pSubmitVerifySms() {
        if (countryModel == null){
            view?.p2vShowMessage(BLResUtils.getString(R.string.mine_country_select_title))
            return
        }
        val phoneNumber = view?.p2vGetPhoneNumber()
        if (phoneNumber != null && phoneNumber.isEmpty()){
            view?.p2vShowMessage(BLResUtils.getString(com.evretra.bls.mine.R.string.mine_login_edit_phone_number))
            return
        }
        val smsCode = view?.p2vGetSmsCode()
        // Codes shorter than four characters are rejected. For example, "123" shows the
        // verification prompt.
        if (smsCode.isNullOrEmpty() || smsCode.length < 4){
            view?.p2vShowMessage(BLResUtils.getString(com.evretra.bls.mine.R.string.mine_login_edit_verification))
            return
        }
        // The loading indicator stays up until m2pBindPhoneSuccess or m2pBindPhoneError hides it.
        view?.p2vShowLoading()
        model.p2mBindPhone(phoneNumber !!,smsCode!!,countryModel!!.code.toString(),smsSendType,changeToken)
    }

    override fun m2pBindPhoneSuccess() {
        // Once detached, nothing reaches the view, not even hiding the loading indicator.
        if (isAttach){
            view?.p2vHideLoading()
            view?.p2vBindPhoneSuccess()
        }
    }

    override fun m2pBindPhoneError(message: String) {
        if (isAttach){
            view?.p2vHideLoading()
            view?.p2vShowMessage(message)
        }
    }


    /**
     * 国家区号格式化，去掉"00"并加"+"，如"0086"->"+86"
     */
    private fun formatRegionCode(model: CountryModel): String {
        val countryStr = StringBuilder()
        // Only a leading "00" is removed: "0086" becomes "+86". A null or empty
        // regionCode falls back to code.
        if (!TextUtils.isEmpty(model.regionCode)) {
            countryStr.append("+").append(model.regionCode!!.removePrefix("00"))
        } else {
            countryStr.append("+").append(model.code)
        }
        return countryStr.toString()
    }

    override fun v2pGetLocation() {
        model.p2mGetLocation()
    }

    override fun m2pGetLocationSuccess(countryModel: CountryModel) {
        view?.p2vGetLocationSuccess(countryModel)
    }

    /**
     * The message may be empty, for example when the location list came back empty. It is still
     * shown before the view is told that the lookup failed.
     */
    override fun m2pGetLocationFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetLocationFail(isServerError)
    }
}
