/*
 * Shows the authorization page for one broker and lets the user link a trading account or open a
 * new one. The broker id and a re-link flag come from the launching intent, and
 * BrokerDetailPresenter loads the broker details, which arrive in p2vQuerySdkBrokerSuccess and
 * fill userBean and accountIds. The link button reads userBean and either builds an authorization
 * URL with extra query parameters or hands off to BrokerDetailHelper. Link results arrive later as
 * main-thread EventBus events, and the sync result comes back through the p2vSync callbacks. Each
 * path that finishes linking closes the page.
 */
package com.evretra.bls.mine.broker.link

import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.mine.R
import com.evretra.bls.mine.broker.BrokerDetailContract
import com.evretra.bls.mine.broker.BrokerDetailPresenter
import com.evretra.bls.mine.broker.bean.FBLinkBMDataBean
import com.evretra.bls.mine.databinding.MineActivityBrokerLinkBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.BeeMarketsLinkEvent
import com.evretra.bls.uilib.event.CreateBMAccountEvent
import com.evretra.bls.uilib.event.LinkBrokerSuccess
import com.evretra.bls.uilib.event.LinkTPBrokerEvent
import com.evretra.bls.uilib.event.RefreshAccountEvent
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.orZero
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.helper.BrokerHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 交易商授权页
 */
@SimpleRouterClassRegister(key = "TRADE_BROKER_LINK_ACTIVITY", type = 0)
class BrokerAccountLinkActivity : BaseBindingActivity<MineActivityBrokerLinkBinding>(),
    BrokerDetailContract.View {

    /**
     * Built with this view, so the presenter reports back through the p2v callbacks below.
     */
    private val presenter = BrokerDetailPresenter(this)

    private var actionBar: ActionBar? = null

    // 来自 action_flag，为 1 时授权链接附带用户信息
    private var isReLink: Int = 0

    /**
     * Stays null until the first successful query, so clicks before then use null values.
     */
    private var userBean: SdkBrokerDetailInfoBean? = null

    /**
     * Comma-joined platformAccountCode values, sent as accountIds only when isReLink is 1.
     */
    private var accountIds: String = ""

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityBrokerLinkBinding {
        return MineActivityBrokerLinkBinding.inflate(inflater)
    }

    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun initView() {
        actionBar = ActionBar.Builder(this, binding.action)
            .setTitle("")
            .setLeftClick { finish() }
            .create()

        // The page shows a loading state until the query returns, and a retry after a network
        // error repeats the same query.
        binding.stateLayout.showLoading()
        binding.stateLayout.setRetryListener { presenter.v2pQuerySdkBrokerDetail() }
        // A missing extras bundle or key gives 0, so by default the extra user parameters are not
        // added.
        isReLink = intent?.extras?.getInt("action_flag", 0) ?: 0
        // orZero turns a null from absent extras into 0.
        presenter.brokerId = intent?.extras?.getLong("action_id", 0).orZero()
        val str =
            getString(R.string.mine_link_cooperative_tip).format(
                getString(R.string.mine_login_user_agreement),
                getString(R.string.mine_login_privacy_agreement)
            )

        val urText = getString(R.string.mine_login_user_agreement)
        val prText = getString(R.string.mine_login_privacy_agreement)


        // Only the first occurrence of each agreement title becomes clickable; a title that the
        // formatted text does not contain gives -1 and stays plain.
        var ssBuilder = SpannableStringBuilder(str)

        var start = str.indexOf(urText)

        if (start != -1) {
            ssBuilder.setSpan(
                FXMsgClickableSpan(R.color.theme_c0) {
                    // When isCheckFast() returns true the click is ignored, which stops repeated
                    // taps from opening several pages.
                    if (CheckButtonUtil.isCheckFast()) {
                        return@FXMsgClickableSpan
                    }
                    PageJumpUtil.startWeb(H5Api.getUserAgreemend(), true)
                }, start, start + urText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        start = str.indexOf(prText)

        if (start != -1) {
            ssBuilder.setSpan(
                FXMsgClickableSpan(R.color.theme_c0) {
                    if (CheckButtonUtil.isCheckFast()) {
                        return@FXMsgClickableSpan
                    }
                    PageJumpUtil.startWeb(H5Api.getPrivacyPolicy(), true)
                }, start, start + prText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod the clickable spans would not receive taps, and the
        // transparent highlight hides the press background.
        binding.tvPrivate.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivate.highlightColor = Color.TRANSPARENT
        binding.tvPrivate.text = ssBuilder
    }

    override fun initListener() {
        binding.clLink.setOnClickListener {

            // For this platform the URL is built here; an empty or missing authorizedLink makes
            // the click do nothing.
            if (BrokerHelper.isBmBroker(userBean?.dataPlatform)) {
                if (!userBean?.authorizedLink.isNullOrEmpty()) {
                    val builder = Uri.parse(userBean?.authorizedLink).buildUpon()

                    builder.appendQueryParameter("utm_source", "fastbull")
                    builder.appendQueryParameter("utm_content", "Android") //用于区分是哪个端的

                    // For example, if the codes are A and B, a re-link appends uid, token,
                    // accountIds=A,B and a millisecond timestamp t. A missing login model sends 0
                    // for uid and token.
                    if (isReLink == 1) {
                        //fastBullUid,fastBullToken,accountIds
                        builder.appendQueryParameter(
                            "uid",
                            (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0).toString()
                        )
                        builder.appendQueryParameter(
                            "token",
                            (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUkey ?: 0).toString()
                        )
                        builder.appendQueryParameter("accountIds", accountIds)
                        builder.appendQueryParameter(
                            "t",
                            System.currentTimeMillis().toString()
                        )
                    }
                    //是否为暗黑模式
                    builder.appendQueryParameter(
                        "isDark",
                        ThemeHelper.getH5ThemeMode().toString()
                    )
                    PageJumpUtil.startCommonWeb(builder.build().toString(), true, false, true)
                }
            } else {
                // Both values are passed as they are, including null when details have not loaded
                // yet.
                BrokerDetailHelper.openAuthLink(
                    userBean?.brokerId, userBean?.authorizedLink
                )
            }
        }

        binding.tvAddDemoAccount.setOnClickListener {
            // Opens accountOpenLink in the browser when jump-out is enabled; otherwise, including
            // when details are not loaded, it opens the trade server page with a possibly null
            // brokerId.
            if (userBean != null && userBean!!.enableJumpOutLink()) {
                openUrlInBrowser(userBean!!.accountOpenLink)
            } else {
                PageJumpUtil.startTradeServerOperateActivity(userBean?.brokerId)
            }
        }

        // The first query starts only after the listeners are set, so early clicks are handled by
        // the null branches above.
        presenter.v2pQuerySdkBrokerDetail()
    }

    override fun p2vQuerySdkBrokerSuccess(bean: SdkBrokerDetailInfoBean) {
        binding.stateLayout.showContent()
        userBean = bean
        binding.tvProp.visibility = if (bean.isProp) View.VISIBLE else View.GONE

        if (!bean.logo.isNullOrBlank()) {
            ImageLoadUtils.showImage(this, binding.ivLogo, bean.logo)
        }

        if (!bean.shortDescription.isNullOrBlank()) {
            binding.tvDetail.text = bean.shortDescription
        }

        if (!bean.name.isNullOrBlank()) {
            binding.tvTitle.text = bean.name
            actionBar?.setTitle(bean.name)
            actionBar?.title?.maxLines = 1
            actionBar?.title?.ellipsize = TextUtils.TruncateAt.END
        }

        // Each code is appended with a trailing comma, e.g. ["A","B"] gives "A,B," and the
        // removeSuffix below trims it to "A,B". A null or empty list leaves it empty.
        bean.platformAccountCode?.forEach {
            accountIds += "$it,"
        }

        if (!bean.buttonDescription.isNullOrEmpty()) {
            binding.tvAddDemoAccount.text = bean.buttonDescription
        }
        //去除最后一个","
        accountIds = accountIds.removeSuffix(",")

        // Hides the open-account button together with both dividers and the "or" label, so no
        // stray separator remains.
        if ((!bean.enableAccountOpen()) && bean.isOtherDataPlatform()) {
            binding.tvAddDemoAccount.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            binding.tvOr.visibility = View.GONE
            binding.divider2.visibility = View.GONE
        }
    }

    override fun p2vQuerySdkBrokerError() {
        binding.stateLayout.showNetError()
    }

    /**
     * 联动成功
     */
    override fun p2vSyncBeeMarketsSuccess() {
        // After a sync succeeds, the account list is told to refresh, the broker detail page opens
        // and this page closes.
        ToastUtil.show(R.string.uilib_link_success.getString())
        EventBusUtil.post(RefreshAccountEvent())
        PageJumpUtil.startBrokerDetailActivity(presenter.brokerId)
        finish()
    }

    override fun p2vSyncBeeMarketsError(msg: String) {
        ToastUtil.show(msg)
    }

    /**
     * 收到 Bee Markets 关联数据后同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun beeMarketsLink(event: BeeMarketsLinkEvent) {
        // The event's JSON is parsed, and only its inner data object is serialized again and sent
        // to the presenter. The presenter answers through p2vSyncBeeMarketsSuccess or
        // p2vSyncBeeMarketsError.
        val data = BLJsonUtils.fromJson(event.json, FBLinkBMDataBean::class.java)
        presenter.v2pSyncBeeMarkets(data.data.toJson())
    }

    /**
     * Bee Markets 创建交易账户时触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beeMarketsLink(event: CreateBMAccountEvent) {
        // This handler shares its name with the one above; EventBus tells them apart by the event
        // parameter type. It reports success and closes without opening the detail page.
        EventBusUtil.post(LinkBrokerSuccess())
        finish()
    }

    /**
     * 跳转去关联TP 账户过来的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun linkTPBroker(event: LinkTPBrokerEvent) {
        // Unlike the account-creation handler, this one opens the broker detail page before
        // reporting success and closing.
        PageJumpUtil.startBrokerDetailActivity(presenter.brokerId)
        EventBusUtil.post(LinkBrokerSuccess())
        finish()
    }
}
