/*
 * Shows the details and credentials of a newly created trading account and sends the user on to
 * the next step. bindView reads three intent extras, fills the views, posts CreateBMAccountEvent
 * and asks the presenter for broker details. The presenter's success callback can replace the
 * stored broker info and the finish button's action. onResume asks for the details again once an
 * authorization link has been opened. The finish button, the back press and the copied text all
 * branch on type (4, 6 or other) and on the bean's userLinkStatus.
 */
package com.evretra.bls.market.account.agreement.view

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evretra.bls.market.R
import com.evretra.bls.market.account.agreement.contact.TradeAgreementContact
import com.evretra.bls.market.account.agreement.presenter.TradeAgreementPresenter
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.create.view.TradeAccountNoLinkTipDialog
import com.evretra.bls.market.databinding.MarketActivityTradeAccountCreateSuccessBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.CreateBMAccountEvent
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.ktx.setViewWidth
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLScreenInfoUtils

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_CREATE_SUCCESS_ACTIVITY", type = 0)
class TradeAccountCreateSuccessActivity : BaseSwipeBackActivity(), TradeAgreementContact.View {
    /**
     * Created eagerly with this activity as its view; attachPresenter hands the same instance to
     * the base class.
     */
    private val presenter = TradeAgreementPresenter(this)

    private lateinit var binding: MarketActivityTradeAccountCreateSuccessBinding
    /**
     * Read from "action_type"; when the extra is absent it falls back to 4, which selects the
     * compact branch in bindView.
     */
    private var type: Int? = null
    private var bean: TradeAccountCreateSuccessBean? = null
    /**
     * Starts as the intent copy and is replaced by p2vGetBrokerDetailSuccess, so later clicks use
     * the most recently fetched broker data.
     */
    private var brokerInfo: SdkBrokerDetailInfoBean? = null
    /**
     * Set to true only when an authorization link is opened and never reset, so every later
     * onResume fetches the broker details again.
     */
    private var toRelation = false

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_trade_account_create_success

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountCreateSuccessBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setLeftClick { onBackPressed() }
            .create()
        onTitleLayout()

        type = intent.getIntExtra("action_type", 4)
        // The safe casts turn a missing or wrongly typed extra into null; a null bean skips the
        // whole block below, including the broker request and the finish button setup.
        bean = intent.getSerializableExtra("action_data") as? TradeAccountCreateSuccessBean
        brokerInfo = intent.getSerializableExtra("action_tag") as? SdkBrokerDetailInfoBean

        bean?.let {
            EventBusUtil.post(CreateBMAccountEvent())
            // Requested on every bindView with a bean, even when brokerInfo or its brokerId is
            // null.
            presenter.v2pGetBrokerDetail(brokerInfo?.brokerId)
            var tips = ""
            when {
                // Any type other than 4 shows the broker-named tip and the user message block.
                // Deposit appears only for a real account that has a deposit link, and the login
                // row appears only when a customer center link exists.
                type != 4 -> {
                    tips = R.string.open_account_success_desc.getString(brokerInfo?.name)
                    binding.run {
                        tvDeposit.visibility =
                            if (it.isTrueAccount && !brokerInfo?.depositLink.isNullOrEmpty()) View.VISIBLE else View.GONE
                        llLogin.visibility =
                            if (brokerInfo?.customerCenterLink.isNullOrEmpty()) View.GONE else View.VISIBLE
                        llUserMessage.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Type 4 hides the user message block, so copyMessage leaves out the id, email
                    // and login password. The trade password goes into tvPassword2, and a fixed
                    // literal in the warning string is replaced by the app name.
                    tips = R.string.open_real_account_succeed_tip.getString(R.string.app_name.getString())
                    binding.llUserMessage.visibility = View.GONE
                    binding.tvPassword2.text = it.tradePassword
                    binding.ivTradePassword.visibility = View.GONE
                    binding.tvTip.text = R.string.mine_trade_account_create_success_warn.getString()
                        .replace("FastBull", R.string.app_name.getString())
                    binding.tvTip.visibility = View.VISIBLE
                }
            }
            // Only a nonzero id makes the id row visible; a null or zero id leaves the row as
            // inflated.
            if (it.customerId != null && it.customerId != 0L) {
                binding.flId.visibility = View.VISIBLE
                binding.tvId.text = it.customerId.toString()
            }
            if (it.userLoginPwd.isNullOrEmpty()) {
                binding.llCustomerPasword.visibility = View.GONE
            } else {
                binding.llCustomerPasword.visibility = View.VISIBLE
                binding.tvPasswordTips.visibility = View.VISIBLE
                // The login password arrives encrypted and is decrypted for display; copyMessage
                // decrypts it again from the bean rather than reading this view.
                binding.tvPassword.text = AesUtils.getDecodeBM(it.userLoginPwd)
            }
            binding.run {
                tvCreateSuccessTip.text = tips
                flEmail.visibility =
                    if (it.beeMarketsEmail.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvEmail.text = it.beeMarketsEmail
                tvAccount.text = it.accountNum.toString()
                // The read-only password arrives encrypted only for type 6
                tvReadPassword.text =
                    if (type == 6) AesUtils.getDecodeBM(it.readPassword) else it.readPassword ?: ""
                tvServer.text = it.serverAddr
                // A leverage of 100 is displayed as "1:100".
                tvLeverage.text = "1:${it.leverage}"
                // toLong drops any fraction, so an amount of 10000.5 with currency USD displays as
                // "10000 USD".
                tvAmount.text = "${it.initAmount?.toLong()} ${it.currency}"
                // The initial amount shows only for non-real accounts, and copyMessage copies it
                // only when this row is visible.
                flAmount.visibility = if (it.isTrueAccount) View.GONE else View.VISIBLE
                ivReadPasswordTip.setOnClickListener {
                    BlsAlertDialog(this@TradeAccountCreateSuccessActivity, 1).builder()
                        .setMsg(R.string.open_real_account_succeed_password_tips.getString())
                        .setPositiveButton(getString(R.string.uilib_i_known)) {}
                        .show()
                }
                // The copied text is built from the views at click time, so it reflects any
                // visibility changes made after binding.
                llCopy.setOnClickListener { _ ->
                    ClipboardUtils.copyText(this@TradeAccountCreateSuccessActivity, copyMessage())
                    ToastUtil.show(getString(R.string.uilib_toast_copy_success))
                }
                llLogin.setOnClickListener {
                    openUrlInBrowser(BrokerDetailHelper.addBrokerParam(brokerInfo?.customerCenterLink, brokerInfo, true))
                }
                // Three deposit routes: broker id 2 opens the in-app web page with the account
                // number; a broker that allows external links opens the browser with the account
                // number; any other broker opens the in-app page with the account id.
                tvDeposit.setOnClickListener { _ ->
                    if (brokerInfo != null && brokerInfo?.brokerId == 2L) {
                        val depositLink = BrokerDetailHelper.addBrokerParam(brokerInfo?.depositLink, brokerInfo, false, it.accountNum)
                        PageJumpUtil.startCommonWeb(depositLink, false, false, true)
                    } else if (brokerInfo != null && brokerInfo!!.enableWithdrawJumpOutLink()) {
                        val depositLink = BrokerDetailHelper.addBrokerParam(brokerInfo?.depositLink, brokerInfo, true, it.accountNum)
                        openUrlInBrowser(depositLink)
                    } else {
                        val depositLink = BrokerDetailHelper.addBrokerParam(brokerInfo?.depositLink, brokerInfo, false, it.accountId)
                        PageJumpUtil.startCommonWeb(depositLink, false, false, true)
                    }
                }
                ivTradePassword.setOnClickListener {
                    OpenAccountPswTipDialog(this@TradeAccountCreateSuccessActivity).show()
                }
            }
            // Runs after the broker request has been sent. If the success callback sets the button
            // after this, its toLinkAccount listener replaces the one set here.
            setFinishButton()
        }

    }

    /**
     * Only auth == true changes the button; null or false leaves the setFinishButton choice in
     * place. The stored brokerInfo is replaced in either case.
     */
    override fun p2vGetBrokerDetailSuccess(brokerInfo: SdkBrokerDetailInfoBean) {
        this.brokerInfo = brokerInfo
        if (brokerInfo.auth == true) {
            binding.finishButton.text = R.string.open_real_account_succeed_btn_connect.getString()
            binding.finishButton.setOnClickListener { toLinkAccount() }
        }
    }

    override fun onResume() {
        super.onResume()
        // After an authorization link opens, returning to the screen fetches the broker details
        // again so the callback can switch the button to linking.
        if (toRelation) {
            brokerInfo?.let {
                presenter.v2pGetBrokerDetail(it.brokerId)
            }
        }
    }


    override fun onBackPressed() {
        // Only type 6 gets special handling. There, userLinkStatus 2 shows a dialog with two
        // choices: authorize, or open the account list and close.
        if (type != 6) {
            super.onBackPressed()
            return
        }
        val userLinkStatus = bean?.userLinkStatus
        if (userLinkStatus != null && userLinkStatus == 2) {
            TradeAccountNoLinkTipDialog(
                this,
                { toRelationFastBull() },
                {
                    PageJumpUtil.startTradeAccountListActivity()
                    finish()
                }).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Types other than 6 always link. For type 6, status 1 or 3 links and status 2 authorizes; any
     * other status, including null, leaves the button untouched here.
     */
    private fun setFinishButton() {
        if (type != 6) {
            binding.finishButton.text = R.string.open_real_account_succeed_btn_connect.getString()
            binding.finishButton.setOnClickListener { toLinkAccount() }
        } else when (bean?.userLinkStatus) {
            1 -> {
                binding.finishButton.text = R.string.open_real_account_succeed_btn_connect.getString()
                binding.finishButton.setOnClickListener { toLinkAccount() }
            }
            2 -> {
                binding.finishButton.text = R.string.open_acount_connect_to_fastbull.getString()
                binding.finishButton.setOnClickListener { toRelationFastBull() }
            }
            3 -> {
                binding.finishButton.text = R.string.open_real_account_succeed_btn_connect.getString()
                binding.finishButton.setOnClickListener { toLinkAccount() }
            }
        }
    }

    /**
     * Prefers accountId. Otherwise it needs account number, broker id and broker server id
     * together; with neither, no account is selected but the personal home page still opens.
     * finish runs even when bean is null.
     */
    private fun toLinkAccount() {
        bean?.let {
            if (it.accountId != null) {
                AccountOrderManager.confirmSelectAccount(it.accountId)
            } else if (it.accountNum != null && it.brokerId != null && it.brokerServerId != null) {
                AccountOrderManager.confirmSelectAccountNum(it.accountNum, it.brokerId, it.brokerServerId)
            }
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    userId = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid,
                    accountNum = it.accountNum
                )
            )
        }
        finish()
    }

    /**
     * Does nothing without an authorization link. toRelation is set before the link opens so that
     * onResume will fetch the broker details again. Broker id 2 gets broker parameters added to
     * the link.
     */
    private fun toRelationFastBull() {
        if (!TextUtils.isEmpty(brokerInfo?.authorizedLink)) {
            toRelation = true

            var authorizedLink = brokerInfo?.authorizedLink
            if (brokerInfo?.brokerId == 2L) {
                authorizedLink = BrokerDetailHelper.addBrokerParam(authorizedLink, brokerInfo, false)
            }
            BrokerDetailHelper.openAuthLink(brokerInfo?.brokerId, authorizedLink)
        }
    }

    /**
     * Builds one "title：value" line per field, in a fixed order. The id, email and login password
     * lines appear only when their rows and the user message block are visible, and the amount
     * line only when its row is visible.
     */
    private fun copyMessage(): String {
        val sb = StringBuilder()
        binding.run {
            if (llUserMessage.visibility == View.VISIBLE) {
                if (flId.visibility == View.VISIBLE) {
                    sb.appendCopyMsg(tvIdTitle, tvId)
                }
                if (flEmail.visibility == View.VISIBLE) {
                    sb.appendCopyMsg(tvEmailTitle, tvEmail)
                }
                if (llCustomerPasword.visibility == View.VISIBLE) {
                    sb.append(tvPasswordTitle.text)
                    sb.append("\uff1a")
                    sb.append(AesUtils.getDecodeBM(bean?.userLoginPwd))
                    sb.append("\n")
                }
            }
            sb.appendCopyMsg(tvAccountTitle, tvAccount)
            sb.appendCopyMsg(tvPasswordTitle2, tvPassword2)
            sb.appendCopyMsg(tvReadPasswordTitle, tvReadPassword)
            sb.appendCopyMsg(tvServerTitle, tvServer)
            sb.appendCopyMsg(tvLeverageTitle, tvLeverage)
            if (flAmount.visibility == View.VISIBLE) {
                sb.appendCopyMsg(tvAmountTitle, tvAmount)
            }
        }
        return sb.toString()
    }

    /**
     * Uses a full-width colon, so an account title and value produce a line such as
     * "Account：12345" followed by a newline.
     */
    private fun StringBuilder.appendCopyMsg(tvTitle: TextView, tvContent: TextView) {
        append(tvTitle.text)
        append("\uff1a")
        append(tvContent.text)
        append("\n")
    }

    // Aligns all value views to the widest title, capped at half of the usable screen width
    private fun onTitleLayout() {
        val titleList = mutableListOf(
            binding.tvIdTitle,
            binding.tvEmailTitle,
            binding.tvPasswordTitle,
            binding.tvPasswordTitle2,
            binding.tvReadPasswordTitle,
            binding.tvAccountTitle,
            binding.tvLeverageTitle,
            binding.tvAmountTitle,
            binding.tvServerTitle,
        )

        // Includes container layouts as well as text views, so every value row starts at the same
        // margin.
        val valueList = mutableListOf(
            binding.tvId,
            binding.tvEmail,
            binding.tvPassword,
            binding.tvPasswordTips,
            binding.llTradePassword,
            binding.llReadPassword,
            binding.tvAccount,
            binding.tvLeverage,
            binding.tvAmount,
            binding.tvServer,
            binding.llLogin,
        )
        // Caps the title column. On a 1080 px screen at 3x density, dp(60) is 180, so the cap is
        // (1080 - 180) / 2 = 450 px.
        val valueMaxWidth = (BLScreenInfoUtils.getScreenWidth(this) - dp(60)) / 2

        var maxWidth = 0

        val action = {
            titleList.forEach {
                // Titles with zero width, such as hidden ones, are ignored when finding the widest
                // title.
                if (it.width > 0 && maxWidth < it.width) {
                    maxWidth = it.width
                }
                it.setViewWidth(minOf(maxWidth, valueMaxWidth))
            }
            maxWidth = minOf(maxWidth, valueMaxWidth)
            valueList.forEach {
                (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // With a widest title of 300 px and a 450 px cap, each value view starts at
                    // 300 px plus dp(20).
                    marginStart = maxWidth + dp(20)
                    it.layoutParams = this
                }
            }
        }

        val currentView = binding.llContainer
        // Widths are only known after layout. If the container is laid out with no pending layout,
        // the action runs at once; otherwise it waits for the next layout change.
        if (currentView.isLaidOut && !currentView.isLayoutRequested) {
            action()
        } else currentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed before running the action, so the width and margin changes it causes do
                // not trigger it again.
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
    }
}
