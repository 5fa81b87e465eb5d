/*
 * Keeps a one-slot pool of idle chart WebViews and a separate one-slot pool of dialog chart
 * WebViews, hands them out to screens and takes them back. init publishes the object as
 * MarketCache.h5Chart, schedules an idle-time preload of the main pool and registers for EventBus.
 * acquire and recycle swap each view's MutableContextWrapper base between the caller's context and
 * the application context. Refresh, market, login and account events are forwarded only to views
 * sitting in the pools, not to views currently handed out.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.event.UnBindAuthEvent
import com.evretra.bls.uilib.h5.IH5Chart
import com.evretra.bls.uilib.helper.MarketCache
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.UserInfoChangeEvent
import com.evretra.bls.uilib.module.market.KLineCacheManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderSelectEvent
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.remotelog.RLog
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object  ChartWebViewHelper: IH5Chart {
    private const val TAG = "ChartWebViewHelper";
    /**
     * Both queues are bounded by this size, so once a pool holds one view, offer returns false and
     * a second recycled view is not kept.
     */
    private const val MAX_POOL_SIZE = 1;
    private val pool: Queue<H5ChartWebView> = LinkedBlockingQueue(MAX_POOL_SIZE)
    /**
     * Dialog views are kept apart so acquireDialogWebView never hands out a plain chart view;
     * being a subclass lets the loops below treat both pools as H5ChartWebView.
     */
    private val dialogPool: Queue<DialogH5ChartWebView> = LinkedBlockingQueue(MAX_POOL_SIZE)

    /**
     * Set on the first loadDialogH5Chart call and never cleared, so that method fills the dialog
     * pool at most once.
     */
    private var isLoadDialogH5Chart = false;

    @JvmStatic
    fun init(context: Context) {
        RLog.d(TAG, "FB Chart ChartWebViewHelper init")
        MarketCache.h5Chart = this;
        preload(context)
        EventBusUtil.register(this)
    }

    @SuppressLint("all")
    @Suppress("SameParameterValue")
    @JvmStatic
    fun preload(context: Context) {
        // Looper.myQueue is read inside the posted block, so the idle handler lands on the main
        // queue whichever thread called preload.
        Handler(Looper.getMainLooper()).post {
            try {
                Looper.myQueue().apply {
                    // The view is built when the main queue next goes idle, and only if the pool
                    // is still empty then, using the application context so no screen context is
                    // held.
                    addIdleHandler {
                        val entries: Queue<H5ChartWebView> = pool
                        if (entries.isEmpty()) {
                            entries.offer(newWebView(context.applicationContext));
                        }

                        // Returning false removes this idle handler after its single run.
                        false;
                    }
                }
            } catch (e: Throwable) {
                LogUtil.e(TAG, "Oops!$e")
            }
        }
    }

    @JvmStatic
    fun loadDialogH5Chart(ctx: Context){
        if (!isLoadDialogH5Chart){
            isLoadDialogH5Chart = true;
            val dialogEntries: Queue<DialogH5ChartWebView> = dialogPool
            if (dialogEntries.isEmpty()) {
                dialogEntries.offer(DialogH5ChartWebView(MutableContextWrapper(ctx.applicationContext)));
            }
        }

    }

    /**
     * Only pooled views are refreshed; views taken by acquire are in neither queue.
     */
    fun refresh() {
        for (entry: H5ChartWebView in pool) {
            entry.refresh()
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.refresh()
        }
    }

    override fun preSetStock(bean: MarketStockValueBean) {
        // The callback sets bean.kline and presets only the main pool, not dialog views; a null
        // cache result leaves the bean and pool untouched.
        KLineCacheManager.getCache(bean.stockId){
            if (it !=null){
                bean.kline = it;
                for (entry: H5ChartWebView in pool) {
                    entry.preSetStock(bean)
                }
            }
        }
        // Runs right after getCache is requested and does not wait for the callback above.
        KlineHelper.checkKLineCache(bean)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun newWebView(context: Context): H5ChartWebView {
        // The MutableContextWrapper is what lets acquire and recycle swap this view's context
        // later.
        return H5ChartWebView(MutableContextWrapper(context));
    }

    fun acquireWebView(context: Context): H5ChartWebView {
        return acquireWebViewInternal(context)
    }

    private fun acquireWebViewInternal(context: Context): H5ChartWebView {
        // poll removes the view, so the pool stays empty until recycle; an empty pool yields a new
        // view wrapped around the caller's context.
        val webView: H5ChartWebView? = pool.poll()
        if (webView == null) {
            return newWebView(context);
        }
        // The cast holds because views only enter the pool through newWebView, the dialog
        // constructor or recycleInternal, all built around a MutableContextWrapper.
        val baseContext = webView.context
        (baseContext as MutableContextWrapper).baseContext = context

        return webView;
    }

    @JvmStatic
    fun acquireDialogWebView(context: Context): DialogH5ChartWebView {
        return acquireDialogWebViewInternal(context)
    }

    private fun acquireDialogWebViewInternal(context: Context): DialogH5ChartWebView {
        // Same flow as acquireWebViewInternal, drawing from dialogPool instead.
        val webView: DialogH5ChartWebView? = dialogPool.poll()
        if (webView == null) {
            return DialogH5ChartWebView(MutableContextWrapper(context));
        }
        val baseContext = webView.context
        (baseContext as MutableContextWrapper).baseContext = context

        return webView;

    }

    fun recycle(webView: H5ChartWebView) {
        recycleInternal(webView, true)
    }

    /**
     * Dialog views also come through here as subclasses; the Boolean parameter shadows the field,
     * hence this.pool below.
     */
    private fun recycleInternal(webView: H5ChartWebView, pool: Boolean) {
        try {
            // A view not built around a MutableContextWrapper is neither detached nor pooled.
            if (webView.context is MutableContextWrapper) {
                val baseContext = webView.context
                (baseContext as MutableContextWrapper).baseContext = baseContext.applicationContext
                // Detaching lets a later acquire attach the view to a new parent.
                val parent = webView.getParent()
                if (parent != null) {
                    (parent as ViewGroup).removeView(webView)
                }
                if (pool) {
                    // If the matching queue is already full, offer fails and the view is
                    // discarded.
                    if (webView is DialogH5ChartWebView) {
                        dialogPool.offer(webView)
                    } else {
                        this.pool.offer(webView)
                    }

                }
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, leaving the view out of the pool.
            e.printStackTrace()
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pointUnitChangeEvent(event: PointUnitChangeEvent) {
        for (entry: H5ChartWebView in pool) {
            entry.updateData()
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.updateData()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        for (entry: H5ChartWebView in pool) {
            entry.updateData()
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.updateData()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChangeEvent(event: LoginChangeEvent) {
        for (entry: H5ChartWebView in pool) {
            entry.loginChangeEvent()
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.loginChangeEvent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoChangeEvent(event: UserInfoChangeEvent) {
        for (entry: H5ChartWebView in pool) {
            entry.updateUserInfo()
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.updateUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountOrderSelectEvent(event: AccountOrderSelectEvent) {
        for (entry: H5ChartWebView in pool) {
            entry.accountOrderRefreshEvent()
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.accountOrderRefreshEvent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountEvent(event: DeleteAccountEvent) {
        var acctId = event.acctId
        //没有acctId时，从账户列表中按accountId查找对应的ct4AccountId
        if (acctId == null) {
            // A null accountList or no matching accountId leaves acctId null.
            acctId = AccountOrderManager.accountList?.find{
                it.accountId == event.accountId;
            }?.ct4AccountId?.toString();
        }
        // A null or blank id skips unbinding in both pools.
        if (!acctId.isNullOrBlank()){
            for (webview in pool) {
                webview.unbindAccount(acctId);
            }
            for (webview in dialogPool) {
                webview.unbindAccount(acctId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unBindBeeMarketsEvent(event: UnBindAuthEvent) {
        for (entry: H5ChartWebView in pool) {
            entry.unbindAccount("");
        }
        for (entry: H5ChartWebView in dialogPool) {
            entry.unbindAccount("");
        }
    }

}
