/*
 * Declares the interest and trading-market screen's three roles. The view calls the presenter's
 * v2p methods, and the presenter calls the model's p2m methods. The model answers through the
 * presenter's m2p callbacks, and the presenter drives the view through p2v methods.
 */
package com.evretra.bls.chat.personal.info.market.contract

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface PersonalInfoMarketContract {

    interface Presenter:IBasePresenter{
        fun v2pGetInterestList()
        fun m2pGetInterestListSuccess(interestList: List<InterestBean>)
        fun m2pGetInterestListFail(isServerError:Boolean, message:String)
        /**
         * The interest ids and the market string are sent together in one update.
         */
        fun v2pUpdateInfo(interestIds: List<String>, userTradingMarket:String)
        fun m2pUpdateInfoSuccess()
        fun m2pUpdateInfoFail(message:String)
        /**
         * Adding interests has its own success callback, but its failures share m2pUpdateInfoFail.
         */
        fun m2pAddMyInterestSuccess()

    }

    interface Model:IBaseModel{
        fun p2mGetInterestList()
        fun p2mAddMyInterest(ids: List<String>)
        fun p2mUpdateInfo(interestIds: List<String>, userTradingMarket:String)
    }

    interface View:IBaseView{
        fun p2vGetInterestListSuccess(interestList: List<InterestBean>)
        fun p2vGetInterestListFail(isServerError:Boolean)
        fun p2vUpdateInfoSuccess()
    }

}
