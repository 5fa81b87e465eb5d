/*
 * Shows a strategy map web page inside a WebView for the strategy id passed to the screen. start
 * puts the id into the intent under "action_tag", and initView calls initWeb, which reads it back,
 * builds the page URL through H5Api and loads it. Links the page opens are reloaded in the same
 * WebView instead of leaving the screen. onDestroy destroys the WebView and detaches it from its
 * parent before the base class tears down. The presenter adds no behaviour here.
 */
package com.evretra.bls.vip.vipmain_ploy_map

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.vip.databinding.VipActivityPloyMapBinding

class VipPloyMapActivity:BaseBindingActivity<VipActivityPloyMapBinding>(), VipPloyMapContract.View {

    private val presenter: VipPloyMapPresenter = VipPloyMapPresenter(this)
    /**
     * Starts as "" but initWeb overwrites it with getStringExtra, so it is null when the intent
     * carries no "action_tag".
     */
    var strategyId: String? = ""

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityPloyMapBinding {
        return VipActivityPloyMapBinding.inflate(inflater)
    }

    override fun initView() {
        initWeb()
    }
    fun initWeb(){
        binding.webVipPloyMap.settings.apply {
            useWideViewPort =true
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = false
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            blockNetworkImage = false
        }
        // This key must match the one start writes, and it is read before loadUrl so the URL is
        // built from it.
        strategyId = intent?.getStringExtra("action_tag")
        binding.webVipPloyMap.loadUrl(H5Api.getVipPloyMap(strategyId))
        binding.webVipPloyMap.webChromeClient  = WebChromeClient()
        binding.webVipPloyMap.webViewClient  = object :WebViewClient(){
            // Every navigation is loaded into this same WebView, and returning true tells the
            // WebView the request was handled here.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url?.toString() ?: "")
                return true
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed and removed while binding is still reachable, before
        // super.onDestroy runs.
        binding.webVipPloyMap.destroy()
        val parent = binding.webVipPloyMap.parent as ViewGroup
        parent.removeView(binding.webVipPloyMap)
        super.onDestroy()
    }

    companion object{
        @JvmStatic
        fun start(context: Context,strategyId:String){
            val intent = Intent(context,VipPloyMapActivity::class.java)
            intent.putExtra("action_tag",strategyId)
            context.startActivity(intent)
        }
    }
    override fun initListener() {
        binding.ivBack.setOnClickListener {
            // The back icon behaves the same as the system back action.
            this.onBackPressed()
        }
    }

    override fun onPresenterCreate() {
    }

}
