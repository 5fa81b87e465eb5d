/*
 * Declares the three roles of the spot-data screen: the View asks the Presenter through
 * v2pGetSpotData, the Presenter asks the Model, and the Model reports back through the m2p
 * methods, after which the Presenter calls a p2v method on the View.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.contract

import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface SpotDataContract {
    interface View : IBaseView {
        /**
         * The type given to v2pGetSpotData comes back here unchanged, so replies to different
         * requests can be told apart.
         */
        fun p2vGetSpotDataSuccess(res: SpotDataBean?, type: Int)

        fun p2vGetSpotDataError(type: Int)
    }

    interface Presenter : IBasePresenter {
        fun m2pGetSpotDataSuccess(returnModel: ReturnModel?, type: Int)
        fun m2pGetSpotDataError(isServerError: Boolean, errCode: Int, strErrMsg: String, type: Int)
        fun v2pGetSpotData(type: Int)
    }

    interface Model : IBaseModel {
        fun p2vGetSpotData(currency: String, period: Int, type: Int, exchange: String)
    }
}
