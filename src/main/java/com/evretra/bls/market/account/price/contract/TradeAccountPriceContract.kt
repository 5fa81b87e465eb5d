/*
 * Contract for the trading-account price screen, covering three server calls: protocol text,
 * global settings and permission update. The view starts loading with v2pInitData and saves
 * changes with v2pUpdatePermissionSetting. The model reports results through the m2p methods,
 * which the presenter passes on through the p2v methods. The model hands over the whole protocol
 * bean, but the view receives only a list of strings.
 */
package com.evretra.bls.market.account.price.contract

import com.evretra.bls.market.account.price.model.TradeAccountProtocolBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.niu.bean.NiuGlobalSettingBean

interface TradeAccountPriceContract {
    interface IView : IBaseView {
        fun p2vGetProtocolSuccess(textList: List<String>)
        fun p2vGetGlobalSettingSuccess(data: NiuGlobalSettingBean)

        /**
         * 修改设置成功
         */
        fun p2vUpdateSettingSuccess()
    }

    interface IModel : IBaseModel {
        fun p2mGetProtocol()
        fun p2mGetGlobalSetting()

        fun p2mUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean)
    }

    interface IPresenter : IBasePresenter {
        fun m2pGetProtocolSuccess(data: TradeAccountProtocolBean)
        fun m2pGetProtocolFail()
        /**
         * Global settings have a success callback only, with no matching failure method.
         */
        fun m2pGetGlobalSettingSuccess(data: NiuGlobalSettingBean)

        fun m2pUpdateSettingSuccess()
        fun m2pUpdateSettingFail(message: String)

        fun v2pInitData()
        fun v2pUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean)
    }
}
