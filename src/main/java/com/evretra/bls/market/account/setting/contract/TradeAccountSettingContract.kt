/*
 * Defines the MVP contract for loading and updating a trade account's base and permission
 * settings. The view calls v2p methods on the presenter, and the presenter forwards them to the
 * model through p2m methods. The model answers through m2p callbacks, and the presenter relays
 * those results to the view through p2v callbacks.
 */
package com.evretra.bls.market.account.setting.contract

import com.evretra.bls.market.account.setting.model.TradeAccountBaseSettingBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountSettingContract {

    interface IView : IBaseView {
        fun p2vGetBaseSettingSuccess(bean: TradeAccountBaseSettingBean)
        /**
         * Only the server-error flag reaches the view, because the message from
         * m2pGetBaseSettingFail has no parameter here.
         */
        fun p2vGetBaseSettingFail(isServerError: Boolean)
        fun p2vGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean)
        fun p2vGetPermissionSettingFail(isServerError: Boolean)
        /**
         * The base and permission update successes both map to this single callback, which has no
         * type.
         */
        fun p2vUpdateSettingSuccess()
        fun p2vCommentForbid()
    }

    interface IPresenter : IBasePresenter {
        //V->P
        fun v2pGetBaseSetting(accountId: Long)
        fun v2pGetPermissionSetting(accountId: Long)
        /**
         * No accountId is passed here, yet p2mUpdateBaseSetting needs one, so the presenter must
         * supply it from its own state.
         */
        fun v2pUpdateBaseSetting(isTradingPwd: Boolean, password: String, strategy: String)
        fun v2pUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean, type: Int)
        //M->P
        fun m2pGetBaseSettingSuccess(bean: TradeAccountBaseSettingBean)
        fun m2pGetBaseSettingFail(isServerError: Boolean, message: String)
        fun m2pGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean)
        fun m2pGetPermissionSettingFail(isServerError: Boolean, message: String)
        fun m2pUpdateSettingFail(message: String)
        fun m2pUpdateBaseSettingSuccess()
        /**
         * Carries back the type given to p2mUpdatePermissionSetting, so separate permission
         * updates can be told apart.
         */
        fun m2pUpdatePermissionSettingSuccess(type: Int)
        fun m2pCommentForbid(message: String)
    }

    interface IModel : IBaseModel {
        //P->M
        fun p2mGetBaseSetting(accountId: Long)
        fun p2mGetPermissionSetting(accountId: Long)
        fun p2mUpdateBaseSetting(accountId: Long, isTradingPwd: Boolean, password: String, strategy: String)
        fun p2mUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean, type: Int)
    }
}
