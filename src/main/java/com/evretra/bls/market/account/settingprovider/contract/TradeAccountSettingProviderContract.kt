/*
 * MVP contract for loading an account's permission setting. The view asks the presenter (v2p), the
 * presenter calls the model (p2m), the model reports back (m2p), and the presenter forwards
 * success or failure to the view (p2v).
 */
package com.evretra.bls.market.account.settingprovider.contract

import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountSettingProviderContract {

    interface IPresenter : IBasePresenter {
        /**
         * The return type is nullable, so callers must handle having no bean.
         */
        fun v2pPermissionBean(): TradeAccountPermissionSettingBean?
        fun v2pGetPermissionSetting(accountId: Long)
        fun m2pGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean)
        fun m2pGetPermissionSettingFail(isServerError: Boolean, message: String)
    }


    interface IModel : IBaseModel {
        fun p2mGetPermissionSetting(accountId: Long)
    }


    interface IView : IBaseView {
        fun p2vGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean)
        /**
         * Unlike the m2p failure, the view receives only the server-error flag and not the
         * message.
         */
        fun p2vGetPermissionSettingFail(isServerError: Boolean)
    }
}
