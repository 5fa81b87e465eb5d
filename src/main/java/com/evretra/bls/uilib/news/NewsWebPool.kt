/*
 * Keeps two queues of reusable BlNewsWebView instances, one for analyst pages and one for regular
 * news, so a page can take a ready view instead of building one. init schedules preloading on the
 * main thread's idle time. acquire methods remove a pooled view from its queue and point its
 * MutableContextWrapper at the caller's context, or build a new view when the queue is empty.
 * recycle sends a view back through reuse, which rebinds it to the application context, detaches
 * it and queues it while there is room, and otherwise destroys it.
 */
package com.evretra.bls.uilib.news

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.JvmStatic

/**
 * 池化的 WebView
 * 功能：提供了初始化、预创建、获取和回收 WebView 的方法，并在获取和回收时处理了相关的上下文和资源管理
 */
object NewsWebPool {
    /**
     * Only reuse checks this cap: a view goes back into its queue only while that queue holds
     * fewer than 3, so recycling can grow a queue to 3 and a fourth recycled view is destroyed.
     */
    private const val MAX_POOL_SIZE = 3

    /**
     * Analyst-mode views (built with true) and regular views are kept apart; reuse picks the queue
     * from isAnalyst(), and the matching acquire method takes from it.
     */
    private val analystWebViews = LinkedBlockingQueue<BlNewsWebView>()
    private val mWebViews = LinkedBlockingQueue<BlNewsWebView>()


    /**
     * 初始化 WebView 池
     */
    @JvmStatic
    fun init(context: Context) {
        //先尝试初始化一下
        WebViewHelper.init()

        //预加载 WebView
        preload(context)
    }

    // 预创建 WebView 方法
    private fun preload(context: Context) {
        // Posting to the main looper first makes Looper.myQueue() the main thread's queue, so
        // views are built on the UI thread when it is idle rather than during init.
        Handler(Looper.getMainLooper()).post {
            // Returning true keeps this idle handler registered, so at every later idle moment
            // either queue that has been emptied gets one new view; views are built on the
            // application context so the pool holds no Activity.
            Looper.myQueue().addIdleHandler {
                if (mWebViews.isEmpty()) {
                    mWebViews.offer(newWebView(context.applicationContext))
                }
                if (analystWebViews.isEmpty()) {
                    analystWebViews.offer(newAnalystWebView(context.applicationContext))
                }
                true // 保持活跃，继续预加载
            }
        }
    }

    private fun newAnalystWebView(context: Context): BlNewsWebView {
        return BlNewsWebView(MutableContextWrapper(context), true)
    }

    private fun newWebView(context: Context): BlNewsWebView {
        return BlNewsWebView(MutableContextWrapper(context), false)
    }

    /**
     * The returned view is no longer in the queue, so the caller owns it until it passes it to
     * recycle; an empty queue means a fresh view bound to the caller's context.
     */
    fun acquireWebView(context: Context): BlNewsWebView {
        var webView = mWebViews.poll()
        if (webView == null) {
            webView = newWebView(MutableContextWrapper(context))
        } else {
            val mutableContextWrapper = webView.context as MutableContextWrapper
            mutableContextWrapper.baseContext = context
        }
        return webView
    }

    fun acquireAnalystWebView(context: Context): BlNewsWebView {
        var webView = analystWebViews.poll()
        if (webView == null) {
            webView = newAnalystWebView(MutableContextWrapper(context))
        } else {
            val mutableContextWrapper = webView.context as MutableContextWrapper
            mutableContextWrapper.baseContext = context
        }
        return webView
    }


    // 拿去重置创建一个, 当作一个空的来使用
    fun clearNewsWeb(context: Context) {
        // Keeps the head view, destroys every other queued view, then sends the head back through
        // reuse, leaving one view in the queue; with an empty queue it just adds one new view.
        val poll = mWebViews.poll()
        if (poll != null) {
            val size = mWebViews.size
            for (i in 0 until size) {
                mWebViews.poll()?.apply {
                    recycleInternal(this)
                }
            }
            reuse(poll)
        } else {
            mWebViews.offer(newWebView(context.applicationContext))
        }
    }

    // 拿去重置创建一个, 当作一个空的来使用
    fun clearAnalystWeb(context: Context) {
        val poll = analystWebViews.poll()
        if (poll != null) {
            val size = analystWebViews.size
            for (i in 0 until size) {
                analystWebViews.poll()?.apply {
                    recycleInternal(this)
                }
            }
            reuse(poll)
        } else {
            analystWebViews.offer(newAnalystWebView(context.applicationContext))
        }
    }

    // 回收 WebView 到池中
    fun recycle(webView: BlNewsWebView) {
        // reuse returns false when the view's queue already holds MAX_POOL_SIZE views, and only
        // then is the view destroyed.
        val reused = reuse(webView)
        if (!reused) {
            recycleInternal(webView)
        }
    }

    /**
     * 尝试复用 WebView
     * @param webView WebView
     * @return true:复用成功 false 复用失败
     */
    private fun reuse(webView: BlNewsWebView): Boolean {
        if (webView.isAnalyst()) {
            if (analystWebViews.size < MAX_POOL_SIZE) {
                val mutableContextWrapper: MutableContextWrapper =
                    webView.context as MutableContextWrapper
                // Pointing the wrapper back at the application context keeps a pooled view from
                // holding the Activity it was last shown in, and detaching it lets a later caller
                // add it to a new parent.
                mutableContextWrapper.baseContext = mutableContextWrapper.applicationContext
                (webView.parent as? ViewGroup)?.removeView(webView)
                analystWebViews.offer(webView)
            } else {
                return false
            }
        } else {
            if (mWebViews.size < MAX_POOL_SIZE) {
                val mutableContextWrapper: MutableContextWrapper =
                    webView.context as MutableContextWrapper
                mutableContextWrapper.baseContext = mutableContextWrapper.applicationContext
                (webView.parent as? ViewGroup)?.removeView(webView)
                mWebViews.offer(webView)
            } else {
                return false
            }
        }
        return true
    }

    /**
     * 回收 WebView
     */
    private fun recycleInternal(webView: WebView) {
        // All steps run inside try, so a failed cast or WebView call is printed instead of thrown;
        // empty HTML and cleared history are loaded before destroy so the view is blank when
        // released.
        try {
            // 重绑上下文为 Application
            (webView.context as MutableContextWrapper).baseContext =
                webView.context.applicationContext
            webView.stopLoading() // 停止加载
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory() // 清除历史记录
            webView.webChromeClient = null
            // 从父视图中移除 WebView
            (webView.parent as? ViewGroup)?.removeView(webView)
            // 释放 WebView
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
