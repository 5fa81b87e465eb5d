/*
 * Collects the fields for a new trading account in one request bean, paramBean, which every other
 * method reads or changes. v2pInitData seeds fixed defaults, shows the local values and asks the
 * model for the user's profile; the profile callback then replaces the nickname and email only
 * when they are non-empty. Option taps write straight into the bean, and v2pCreate checks the
 * email before sending the bean to the model. isCreating blocks repeat requests until the model
 * calls back with success or error, so v2pInitData should run before v2pCreate so that brokerId,
 * serverId and the platform are set.
 */
package com.evretra.bls.market.account.create.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.account.create.contract.TradeAccountCreateContract
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.CommonTradeAccountCreateModel
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.create.model.TradeAccountShowBean
import com.evretra.bls.market.account.create.view.TradeAccountSelectOptionBean
import com.evretra.bls.market.account.list.model.TradingPlatform
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.utils.BLResUtils
import photo.utils.ValidateTool

class FBTradeAccountCreatePresenter(view: TradeAccountCreateContract.IView) : BaseAccountCreatePresenter(view) {

    //网络请求
    private val model: CommonTradeAccountCreateModel = CommonTradeAccountCreateModel(this)

    /**
     * "10000" is preselected to match the initAmount set in v2pInitData; the last entry is the
     * custom-amount option, labelled from a string resource.
     */
    private val defaultAmountDataList: MutableList<TradeAccountSelectOptionBean> = mutableListOf(
            TradeAccountSelectOptionBean("1000"),
            TradeAccountSelectOptionBean("3000"),
            TradeAccountSelectOptionBean("5000"),
            TradeAccountSelectOptionBean("10000", isSelect = true),
            TradeAccountSelectOptionBean("50000"),
            TradeAccountSelectOptionBean("100000"),
            TradeAccountSelectOptionBean(getString(R.string.market_trade_error_custom), isCustom = true))

    /**
     * No currency is flagged selected here, unlike the amount list.
     */
    private val defaultCurrencyDataList: MutableList<TradeAccountSelectOptionBean> = mutableListOf(
            TradeAccountSelectOptionBean("USD"),
            TradeAccountSelectOptionBean("EUR"),
            TradeAccountSelectOptionBean("GBP"),
            TradeAccountSelectOptionBean("AUD"),
            TradeAccountSelectOptionBean("JPY"),
            TradeAccountSelectOptionBean("CHF"),
            TradeAccountSelectOptionBean("CAD"),
            TradeAccountSelectOptionBean("NZD"))

    private val defaultLeverageDataList: MutableList<TradeAccountSelectOptionBean> = mutableListOf(
            TradeAccountSelectOptionBean("1"),
            TradeAccountSelectOptionBean("10"),
            TradeAccountSelectOptionBean("20"),
            TradeAccountSelectOptionBean("50"),
            TradeAccountSelectOptionBean("100"),
            TradeAccountSelectOptionBean("200"),
            TradeAccountSelectOptionBean("400"),
            TradeAccountSelectOptionBean("800"))

    //创建账户的请求参数
    private var paramBean: TradeAccountCreateBean = TradeAccountCreateBean()

    /**
     * 初始化数据
     */
    override fun v2pInitData(brokerId: Long, envType: Int) {
        //添加初始化参数
        paramBean.serverId = "1"
        // Matches the preselected "10000" option so that the list and the request agree before any
        // tap.
        paramBean.initAmount = "10000"
        paramBean.brokerId = brokerId
        paramBean.isFb = true
        paramBean.tradingPlatform = TradingPlatform.FastBull
        // An empty or null local email leaves paramBean.email unchanged.
        LoginUtil.getUserEmail().let {
            if (!it.isNullOrEmpty()) {
                //获取用户信息异常的话 使用本地邮箱
                paramBean.email = it
            }
        }

        //获取用户信息
        model.p2mGetPersonalInfo()

        // With no attached view nothing is shown; the profile values come later through
        // m2pGetPersonalInfoSuccess.
        view?.let {
            //加载本地参数
            val showBean = TradeAccountShowBean()
            showBean.nickName = paramBean.nickName
            showBean.email = paramBean.email
            showBean.initAmount = paramBean.initAmount
            showBean.leverage = paramBean.leverage
            showBean.currency = paramBean.currency
            showBean.tradingPlatform =paramBean.tradingPlatform
            it.p2vShowInitData(showBean)
        }
    }

    /**
     * 获取用户信息成功
     */
    override fun m2pGetPersonalInfoSuccess(info: PersonalInfo) {
        // A null nickname becomes "", which is still passed to the view, but paramBean keeps its
        // earlier nickname; email is handled the same way.
        var nickNameStr = info.nickName
        if (nickNameStr == null) {
            nickNameStr = ""
        }
        if (nickNameStr.isNotEmpty()) {
            paramBean.nickName = nickNameStr
        }

        var emailStr = info.email
        if (emailStr == null) {
            emailStr = ""
        }
        if (emailStr.isNotEmpty()) {
            paramBean.email = emailStr
        }

        //视图回显请求到的用户信息
        view?.p2vGetPersonalInfoSuccess(nickNameStr, emailStr, true, true)
    }

    /**
     * 创建账户
     */
    override fun v2pCreate(nickname: String, userEmail: String, password: String) {
        // The flag is cleared only in m2pCreateSuccess or m2pCreateError, so taps during a pending
        // request do nothing.
        if (isCreating) {
            return
        }
        if (userEmail.isEmpty()) {
            ToastUtil.show(BLResUtils.getString(R.string.mine_login_input_email))
            return
        }
        // Checked only after the empty case, so an empty email gets its own message.
        if (!ValidateTool.getInstance().checkEmail(userEmail, userEmail.length)) {
            ToastUtil.show(BLResUtils.getString(R.string.mine_trade_account_email_error))
            return
        }

        //创建paramBean
        paramBean.platformType = 2
        // The nickname is not checked and overwrites any value from the profile, even when it is
        // empty.
        paramBean.nickName = nickname
        paramBean.email = userEmail

        view?.p2vShowLoading()

        //创建交易账户的请求
        isCreating = true
        // The flag is set before the request so that a fast second tap is already blocked.
        model.p2mCreate(paramBean)
    }

    /**
     * 更新本地参数
     */
    override fun v2pUpdateLocalData(nickname: String, userEmail: String) {
        paramBean.nickName = nickname
        paramBean.email = userEmail
    }

    /**
     * 删除本地数据
     */
    override fun v2pDeleteLocalData() {

    }

    /**
     * 创建账户成功
     */
    override fun m2pCreateSuccess(data: TradeAccountCreateSuccessBean) {
        // Clearing the flag first lets the user submit again after success.
        isCreating = false
        // The view may have detached, so each call is null-safe.
        view?.p2vHideLoading()

        //记录网关类型
        data.platformType = paramBean.platformType ?: 0

        //创建账户成功回调
        view?.p2vCreateSuccess(data)
    }

    /**
     * 创建账户错误
     */
    override fun m2pCreateError(errorMsg: String) {
        // Resetting the flag on failure allows a retry with the same paramBean.
        isCreating = false
        view?.p2vHideLoading()

        // The model's error text is shown unchanged.
        view?.p2vShowMessage(errorMsg)
    }

    override fun v2pGetTitle(): String {
        return getString(R.string.app_name)
    }

    /**
     * Left empty, so broker detail failures are ignored by this presenter.
     */
    override fun m2pGetBrokerDetailFail(errorMsg: String) {

    }

    /**
     * Left empty, so broker detail results are ignored as well.
     */
    override fun m2pGetBrokerDetailSuccess(returnModel: ReturnModel) {

    }

    /**
     * 获取可选金额列表
     */
    override fun v2pGetAmountList(): MutableList<TradeAccountSelectOptionBean> {
        // Returns the same mutable list each time, so any selection flags the caller changes
        // persist between calls.
        return defaultAmountDataList
    }

    /**
     * 更新选中的金额
     */
    override fun v2pTapAmount(amount: String) {
        // The tapped string is stored as given, with no numeric check, including custom amounts.
        paramBean.initAmount = amount
    }

    /**
     * 获取可选币种列表
     */
    override fun v2pGetCurrencyList(): MutableList<TradeAccountSelectOptionBean> {
        return defaultCurrencyDataList
    }

    /**
     * 更新选中的币种
     */
    override fun v2pTapCurrency(currency: String) {
        paramBean.currency = currency
    }

    /**
     * 获取可选杠杆列表
     */
    override fun v2pGetLeverageList(): MutableList<TradeAccountSelectOptionBean> {
        return defaultLeverageDataList
    }

    /**
     * 更新选中的杠杆
     */
    override fun v2pTapLeverage(leverage: String) {
        paramBean.leverage = leverage
    }

    /**
     * getTradingPlatform
     */
    override fun v2pGetTradePlatform(): Int {
        // Returns the platform set in v2pInitData, or the bean's default if that has not run yet.
        return paramBean.tradingPlatform
    }
}
