/*
 * Shows a broker's account-opening choices. It reads a broker id from the "action_id" extra and
 * asks the presenter for that broker's details, with the state layout showing loading meanwhile.
 * On success it stores the result in brokerBean and shows or hides each entry row. The two create
 * rows pass through checkBindEmail, which reads that stored bean, before jumping to the create
 * page. When an AddAccountEvent arrives on the main thread the page finishes.
 */
package com.evretra.bls.market.account.serveroperate

import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityServerOperateBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "TRADE_SERVER_OPERATE_ACTIVITY", type = 0)
class TradeServerOperateActivity :
    BaseBindingActivity<MarketActivityServerOperateBinding>(), TradeServerOperateContact.View {

  private val presenter = TradeServerOperatePresenter(this)
  private var brokerBean: SdkBrokerDetailInfoBean? = null

  override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityServerOperateBinding {
    return MarketActivityServerOperateBinding.inflate(layoutInflater)
  }

  override fun initView() {
    // A missing extra or missing bundle becomes 0L, and that 0 is still sent in the query.
    val brokerId = intent.extras?.getLong("action_id", 0L) ?: 0L

    ActionBar.Builder(this, binding.actionbar).create()
    // Retry shows loading again and repeats the same query with the brokerId captured here.
    binding.stateLayout.setRetryListener {
      binding.stateLayout.showLoading()
      presenter.v2pQuerySdkBrokerDetail(brokerId)
    }

    binding.clTrueAccount.setOnClickListener {
      // The create page gets 1 from clTrueAccount and 2 from clMockAccount; only this argument
      // tells the two paths apart.
      checkBindEmail {
        PageJumpUtil.startTradeAccountCreateActivity(brokerId, 1)
      }

    }
    binding.clMockAccount.setOnClickListener {
      checkBindEmail {
        PageJumpUtil.startTradeAccountCreateActivity(brokerId, 2)
      }
    }

    binding.clLinkAccount.setOnClickListener {
      PageJumpUtil.startTradeAccountAddActivity(brokerId)
    }

    binding.clLinkBroker.setOnClickListener {
      // Until a query succeeds brokerBean is null, so this click does nothing; a null brokerId in
      // the bean also does nothing.
      brokerBean?.run {
        this.brokerId?.let {
          PageJumpUtil.startToBrokerLinkActivity(0, it.toLong())
        }
      }
    }
    // This is the first load; later loads come only from the retry listener.
    binding.stateLayout.showLoading()
    presenter.v2pQuerySdkBrokerDetail(brokerId)
  }

  override fun attachPresenter(): IBasePresenter {
    return presenter
  }

  override fun p2vQuerySdkBrokerSuccess(bean: SdkBrokerDetailInfoBean) {
    // The bean is kept so checkBindEmail and the link-broker click can read it later.
    brokerBean = bean
    binding.stateLayout.showContent()
    // The values behave like a bit set: 1 shows clTrueAccount, 2 shows clMockAccount and 4 shows
    // clLinkAccount. For example, 5 = 1 + 4 shows clTrueAccount and clLinkAccount.
    when (bean.accountPermission) {
      1 -> {
        binding.clTrueAccount.visibility = View.VISIBLE
        binding.clMockAccount.visibility = View.GONE
        binding.clLinkAccount.visibility = View.GONE
      }
      2 -> {
        binding.clTrueAccount.visibility = View.GONE
        binding.clMockAccount.visibility = View.VISIBLE
        binding.clLinkAccount.visibility = View.GONE
      }
      3 -> {
        binding.clTrueAccount.visibility = View.VISIBLE
        binding.clMockAccount.visibility = View.VISIBLE
        binding.clLinkAccount.visibility = View.GONE
      }
      4 -> {
        binding.clTrueAccount.visibility = View.GONE
        binding.clMockAccount.visibility = View.GONE
        binding.clLinkAccount.visibility = View.VISIBLE
      }
      5 -> {
        binding.clTrueAccount.visibility = View.VISIBLE
        binding.clMockAccount.visibility = View.GONE
        binding.clLinkAccount.visibility = View.VISIBLE
      }
      6 -> {
        binding.clTrueAccount.visibility = View.GONE
        binding.clMockAccount.visibility = View.VISIBLE
        binding.clLinkAccount.visibility = View.VISIBLE
      }
      7 -> {
        binding.clTrueAccount.visibility = View.VISIBLE
        binding.clMockAccount.visibility = View.VISIBLE
        binding.clLinkAccount.visibility = View.VISIBLE
      }
      else -> {
        binding.clTrueAccount.visibility = View.GONE
        binding.clMockAccount.visibility = View.GONE
        binding.clLinkAccount.visibility = View.GONE
      }
    }

    // The row shows only when auth is exactly false; a null auth hides it.
    binding.clLinkBroker.visibility = if (bean.auth == false) View.VISIBLE else View.GONE

    // In the FBCJ flavor the title uses the app name instead of the broker name; the link label
    // below always uses bean.name.
    val brokerName = if (ProductFlavorsManager.isFBCJ)
      R.string.app_name.getString() else bean.name
    binding.tvTitle.text = BLResUtils.getString(
        R.string.open_account_title_broker, brokerName
    )
    binding.tvLinkBroker.text = BLResUtils.getString(R.string.uilib_link) + " " + bean.name
  }

  override fun p2vQuerySdkBrokerEmpty() {
    binding.stateLayout.showEmpty()
  }

  override fun p2vQuerySdkBrokerError() {
    binding.stateLayout.showNetError()
  }
  /**
   * The checks run in order: broker id 1 passes, then auth == true passes, then a non-empty user
   * email passes. If brokerBean is still null, both bean checks fail and only the email decides.
   */
  private fun checkBindEmail(nextAction: () -> Unit) {
    if (brokerBean?.brokerId == 1L) {
      // 券商ID为1时无需校验邮箱
      nextAction()
      return
    }

    if (brokerBean?.auth == true) {
      nextAction()
      return
    }
    // 邮箱为空，提示用户绑定邮箱
    val userEmail = LoginUtil.getUserEmail()
    if (userEmail.isNullOrEmpty()) {
      // Cancel only closes the dialog and OK opens the email-linking page; in neither case does
      // nextAction run.
      BlsAlertDialog(this, 2)
          .builder()
          .setTitle(getString(R.string.mine_set_category_account))
          .setMsg(getString(R.string.bind_email_before_open_account))
          .setNegativeButton(getString(com.evretra.bls.uilib.R.string.common_cancel)) {
          }.setPositiveButton(
              getString(com.evretra.bls.uilib.R.string.common_ok)
          ) {
            PageJumpUtil.startLinkEmail()
          }.show()

      return
    }
    nextAction()
  }
  /**
   * 添加账户事件，关闭页面
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun addAccountEvent(event: AddAccountEvent) {
    // This closes the page once an account has been added, so the user is not left on these
    // choices.
    finish()
  }
}
