/*
 * Connects the screen to the model for loading one trading account's permission setting. The view
 * asks by account id, the model answers through the m2p callbacks, and the presenter keeps the
 * last successful result so v2pPermissionBean can read it later.
 */
package com.evretra.bls.market.account.settingprovider.presenter

import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.market.account.settingprovider.contract.TradeAccountSettingProviderContract
import com.evretra.bls.market.account.settingprovider.model.TradeAccountSettingProviderModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class TradeAccountSettingProviderPresenter(view: TradeAccountSettingProviderContract.IView)
  : ImpBasePresenter2<TradeAccountSettingProviderContract.IView>(view)
  , TradeAccountSettingProviderContract.IPresenter {

  private val model = TradeAccountSettingProviderModel(this)
  /**
   * Stays null until the first successful load, and a failed load keeps any earlier value.
   */
  private var permissionBean: TradeAccountPermissionSettingBean? = null

  override fun v2pPermissionBean(): TradeAccountPermissionSettingBean? {
    return permissionBean
  }

  override fun v2pGetPermissionSetting(accountId: Long) {
    model.p2mGetPermissionSetting(accountId)
  }

  override fun m2pGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean) {
    permissionBean = bean
    // The safe call skips the update while the base presenter holds no view.
    view?.p2vGetPermissionSettingSuccess(bean)
  }

  override fun m2pGetPermissionSettingFail(isServerError: Boolean, message: String) {
    // The message is shown first, then the view uses isServerError to pick its error state.
    view?.p2vShowMessage(message)
    view?.p2vGetPermissionSettingFail(isServerError)
  }
}
