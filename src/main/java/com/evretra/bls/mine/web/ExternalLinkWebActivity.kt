/*
 * Shows an external page in a WebView taken from WebPools, with the URL and title read from the
 * launching intent's action_tag and action_data extras. bindView adds the pooled view to
 * webViewParent, turns on zoom, JavaScript, wide viewport and DOM storage, then loads the URL,
 * sending addresses that contain .pdf through a bundled asset page. When a page finishes, its URL
 * becomes realUrl, and later navigations to any other address go to an outside app instead of the
 * WebView. onDestroy gives the view back to the pool.
 */
package com.evretra.bls.mine.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.ActivityExternalLinkWebBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.WebPools

@SimpleRouterClassRegister(key = "EXTERNAL_LINK_WEB", type = 0)
class ExternalLinkWebActivity : BaseActivity() {

    private lateinit var binding: ActivityExternalLinkWebBinding

    private var webView: WebView? = null
    private var url:String = ""
    /**
     * URL of the last finished page; while it is blank, every navigation stays in the WebView.
     */
    private var realUrl:String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_external_link_web
    }

    override fun bindView(o: Any?, rootView: View) {
        binding = ActivityExternalLinkWebBinding.bind(rootView)
        binding.ivLeft.setOnClickListener { finish() }

        url = intent.getStringExtra("action_tag") ?: ""
        binding.tvTitle.text = intent.getStringExtra("action_data") ?: ""

        webView = WebPools.getInstance().acquireWebView(this)
        webView?.apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            binding.webViewParent.addView(this)
            settings.let {
                it.setSupportZoom(true)
                it.builtInZoomControls = true
                it.displayZoomControls = false
                it.javaScriptEnabled = true
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                it.domStorageEnabled = true
                it.loadsImagesAutomatically = true
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    // E.g. once page P has finished, a tap to page Q is sent out as ACTION_VIEW
                    // and returns true, so the WebView does not load it; a request for P itself
                    // returns false and loads normally.
                    if (!realUrl.isNullOrBlank() && request.url.toString() != realUrl) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        } catch (e: ActivityNotFoundException) {
                            // With no app to handle the address, the tap is only logged and is
                            // still consumed.
                            LogUtil.d("TAG", "-------------------->no handler for ${request.url}")
                        }
                        return true
                    }
                    return false
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Any SSL error cancels that load instead of proceeding.
                    handler?.cancel()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    LogUtil.d("TAG", "-------------------->realUrl=$url")
                    realUrl = url
                    binding.pbProgress.visibility = View.GONE
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.pbProgress.progress = newProgress
                }
            }
        }

        LogUtil.d("TAG", "-------------------->url=$url")

        if (url.contains(".pdf", true)) {
            url = "file:///android_asset/pdf/index.html?$url"
            webView!!.loadUrl(url)
        } else {
            webView!!.loadUrl(url)
        }

    }

    override fun onDestroy() {
        if (webView != null) {
            // The view goes back to the pool before super.onDestroy, and the field is cleared so
            // this activity keeps no reference to the pooled view.
            WebPools.getInstance().recycle(webView)
            webView = null
        }
        super.onDestroy()
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
