/*
 * Defines the three-way contract of the VIP purchase screen as nested interfaces. The view calls
 * v2p methods on the presenter, the presenter calls p2m methods on the model, and the model
 * answers with m2p methods that the presenter turns into p2v calls on the view. Most p2m requests
 * have a matching m2p pair that reports success or failure. Which calls exist on each side fixes
 * which results the view can ever be told about.
 */
package com.evretra.bls.vip.buy.presenter

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.vip.entity.GoogleVerifyInfo
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean
import com.evretra.bls.vip.becomemember.entity.MemberBean
import com.evretra.bls.vip.becomemember.entity.MemberBean.MemberModelsBean
import com.evretra.bls.vip.buy.model.VipBuyChannelMainBean
import com.evretra.bls.vip.buy.model.VipBuyOrderMainBean
import com.evretra.bls.vip.renewal.VipRenewalBean

/**
 * Contract of the VIP purchase screen. The prefixes give direction: v2p runs from view to
 * presenter, p2v from presenter to view, p2m from presenter to model, and m2p from model to
 * presenter.
 */
interface VipBuyMVP {
    /**
     * The view side only receives results; every method here is a p2v callback from the presenter.
     */
    interface IView : IBaseView {
        fun p2vGetMemberListSuccess(memberModels: List<MemberModelsBean>)
        /**
         * The view is given only whether the failure came from the server. The message string that
         * the m2p failure carries is not part of this call.
         */
        fun p2vGetMemberListFail(isServerError: Boolean)
        fun p2vGetLocationSuccess(countryBean: CountryModel)
        fun p2vGetChannelSuccess(channelMainBean: VipBuyChannelMainBean)
        fun p2vGetChannelFail(isServerError: Boolean)
        fun p2vCreateOrderSuccess(orderMainBean: VipBuyOrderMainBean)
        /**
         * data is nullable here, and also in m2pGetRenewalDataSuccess, so the view must handle a
         * success that carries no renewal data.
         */
        fun p2vGetRenewalDataSuccess(data: VipRenewalBean?)
        fun p2vPostVoucherSuccess()
        fun p2vFinish()
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetData()
        fun v2pOnResume()
        fun v2pGetChannel(countryCode: String, type: Int)
        /**
         * Takes the same nine parameters, in the same order, as IModel.p2mCreateOrder, so the
         * presenter can pass them straight through. The model answers through
         * m2pCreateOrderSuccess or m2pCreateOrderFail.
         */
        fun v2pCreateOrder(
            memberId: String,
            days: Int,
            periodType: Int,
            price: Double,
            priceId: String,
            type: Int,
            bindId: Int,
            payChannel: Int,
            payment: Int
        )
        fun v2pCancelRenewal(orderNum: String)
        /**
         * The view passes only the code string, while p2mPostVoucher takes a VoucherReqBean.
         * Building that bean is left to the presenter.
         */
        fun v2pPostVoucher(code: String)
        fun v2pBuyGoogle(bean: MemberModelsBean)

        /**
         * Each p2m request below is answered by its own Success and Fail pair. Most Fail methods
         * carry both an isServerError flag and a message.
         */
        fun m2pGetMemberListSuccess(memberBean: MemberBean)
        fun m2pGetMemberListFail(isServerError: Boolean, message: String)
        fun m2pGetLocationSuccess(countryBean: CountryModel)
        fun m2pGetLocationFail(isServerError: Boolean, message: String)
        fun m2pGetChannelSuccess(channelMainBean: VipBuyChannelMainBean)
        fun m2pGetChannelFail(isServerError: Boolean, message: String)
        fun m2pCreateOrderSuccess(orderMainBean: VipBuyOrderMainBean)
        fun m2pCreateOrderFail(isServerError: Boolean, message: String)
        fun m2pGetRenewalDataSuccess(data: VipRenewalBean?)
        fun m2pGetRenewalDataFail(isServerError: Boolean, message: String)
        fun m2pCancelRenewalSuccess(message: String)
        fun m2pCancelRenewalFail(isServerError: Boolean, message: String)
        fun m2pPostVoucherSuccess(bodyMessage: String)
        /**
         * Unlike the other failure callbacks, the voucher failure carries only a message, with no
         * isServerError flag.
         */
        fun m2pPostVoucherFail(message: String)
        /**
         * isPay is the same flag given to p2mGoogleVerify, returned so the presenter knows which
         * kind of verification succeeded.
         */
        fun m2pGoogleVerifySuccess(info: GoogleVerifyInfo, isPay: Boolean)
        fun m2pGoogleVerifyFail(message: String)
    }

    /**
     * The model side only issues requests; each result comes back through the presenter's m2p
     * methods.
     */
    interface IModel : IBaseModel {
        fun p2mGetMemberList()
        fun p2mGetLocation()
        fun p2mGetChannel(countryCode: String, type: Int)
        fun p2mCreateOrder(
            memberId: String,
            days: Int,
            periodType: Int,
            price: Double,
            priceId: String,
            type: Int,
            bindId: Int,
            payChannel: Int,
            payment: Int
        )
        fun p2mGetRenewalData()
        fun p2mCancelRenewal(orderNum: String)
        fun p2mPostVoucher(bean: VoucherReqBean)
        fun p2mGoogleVerify(info: GoogleVerifyInfo, isPay: Boolean)
        /**
         * This contract has no m2p callback for p2mUploadFailMsg, so the presenter gets no result
         * from it.
         */
        fun p2mUploadFailMsg(info: GoogleVerifyInfo)
    }
}
