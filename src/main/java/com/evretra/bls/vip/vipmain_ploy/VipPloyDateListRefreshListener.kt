/*
 * Pull-to-refresh handler for the strategy list: clears the list's end-of-data state, then has the
 * fragment's presenter reload from page one.
 */
package com.evretra.bls.vip.vipmain_ploy

import com.evretra.bls.uilib.widget.BinderDataListView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class VipPloyDateListRefreshListener(private val view: BinderDataListView, private val fragment: VipPloyFragment): OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        view.cancelLoadMoreEnd()
        fragment.presenter.v2pRefresh()
    }
}
