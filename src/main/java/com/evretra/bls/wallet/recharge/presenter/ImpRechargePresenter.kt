/*
 * Presenter for the wallet recharge screen that forwards view requests (v2p methods) to
 * ImpRechargeModel and turns the model's callbacks (m2p methods) into view updates. It loads
 * products, location and per-country pay channels, creates orders, requests a signed recharge and
 * opens the payment page that the signed gateway asks for. Google Play purchases take a separate
 * path: the created order id is stored against the product in GoogleOrderHelp, and purchase tokens
 * are stored in GoogleTokenDao. Once the server verifies a token, the product is consumed and both
 * records are removed.
 */
package com.evretra.bls.wallet.recharge.presenter

import com.evretra.bls.uilib.accountandorder.formatDigit
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.db.googleToken.GoogleTokenBean
import com.evretra.bls.uilib.db.googleToken.GoogleTokenDao
import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.uilib.entity.vip.VipBuyOrderMainBean
import com.evretra.bls.uilib.entity.vip.VipBuyOrderSignedBean
import com.evretra.bls.uilib.flutter.bean.VerifyTokenInfo
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.niu.entity.CreateOrderInfo
import com.evretra.bls.uilib.module.niu.entity.ProductBean
import com.evretra.bls.uilib.module.niu.entity.RechargeInfo
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.pay.google.GooglePay
import com.evretra.bls.uilib.utils.pay.google.WaitSysTokenBean
import com.evretra.bls.wallet.recharge.interfaces.IRechargePresenter
import com.evretra.bls.wallet.recharge.interfaces.IRechargeView
import com.evretra.bls.wallet.recharge.model.GoogleOrderHelp
import com.evretra.bls.wallet.recharge.model.ImpRechargeModel
import com.galvenia.common.json.BLJsonUtils

class ImpRechargePresenter(view: IRechargeView) : ImpBasePresenter2<IRechargeView>(view), IRechargePresenter {

    /**
     * The model is given this presenter so it can report results through the m2p callbacks.
     */
    private val model = ImpRechargeModel(this)
    /**
     * Pay channels cached by country code. Entries are only added on success, so failed queries
     * are asked for again next time.
     */
    private val queryChannels = LinkedHashMap<Int, List<VipBuyChannelBean>>()

    override fun v2pGetRechargeInfo() {
        model.p2mGetRechargeInfo()
    }

    override fun m2pGetRechargeInfoSuccess(beans: List<ProductBean>) {
        // An empty product list shows the empty state rather than an empty list.
        if (beans.isEmpty()) {
            getView()?.p2vShowEmpty()
        } else {
            getView()?.p2vGetRechargeSuccess(beans)
        }
    }

    override fun m2pGetRechargeInfoFail(serverError: Boolean, msg: String) {
        // Shows the message first, then the error state, which differs by whether the server
        // reported the error.
        getView()?.p2vShowMessage(msg)
        getView()?.p2vShowError(serverError)
    }

    override fun v2pGetCurrentLocation() {
        model.p2mGetCurrentLocation()
    }

    override fun m2pGetCurrentLocationSuccess(list: List<CountryModel>) {
        // Only the first country returned is used. An empty result leaves the view unchanged.
        if (list.isNotEmpty()) {
            getView()?.p2vGetCurrentLocation(list[0])
        }
    }

    /**
     * 查询支付渠道
     */
    override fun v2pQueryPayChannel(countryCode: Int) {
        // A country already cached answers from memory without calling the model.
        if (queryChannels.containsKey(countryCode)) {
            val beans = queryChannels[countryCode] ?: return
            getView()?.p2vQueryPayChannelSuccess(beans)
            return
        }
        model.p2mQueryPayChannel(countryCode)
    }

    override fun m2pQueryPayChannelSuccess(countryCode: Int, beans: List<VipBuyChannelBean>) {
        queryChannels[countryCode] = beans
        getView()?.p2vQueryPayChannelSuccess(beans)
    }

    override fun v2pCreateOrder(channelName: String, bean: ProductBean) {
        // The price label is the currency followed by the price formatted with two decimals by
        // formatDigit.
        val str = (bean.currency + bean.productPrice.formatDigit(2)).toString()
        val info = CreateOrderInfo(str, (bean.productId), channelName)
        model.p2mCreateOrder(info, false)
    }

    override fun v2pCreateOrderByGoogle(bean: ProductBean) {
        val str = (bean.currency + bean.productPrice.formatDigit(2)).toString()
        val info = CreateOrderInfo(str, (bean.productId), PAY_CHANNEL_GOOGLE)
        // The true flag makes the model report back through m2pCreateOrderSuccessByGoogle instead
        // of m2pCreateOrderSuccess.
        model.p2mCreateOrder(info, true)
    }

    override fun m2pCreateOrderSuccess(orderId: String) {
        getView()?.p2vCreateOrderSuccess(orderId)
    }

    override fun m2pCreateOrderSuccessByGoogle(orderId: String, info: CreateOrderInfo) {
        // Records which order belongs to this product, so a later purchase token for the product
        // can be verified against that order.
        GoogleOrderHelp.addBean(info.productId, orderId)
        getView()?.p2vCreateOrderSuccessByGoogle(info.productId)
    }

    override fun m2pCreateOrderFail(msg: String) {
        getView()?.p2vShowMessage(msg)
        getView()?.p2vCreateOrderFail()
    }

    override fun v2pRecharge(orderId: String, bindId: Int) {
        val info = RechargeInfo(orderId, bindId)
        model.p2mRecharge(info)
    }

    override fun m2pRechargeSuccess(signed: String) {
        getView()?.p2vRechargeSuccess(signed)
    }

    override fun m2pRechargeFail(msg: String) {
        getView()?.p2vShowMessage(msg)
        // A recharge failure reuses the view's create-order failure handling.
        getView()?.p2vCreateOrderFail()
    }

    /**
     * 构造订单
     */
    override fun v2pBuildCreateOrderInfo(bullCoin: Int, productPrice: Double, signed: String) {
        val buyCoin = bullCoin.toString()
        // The signed string is parsed as JSON. If parsing yields no signedBean, the method returns
        // before any page opens.
        val signedBean = BLJsonUtils.fromJson(signed, VipBuyOrderSignedBean::class.java)
        val bean = VipBuyOrderMainBean(null, null, productPrice, signed, signedBean, buyCoin)
        if (bean.signedBean == null)
            return

        // gateways 6 and 7 pay on a web page, 8 through the H5 payment page
        when (bean.signedBean?.gateway) {
            6, 7 -> {
                // Without a url, no web page is opened.
                val url = bean.signedBean?.url ?: return
                PageJumpUtil.startCommonWeb(url, true, false, true)
            }
            8 -> {
                // Missing signed fields are passed as empty strings, and a missing price is passed
                // as 0.0.
                val clientSecret = bean.signedBean?.clientSecret ?: ""
                val intentId = bean.signedBean?.intentId ?: ""
                val customerId = bean.signedBean?.customerId ?: ""
                val paymentMethod = bean.signedBean?.paymentMethod ?: ""
                val price = bean.price ?: 0.0

                PageJumpUtil.startVipNormalPayH5Activity(
                    CurLocales.instance().API.H5.vipNormalPay,
                    bean.bullCoin, clientSecret, intentId, customerId, paymentMethod, price
                )
                // The view is asked to refresh the coin count as soon as the H5 page is launched,
                // not when a payment result comes back.
                getView()?.p2vUpdateCoinCount()
            }
        }
    }

    override fun v2pVerifyToken(bean: WaitSysTokenBean) {
        val bean1 = GoogleTokenBean()
        bean1.token = bean.token
        bean1.productId = bean.productId
        // The token is saved before verification, so it stays stored if verification fails or no
        // order is found, and v2pVerifyTokens can retry it.
        GoogleTokenDao.add(bean1)
        val orderId = GoogleOrderHelp.findOrderId(bean.productId)
        // Verification runs only when an order id was recorded for the product.
        orderId?.let {
            val info = VerifyTokenInfo(bean.productId, bean.token, 0, it)
            model.p2mVerifyGoogleToken(info, true)
        }
    }

    override fun v2pVerifyTokens(tokens: List<WaitSysTokenBean>) {
        if (tokens.isEmpty())
            return
        // Incoming tokens are added to the store first. The loop below then works on everything
        // stored, including tokens left over from earlier runs.
        tokens.forEachIndexed { index, element ->
            val bean = GoogleTokenBean()
            bean.productId = element.productId
            bean.token = element.token

            GoogleTokenDao.add(bean)
        }
        val dataList = GoogleTokenDao.getAllGoogleTokens()
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, element ->
                val orderId = GoogleOrderHelp.findOrderId(element.productId)
                // A stored token whose product has no recorded order can never be verified, so it
                // is deleted instead.
                if (orderId == null) {
                    GoogleTokenDao.delete(element)
                    return@forEachIndexed
                }

                val info = VerifyTokenInfo(element.productId, element.token, 0, orderId)
                // false marks this as a background retry, so a successful check does not show the
                // pay-success screen.
                model.p2mVerifyGoogleToken(info, false)
            }
        }
    }

    override fun m2pVerifyGoogleTokenSuccess(info: VerifyTokenInfo, isPay: Boolean) {

        // The purchase is consumed only after the server has accepted the token.
        GooglePay.getInstance().consumeProduct(info.token)

        val bean = GoogleTokenBean()
        bean.token = info.token
        bean.productId = (info.transactionId)
        GoogleTokenDao.delete(bean)
        GoogleOrderHelp.deleteBean(info.transactionId, info.orderId)

        // The view is told about a payment only for a verification started by v2pVerifyToken.
        if (isPay)
            getView()?.p2vPaySuccess()
    }

    override fun m2pVerifyGoogleTokenFail(info: VerifyTokenInfo, msg: String) {
        getView()?.p2vPayFail(msg)
    }

    override fun v2pGetAppUserInfoByUid() {
        model.p2mGetAppUserInfoByUid()
    }

    override fun m2pGetAppUserInfoByUidSuccess(bean: UserWalletInfo) {
        getView()?.p2vUpdateWalletInfo(bean)
    }


    companion object {
        /**
         * Passed as the channel name for Google orders.
         */
        private const val PAY_CHANNEL_GOOGLE = "Google Pay"
    }
}
