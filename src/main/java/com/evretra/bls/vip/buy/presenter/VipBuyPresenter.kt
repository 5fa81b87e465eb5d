/*
 * Runs the VIP purchase screen by passing requests from the view to VipBuyModel and to the
 * GooglePay singleton, then sending their results back to the view. v2pGetData loads renewal data
 * and the member list. When the list arrives, Google billing is started. onInitComplete then
 * queries normal SKU prices and after that renewal SKU prices, writes the formatted prices into
 * memberModels and shows the list. A purchase goes through v2pBuyGoogle and then onSuccess.
 * onSuccess stores the token in GoogleTokenDao and asks the server to verify it, and
 * m2pGoogleVerifySuccess consumes and deletes each confirmed token. memberModels, the two SKU
 * lists and isRenewal are shared between these steps.
 */
package com.evretra.bls.vip.buy.presenter

import android.text.TextUtils
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter
import com.evretra.bls.uilib.db.googleToken.GoogleTokenBean
import com.evretra.bls.uilib.db.googleToken.GoogleTokenDao
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.vip.entity.GoogleVerifyInfo
import com.evretra.bls.uilib.module.vip.entity.GoogleVerifyInfo.GoogleProductsBean
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean
import com.evretra.bls.uilib.utils.AppCheckUtil
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.becomemember.entity.MemberBean
import com.evretra.bls.vip.becomemember.entity.MemberBean.MemberModelsBean
import com.evretra.bls.vip.becomemember.entity.VipPaySuccessEvent
import com.evretra.bls.vip.buy.model.VipBuyChannelMainBean
import com.evretra.bls.vip.buy.model.VipBuyModel
import com.evretra.bls.vip.buy.model.VipBuyOrderMainBean
import com.evretra.bls.vip.pay.google.GooglePay
import com.evretra.bls.vip.pay.google.GooglePay.GoogleSkuDetail
import com.evretra.bls.vip.pay.google.GooglePay.OnGooglePayQuerySkusResult
import com.evretra.bls.vip.pay.google.GooglePay.OnGooglePayResult
import com.evretra.bls.vip.pay.google.WaitSysTokenBean
import com.evretra.bls.vip.renewal.VipRenewalBean
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves both as the MVP presenter and as the GooglePay result listener, so billing callbacks such
 * as onInitComplete, onSuccess and onCancel arrive on this same instance.
 */
class VipBuyPresenter(view: VipBuyMVP.IView) :
    ImpBaseEventBusPresenter(view as IBaseView), VipBuyMVP.IPresenter, OnGooglePayResult {

    private val model: VipBuyModel = VipBuyModel(this)
    /**
     * Kept nullable so detachView can clear it; every use goes through view?., so model or billing
     * callbacks that arrive after detach leave the view untouched.
     */
    private var view: VipBuyMVP.IView? = view
    private var memberModels: MutableList<MemberModelsBean> = mutableListOf()
    /**
     * Set from the chosen model in v2pBuyGoogle and read later when verify requests are built, so
     * it reflects the most recent purchase attempt and is false before any.
     */
    private var isRenewal = false
    /**
     * Both SKU lists stay empty until their query succeeds; until then v2pBuyGoogle finds no match
     * and starts no payment.
     */
    private var normalSkus: List<GoogleSkuDetail> = mutableListOf()
    private var renewalSkus: List<GoogleSkuDetail> = mutableListOf()

    override fun detachView() {
        super.detachView()
        // Releases the billing singleton together with the view, so a later screen must call init
        // again before querying or paying.
        GooglePay.getInstance().close()
        view = null
    }

    override fun v2pGetData() {
        // Both requests start at once without waiting on each other, and their results arrive
        // through separate m2p callbacks.
        model.p2mGetRenewalData()
        model.p2mGetMemberList()
    }

    override fun v2pGetChannel(countryCode: String, type: Int) {
        model.p2mGetChannel(countryCode, type)
    }

    override fun v2pCreateOrder(
        memberId: String,
        days: Int,
        periodType: Int,
        price: Double,
        priceId: String,
        type: Int,
        bindId: Int,
        payChannel: Int,
        payment: Int
    ) {
        view?.p2vShowLoading()
        model.p2mCreateOrder(
            memberId, days, periodType, price, priceId, type,
            bindId, payChannel, payment
        )
    }


    override fun v2pCancelRenewal(orderNum: String) {
        model.p2mCancelRenewal(orderNum)
    }

    override fun v2pPostVoucher(code: String) {
        val bean = VoucherReqBean(code, LoginUtil.getUserId())
        model.p2mPostVoucher(bean)
    }

    /**
     * Searches normal SKUs first, then renewal SKUs, by newGoogleGoodId. The boolean passed to pay
     * tells which kind matched. If neither list matches, no payment starts and the loading shown
     * here stays until v2pOnResume or the foreground event hides it.
     */
    override fun v2pBuyGoogle(bean: MemberModelsBean) {
        view?.p2vShowLoading()
        // For example, renewal == 1 makes isRenewal true; any other value, including 0, makes it
        // false.
        isRenewal = bean.renewal == 1
        var isFind = false
        for (googleSkuDetail in normalSkus) {
            if (googleSkuDetail.productId == bean.newGoogleGoodId) {
                GooglePay.getInstance().pay(false, googleSkuDetail.skuDetail)
                isFind = true
                break
            }
        }
        if (!isFind) {
            for (renewalSkuDetail in renewalSkus) {
                if (renewalSkuDetail.productId == bean.newGoogleGoodId) {
                    GooglePay.getInstance().pay(true, renewalSkuDetail.skuDetail)
                    break
                }
            }
        }
    }

    /*region 方法提取*/


    /**
     * model回调-获取vip列表数据成功
     */
    override fun m2pGetMemberListSuccess(memberBean: MemberBean) {
        // An empty list is shown at once and billing init is skipped, because there would be no
        // SKU ids to query.
        memberModels = memberBean.memberModels
        if (memberModels.isEmpty()) {
            view?.p2vGetMemberListSuccess(memberModels)
            return
        }

        // Init also runs when the context is null. With a context that lacks Google services, this
        // path never calls p2vGetMemberListSuccess, so the list is not shown.
        if (view?.p2vGetContext() == null || AppCheckUtil.isGoogleService(view?.p2vGetContext())) {
            GooglePay.getInstance().init(this)
        }
    }

    /**
     * model回调-获取vip列表数据失败
     */
    override fun m2pGetMemberListFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetMemberListFail(isServerError)
    }


    override fun m2pGetLocationSuccess(countryBean: CountryModel) {
        view?.p2vGetLocationSuccess(countryBean)
        // Reloads the member list after the location arrives, which in turn runs the billing init
        // and price queries again.
        model.p2mGetMemberList()
    }

    override fun m2pGetLocationFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetMemberListFail(isServerError)
    }


    override fun m2pGetChannelSuccess(channelMainBean: VipBuyChannelMainBean) {
        view?.p2vGetChannelSuccess(channelMainBean)
    }

    override fun m2pGetChannelFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetChannelFail(isServerError)
    }

    override fun m2pCreateOrderSuccess(orderMainBean: VipBuyOrderMainBean) {
        view?.p2vHideLoading()
        view?.p2vCreateOrderSuccess(orderMainBean)
    }

    /**
     * Only a message is shown; unlike the other failures, the view gets no separate failure
     * callback here.
     */
    override fun m2pCreateOrderFail(isServerError: Boolean, message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)

    }

    override fun m2pGetRenewalDataSuccess(data: VipRenewalBean?) {
        view?.p2vGetRenewalDataSuccess(data)
    }

    override fun m2pGetRenewalDataFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
    }

    override fun m2pCancelRenewalSuccess(message: String) {
        view?.p2vShowMessage(message)
        // Reloads the renewal data so the view shows the state after cancelling.
        model.p2mGetRenewalData()
    }

    override fun m2pCancelRenewalFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
    }

    override fun m2pPostVoucherSuccess(bodyMessage: String) {
        view?.p2vShowMessage(bodyMessage)
        view?.p2vPostVoucherSuccess()
    }

    override fun m2pPostVoucherFail(message: String) {
        view?.p2vShowMessage(message)
    }

    /**
     * Consumes every product the server confirmed and removes its stored token, so that
     * onWaitSynTokens does not send it again. isPay is true only for the call made from onSuccess;
     * token sync passes false and changes no UI.
     */
    override fun m2pGoogleVerifySuccess(info: GoogleVerifyInfo, isPay: Boolean) {
        val list = info.googleProducts
        if (list != null && list.isNotEmpty()) {
            for (i in list.indices) {
                val googleProductsBean = list[i]
                // 消耗订单
                GooglePay.getInstance().consumeProduct(googleProductsBean.token)
                // 删除本地存的token
                val googleTokenBean = GoogleTokenBean()
                googleTokenBean.token = googleProductsBean.token
                googleTokenBean.productId = googleProductsBean.productId
                GoogleTokenDao.delete(googleTokenBean)
            }
        }
        if (isPay) {
            // After 2000 ms on the UI thread, the loading is hidden, VIP status is saved,
            // VipPaySuccessEvent is posted and the screen finishes. The status save and the event
            // post do not depend on the view still being attached.
            BLThreadUtils.runOnUiThreadDelayed({
                view?.p2vHideLoading()
                view?.p2vShowMessage(BLResUtils.getString(R.string.vip_pay_success))
                if (!LoginUtil.isVip()) {
                    LoginUtil.saveVipStatus(true)
                }
                EventBusUtil.post(VipPaySuccessEvent())
                view?.p2vFinish()
            }, 2000L)
        }
    }

    override fun m2pGoogleVerifyFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    /*endregion*/

    //region google获取价格

    /**
     * 查询普通商品的sku信息
     */
    private fun queryNormalSkus(normalGoodIds: MutableList<String>, renewalGoodIds: MutableList<String>) {
        if (normalGoodIds.isNotEmpty()) {
            GooglePay.getInstance().querySkusDetails(normalGoodIds, false, object
                : OnGooglePayQuerySkusResult {
                override fun onQuerySuccess(dataList: List<GoogleSkuDetail>) {
                    // For example, a returned SKU with productId "a" sets googlePrice on every
                    // model whose newGoogleGoodId is "a". Models with no returned SKU keep their
                    // earlier googlePrice.
                    normalSkus = dataList
                    for (googleSkuDetail in dataList) {
                        memberModels.forEach {
                            if (it.newGoogleGoodId == googleSkuDetail.productId) {
                                it.googlePrice = googleSkuDetail.formattedPrice
                            }
                        }
                    }
                    queryRenewalSkus(renewalGoodIds)
                }

                override fun onQueryFail() {
                    queryRenewalSkus(renewalGoodIds)
                }
            })
        } else {
            queryRenewalSkus(renewalGoodIds)
        }
    }

    /**
     * 查询自动续费商品的sku信息
     */
    private fun queryRenewalSkus(renewalGoodIds: MutableList<String>) {
        // Runs the last step of the chain; success, failure and the empty-list case all end in
        // viewShowMemberList.
        if (renewalGoodIds.isNotEmpty()) {
            GooglePay.getInstance().querySkusDetails(renewalGoodIds, true, object : OnGooglePayQuerySkusResult {
                override fun onQuerySuccess(dataList: List<GoogleSkuDetail>) {
                    renewalSkus = dataList
                    for (googleSkuDetail in dataList) {
                        memberModels.forEach {
                            if (it.newGoogleGoodId == googleSkuDetail.productId)
                                it.googlePrice =
                                    googleSkuDetail.formattedPrice
                        }
                    }

                    // The list is shown only after prices are written, so the view receives the
                    // models already holding googlePrice.
                    viewShowMemberList()
                }

                override fun onQueryFail() {
                    viewShowMemberList()
                }

            })
        } else {
            viewShowMemberList()
        }
    }

    /**
     * Posts to the UI thread so the view is updated there, whatever thread the query callback ran
     * on.
     */
    private fun viewShowMemberList() {
        BLThreadUtils.runOnUiThread {
            view?.p2vGetMemberListSuccess(memberModels)
        }
    }

    //endregion

    /**
     * Google初始化成功
     */
    override fun onInitComplete() {
        // Splits ids by renewal == 1. A null id is added as an empty string, so that entry is
        // still part of the query list.
        val normalGoodIds = mutableListOf<String>()
        val renewalGoodIds = mutableListOf<String>()
        for (memberSkusBean in memberModels) {
            if (memberSkusBean.renewal == 1) {
                renewalGoodIds.add(memberSkusBean.newGoogleGoodId?:"")
            } else {
                normalGoodIds.add(memberSkusBean.newGoogleGoodId?:"")
            }
        }

        queryNormalSkus(normalGoodIds, renewalGoodIds)

    }

    /**
     * Stores the purchase token before verifying it. If verification fails the token stays in
     * GoogleTokenDao, and onWaitSynTokens sends it again.
     */
    override fun onSuccess(bean: WaitSysTokenBean?) {
        if (bean == null) {
            return
        }
        val consumePostBean = GoogleVerifyInfo()
        val list = mutableListOf<GoogleProductsBean>()
        val bean1 = GoogleProductsBean()
        bean1.productId = bean.productId
        bean1.token = bean.token
        list.add(bean1)
        consumePostBean.googleProducts = list
        // Only this purchase request carries a timezone; the sync request in onWaitSynTokens
        // leaves it unset.
        consumePostBean.timezone = BlsTimestampUtil.getInstance().getTimeZoneStr()
        consumePostBean.renewal = if (isRenewal) 1 else 0
        view?.p2vShowLoading()
        val tokenBean = GoogleTokenBean()
        tokenBean.token = bean.token
        tokenBean.productId = bean.productId
        // GoogleTokenDao.add is called before p2mGoogleVerify, so the token is already saved when
        // the verify result comes back.
        GoogleTokenDao.add(tokenBean)
        model.p2mGoogleVerify(consumePostBean, true)
    }

    /**
     * Saves the given tokens, then reads back all stored tokens, including earlier unverified
     * ones, and sends them in one verify request with isPay false.
     */
    override fun onWaitSynTokens(tokens: List<WaitSysTokenBean>?) {
        if (tokens == null || tokens.isEmpty()) {
            return
        }
        val size = tokens.size
        for (i in 0 until size) {
            val addTokenBean = GoogleTokenBean()
            addTokenBean.productId = tokens[i].productId
            addTokenBean.token = tokens[i].token
            GoogleTokenDao.add(addTokenBean)
        }

        // Re-reading from the database rather than using tokens means leftovers from failed
        // verifications are retried as well.
        val beans = GoogleTokenDao.getAllGoogleTokens()
        if (beans != null && beans.isNotEmpty()) {
            val list: MutableList<GoogleProductsBean> = ArrayList()
            val size1 = beans.size
            for (i in 0 until size1) {
                val bean1 = GoogleProductsBean()
                bean1.productId = beans[i].productId
                bean1.token = beans[i].token
                list.add(bean1)
            }
            val consumePostBean = GoogleVerifyInfo()
            consumePostBean.googleProducts = list
            consumePostBean.renewal = if (isRenewal) 1 else 0
            model.p2mGoogleVerify(consumePostBean, false)
        }
    }

    /**
     * Shows the message followed by the code; a null msg appears as the text "null", for example
     * "null 3".
     */
    override fun onFail(type: Int, msg: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage("$msg $type")
    }

    /**
     * Reports a billing failure to the server by putting the error text from getFailMSg into the
     * token field of a product entry.
     */
    override fun onFailAndUpload(responsCode: Int, productId: String?) {
        // 上报错误信息给后台
        val consumePostBean = GoogleVerifyInfo()
        val list = mutableListOf<GoogleProductsBean>()
        val bean1 = GoogleProductsBean()
        bean1.productId = productId
        // For example, ITEM_UNAVAILABLE gives "ITEM_UNAVAILABLE:" followed by that constant's
        // numeric value.
        bean1.token = getFailMSg(responsCode)
        list.add(bean1)
        consumePostBean.googleProducts = list
        consumePostBean.timezone = BlsTimestampUtil.getInstance().getTimeZoneStr()
        model.p2mUploadFailMsg(consumePostBean)
    }

    override fun onCancel() {
        view?.p2vHideLoading()
        view?.p2vShowMessage(BLResUtils.getString(R.string.vip_pay_cancel))
    }

    // 将 Google 结算响应码转为错误描述
    private fun getFailMSg(responseCode: Int): String {
        // Writes a label for each known code and then always appends the number itself, so a code
        // not in the list yields only its digits.
        val msg = StringBuilder()
        when (responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> msg.append("SERVICE_TIMEOUT:")
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> msg.append("FEATURE_NOT_SUPPORTED:")
            BillingResponseCode.SERVICE_DISCONNECTED -> msg.append("SERVICE_DISCONNECTED:")
            BillingResponseCode.USER_CANCELED -> msg.append("USER_CANCELED:")
            BillingResponseCode.SERVICE_UNAVAILABLE -> msg.append("SERVICE_UNAVAILABLE:")
            BillingResponseCode.BILLING_UNAVAILABLE -> msg.append("BILLING_UNAVAILABLE:")
            BillingResponseCode.ITEM_UNAVAILABLE -> msg.append("ITEM_UNAVAILABLE:")
            BillingResponseCode.DEVELOPER_ERROR -> msg.append("DEVELOPER_ERROR:")
            BillingResponseCode.ERROR -> msg.append("ERROR:")
            BillingResponseCode.ITEM_ALREADY_OWNED -> msg.append("ITEM_ALREADY_OWNED:")
            BillingResponseCode.ITEM_NOT_OWNED -> msg.append("ITEM_NOT_OWNED:")
        }
        msg.append(responseCode)
        return msg.toString()
    }

    override fun v2pOnResume() {
        // Hides any loading left showing, such as after a payment flow that never called back or
        // an unmatched SKU in v2pBuyGoogle.
        view?.p2vHideLoading()
    }

    /**
     * app 从后台置于前台的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForeground(event: String?) {
        // Compares the event text exactly, so only this precise string hides the loading; a null
        // event does not match.
        if (TextUtils.equals(event, "APP_BACKGROUND_TO_FOROUND")) {
            view?.p2vHideLoading()
        }
    }

}
