/*
 * Pull-to-refresh handler that clears the list's ended load-more state, then calls the activity's
 * onRefresh with a null argument to reload the screen's data.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.uilib.widget.BinderDataListView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 刷新时重置加载更多状态并重新加载
 */
class VipPloyBullDetailRefreshListener(private val listView: BinderDataListView,
                                       private val activity: VipPloyBullDetailActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        listView.cancelLoadMoreEnd()
        activity.onRefresh(null)
    }
}
