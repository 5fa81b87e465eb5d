/*
 * Shows a broker's account-opening agreement and sends the account creation request. The creation
 * parameters and broker details come from intent extras. initView builds the action bar and a line
 * of clickable terms links. When the broker supplies an HTML statement, initView also hides the
 * local title and content views and inserts a pooled WebView showing that statement. Tapping
 * confirm hands the parameters to the presenter, whose success callback deletes the
 * TradeAccountCreateDao entry for the trading platform, posts AddAccountEvent, finishes and opens
 * the success page. The WebView goes back to WebPools in onDestroy.
 */
package com.evretra.bls.market.account.agreement.view

import android.content.Intent
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.account.agreement.contact.TradeAgreementContact
import com.evretra.bls.market.account.agreement.presenter.TradeAgreementPresenter
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateDao
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.databinding.MarketActivityTradeTrueAccountSureBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.utils.SpannableUtil
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.WebPools

@SimpleRouterClassRegister(key = "TRADE_AGREEMENT_ACTIVITY", type = 0)
class TradeAgreementActivity : BaseBindingActivity<MarketActivityTradeTrueAccountSureBinding>(), TradeAgreementContact.View {

    private var paramBean: TradeAccountCreateBean? = null
    private var brokerInfo: SdkBrokerDetailInfoBean? = null

    private val presenter = TradeAgreementPresenter(this)

    private var webView: WebView? = null

    /**
     * Filled by onClickPolicy while setAgreementText walks the agreements, one name-to-span pair
     * per linked agreement; SpannableUtil.matcherContent then applies them to the joined text.
     */
    private val spannableInfos = ArrayList<SpannableUtil.SpannableInfo>()

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityTradeTrueAccountSureBinding =
        MarketActivityTradeTrueAccountSureBinding.inflate(inflater)

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // The cast is non-null, so a missing bundle or a missing or mistyped extra throws here
        // instead of leaving the field null.
        paramBean = intent.extras?.getSerializable("action_data") as TradeAccountCreateBean
        brokerInfo = intent.extras?.getSerializable("action_tag") as SdkBrokerDetailInfoBean
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.mine_open_true_account))
            .setSubTitle(brokerInfo?.name)
            .setLeftClick { finish() }
            .create()

        setAgreementText()

        val accountOpenStatement = brokerInfo?.accountOpenStatement
        // A null or empty statement keeps the local title, content and llLocal views and creates
        // no WebView, so onDestroy has nothing to recycle.
        if (!accountOpenStatement.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
            binding.llLocal.visibility = View.GONE
            binding.tvContent.visibility = View.GONE

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = dp(8)

            // Borrowed from the pool and owned by this activity until onDestroy returns it.
            webView = WebPools.getInstance().acquireWebView(this)
            webView?.setBackgroundColor(getColor(com.evretra.bls.uilib.R.color.transparent))
            webView?.isVerticalScrollBarEnabled = false
            // The non-empty check above means the statement is non-null here; its HTML is passed
            // through HtmlTextColorHelper.contentAddColor before loading, with no base URL.
            webView?.loadDataWithBaseURL(null, HtmlTextColorHelper.contentAddColor(brokerInfo?.accountOpenStatement!!), "text/html", "UTF-8", null)
            // Index 1 puts the WebView second in llContainer, right after its first child.
            binding.llContainer.addView(webView, 1, layoutParams)
        }

        binding.tvSure.setOnClickListener {
            // Taps do nothing while paramBean is null.
            paramBean?.let {
                presenter.v2pCreateAccount(it)
            }
        }
    }

    override fun p2vCreateAccountSuccess(bean: TradeAccountCreateSuccessBean) {
        // Without the request bean there is no platform to clear, so the callback returns before
        // touching anything.
        paramBean ?: return
        // The platform type is copied from the request, or 0 if it is unknown, so the success page
        // gets it from the returned bean.
        bean.platformType = paramBean?.platformType ?: 0
        bean.isTrueAccount = true

        TradeAccountCreateDao.delete(paramBean!!.tradingPlatform)

        EventBusUtil.post(AddAccountEvent())
        // The activity finishes before the success page starts, and the AddAccountEvent posted
        // above lets subscribers such as the personal info page close too.
        finish()

        PageJumpUtil.startTradeAccountCreateSuccessActivity(paramBean!!.tradingPlatform, bean, brokerInfo)
    }

    override fun attachPresenter(): IBasePresenter = presenter

    /**
     * Joins names of agreements that have both a name and a link, separated by "、". For example,
     * A(link), B(no link), C(link) gives "A、C" and two spans. An empty or null list leaves
     * tvPolicy as it is.
     */
    private fun setAgreementText() {
        val agreementList = brokerInfo?.termsAndConditionsAgreement
        val builder = StringBuilder()
        if (!agreementList.isNullOrEmpty()) {
            agreementList.forEach { agreementBean ->
                if (!TextUtils.isEmpty(agreementBean.name) && !TextUtils.isEmpty(agreementBean.link)) {
                    if (builder.isNotEmpty()) builder.append("\u3001")
                    builder.append(agreementBean.name)
                    onClickPolicy(agreementBean.name!!) {
                        openUrlInBrowser(agreementBean.link)
                    }
                }
            }

            val builderText = R.string.open_real_account_files_names_from_api.getString(builder)
            binding.tvPolicy.text = SpannableUtil.matcherContent(builderText, spannableInfos)
            // A transparent highlight hides the background that would otherwise flash when a link
            // is tapped.
            binding.tvPolicy.highlightColor = 0
            // LinkMovementMethod is required for ClickableSpan clicks to reach onClick.
            binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun onClickPolicy(text: String, onClickAction: () -> Unit) {
        val span = object : ClickableSpan() {
            // The override does not call super, so it only sets the link colour and the default
            // underline is not applied.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@TradeAgreementActivity, R.color.status_link)
            }

            override fun onClick(widget: View) {
                onClickAction.invoke()
            }
        }

        spannableInfos.add(SpannableUtil.SpannableInfo(text, span))
    }

    override fun onDestroy() {
        webView?.let {
            WebPools.getInstance().recycle(it)
            // Clearing the field stops the same WebView from being recycled twice.
            webView = null
        }
        super.onDestroy()
    }

}
