/*
 * Shows one broker's detail screen: initView reads the broker id from the intent into the
 * presenter and starts the detail query. p2vQuerySdkBrokerSuccess then caches the returned bean,
 * shows or hides the rows and builds the account-id list. The click handlers all read that cached
 * bean and branch on BrokerHelper.isBmBroker. For those brokers they use authorization pages and
 * their own dialogs; for the others they use startRelink and startUnbind. An unbind confirmed in
 * any dialog goes through presenter.v2pUnbindAccount, and its success callback posts
 * UnBindAuthEvent and leaves for the home page. Two EventBus subscribers reload the detail or sync
 * a link while the screen is open.
 */
package com.evretra.bls.mine.broker

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import com.evretra.bls.mine.R
import com.evretra.bls.mine.broker.bean.FBLinkBMDataBean
import com.evretra.bls.mine.databinding.MineActivityBrokerDetailBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.BeeMarketsLinkEvent
import com.evretra.bls.uilib.event.UnBindAuthEvent
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.ktx.setJumpUrl
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.helper.BrokerHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

@SimpleRouterClassRegister(key = "TRADE_BROKER_DETAIL_ACTIVITY", type = 0)
class BrokerDetailActivity : BaseBindingActivity<MineActivityBrokerDetailBinding>(), BrokerDetailContract.View {

    /**
     * The single presenter, also returned by attachPresenter; its brokerId field is what every
     * query and unbind call works on.
     */
    private val presenter = BrokerDetailPresenter(this)

    /**
     * Null until the first successful query; handlers read it through safe calls, so taps before
     * loading fall into their null or false branches.
     */
    private var userBean: SdkBrokerDetailInfoBean? = null
    /**
     * A null count counts as zero, so only a positive count makes this true, e.g. signalAccounts 3
     * gives true and null gives false.
     */
    val hasSignalAccounts: Boolean
        get() = (userBean?.signalAccounts ?: 0) > 0
    val hasContestAccounts: Boolean
        get() = (userBean?.contestAccounts ?: 0) > 0
    /**
     * Cleared once unbinding succeeds so that a later AddAccountEvent does not reload a screen
     * that is finishing.
     */
    private var receiveEvent = true
    /**
     * Comma-joined account codes rebuilt on each successful query and sent as the accountIds query
     * parameter of the relink URL.
     */
    private var accountIds = ""

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityBrokerDetailBinding {
        return MineActivityBrokerDetailBinding.inflate(inflater)
    }

    override fun initView() {
        // A missing extra leaves the id at 0L.
        presenter.brokerId = intent.getLongExtra("action_data", 0L)
        ActionBar.Builder(this@BrokerDetailActivity, binding.action)
                .setLeftClick { this@BrokerDetailActivity.finish() }
                .create()

        // Retry repeats the initial sequence: show the loading state, then query; the success or
        // error callback replaces the loading state.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.v2pQuerySdkBrokerDetail()
        }

        binding.clOpenAccount.setOnClickListener {
            if (userBean?.enableJumpOutLink() == true) {
                // The == true check already needs a non-null bean, so userBean!! cannot throw
                // here.
                openUrlInBrowser(BrokerDetailHelper.addBrokerParam(userBean?.accountOpenLink, userBean!!, true))
            } else {
                // Without an external link the in-app account creation opens, with type 1 here and
                // 2 for the other row.
                PageJumpUtil.startTradeAccountCreateActivity(presenter.brokerId, 1)
            }
        }

        binding.clOpenTrueAccount.setOnClickListener {
            if (userBean?.enableJumpOutLink() == true) {
                // Same choice as the row above but with the simulated-account link.
                openUrlInBrowser(BrokerDetailHelper.addBrokerParam(userBean?.simulatedAccountOpenLink, userBean, true))
            } else {
                PageJumpUtil.startTradeAccountCreateActivity(presenter.brokerId, 2)
            }
        }

        binding.clContract.setOnClickListener {
            // Contact, help-center and about-company links all pass through
            // BrokerDetailHelper.addBrokerParam with true before opening in the browser.
            openUrlInBrowser(BrokerDetailHelper.addBrokerParam(userBean?.contact, userBean, true))
        }

        binding.clHelpCenter.setOnClickListener {
            openUrlInBrowser(BrokerDetailHelper.addBrokerParam(userBean?.helpCenterLink, userBean, true))
        }

        binding.clAboutCompany.setOnClickListener {
            openUrlInBrowser(BrokerDetailHelper.addBrokerParam(userBean?.aboutUsLink, userBean, true))
        }

        binding.clRelink.setOnClickListener {
            if (BrokerHelper.isBmBroker(userBean?.dataPlatform)) {
                // BeeMarkets brokers re-link through their authorization page
                if (!userBean?.authorizedLink.isNullOrEmpty()) {
                    // Only reached with a non-empty link, so the !! holds; with an empty link the
                    // tap does nothing.
                    val uri = Uri.parse(userBean?.authorizedLink!!)
                    val builder = uri.buildUpon()
                    // Missing login data falls back to 0 for uid and token, e.g.
                    // uid=0&token=0&accountIds=11,12 when only the account codes are known.
                    builder.appendQueryParameter("uid", (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L).toString())
                    builder.appendQueryParameter("token", (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUkey ?: 0).toString())
                    builder.appendQueryParameter("accountIds", accountIds)
                    // The current time is added on every tap, so each opened URL differs.
                    builder.appendQueryParameter("t", System.currentTimeMillis().toString())
                    builder.appendQueryParameter("isDark", ThemeHelper.getH5ThemeMode().toString())
                    PageJumpUtil.startCommonWeb(builder.build().toString(), true)
                }
            } else {
                startRelink()
            }
        }

        binding.clUnbind.setOnClickListener {
            if (BrokerHelper.isBmBroker(userBean?.dataPlatform)) {
                // With a null bean run skips the block and no dialog appears.
                userBean?.run {
                    // Only an explicit true offers the confirm dialog; false or null shows an
                    // information dialog that never unbinds.
                    if (isEnableUnbind == true) {
                        val dialog = BlsAlertDialog(this@BrokerDetailActivity, 3)
                                .builder()
                                .setTitle(BLResUtils.getString(R.string.mine_unbind_beemarkets))
                                .setMsg(BLResUtils.getString(R.string.mine_unbind_beemarkets_tips))
                                .setNegativeButtonTextColor(R.color.theme_c3.getColor())
                                .setNegativeButton(R.string.common_cancel.getString()) { }
                                .setPositiveButtonTextColor(Color.parseColor("#EB413D"))
                                .setPositiveButton(BLResUtils.getString(R.string.mine_unbind)) {
                                    // Confirming starts the unbind; the result comes back through
                                    // p2vUnbindSuccess or p2vUnbindError.
                                    presenter.v2pUnbindAccount()
                                }
                        dialog.show()
                    } else {
                        BlsAlertDialog(this@BrokerDetailActivity, 3)
                                .builder()
                                .setTitle(R.string.common_alert_title_tip.getString())
                                .setMsg(BLResUtils.getString(R.string.mine_beemarkets_unbind_fail_tip))
                                .setPositiveButtonTextColor(R.color.theme_c3.getColor())
                                .setPositiveButton(BLResUtils.getString(R.string.common_probability_known)) {
                                }.show()
                    }
                }
            } else {
                startUnbind()
            }
        }

        binding.clBuy.setOnClickListener {
            // Prop brokers show this row instead of the account, deposit and withdrawal rows, and
            // it opens the account-open link without addBrokerParam.
            openUrlInBrowser(userBean?.accountOpenLink)
        }

        binding.stateLayout.showLoading()
        // First load; the rows are set up only when p2vQuerySdkBrokerSuccess runs.
        presenter.v2pQuerySdkBrokerDetail()
    }

    /**
     * Signal accounts take priority over contest accounts when choosing the warning; with neither,
     * the auth link opens at once.
     */
    private fun startRelink() {
        if (hasSignalAccounts) {
            // The count is put in by plain replace of "%s", e.g. signalAccounts 2 turns "%s" into
            // "2".
            val content = getString(R.string.fxchat_mine_reconnect_tip_content_signal).replace("%s", (userBean?.signalAccounts).toString())
            BlsAlertDialog(this@BrokerDetailActivity, 4)
                    .builder()
                    .setTitle("${getString(R.string.uilib_net_retry)}${userBean?.name}")
                    .setMsg(content)
                    .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
                    .setPositiveButton(BLResUtils.getString(R.string.uilib_net_retry)) {
                        userBean?.run {
                            // Confirming opens the broker's auth link just as the no-warning
                            // branch does.
                            BrokerDetailHelper.openAuthLink(brokerId, authorizedLink)
                        }
                    }
                    .setOnDismissListener() {}
                    .show()
        } else if (hasContestAccounts) {
            val content = getString(R.string.fxchat_mine_reconnect_tip_content_contest).replace("%s", (userBean?.contestAccounts).toString())
            BlsAlertDialog(this@BrokerDetailActivity, 4)
                    .builder()
                    .setTitle("${getString(R.string.uilib_net_retry)}${userBean?.name}")
                    .setMsg(content)
                    .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
                    .setPositiveButton(BLResUtils.getString(R.string.uilib_net_retry)) {
                        userBean?.run {
                            BrokerDetailHelper.openAuthLink(brokerId, authorizedLink)
                        }
                    }
                    .setOnDismissListener() {

                    }
                    .show()
        } else {
            // With no bean this passes nulls to openAuthLink.
            BrokerDetailHelper.openAuthLink(userBean?.brokerId, userBean?.authorizedLink)
        }
    }

    /**
     * Signal accounts block unbinding: that branch only shows an acknowledgement dialog and never
     * calls the presenter.
     */
    private fun startUnbind() {
        if (hasSignalAccounts) {
            BlsAlertDialog(this@BrokerDetailActivity, 4)
                    .builder()
                    .setTitle(R.string.mine_unbind_placeholder.getString(userBean?.name))
                    .setMsg(R.string.mine_unbind_account_copy_trading_restriction.getString())
                    .setPositiveButtonTextColor(R.color.theme_c3.getColor())
                    .setPositiveButton(BLResUtils.getString(R.string.common_probability_known)) {
                    }.show()
        } else if (hasContestAccounts) {
            // Contest accounts only change the warning text; confirming still unbinds.
            BlsAlertDialog(this@BrokerDetailActivity, 4)
                    .builder()
                    .setTitle(R.string.mine_unbind_placeholder.getString(userBean?.name))
                    .setMsg(R.string.fxchat_trader_unbind_contest_alert_content.getString())
                    .setNegativeButton(BLResUtils.getString(R.string.common_cancel)) {
                    }
                    .setPositiveButton(BLResUtils.getString(R.string.mine_unbind)) {
                        presenter.v2pUnbindAccount()
                    }.show()
        } else {
            // With neither account kind, a plain confirm dialog is shown before unbinding.
            BlsAlertDialog(this@BrokerDetailActivity, 4)
                    .builder()
                    .setTitle(R.string.mine_unbind_placeholder.getString(userBean?.name))
                    .setMsg(R.string.mine_unbind_beemarkets_tips.getString())
                    .setNegativeButton(BLResUtils.getString(R.string.common_cancel)) {
                    }
                    .setPositiveButton(BLResUtils.getString(R.string.mine_unbind)) {
                        presenter.v2pUnbindAccount()
                    }.show()
        }
    }

    override fun p2vUnbindSuccess() {
        // Set before posting and finishing so that AddAccountEvent handling stops here.
        receiveEvent = false
        EventBusUtil.post(UnBindAuthEvent())
        ToastUtil.show(R.string.mine_set_Link_notice_un_Linking.getString())
        // After unbinding the user is sent to the home page and this screen closes.
        PageJumpUtil.startHome(0)
        finish()
    }

    override fun p2vUnbindError() {
        ToastUtil.show(R.string.fxchat_niu_account_delete_fail.getString(""))
    }

    override fun p2vQuerySdkBrokerSuccess(bean: SdkBrokerDetailInfoBean) {
        // The content replaces the loading or error state before any row is filled in.
        binding.stateLayout.showContent()
        userBean = bean
        // Only brokers for which isBmBroker is false lose both open-account rows when
        // enableAccountOpen is not true.
        if (!BrokerHelper.isBmBroker(userBean?.dataPlatform) && (userBean == null || userBean?.enableAccountOpen() != true)) {
            binding.clOpenAccount.visibility = View.GONE
            binding.clOpenTrueAccount.visibility = View.GONE
        }

        // A blank or missing email hides the row, and a later load can show it again.
        if (bean.email.isNullOrBlank()) {
            binding.clEmail.visibility = View.GONE
        } else {
            binding.clEmail.visibility = View.VISIBLE
            binding.tvEmail.text = bean.email
        }

        // Blank names and logos are turned into null, so the layout's existing title and image
        // stay.
        bean.name?.let {
            it.ifBlank { null }?.let { name -> binding.tvTitle.text = name }
        }
        bean.logo?.let {
            it.ifBlank { null }?.let { logo -> ImageLoadUtils.showImage(this, binding.ivLogo, logo) }
        }

        // Reset first because this runs on every reload; codes [A, B] build "A,B," and the
        // trailing comma is then removed, while a null or empty list leaves "".
        accountIds = ""
        bean.platformAccountCode?.forEach {
            accountIds += "${it},"
        }
        accountIds = accountIds.removeSuffix(",")

        // Prop brokers swap the account, deposit and withdrawal rows for the buy row.
        if (bean.isProp) {
            binding.clOpenTrueAccount.visibility = View.GONE
            binding.clOpenAccount.visibility = View.GONE
            binding.clGet.visibility = View.GONE
            binding.clDeposit.visibility = View.GONE
            binding.clBuy.visibility = View.VISIBLE

        } else {
            binding.clBuy.visibility = View.GONE
        }

        // For these brokers deposit and withdrawal open in-app web pages with addBrokerParam
        // false, and the return skips the link checks below, so their rows keep their visibility.
        if (BrokerHelper.isBmBroker(bean.dataPlatform)) {
            binding.clDeposit.setOnClickListener {
                PageJumpUtil.startCommonWeb(
                    BrokerDetailHelper.addBrokerParam(bean.depositLink, bean, false),
                    false
                )
            }
            binding.clGet.setOnClickListener {
                PageJumpUtil.startCommonWeb(
                    BrokerDetailHelper.addBrokerParam(bean.withdrawalLink, bean, false),
                    false
                )
            }
            return
        } else {
            // Only these brokers lose the about-company row.
            binding.clAboutCompany.visibility = View.GONE
        }

        val depositLink: String? = bean.depositLink
        val withdrawalLink: String? = bean.withdrawalLink

        // A row is kept only when its link is non-blank and the broker is not prop, e.g. a blank
        // withdrawalLink hides clGet even when a deposit link exists.
        val hasDeposit = !depositLink.isNullOrBlank() && !bean.isProp
        val hasWithdrawal = !withdrawalLink.isNullOrBlank() && !bean.isProp

        if (hasDeposit) {
            // Both rows take isNewPage from enableWithdrawJumpOutLink.
            binding.clDeposit.setJumpUrl(depositLink, isNewPage = bean.enableWithdrawJumpOutLink())
        } else {
            binding.clDeposit.visibility = View.GONE
        }
        if (hasWithdrawal) {
            binding.clGet.setJumpUrl(withdrawalLink, isNewPage = bean.enableWithdrawJumpOutLink())
        } else {
            binding.clGet.visibility = View.GONE
        }
    }

    override fun p2vQuerySdkBrokerError() {
        // Shows the error state, whose retry listener set in initView queries again.
        binding.stateLayout.showNetError()
    }

    override fun p2vSyncBeeMarketsSuccess() {
        ToastUtil.show(R.string.uilib_link_success.getString())
        // A successful sync reloads the detail so the screen shows the new link state.
        binding.stateLayout.showLoading()
        presenter.v2pQuerySdkBrokerDetail()
    }

    override fun p2vSyncBeeMarketsError(msg: String) {
        ToastUtil.show(msg)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSdkBrokerDetail(event: AddAccountEvent) {
        if (receiveEvent.not()) {
            return
        }
        binding.stateLayout.showLoading()
        presenter.v2pQuerySdkBrokerDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun beeMarketsLink(event: BeeMarketsLinkEvent) {
        // The event's JSON is parsed into FBLinkBMDataBean, and only its data part is serialized
        // again and sent for syncing.
        val dataBean = BLJsonUtils.fromJson(event.json, FBLinkBMDataBean::class.java)
        presenter.v2pSyncBeeMarkets(data = dataBean.data.toJson())
    }
}
