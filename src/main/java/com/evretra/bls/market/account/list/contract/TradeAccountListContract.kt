/*
 * Declares the MVP contract for a trade account list screen. The view starts work through v2p
 * calls, the presenter hands it to the model through p2m calls, and the model answers through m2p
 * callbacks, which the presenter turns into p2v calls on the view. For a reconnect, the same
 * accountId, brokerId and connectStatus go in with the request and come back on both the success
 * and the error callback.
 */
package com.evretra.bls.market.account.list.contract

import android.view.View
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradeAccountMainBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.commonlib.net.ReturnModel

interface TradeAccountListContract {
    interface IView : IBaseView {
        /**
         * Takes the accounts already split into fb, bm and third groups, each with a matching
         * Normal list. The third groups are keyed by String, and allCount is passed in separately.
         */
        fun p2vShowData(
            fbList: List<TradeAccountBean>,
            fbNormalList: List<TradeAccountBean>,
            bmList: List<TradeAccountBean>,
            bmNormalList: List<TradeAccountBean>,
            thirdMap: Map<String, List<TradeAccountBean>>,
            thirdNormalMap: Map<String, List<TradeAccountBean>>,
            allCount: Int
        )

        /**
         * isServerError is passed through unchanged from m2pGetDataError.
         */
        fun p2vShowError(isServerError: Boolean)

        ///显示无效账户内容
        fun p2vShowReconnectDialog(msg: String, listener: View.OnClickListener)
        ///无效账户没有token，重新产生token
        /**
         * @param openAuth false已授权，直接连接服务器
         */
        fun p2vReconnectAccountCT4TokenError(brokerBean: SdkBrokerDetailInfoBean, openAuth: Boolean)
        ///刷新本地数据
        fun p2vReconnectAccountCT4Success(account: TradeAccountBean)
        ///连接ct4，服务器连接失败！
        fun p2vReconnectAccountCT4Error(accountId: Long)

    }

    interface IPresenter : IBasePresenter {
        fun v2pInitData()
        fun v2pConnectAccounts()
        fun v2pDisConnectAccounts()
        fun m2pGetDataSuccess(data: TradeAccountMainBean)
        fun m2pGetDataError(isServerError: Boolean)
        fun v2pReconnectAccountCT4(accountId: Long, brokerId: Long?,connectStatus:Int?)
        /**
         * returnModel may be null, so the presenter must handle a success that carries no returned
         * data.
         */
        fun m2pReconnectAccountCT4Success(accountId: Long, brokerId: Long?,connectStatus:Int?, returnModel: ReturnModel?)
        fun m2pReconnectAccountCT4Error(accountId: Long, brokerId: Long?, connectStatus:Int?,errorMsg: String)
    }

    interface IModel : IBaseModel {
        fun p2mGetData()
        ///连接
        fun p2mReconnectAccountCT4(accountId: Long, brokerId: Long?,connectStatus:Int?)
    }


}
