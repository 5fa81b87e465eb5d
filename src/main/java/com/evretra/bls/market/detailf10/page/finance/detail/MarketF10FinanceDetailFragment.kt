/*
 * Shows a financial table for one stock in a lazily loaded fragment, with an optional row of tabs
 * that changes the requested select value. bindView must run first, since it creates the binding,
 * the StateLayout around the refresh layout, and the pull-to-refresh hook. onLazyLoad then reads
 * the stock id and route bean from the arguments, builds the tabs and makes the first request.
 * Pull-to-refresh, retry and tab clicks all go through getData. Every outcome of getData ends the
 * refresh animation and switches the state layout.
 */
package com.evretra.bls.market.detailf10.page.finance.detail

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentF10FinanceDetailBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class MarketF10FinanceDetailFragment : StatisticsBaseLazyFragment() {

    /**
     * This is assigned in bindView, and getData and the result handlers use it, so they must not
     * run before bindView.
     */
    private lateinit var binding: MarketFragmentF10FinanceDetailBinding

    private var stateLayout: StateLayout? = null

    private var stockId: String = ""
    /**
     * This holds a select value from the route's list, not a tab position. It is sent as
     * selectValue and stays 0 when no item is marked with initState 1.
     */
    private var indexValue = 0
    private var routeBean: MarketF10RouteBean = MarketF10RouteBean()

    /**
     * 返回布局文件，里面需要包含一个<code>SmartRefreshLayout</code>
     */
    override fun getLayoutId(): Int = R.layout.market_fragment_f10_finance_detail

    /**
     * 设置需要绑定刷新布局的<code>SmartRefreshLayout</code>
     */
    override fun bindView(savedInstanceState: Any, rootView: View) {
        binding = MarketFragmentF10FinanceDetailBinding.bind(rootView)
        // 设置 statusLayout
        stateLayout = StateLayout.Builder(binding.smartRefresh).setOnRetryClick { getData() }.create()
        // 刷新配置 - 下拉刷新
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setOnRefreshListener { getData() }
    }

    /***
     * 页面选中时的操作
     */
    override fun onLazyLoad() {
        // The stock id is stored under the argument key "action_tag".
        stockId = arguments?.getString("action_tag", "") ?: ""
        val bean = arguments?.getSerializable("action_data")
        // If the argument is missing, is of another type, or has null children, the empty state is
        // shown and no request is made.
        if (bean !is MarketF10RouteBean || bean.children == null) {
            stateLayout?.showEmptyData()
            return
        }
        routeBean = bean
        stateLayout?.showContent()
        if (bean.selectModel?.selectList != null) {
            // 遍历一级默认选中的tab
            bean.selectModel?.selectList?.forEach {
                // If several items have initState 1, the last one wins. For example, with values
                // [1, 2, 3] and items 1 and 3 marked, indexValue becomes 3.
                if (it.initState == 1 && it.value != null) indexValue = it.value!!
            }
            // show
            binding.vTab.visibility = View.VISIBLE
            // A tab is highlighted when its value equals indexValue, while its index becomes the
            // click payload. For example, with values [10, 20] and indexValue 20, the tab at index
            // 1 is selected.
            binding.vTab.setData(bean.selectModel?.selectList!!.mapIndexed { index, selectItem -> TabSelectView.SelectTab(selectItem.name.toString(), selectItem.value == indexValue, index) })
            binding.vTab.setOnSelectedListener {
                // The payload is the index given as the third SelectTab argument.
                val pagePosition = it.data as Int
                // The clicked position is mapped back to its value. A position outside the list
                // gives 0.
                indexValue = bean.selectModel?.selectList?.getOrNull(pagePosition)?.value ?: 0
                // 刷新选中状态
                binding.vTab.setData(bean.selectModel?.selectList!!.mapIndexed { index, selectItem -> TabSelectView.SelectTab(selectItem.name.toString(), selectItem.value == indexValue, index) })
                getData()
            }
        }
        // The first load happens whether or not a tab row was shown.
        getData()
    }

    /**
     * 加载接口数据
     */
    private fun getData() {
        if (routeBean.method == null || routeBean.methodPath == null) {
            getDataEmpty()
            return
        }
        // Each request carries the current tab value alongside the stock id.
        val params = mapOf("stockId" to stockId, "selectValue" to indexValue)
        RequestUtil.httpRequest(
            MarketF10Helper.initHttpRequestParam(
                routeBean.method!!, routeBean.methodPath!!, params
            ), object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSuccess) {
                        if (returnModel.bodyMessage.isNullOrEmpty()) {
                            getDataEmpty()
                            return
                        }
                        getDataSuccess(BLJsonUtils.fromJson(returnModel.bodyMessage, MarketF10TableBean::class.java))
                        return
                    }
                    getDataFail(true, returnModel.message)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    getDataFail(isServerError, strErrMsg)
                }
            })
    }

    /**
     * Get Data Success
     */
    private fun getDataSuccess(data: MarketF10TableBean) {
        // The refresh is finished as successful even when the table turns out to be empty.
        binding.smartRefresh.finishRefresh()
        // With no rows, the empty state is shown and the table is given an empty list instead of
        // the bean.
        if (data.values.isEmpty()) {
            stateLayout?.showEmptyData()
            binding.table.setData(ArrayList())
        } else {
            stateLayout?.showContent()
            binding.table.bindData(data)
        }
    }

    /**
     * Get Data Empty
     */
    private fun getDataEmpty() {
        // Passing false marks the pull-to-refresh as unsuccessful.
        binding.smartRefresh.finishRefresh(false)
        stateLayout?.showEmptyData()
    }

    /**
     * Get Data Fail
     */
    private fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        ToastUtil.show(errorMsg ?: "")
        binding.smartRefresh.finishRefresh(false)
        stateLayout?.showNoNetwork(isServerError)
    }

    /**
     * No presenter is used, and requests are issued directly from this fragment.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
