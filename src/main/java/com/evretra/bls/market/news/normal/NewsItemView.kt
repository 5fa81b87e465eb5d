/*
 * Renders one news item inside a web view borrowed from NewsWebPool. initWebView acquires the web
 * view lazily and bindData calls it too. destroy returns the web view to the pool, first saving
 * its scroll offset into the item so the next showData can restore it. On attach, the view applies
 * the current font size and records the item as read, both in storage and through an event. A
 * collapsed item shows a bottom mask and sets disallowScroller on the web view until the expand
 * button is tapped.
 */
package com.evretra.bls.market.news.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.market.databinding.MarketNewsItemViewBinding
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.event.NewsReadEvent
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.news.BlNewsWebView
import com.evretra.bls.uilib.news.FontSizeAdjustmentDialog
import com.evretra.bls.uilib.news.NewsWebPool
import com.evretra.commonlib.utils.EventBusUtil

open class NewsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var data: MarketNewsBean? = null
    protected var webView: BlNewsWebView? = null
    private val binding: MarketNewsItemViewBinding = MarketNewsItemViewBinding.inflate(LayoutInflater.from(context), this)

    open fun initWebView() {
        if (webView == null) {
            webView = NewsWebPool.acquireWebView(context).apply {
                init()
                // Index 0 places the web view beneath the inflated children, such as the mask and
                // expand button.
                this@NewsItemView.addView(
                    this,
                    0,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                )
            }
            // Stops the web view and other children from taking focus.
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }
    }

    // 宿主添加到窗口时调用
    open fun onAttached() {
        webView?.setTextSize(FontSizeAdjustmentDialog.getCurSizeLevel())
        // Prefers newsId and falls back to id; when no data is bound, nothing is recorded.
        val id = if (data?.newsId != null) {
            data?.newsId
        } else {
            data?.id
        }

        if (id != null) {
            // 新增阅读
            ReadStatusDao.asyncSave(ReadStatusBean(id, true))
            EventBusUtil.post(NewsReadEvent(id))
        }
    }

    open fun onDetached() {

    }

    open fun bindData(bean: MarketNewsBean) {
        initWebView()
        data = bean
        binding.btnExpand.setOnClickListener {
            // Written onto the bean, so a later bind of the same item stays expanded.
            bean.isExpand  = true
            binding.bottomMask.visibility = GONE
            setDisallowScroller(!bean.isExpand)
        }
        showData(bean)
        setDisallowScroller(!bean.isExpand)
    }

    private fun showData(bean: MarketNewsBean) {
        binding.bottomMask.visibility = if (bean.isExpand) GONE else VISIBLE
        webView?.let { web ->
            web.loadData(bean)
            // Posted so the restore runs later on the UI thread, after loading has started.
            web.post { web.scrollTo(0,bean.scrollY) }
        }
    }

    private fun setDisallowScroller(disallow: Boolean) {
        webView?.disallowScroller = disallow
    }

    open fun destroy() {
        // Saved before the web view goes back to the pool; with no web view the offset becomes 0.
        data?.scrollY = webView?.scrollY ?: 0
        webView?.let { NewsWebPool.recycle(it) }
        // Cleared so the next initWebView acquires a new web view.
        webView = null
        data = null
    }

    fun collectInfo(newsId: String, isCollect: Boolean) {
        webView?.collectInfo(newsId, isCollect)
    }

    fun setTextSize(level: Int){
        webView?.setTextSize(level)
    }

}
