/*
 * Screen that shows and edits one trading account's permission settings and is reached through its
 * router key. bindView reads the TradeAccountBean from the intent, shows a loading state and asks
 * the presenter for the settings by account id. On success the content is shown and the bean goes
 * to the setting view. On failure a network error is shown. The setting view also gets the price
 * launcher, and the launcher's result is passed back to it through setPrice.
 */
package com.evretra.bls.market.account.settingprovider.view

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.market.account.settingprovider.contract.TradeAccountSettingProviderContract
import com.evretra.bls.market.account.settingprovider.presenter.TradeAccountSettingProviderPresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountSettingProviderBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_SETTING_PROVIDER_ACTIVITY", type = 0)
class TradeAccountSettingProviderActivity :
  BaseSwipeBackActivity(),
  TradeAccountSettingProviderContract.IView {


  private val presenter = TradeAccountSettingProviderPresenter(this)
  override fun attachPresenter(): IBasePresenter {
    return presenter
  }

  private lateinit var binding: MarketActivityTradeAccountSettingProviderBinding

  override fun getLayoutId(): Int {
    return R.layout.market_activity_trade_account_setting_provider
  }

  override fun bindView(o: Any, rootView: View) {
    binding = MarketActivityTradeAccountSettingProviderBinding.bind(rootView)
    ActionBar.Builder(this, binding.flActionbar)
      .setTitle(getString(R.string.fx_niu_signal_setting_nav_title))
      .create()
    binding.tvTop.setOnClickListener { PageJumpUtil.startWalletBalanceActivity() }// 钱包入口
    // The safe cast gives null when the extra is missing or has another type. In that case no
    // request is sent and the loading state is never replaced.
    accountBean = intent.getSerializableExtra("action_data") as? TradeAccountBean
    binding.slContent.showLoading()
    accountBean?.let {
      it.id?.let { id -> presenter.v2pGetPermissionSetting(id) }
    }
    binding.vSettingProvider.setInitData(
      this,
      this.supportFragmentManager,
      priceLauncher,
      accountBean?.accountNum.toString(),
      accountBean?.accountName
    )
  }

  private var accountBean: TradeAccountBean? = null


  // 价格跳转
  private var priceLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) {
    if (it.resultCode == RESULT_OK && it.data != null) {
      // The price comes back in the action_tag string extra, and a missing extra passes null to
      // setPrice.
      val stringExtra = it.data!!.getStringExtra("action_tag")
      binding.vSettingProvider.setPrice(stringExtra)
    }
  }

  override fun p2vGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean) {
    binding.slContent.showContent()
    binding.vSettingProvider.setPermissionData(bean)
  }

  override fun p2vGetPermissionSettingFail(isServerError: Boolean) {
    // Only the layout state changes here, because the presenter has already shown the message.
    binding.slContent.showNetError(isServerError)
  }



}
