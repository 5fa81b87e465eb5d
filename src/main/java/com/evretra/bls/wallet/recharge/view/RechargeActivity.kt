/*
 * Runs the coin recharge screen: it lists purchasable products, shows the wallet balance and takes
 * payment either through Google Pay or through a card channel chosen per country. The activity is
 * the view half of a presenter pair: bindView wires the views and calls initDate, the presenter
 * answers through the p2v callbacks, and user actions go back through v2p calls. State shared
 * across these callbacks includes the selected product (curProductBean), the card channel list
 * with its selected index, the isGooglePay choice and one reused loading dialog. A card payment
 * runs as v2pCreateOrder, then p2vCreateOrderSuccess, v2pRecharge, p2vRechargeSuccess and
 * v2pBuildCreateOrderInfo. A Google payment runs as v2pCreateOrderByGoogle, then payProduct, and
 * finishes in the OnGooglePayResult callbacks, which pass tokens back to the presenter.
 */
package com.evretra.bls.wallet.recharge.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.uilib.accountandorder.formatDigit
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.chat.utils.SpannableUtil
import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.uilib.event.PayRefreshEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.entity.ProductBean
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.uilib.utils.AppCheckUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.pay.google.GooglePay
import com.evretra.bls.uilib.utils.pay.google.WaitSysTokenBean
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.bull.view.BullCoinListActivity
import com.evretra.bls.wallet.databinding.WalletActivityRechargeBinding
import com.evretra.bls.wallet.password.model.SetPayPasswordSuccessEvent
import com.evretra.bls.wallet.recharge.interfaces.IRechargeView
import com.evretra.bls.wallet.recharge.model.GoogleOrderHelp
import com.evretra.bls.wallet.recharge.presenter.ImpRechargePresenter
import com.evretra.bls.wallet.verification.view.SecurityVerificationActivity
import com.evretra.bls.wallet.wallet.model.UpdateWalletCoinEvent
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "wallet_recharge_activity", type = 0)
class RechargeActivity : BaseSwipeBackActivity(), IRechargeView, GooglePay.OnGooglePayResult {
    /**
     * Built with this view; attachPresenter hands the same instance to the base class.
     */
    private val presenter = ImpRechargePresenter(this)
    /**
     * A tapped product becomes the current selection and the price label is redrawn; the selection
     * lives only in curProductBean, not in the adapter.
     */
    private val adapter = RechargeAdapter(this).apply {
        setOnRechargeItemListener(object : RechargeAdapter.OnRechargeItemListener {
            override fun onItemClick(bean: ProductBean) {
                curProductBean = bean
                showPayInfo()
            }
        })
    }

    /**
     * Assigned in bindView; any p2v callback reaching the views before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WalletActivityRechargeBinding

    /**
     * Filled from the launch intent's JSON or by the first p2vUpdateWalletInfo; its coin count is
     * also raised locally after a successful payment.
     */
    private var userWalletInfo: UserWalletInfo? = null
    /**
     * Only created when the screen opens without extras and the user has no pay password.
     */
    private var dialog: BlsAlertDialog? = null
    /**
     * Set by the presenter and consumed once in onResume, which then reloads the user info.
     */
    private var isRefreshCoinCount = false
    /**
     * While true, the next onResume closes this screen; SetPayPasswordSuccessEvent clears it so
     * the screen stays open after a password is set.
     */
    private var isStartSetPassword = false

    private var curProductBean: ProductBean? = null
    /**
     * Created lazily by either pay path and reused; every outcome callback dismisses it, and
     * onDestroy drops it.
     */
    private var payLoading: PayLoadingDialog? = null

    private lateinit var stateLayout: StateLayout

    override fun p2vShowEmpty() {
        stateLayout.showEmptyData()
    }

    override fun p2vShowError(serverError: Boolean) {
        stateLayout.showNoNetwork(serverError)
    }

    /**
     * Preselects the first product so the price label and the pay button have a product straight
     * away.
     */
    override fun p2vGetRechargeSuccess(beans: List<ProductBean>) {
        binding.lottieAnimation.visibility = View.GONE
        adapter.setDates(beans)
        curProductBean = beans[0]
        showPayInfo()
    }

    override fun p2vGetCurrentLocation(bean: CountryModel) {
        showSelectCountry(bean)
    }

    /**
     * Resetting the index to 0 whenever the list is replaced keeps curCardIndex pointing into the
     * new list; an empty result hides the card selector.
     */
    override fun p2vQueryPayChannelSuccess(beans: List<VipBuyChannelBean>) {
        if (beans.isEmpty()) {
            binding.clCardName.visibility = View.GONE
            curCardInfos.clear()
        } else {
            binding.clCardName.visibility = View.VISIBLE
            curCardInfos.clear()
            curCardInfos.addAll(beans)
            cardIconsAdapter.setDates(beans)
            curCardIndex = 0
            showCardName()
        }
    }

    /**
     * Second card step: the order id is paid through the selected channel's bindId, with 0 used
     * when the bindId is null.
     */
    override fun p2vCreateOrderSuccess(orderId: String) {
        presenter.v2pRecharge(orderId, curCardInfos[curCardIndex].bindId ?: 0)
    }

    /**
     * The purchase result arrives later through the GooglePay callbacks at the end of this class.
     */
    override fun p2vCreateOrderSuccessByGoogle(productId: String) {
        GooglePay.getInstance().payProduct(productId)
    }

    override fun p2vCreateOrderFail() {
        payLoading?.dismiss()
    }

    /**
     * Third card step: the signed data is combined with the current product's coin and price so
     * the presenter can build the order info.
     */
    override fun p2vRechargeSuccess(signed: String) {
        payLoading?.dismiss()
        curProductBean?.apply {
            presenter.v2pBuildCreateOrderInfo(
                coin, productPrice, signed
            )
        }
    }

    /**
     * Adds the purchased coins to the local balance and broadcasts the new total over EventBus and
     * the Flutter channel. For example, a balance of 100 and a 50-coin product post 150. The
     * result dialog is shown only when a product is selected.
     */
    override fun p2vPaySuccess() {
        payLoading?.dismiss()
        EventBusUtil.post(PayRefreshEvent())
        curProductBean?.let { product ->
            userWalletInfo?.let {
                it.coin += product.coin
                EventBusUtil.post(UpdateWalletCoinEvent(it.coin))
                BlsFlutter.getFlutterBoostBinding().userChannel.updateCoinCount(it.coin)
                showWalletInfo()
            }
            product.apply {
                RechargeResultDialog(
                    this@RechargeActivity, true, "${
                        getString(R.string.fxchat_mine_bill_type_recharge)
                    } $coin Bull Coin"
                ).show()
            }
        }
    }

    override fun p2vPayFail(msg: String) {
        payLoading?.dismiss()
        RechargeResultDialog(
            this, false, msg
        ).show()
    }

    /**
     * Only a flag is set here; the reload itself waits for onResume.
     */
    override fun p2vUpdateCoinCount() {
        isRefreshCoinCount = true
    }

    /**
     * When a wallet is already held, only its coin count is synced from the bean, and only if it
     * changed. When no wallet is held yet, the bean is adopted as is.
     */
    override fun p2vUpdateWalletInfo(bean: UserWalletInfo) {
        if (bean.isSetPayPassword) {
            dialog?.dismiss()
            if (LoginUtil.isLogin()) {
                LoginUtil.saveSetPayPassword(LoginUtil.getUserId())
            }
        }
        userWalletInfo?.apply {
            if (coin != bean.coin) {
                coin = bean.coin
                binding.tvBullCount.text = coin.toString()
                EventBusUtil.post(UpdateWalletCoinEvent(coin))
                BlsFlutter.getFlutterBoostBinding().userChannel.updateCoinCount(coin)

            }
        } ?: let {
            userWalletInfo = bean
            showWalletInfo()
        }
    }

    override fun attachPresenter(): ImpRechargePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_recharge
    }

    override fun onInitComplete() {
    }

    override fun bindView(o: Any?, rootView: View) {
        super.bindView(o, rootView)

        binding = WalletActivityRechargeBinding.bind(rootView)

        binding.ivBack.setOnClickListener { finish() }

        // Opened through openSelf, the screen trusts the passed wallet JSON and skips the
        // pay-password check. Opened without extras, it asks for a pay password if none is set and
        // fetches the user info from the presenter.
        intent.extras?.apply {
            userWalletInfo = BLJsonUtils.fromJson(getString("action_data"), UserWalletInfo::class.java)
            showWalletInfo()
        } ?: let {
            if (!LoginUtil.hasPayPassword()) {
                dialog = BlsAlertDialog(this, 0).builder()
                    .setMsg(getString(R.string.fxchat_mine_wallet_no_pay_password))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButtonWithNoClose(getString(R.string.uilib_permission_ok)) {
                        // isCheckFast debounces rapid repeated taps.
                        if (CheckButtonUtil.isCheckFast()) {
                            return@setPositiveButtonWithNoClose
                        }
                        // Marks the trip to password setup so that returning without the success
                        // event closes this screen.
                        isStartSetPassword = true
                        SecurityVerificationActivity.openSelf(this)
                    }
                    .setNegativeButton(getString(R.string.common_cancel)) {
                        finish()
                    }
                dialog?.show()
            }
            presenter.v2pGetAppUserInfoByUid()
        }

        GoogleOrderHelp.init()

        // Retry restores the content and the animation, then reloads everything through initDate.
        stateLayout = StateLayout.Builder(binding.llRoot)
            .setLoadingLayout(com.evretra.bls.uilib.R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                stateLayout.showContent()
                binding.lottieAnimation.visibility = View.VISIBLE
                initDate()
            }
            .create()
        stateLayout.showContent()
        binding.lottieAnimation.visibility = View.VISIBLE

        binding.tvCoinsList.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            BullCoinListActivity.openSelf(this)
        }

        // Only the linkText part of the agreement sentence becomes clickable. LinkMovementMethod
        // is needed for a ClickableSpan to receive taps, and the transparent highlight hides the
        // tap background.
        val agreementText = getString(R.string.fxchat_mine_wallet_purchase_agreement)
        val linkText = getString(R.string.fxchat_mine_wallet_coin_purchase)
        val highlight = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RechargeActivity, R.color.primary_p5)
            }

            override fun onClick(widget: View) {
                toCurrencyProtocol()
            }
        }
        val spans = ArrayList<SpannableUtil.SpannableInfo>()
        spans.add(SpannableUtil.SpannableInfo(linkText, highlight))
        binding.tvRechargeExplain.text = SpannableUtil.matcherContent(agreementText, spans)
        binding.tvRechargeExplain.highlightColor = Color.TRANSPARENT
        binding.tvRechargeExplain.movementMethod = LinkMovementMethod.getInstance()

        binding.rvList.adapter = adapter

        // In the Google flavor all pay-type rows are hidden, and tvPay always uses Google Pay.
        if (ProductFlavorsManager.isGoogle) {
            binding.clPayType.visibility = View.GONE
            binding.clPayGoogle.visibility = View.GONE
            binding.clPayCard.visibility = View.GONE
        } else {
            binding.clPayType.visibility = View.VISIBLE
            binding.clPayType.setOnClickListener {
                if (CheckButtonUtil.isCheckFast()) {
                    return@setOnClickListener
                }
                selectPosition.launch(
                    PageJumpUtil.getCountrySelectIntent(0)
                )
            }
            if (AppCheckUtil.isGoogleService(this)) {
                binding.clPayGoogle.visibility = View.VISIBLE
            } else {
                binding.clPayGoogle.visibility = View.GONE
                // Without Google services the Google option is hidden and card payment becomes the
                // only route.
                isGooglePay = false
            }
            // Tapping the option that is already selected does nothing; only a real switch redraws
            // the selection marks.
            binding.clPayGoogle.setOnClickListener {
                if (isGooglePay) {
                    return@setOnClickListener
                }
                isGooglePay = true
                showPayType()
            }
            showPayType()
            binding.clPayCard.visibility = View.VISIBLE
            binding.ivPayCard.setOnClickListener {
                if (!isGooglePay) {
                    return@setOnClickListener
                }
                isGooglePay = false
                showPayType()
            }
            binding.tvPayCard.setOnClickListener {
                if (!isGooglePay) {
                    return@setOnClickListener
                }
                isGooglePay = false
                showPayType()
            }
            // The layout manager and adapter are set once, so a repeated bindView does not replace
            // them.
            if (binding.rvCardIcons.layoutManager == null) {
                binding.rvCardIcons.layoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.HORIZONTAL, false
                )
                binding.rvCardIcons.adapter = cardIconsAdapter
            }
            // The dialog reports the chosen index, which becomes curCardIndex and is shown as the
            // card name.
            binding.clCardName.setOnClickListener {
                SelectCardDialog(
                    this, curCardInfos
                ) {
                    curCardIndex = it
                    showCardName()
                }.show()
            }
        }

        // Nothing happens until a product is selected. In the Google flavor, missing Google
        // services produce a message instead of a payment; in other flavors the current
        // isGooglePay choice picks the route.
        binding.tvPay.setOnClickListener {
            curProductBean?.apply {
                if (ProductFlavorsManager.isGoogle) {
                    if (AppCheckUtil.isGoogleService(this@RechargeActivity)) {
                        startGooglePay(this)
                    } else {
                        p2vShowMessage(
                            ContextCompat.getString(
                                this@RechargeActivity, R.string.uilib_no_google_service
                            )
                        )
                    }
                } else {
                    if (isGooglePay) {
                        startGooglePay(this)
                    } else {
                        startCardBuy(this)
                    }
                }
            }
        }

        val tip1 = getString(R.string.fxchat_mine_wallet_coin_purchase)
        binding.tvProtocol1.text = tip1
        binding.tvProtocol3.text = tip1

        // If both protocol links don't fit on one line, show them on separate lines instead
        val len = binding.tvProtocol1.paint.measureText(binding.tvProtocol1.text.toString())
            .plus(binding.tvProtocol2.paint.measureText(binding.tvProtocol2.text.toString()))
            .plus(ScreenUtil.dp2px(13f))
        // Compares the two link widths plus a 13dp gap with the screen width minus 40dp. On a
        // 1080px screen at density 3 the limit is 960px, so texts of 150px and 180px (plus a 39px
        // gap, 369px in total) stay on one line.
        if (len > ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)) {
            binding.llProtocol.visibility = View.GONE
            binding.tvProtocol3.visibility = View.VISIBLE
            binding.tvProtocol4.visibility = View.VISIBLE
        } else {
            binding.llProtocol.visibility = View.VISIBLE
            binding.tvProtocol3.visibility = View.GONE
            binding.tvProtocol4.visibility = View.GONE
        }
        binding.tvProtocol1.setOnClickListener {
            toCurrencyProtocol()
        }
        binding.tvProtocol2.setOnClickListener {
            toUserProtocol()
        }
        binding.tvProtocol3.setOnClickListener {
            toCurrencyProtocol()
        }
        binding.tvProtocol4.setOnClickListener {
            toUserProtocol()
        }

        // Runs after all views and listeners are wired, so the p2v callbacks find them ready.
        initDate()

        // GooglePay is set up only when Google services are present, with this activity supplying
        // its result callbacks.
        if (AppCheckUtil.isGoogleService(this)) {
            GooglePay.getInstance().init(this)
        }

    }

    /**
     * Index into curCardInfos; it is reset to 0 on every new channel list and changed only by
     * SelectCardDialog.
     */
    private var curCardIndex = 0
    private val cardIconsAdapter = CardIconsAdapter(this)
    private val curCardInfos = ArrayList<VipBuyChannelBean>()

    /**
     * With no card channel loaded, the tap is ignored and no loading dialog appears. An empty
     * string is sent when the channel name is null.
     */
    private fun startCardBuy(bean: ProductBean) {
        if (curCardInfos.isEmpty()) {
            return
        }
        if (payLoading == null) {
            payLoading = PayLoadingDialog(this)
        }
        payLoading?.show()
        presenter.v2pCreateOrder(
            curCardInfos[curCardIndex].channelName ?: "",
            bean
        )
    }

    /**
     * The selected pay method in the non-Google flavor; it starts as Google Pay and is forced to
     * card when services are missing.
     */
    private var isGooglePay = true
    private fun startGooglePay(bean: ProductBean) {
        if (payLoading == null) {
            payLoading = PayLoadingDialog(this)
        }
        payLoading?.show()
        presenter.v2pCreateOrderByGoogle(bean)
    }

    private fun showCardName() {
        binding.tvCardName.text = curCardInfos[curCardIndex].channelName
    }

    /**
     * Exactly one of the two pay icons is marked selected at a time.
     */
    private fun showPayType() {
        if (isGooglePay) {
            binding.ivPayGoogle.isSelected = true
            binding.ivPayCard.isSelected = false
        } else {
            binding.ivPayGoogle.isSelected = false
            binding.ivPayCard.isSelected = true
        }
    }

    private fun showPayInfo() {
        curProductBean?.apply {
            binding.tvPayValue.text =
                "${productPrice.formatDigit(2)} $currency"
        }
    }

    private fun showWalletInfo() {
        userWalletInfo?.apply {
            binding.tvBullCount.text = coin.toString()
        }
    }

    /**
     * Choosing a country reloads that country's card channels, which then replace the list through
     * p2vQueryPayChannelSuccess.
     */
    private fun showSelectCountry(bean: CountryModel) {
        ImageLoadUtils.showImageView(
            this, bean.flagUrl, binding.ivSelectIcon
        )
        presenter.v2pQueryPayChannel(bean.code)
    }

    /**
     * The location, and with it the country's card channels, is needed only in the non-Google
     * flavor, where card payment exists.
     */
    private fun initDate() {
        presenter.v2pGetRechargeInfo()
        if (!ProductFlavorsManager.isGoogle) {
            presenter.v2pGetCurrentLocation()
        }
    }

    private fun toUserProtocol() {
        if (CheckButtonUtil.isCheckFast()) {
            return
        }
        PageJumpUtil.startWeb(H5Api.getUserAgreemend(), true)
    }

    private fun toCurrencyProtocol() {
        if (CheckButtonUtil.isCheckFast()) {
            return
        }
        PageJumpUtil.startWeb(H5Api.getBullCoin(), true)
    }

    /**
     * A pending coin refresh runs here so that it also covers returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        if (isRefreshCoinCount) {
            isRefreshCoinCount = false
            presenter.v2pGetAppUserInfoByUid()
        }
        // Still true here means the user came back from password setup without success, so the
        // screen closes.
        if (isStartSetPassword) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        payLoading?.dismiss()
        payLoading = null
    }

    /**
     * Runs on the main thread because it dismisses a dialog and must clear the flag before
     * onResume checks it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPayPasswordSuccessEvent(event: SetPayPasswordSuccessEvent) {
        isStartSetPassword = false
        userWalletInfo?.isSetPayPassword = true
        dialog?.dismiss()
    }

    companion object {

        /**
         * The info string is the UserWalletInfo JSON that bindView parses back from "action_data".
         */
        @JvmStatic
        fun openSelf(ctx: Context, info: String) {
            val intent = Intent(ctx, RechargeActivity::class.java)
            val bundle = Bundle()
            bundle.putString("action_data", info)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    /**
     * A completed Google purchase is verified by the presenter, which reports back through
     * p2vPaySuccess or p2vPayFail.
     */
    override fun onSuccess(bean: WaitSysTokenBean) {
        presenter.v2pVerifyToken(bean)
    }

    /**
     * Purchases still waiting to sync are handed to the presenter to verify in one batch.
     */
    override fun onWaitSynTokens(tokens: List<WaitSysTokenBean>) {
        presenter.v2pVerifyTokens(tokens)
    }

    /**
     * Reuses the card failure path, so the loading dialog is dismissed and a failure dialog is
     * shown.
     */
    override fun onFail(type: Int, msg: String) {
        p2vPayFail(msg)
    }

    /**
     * Only the loading dialog is closed here; no result dialog is shown.
     */
    override fun onFailAndUpload(responsCode: Int, productId: String) {
        payLoading?.dismiss()
    }

    override fun onCancel() {
        payLoading?.dismiss()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. A returned CountryModel under "action_tag" reloads the
     * flag and the card channels.
     */
    private val selectPosition = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                (getSerializableExtra("action_tag") as? CountryModel)?.apply {
                    showSelectCountry(this)
                }
            }
        }
    }
}
