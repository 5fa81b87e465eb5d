/*
 * Loads one table for a stock from a request whose method and path come from the route bean in the
 * intent, then shows the result. An optional tab row sets the "type" parameter and reloads. The
 * route's params turn on paging when they include "pageIndex". In that case currentPageIndex is
 * sent with pageSize and advanced after each successful load, and later pages are appended. Each
 * response is parsed into MarketF10TableBean and shown either in the lazily inflated two-column
 * view (fewer than 3 headers) or in vTable.
 */
package com.evretra.bls.market.detailf10.template.detail

import android.text.TextUtils
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityF10TableDetailBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.detailf10.template.table.MarketF10Column2TableView
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.json.BLJsonUtils
import java.util.ArrayList
import java.util.HashMap

@SimpleRouterClassRegister(key = "MARKET_F10_TABLE_DETAIL_ACTIVITY", type = 0)
class MarketF10TableDetailActivity : BaseActivity() {

    private lateinit var binding: MarketActivityF10TableDetailBinding
    private var stateLayout: StateLayout? = null

    private var stockId: String = ""
    private var routeBean: MarketF10RouteBean = MarketF10RouteBean()
    /**
     * Null means the route does not page. Once set to 1 in bindView it is never null again, and
     * getData sends it as "pageIndex".
     */
    private var currentPageIndex: Int? = null
    private val pageSize = 20

    //头部切换的参数，通常为 type 字段
    private var indexValue: Int? = null

    override fun getLayoutId(): Int = R.layout.market_activity_f10_table_detail

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityF10TableDetailBinding.bind(rootView)

        stateLayout = StateLayout.Builder(binding.clContent).create()
        // Load-more stays off unless the route params list "pageIndex".
        binding.smartRefresh.setEnableLoadMore(false)

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            // The let only resets the page when paging is on, so non-paged routes keep a null
            // index and send no paging params.
            currentPageIndex?.let { currentPageIndex = 1 }
            getData(true)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            getData(false)
        }

        stockId = intent.getStringExtra("action_tag") ?: ""
        val routeBean: MarketF10RouteBean? =
            intent.getSerializableExtra("action_data") as? MarketF10RouteBean

        //设置标题
        routeBean?.labelName?.let { labelName ->
            ActionBar.Builder(this, binding.actionBar)
                .setTitle(labelName)
                .create()
        }

        //数据异常的情况
        if (stockId.isEmpty() || routeBean == null) {
            // With no stock id or route bean, the empty state is final and no request is made.
            stateLayout?.showEmptyData()
            return
        }

        this.routeBean = routeBean
        //如果是分页的话，需要加载的时候使用分页，否则就不需要
        this.routeBean.params?.forEach { params ->
            if (params.name == "pageIndex") {
                //支持分页
                binding.smartRefresh.setEnableLoadMore(true)
                currentPageIndex = 1
            }
        }
        val selectModel = this.routeBean.selectModel
        selectModel?.selectList?.let { selectList ->
            selectList.forEach {
                val initState = it.initState
                // If several items have initState 1, the last one wins, because each match
                // overwrites indexValue.
                if (initState != null && initState == 1) {
                    it.value?.let {
                        indexValue = it
                    }
                }
            }

            // The tab row is made visible only when the route has a non-null selectList.
            binding.vTab.visibility = View.VISIBLE
            binding.vTab.setData(selectList.mapIndexed { index, item ->
                TabSelectView.SelectTab(
                    item.name.toString(),
                    item.value == this.indexValue,
                    index
                )
            })
            binding.vTab.setOnSelectedListener {
                // it.data carries the index passed as the third SelectTab argument. getOrNull
                // gives null for an out-of-range index, and a null value drops "type" from the
                // next request.
                this.indexValue = selectList.getOrNull(it.data as Int)?.value
                binding.vTab.setData(selectList.mapIndexed { index, item ->
                    TabSelectView.SelectTab(
                        item.name.toString(),
                        item.value == this.indexValue,
                        index
                    )
                })

                stateLayout?.showLoadingData()
                currentPageIndex?.let { currentPageIndex = 1 }
                getData(true)
            }
        }

        // The initial load runs whether or not a tab row was built.
        getData(true)
    }

    private fun getData(isFirst: Boolean) {
        val method = routeBean.method
        val methodPath = routeBean.methodPath
        if (method == null || methodPath == null) {
            // A route without method or path shows the empty state without sending a request.
            getDataEmpty()
            return
        }

        val params: MutableMap<String, Any> = HashMap()
        params["stockId"] = stockId
        // For example, with type 2 on a paged route the request carries stockId, type=2,
        // pageIndex=1 and pageSize=20.
        this.indexValue?.let { params["type"] = it }
        this.currentPageIndex?.let {
            params["pageIndex"] = it
            params["pageSize"] = this.pageSize
        }
        val httpRequest = MarketF10Helper.initHttpRequestParam(method, methodPath, params)
        RequestUtil.httpRequest(httpRequest, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    if (!TextUtils.isEmpty(returnModel.bodyMessage)) {
                        val tableBean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            MarketF10TableBean::class.java
                        )
                        // isFirst is passed through so getDataSuccess can choose between replacing
                        // the table and appending rows.
                        getDataSuccess(tableBean!!, isFirst)
                    } else {
                        binding.smartRefresh.finishRefresh()
                        binding.smartRefresh.finishLoadMore()
                        // An empty body on a first load shows the empty state. On a load-more it
                        // only marks that there is no more data.
                        if (isFirst) getDataEmpty() else binding.smartRefresh.setNoMoreData(true)
                    }
                } else {
                    // A response that arrives but is not successful is reported as a server error.
                    getDataFail(true, returnModel.message, isFirst)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                getDataFail(isServerError, strErrMsg, isFirst)
            }
        })
    }

    private fun getDataSuccess(data: MarketF10TableBean, isFirst: Boolean) {
        binding.smartRefresh.finishRefresh()

        currentPageIndex?.let {
            stateLayout?.showContent()

            // A page counts as possibly incomplete only when it is exactly full. For example, 20
            // rows keeps load-more open, while 13 rows sets no-more-data.
            val isHavaMore = data.values.size == pageSize
            // The index advances after first loads too, so the next load-more after page 1 asks
            // for page 2.
            currentPageIndex = it + 1
            if (isFirst) {
                if (data.values.isEmpty()) {
                    getDataEmpty()
                    binding.smartRefresh.setEnableLoadMore(false)
                } else {
                    binding.smartRefresh.setEnableLoadMore(true)
                    binding.smartRefresh.setNoMoreData(!isHavaMore)
                    showTable(data)
                }
            } else {
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.setNoMoreData(!isHavaMore)
                // Appended rows go to whichever table showTable filled, which is the two-column
                // view while it is shown.
                if (vColumn2Table?.visibility == View.VISIBLE) {
                    vColumn2Table?.addData(data.values)
                } else {
                    binding.vTable.addData(data.values)
                }
            }
        } ?: run {
            //不分页的情况，直接赋值即可
            if (data.values.isEmpty()) {
                getDataEmpty()
            } else {
                stateLayout?.showContent()
                showTable(data)
            }
        }
    }

    /**
     * Stays null until a response with fewer than 3 headers first arrives. After that it is reused
     * and only its visibility changes.
     */
    private var vColumn2Table: MarketF10Column2TableView? = null

    private fun showTable(data: MarketF10TableBean) {
        // For example, 2 headers go to the two-column view, while 3 or more use vTable.
        if (data.headers.size < 3) {
            binding.vTable.visibility = View.GONE
            if (vColumn2Table == null) {
                // The stub is inflated only once. A ViewStub removes itself on inflate and cannot
                // be inflated a second time.
                vColumn2Table = binding.vsColumn2Table.inflate() as MarketF10Column2TableView
            }
            vColumn2Table?.visibility = View.VISIBLE
            vColumn2Table?.setData(data)
        } else {
            vColumn2Table?.visibility = View.GONE
            binding.vTable.visibility = View.VISIBLE
            binding.vTable.bindData(data)
        }
    }

    private fun getDataEmpty() {
        stateLayout?.showEmptyData()
        // Only vTable is cleared with an empty list. The two-column view's data is not touched.
        binding.vTable.setData(ArrayList())
    }

    private fun getDataFail(isServerError: Boolean, errorMsg: String?, isFirst: Boolean) {
        if (isFirst) {
            // The full-page error state appears only for first loads. A failed load-more keeps the
            // rows already shown.
            stateLayout?.showNoNetwork(isServerError)
        }
        ToastUtil.show(errorMsg ?: "")

        binding.smartRefresh.finishRefresh(false)
        // Both finish calls pass false so the header and footer report a failed load.
        binding.smartRefresh.finishLoadMore(false)
    }

    /**
     * The activity makes its own requests, so it has no presenter.
     */
    override fun attachPresenter(): IBasePresenter? = null
}
