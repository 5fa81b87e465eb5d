/*
 * Wallet home screen: it loads wallet info through the presenter on start, on the state layout's
 * callback and on PayRefreshEvent, and shows coin, balance and pending settlement. The cached
 * userWalletInfo gates the recharge and pay-manager panels, while EventBus subscribers patch
 * cached fields without a reload.
 */
package com.evretra.bls.wallet.wallet.view

import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.chat.utils.SpannableUtil
import com.evretra.bls.uilib.event.PayRefreshEvent
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.toThousandth
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.balance.BalanceActivity
import com.evretra.bls.wallet.databinding.WalletActivityWalletBinding
import com.evretra.bls.wallet.password.model.SetPayPasswordSuccessEvent
import com.evretra.bls.wallet.paymanager.PayManagerActivity
import com.evretra.bls.wallet.recharge.view.RechargeActivity
import com.evretra.bls.wallet.settlement.view.PendingSettlementActivity
import com.evretra.bls.wallet.verification.view.SecurityVerificationActivity
import com.evretra.bls.wallet.wallet.interfaces.IWalletView
import com.evretra.bls.wallet.wallet.model.UpdateWalletCoinEvent
import com.evretra.bls.wallet.wallet.presenter.ImpWalletPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.json.BLJsonUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能: 钱包主页面
 */
@SimpleRouterClassRegister(key = "wallet_activity", type = 0)
class WalletActivity : BaseSwipeBackActivity(), IWalletView {
    private lateinit var binding: WalletActivityWalletBinding
    private val presenter: ImpWalletPresenter = ImpWalletPresenter(this)
    private var state: XStateLayout? = null
    /**
     * Stays null until the first successful load; until then the recharge and pay-manager clicks
     * do nothing.
     */
    private var userWalletInfo: UserWalletInfo? = null    //用户信息

    override fun p2vGetAppUserInfoByUidSuccess(bean: UserWalletInfo) {
        state?.showContent()
        // The first success keeps the bean itself; later ones copy only coin, amount and
        // toSettlement into the cached object, so other fields such as isSetPayPassword keep their
        // cached values.
        if (userWalletInfo == null) {
            userWalletInfo = bean
        } else {
            userWalletInfo?.let {
                it.coin = bean.coin
                it.amount = bean.amount
                it.toSettlement = bean.toSettlement
            }
        }
        // The labels are filled from the fresh bean, not from the cache.
        showWalletInfo(bean)
        // Stores the pay-password flag under the current user id, only for a logged-in user.
        if (bean.isSetPayPassword && LoginUtil.isLogin()) {
            LoginUtil.saveSetPayPassword(LoginUtil.getUserId())
        }
    }

    private fun showWalletInfo(bean: UserWalletInfo) {
        // Coin is shown as a plain integer, while amount and toSettlement are passed through
        // toThousandth.
        binding.tvWalletMoney.setText(bean.coin.toString())
        binding.tvWalletBalance.text = bean.amount.toThousandth()
        binding.tvWalletPendingSettlement.text = bean.toSettlement.toThousandth()
    }

    /**
     * The message was already shown by the presenter; this only switches the layout to its error
     * view.
     */
    override fun p2vGetAppUserInfoByUidFail(isServerError: Boolean) {
        state?.showNetError(isServerError)
    }

    override fun attachPresenter(): ImpWalletPresenter = presenter
    override fun getLayoutId(): Int = R.layout.wallet_activity_wallet

    override fun bindView(bundle: Any?, rootView: View) {
        super.bindView(bundle, rootView)
        binding = WalletActivityWalletBinding.bind(rootView)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The callback handed to the state layout shows loading and requests the info again.
        state = XStateLayout.default(binding.llRoot) {
            state?.showLoading()
            initDate()
        }
        // Recharge checks, in order: cached info present, not a fast repeat click, a bound phone
        // or email, and a set pay password. The two account checks show a dialog when they fail.
        // The cached info is passed to RechargeActivity as JSON.
        binding.clBull.setOnClickListener {
            userWalletInfo?.let {
                if (!CheckButtonUtil.isCheckFast()) {
                    if (checkUserAvailable()) {
                        if (checkPayPassword(it)) {
                            RechargeActivity.openSelf(this, BLJsonUtils.toJson(userWalletInfo))
                        }
                    }
                }
            }
        }
        // Balance and pending settlement open with only the fast-click guard, without needing
        // loaded info.
        binding.clBalance.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            BalanceActivity.openSelf(this)
        }
        binding.clPendingSettlement.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            PendingSettlementActivity.openSelf(this)
        }
        // The pay-manager panel needs cached info and a bound contact but not a pay password; it
        // passes the current flag along.
        binding.clPayManager.setOnClickListener {
            userWalletInfo?.let {
                if (!CheckButtonUtil.isCheckFast()) {
                    if (checkUserAvailable()) {
                        PayManagerActivity.openSelf(this, it.isSetPayPassword)
                    }
                }
            }
        }
        // matcherContent attaches clickableSpan to the link text inside content. The span draws in
        // primary_p5 and opens the H5Api.getBullCoin page.
        val content = getString(R.string.fxchat_mine_wallet_bullcoin_tip_new)
        val link = getString(R.string.fxchat_mine_wallet_coin_purchase)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(this@WalletActivity, R.color.primary_p5)
            }

            override fun onClick(view: View) {
                if (CheckButtonUtil.isCheckFast()) return    //防止快速点击
                PageJumpUtil.startWeb(H5Api.getBullCoin(), true)
            }
        }
        val linkData: MutableList<SpannableUtil.SpannableInfo> = mutableListOf()
        linkData.add(SpannableUtil.SpannableInfo(link, clickableSpan))
        binding.tvBullIntroduce.text = SpannableUtil.matcherContent(content, linkData)
        // A transparent highlight avoids a colored box on press, and LinkMovementMethod is what
        // delivers taps to the span.
        binding.tvBullIntroduce.highlightColor = Color.TRANSPARENT
        binding.tvBullIntroduce.movementMethod = LinkMovementMethod.getInstance()
        // Initial load as soon as the views are bound.
        state?.showLoading()
        initDate()
    }

    /**
     * Returns false and offers the account security page when both phone and email are empty; one
     * of them is enough to pass.
     */
    private fun checkUserAvailable(): Boolean {
        val phone = LoginUtil.getPhone()
        val email = LoginUtil.getUserEmail()
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            BlsAlertDialog(this, 0)
                .builder()
                .setMsg(getString(R.string.wallet_unbind_phone_or_email))
                .setPositiveButton(getString(R.string.wallet_to_bind)) {
                    if (CheckButtonUtil.isCheckFast()) return@setPositiveButton    //防止快速点击
                    PageJumpUtil.startAccountSecurityActivityBySetPassword()
                }
                .setNegativeButton(getString(R.string.common_cancel)) {

                }
                .show()
            return false
        }
        return true
    }

    /**
     * Returns false with a dialog leading to SecurityVerificationActivity when the cached info
     * says no pay password is set.
     */
    private fun checkPayPassword(userWalletInfo: UserWalletInfo): Boolean {
        if (!userWalletInfo.isSetPayPassword) { //没有设置支付密码
            BlsAlertDialog(this, 0)
                .builder()
                .setMsg(getString(R.string.fxchat_mine_wallet_no_pay_password))
                .setPositiveButton(getString(R.string.uilib_permission_ok)
                ) {
                    if (CheckButtonUtil.isCheckFast()) return@setPositiveButton    //防止快速点击
                    SecurityVerificationActivity.openSelf(this)
                }
                .setNegativeButton(getString(R.string.common_cancel)) {}
                .show()
            return false
        }
        return true
    }

    private fun initDate() {
        presenter.v2pGetAppUserInfoByUid()
    }

    /**
     * A full reload on the main thread whenever a PayRefreshEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWalletInfo(event: PayRefreshEvent) {
        initDate()
    }

    /**
     * Flips only the cached flag, so the next recharge click passes checkPayPassword without a
     * reload; does nothing when no info is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPayPasswordSuccessEvent(event: SetPayPasswordSuccessEvent) {
        userWalletInfo?.isSetPayPassword = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWalletCoinEvent(event: UpdateWalletCoinEvent) {
        userWalletInfo?.coin = event.coin
        binding.tvWalletMoney.setText(event.coin.toString())
    }
}
