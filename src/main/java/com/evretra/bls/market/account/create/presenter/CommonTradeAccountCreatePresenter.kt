/*
 * Drives the partner-broker create screen around one TradeAccountCreateBean that collects every
 * choice. v2pInitData stores broker and environment and starts the personal-info and broker-detail
 * requests together, so their callbacks may arrive in either order. The broker's account types
 * then feed a chain of selections: regulator, then platform with an Islamic switch, then account
 * type, each step filtering the list of the next and choosing its first entry. The chosen type
 * supplies default currency, leverage and initial amount. v2pCreate validates the password and
 * either hands the bean to the next page or sends it to the model, with isCreating blocking a
 * second send while one is pending.
 */
package com.evretra.bls.market.account.create.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.account.create.contract.TradeAccountCreateContract
import com.evretra.bls.market.account.create.model.CommonTradeAccountCreateModel
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.create.model.TradeAccountGroupBean
import com.evretra.bls.market.account.create.model.TradeAccountShowBean
import com.evretra.bls.market.account.create.utils.AccountSelectUtils
import com.evretra.bls.market.account.create.view.TradeAccountSelectOptionBean
import com.evretra.bls.uilib.entity.market.AccountTypeBean
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PasswordCheckUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

/**
 * Opening an account with a partner broker (every broker but the app's own, id 1): the broker's
 * account types (brokerConfig's openAccountConfig) of the chosen environment (flag 1 real, 2 demo)
 * give the regulatory, platform and account type options. A demo account is created here; a real
 * one goes on to the personal-data page (or straight to the agreement page when the broker asks
 * for no name), whose agreement page creates it.
 */
class CommonTradeAccountCreatePresenter(view: TradeAccountCreateContract.IView) : BaseAccountCreatePresenter(view) {

    /**
     * The model calls back into this presenter's m2p methods.
     */
    private val model = CommonTradeAccountCreateModel(this)

    /**
     * Every selection writes into this one instance, which is what p2vNext and p2mCreate receive.
     */
    private val paramBean: TradeAccountCreateBean = TradeAccountCreateBean()

    /**
     * Used until v2pInitData stores the real environment.
     */
    private var envType = 2

    private var brokerInfo: SdkBrokerDetailInfoBean? = null

    /**
     * All account types from the broker config; every selection list below is filtered from it.
     */
    private var accountTypes: List<AccountTypeBean> = emptyList()

    /**
     * Selection lists built with no regulator, so its regulatoryList covers all regulators.
     */
    private var group = TradeAccountGroupBean()

    /**
     * Platforms under the current regulator; v2pTapTradePlatform indexes into it.
     */
    private var platformTypes: List<AccountTypeBean> = emptyList()

    /**
     * Account types of the environment under the current regulator, or all of them when the
     * regulator is null.
     */
    private var typeList: List<AccountTypeBean> = emptyList()

    /**
     * The types the view currently lists; v2pTapAccountType indexes into this list.
     */
    private var shownTypes: List<AccountTypeBean> = emptyList()

    private var platform: AccountTypeBean? = null

    private var accountType: AccountTypeBean? = null

    /**
     * The Islamic switch state; reset whenever the regulator changes.
     */
    private var isIslam = false

    override fun v2pInitData(brokerId: Long, envType: Int) {
        this.envType = envType
        paramBean.brokerId = brokerId
        paramBean.isFb = false
        // The login email is a first guess; a non-empty email from personal info overwrites it.
        LoginUtil.getUserEmail().let {
            if (!it.isNullOrEmpty()) paramBean.email = it
        }
        view?.p2vShowPageLoading()
        model.p2mGetPersonalInfo()
        model.p2mGetBrokerDetail(brokerId)
    }

    override fun m2pGetPersonalInfoSuccess(info: PersonalInfo) {
        val nickName = info.nickName ?: ""
        // Empty values leave the bean as it was but are still passed to the view as empty text.
        if (nickName.isNotEmpty()) paramBean.nickName = nickName
        val email = info.email ?: ""
        if (email.isNotEmpty()) paramBean.email = email
        view?.p2vGetPersonalInfoSuccess(nickName, email, true, true)
    }

    override fun m2pGetBrokerDetailSuccess(returnModel: ReturnModel) {
        // The body is a list and only its first element is used; an empty or unparseable list ends
        // in the error callback.
        val info = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, SdkBrokerDetailInfoBean::class.java)
            ?.firstOrNull()
        if (info == null) {
            view?.p2vGetBrokerDetailError(true)
            return
        }
        brokerInfo = info
        // The first config that lists account types supplies both serverId and the types; with
        // none, serverId is null and the type list is empty.
        val config = info.brokerConfig?.firstOrNull { it.openAccountConfig?.accountTypes != null }
        paramBean.serverId = config?.serverId
        // Keeps the bean's existing platform when the broker gives none.
        paramBean.tradingPlatform = info.tradingPlatform ?: paramBean.tradingPlatform
        accountTypes = config?.openAccountConfig?.accountTypes ?: emptyList()
        group = AccountSelectUtils.getMockTypeSelectList(accountTypes, null, envType)
        val show = TradeAccountShowBean()
        // Copied from the bean at this moment, so a nickname or email from a personal-info
        // response that arrives later is not included here.
        show.nickName = paramBean.nickName
        show.email = paramBean.email
        show.initAmount = paramBean.initAmount
        show.currency = paramBean.currency
        show.leverage = paramBean.leverage
        show.tradingPlatform = paramBean.tradingPlatform
        view?.p2vShowInitData(show)
        view?.p2vGetBrokerDetailSuccess(group, info)
        // Starts with the first regulator; with no regulators this passes null, and all types are
        // used unfiltered.
        selectRegulatory(group.regulatoryList?.firstOrNull()?.regulatoryType)
    }

    override fun m2pGetBrokerDetailFail(errorMsg: String) {
        view?.p2vShowMessage(errorMsg)
        view?.p2vGetBrokerDetailError(false)
    }

    override fun v2pTapRegulatory(selectedIndex: Int) {
        // An out-of-range index does nothing.
        val regulatory = group.regulatoryList?.getOrNull(selectedIndex) ?: return
        selectRegulatory(regulatory.regulatoryType)
        // Sent after selectRegulatory, which has already chosen the first platform and sent its
        // account types.
        view?.p2vTapRegulatory(platformTypes.toMutableList())
    }

    /** The platforms and account types under one regulator; the first platform is chosen. */
    private fun selectRegulatory(regulatoryType: Int?) {
        paramBean.regulatoryType = regulatoryType
        val select = AccountSelectUtils.getMockTypeSelectList(accountTypes, regulatoryType, envType)
        platformTypes = select.platformList ?: emptyList()
        val types = AccountSelectUtils.getMockTypeList(accountTypes, envType)
        // For example, regulatoryType 3 keeps only types whose regulatoryType is 3.
        typeList = if (regulatoryType == null) types else types.filter { it.regulatoryType == regulatoryType }
        isIslam = false
        if (platformTypes.isEmpty()) {
            // Account types without a platform: the list shown is the one getMockTypeSelectList gives.
            platform = null
            paramBean.platformType = null
            shownTypes = select.accountTypeList ?: emptyList()
            // With no types at all this passes null, and only accountType is cleared.
            selectAccountType(shownTypes.firstOrNull())
        } else {
            // Picks the first platform with its normal, non-Islamic types.
            v2pTapTradePlatform(0, false)
        }
    }

    override fun v2pTapTradePlatform(selectedIndex: Int?, isIslam: Boolean) {
        // A null index keeps the platform and switches between the normal and Islamic types.
        val chosen = if (selectedIndex == null) platform else platformTypes.getOrNull(selectedIndex)
        // A null index before any platform is chosen, or an out-of-range index, does nothing.
        chosen ?: return
        platform = chosen
        this.isIslam = isIslam
        paramBean.platformType = chosen.platformType
        shownTypes = typeList.filter {
            // A null isIslanmicAccount counts as not Islamic, so with isIslam false both null and
            // false types are kept.
            it.platformType == chosen.platformType && (it.isIslanmicAccount == true) == isIslam
        }
        view?.p2vTapTradePlatform(isIslam, chosen, shownTypes.toMutableList())
        // Chooses the first listed type, or null when none match.
        selectAccountType(shownTypes.firstOrNull())
    }

    override fun v2pTapAccountType(selectedIndex: Int) {
        // An out-of-range index gives null, which clears accountType.
        selectAccountType(shownTypes.getOrNull(selectedIndex))
    }

    private fun selectAccountType(type: AccountTypeBean?) {
        accountType = type
        // On null, paramBean keeps the values of the previous type and the view gets no update.
        type ?: return
        // A non-numeric id becomes null.
        paramBean.accountTypeId = type.id?.toLongOrNull()
        paramBean.accountGroup = type.name
        // Takes the first non-blank comma entry, trimmed: ",USD, EUR" gives "USD"; with no entry
        // the earlier currency stays.
        paramBean.currency = type.depositCurrencies?.split(",")?.firstOrNull { it.isNotBlank() }?.trim() ?: paramBean.currency
        paramBean.leverage = type.supportAccountLeverages?.split(",")?.firstOrNull { it.isNotBlank() }?.trim() ?: paramBean.leverage
        // The initial amount changes only when the type lists one, and the view then gets the new
        // amount.
        type.initAmountList?.firstOrNull()?.let {
            paramBean.initAmount = it.toString()
            view?.p2vTapCurrency(paramBean.initAmount)
        }
        // The Shariah row shows when this platform has an Islamic account type.
        val showIslam = typeList.any { it.platformType == type.platformType && it.isIslanmicAccount == true }
        // The leverage is shown as a ratio, e.g. "100" becomes "1:100".
        view?.p2vTapAccountType(showIslam, paramBean.currency, "1:${paramBean.leverage}")
    }

    override fun v2pGetAmountList(): MutableList<TradeAccountSelectOptionBean> =
        accountType?.initAmountList?.map {
            // An option is marked when its text equals the stored amount exactly; with no account
            // type the list is empty.
            TradeAccountSelectOptionBean(it.toString(), isSelect = it.toString() == paramBean.initAmount)
        }?.toMutableList() ?: mutableListOf()

    override fun v2pTapAmount(amount: String) {
        // Stored as given; not checked against the type's list.
        paramBean.initAmount = amount
    }

    override fun v2pGetCurrencyList(): List<TradeAccountSelectOptionBean> =
        accountType?.depositCurrencies?.split(",")?.filter { it.isNotBlank() }?.map {
            TradeAccountSelectOptionBean(it.trim(), isSelect = it.trim() == paramBean.currency)
        } ?: emptyList()

    override fun v2pTapCurrency(currency: String) {
        paramBean.currency = currency
    }

    override fun v2pGetLeverageList(): List<TradeAccountSelectOptionBean> =
        accountType?.supportAccountLeverages?.split(",")?.filter { it.isNotBlank() }?.map {
            TradeAccountSelectOptionBean(it.trim(), isSelect = it.trim() == paramBean.leverage)
        } ?: emptyList()

    override fun v2pTapLeverage(leverage: String) {
        paramBean.leverage = leverage
    }

    override fun v2pUpdateInput(inputBean: TradeAccountCreateBean) {
        // Only the two name fields are taken from the input bean.
        paramBean.firstName = inputBean.firstName
        paramBean.lastName = inputBean.lastName
    }

    override fun v2pUpdateLocalData(nickname: String, userEmail: String) {
        paramBean.nickName = nickname
        paramBean.email = userEmail
    }

    override fun v2pGetTradePlatform(): Int = paramBean.tradingPlatform

    override fun v2pCreate(nickname: String, userEmail: String, password: String) {
        // Ignores taps while a create request is pending.
        if (isCreating) return
        paramBean.nickName = nickname
        // An empty email keeps the one already in the bean.
        if (userEmail.isNotEmpty()) paramBean.email = userEmail
        // Only platform type 1 shows the trading password, and its four rules must hold.
        if (platform?.platformType == 1) {
            if (!PasswordCheckUtils.checkPasswordRules(password).isAllValid) {
                ToastUtil.show(BLResUtils.getString(R.string.mine_toast_password_rule))
                return
            }
            paramBean.tradingPsw = password
        } else {
            // Cleared so a password entered under an earlier platform-1 choice is not sent.
            paramBean.tradingPsw = null
        }
        if (envType == 1) {
            // A broker that asks for the account holder's name gets it on the personal-data page.
            view?.p2vNext(paramBean, brokerInfo?.defaultAccountConfig?.nameRequired != true)
            return
        }
        // Set before the request so further taps are ignored until a callback clears it.
        isCreating = true
        view?.p2vShowLoading()
        model.p2mCreate(paramBean)
    }

    override fun m2pCreateSuccess(data: TradeAccountCreateSuccessBean) {
        isCreating = false
        view?.p2vHideLoading()
        // The platform chosen on this screen, or 0 when none was chosen.
        data.platformType = paramBean.platformType ?: 0
        view?.p2vCreateSuccess(data)
    }

    override fun m2pCreateError(errorMsg: String) {
        // Cleared so the user can try again.
        isCreating = false
        view?.p2vHideLoading()
        view?.p2vShowMessage(errorMsg)
    }
}
