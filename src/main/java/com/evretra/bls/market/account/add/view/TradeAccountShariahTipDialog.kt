/*
 * Bottom-sheet dialog that shows a Shariah tip with cancel and confirm buttons, where confirm runs
 * onConfirmListener and then dismisses. With isBM, tvContent2 gets a resource string whose
 * protocol phrase becomes a link. Otherwise a WebView borrowed from WebPools renders content as
 * HTML at the top of llContent, tvContent2 is hidden, and a linked agreement line goes into
 * tvContent3 when the agreement has a name. The pooled WebView is handed back by whichever of
 * onDestroyView or onDetach runs first.
 */
package com.evretra.bls.market.account.add.view

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evretra.bls.market.R
import com.evretra.bls.market.account.agreement.view.HtmlTextColorHelper
import com.evretra.bls.market.databinding.MarketDialogShariahTipBinding
import com.evretra.bls.uilib.chat.utils.SpannableUtil
import com.evretra.bls.uilib.entity.market.AgreementBean
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString as getNumberString
import com.evretra.commonlib.utils.WebPools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvenia.common.utils.BLResUtils

/**
 * The constructor values are not saved, so a dialog recreated by the system dismisses itself.
 */
class TradeAccountShariahTipDialog(
    private val isBM: Boolean = false,
    private val content: String = "",
    private val agreement: AgreementBean? = null,
    private val onConfirmListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView and read only by the click listeners set up there.
    private lateinit var binding: MarketDialogShariahTipBinding
    // Non-null only in the non-BM path, from the moment it is acquired until it is recycled.
    private var mWebView: WebView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.market_dialog_shariah_tip, container, false)
        binding = MarketDialogShariahTipBinding.bind(root)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            onConfirmListener.invoke()
            dismiss()
        }
        if (isBM) {
            val protocol = R.string.open_account_Islam_alert_protocol.getNumberString()
            val detail = R.string.open_account_Islam_alert_detail.getNumberString()
            // The whole detail string is shown, and only its protocol substring is made clickable.
            settingAgreement(detail, protocol, binding.tvContent2)
        } else {//其他情况
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            params.marginStart = 20.dp()
            params.marginEnd = 20.dp()
            params.topMargin = 12.dp()
            mWebView = WebPools.getInstance().acquireWebView(context)
            mWebView?.setBackgroundColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.transparent))
            mWebView?.setVerticalScrollBarEnabled(false)

            val html = HtmlTextColorHelper.contentAddColor(content)
            // With a null base URL, WebView loads the page as about:blank, so relative references
            // in content have nothing to resolve against.
            mWebView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            // Index 0 puts the WebView before llContent's existing children.
            binding.llContent.addView(mWebView, 0, params)
            binding.tvContent2.visibility = View.GONE
            // When name is "X", the text becomes the agree string followed by "X", and only "X" is
            // linked.
            if (!agreement?.name.isNullOrEmpty()) {
                val text = agreement?.name ?: ""
                val detail = R.string.open_account_Islam_alert_agree.getNumberString() + text
                settingAgreement(detail, text, binding.tvContent3)
            }
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog
        if (bottomSheet is BottomSheetDialog) {
            bottomSheet.behavior.apply {
                // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
                // without stopping at the collapsed state.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ActionSheetDialogStyle)
        // A non-null state means the system has recreated the dialog with default constructor
        // values. dismissAllowingStateLoss lets it close even though state restoration is in
        // progress.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     *  setting protocol
     */
    private fun settingAgreement(text: String, replaceText: String, tv: TextView) {
        // Both the BM protocol phrase and the agreement name link to agreement?.link through this
        // span.
        val android = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.let { context ->
                    context.openUrlInBrowser(agreement?.link)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link color comes from status_link, and this needs the fragment to be
                // attached so a context exists.
                ds.color = ContextCompat.getColor(context!!, R.color.status_link)
            }
        }
        val list = arrayListOf<SpannableUtil.SpannableInfo>()
        list.add(
            SpannableUtil.SpannableInfo(replaceText, android)
        )
        // The list pairs replaceText with the span for SpannableUtil to apply inside text.
        val detailSpannable = SpannableUtil.matcherContent(text, list)
        tv.apply {
            this.text = detailSpannable
            highlightColor = Color.TRANSPARENT
            // The ClickableSpan only gets taps through LinkMovementMethod, and the transparent
            // highlight color stops a colored flash on tap.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDetach() {
        // Cleanup runs here as well as in onDestroyView, and clearWebView makes the second call do
        // nothing.
        clearWebView()
        super.onDetach()
    }

    override fun onDestroyView() {
        clearWebView()
        super.onDestroyView()
    }

    /**
     *  clear webview
     */
    private fun clearWebView() {
        // The field is set to null after recycling, so one WebView is never returned to the pool
        // twice.
        mWebView?.let {
            WebPools.getInstance().recycle(it)
            mWebView = null
        }
    }
}
