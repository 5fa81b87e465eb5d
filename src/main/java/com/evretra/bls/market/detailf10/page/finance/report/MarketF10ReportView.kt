/*
 * A ConstraintLayout that shows one F10 report as a title, an optional detail arrow, a filter
 * dropdown, chart tabs and a combined bar/line chart with a legend. initData stores the stock id
 * and route, picks the default filter value and calls getData, which requests stockId and
 * selectValue from the route's method and path. The parsed MarketF10ChartChainBean is cached in
 * data, and reloadData rebuilds the tabs and draws chartModels[indexV2]. Changing the filter
 * refetches; changing the tab only redraws from the cache. Empty and failed results hide the
 * legend and filter and switch the StateLayout.
 */
package com.evretra.bls.market.detailf10.page.finance.report

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewF10ReportBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.detailf10.bean.MarketF10ChartChainBean
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.detailf10.template.chart.MarketF10CombinedChart
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import kotlin.math.max

/**
 * 报表页
 */
class MarketF10ReportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * view.
     */
    private val binding = MarketViewF10ReportBinding.inflate(LayoutInflater.from(context), this, true)

    private val chartPanel = MarketF10CombinedChart(binding.chart)
    private var stockId: String = ""

    private var routeBean: MarketF10RouteBean = MarketF10RouteBean()
    private var indexV1Value: Int = 0//下拉筛选选中的值
    private var indexV2: Int = 0//图表切换标签的索引
    /**
     * Last successful response; tab switches read from it without a new request.
     */
    private var data: MarketF10ChartChainBean = MarketF10ChartChainBean()

    private var stateLayout: StateLayout? = null

    init {
        // The state layout wraps only the chart area; retry re-runs getData with the current
        // stockId and filter value.
        stateLayout = StateLayout.Builder(binding.chart).setStyle(2).setOnRetryClick {
            getData()
        }.create()

        binding.run {
            ivReportArrow.setOnClickListener {
                // The arrow does nothing unless the route has a detailRoute.
                routeBean.detailRoute?.run {
                    MarketF10Helper.startDetailActivity(stockId, this)
                }
            }
            vFilter.setOnClickListener {
                // Without a select list the click is ignored and no popup opens.
                val selectList = routeBean.selectModel?.selectList ?: return@setOnClickListener
                // The popup is at least 130dp wide, or as wide as the filter label if that is
                // wider.
                CommonSpinnerPopup.Builder(tvFilter)
                    .setItems(selectList.map { it.name ?: "- -" })
                    .setSelected(binding.tvFilter.text.toString())
                    .showDivide()
                    .setWidth(max(ScreenUtil.dp2px(130f), binding.tvFilter.measuredWidth))
                    .widthAdaptive(binding.tvFilter.measuredWidth)
                    .setGravity(Gravity.TOP or Gravity.START)
                    .setYOff(ScreenUtil.dp2px(2f))
                    .setXOff(-ScreenUtil.dp2px(18f))
                    .setOnSelectedListener { pos ->
                        binding.tvFilter.text = this
                        // An out-of-range position or an item with a null value makes no request.
                        selectList.getOrNull(pos)?.run {
                            value?.run {
                                indexV1Value = this
                                // The tab index goes back to 0 so the first chart of the new
                                // response is shown.
                                indexV2 = 0
                                getData()
                            }
                        }
                    }
                    .build()
                    .show()
            }

            selectTab.setOnSelectedListener {
                // The tab data is the index given to SelectTab in reloadData.
                indexV2 = it.data as Int
                reloadData()
            }
        }
    }

    fun initData(stockId: String, routeBean: MarketF10RouteBean) {
        this.stockId = stockId
        this.routeBean = routeBean
        binding.tvReportTitle.text = routeBean.labelName
        // The arrow is shown only when the detail route has children.
        if (routeBean.detailRoute?.children != null) {
            binding.ivReportArrow.visibility = View.VISIBLE
        } else {
            binding.ivReportArrow.visibility = View.GONE
        }

        // Without a methodPath no request is made and the empty state is shown.
        if (routeBean.methodPath.isNullOrEmpty()) {
            getDataEmpty()
            return
        }

        // Every entry with initState 1 and a non-null value is applied in turn, so if several
        // match, the last one wins.
        routeBean.selectModel?.selectList?.forEach {
            val initState = it.initState
            val value = it.value
            if (initState != null && initState == 1 && value != null) {
                //默认选中
                indexV1Value = value
                binding.tvFilter.text = it.name
            }
        }

        getData()
    }

    private fun reloadData() {
        data.buttons?.run {
            // Tabs are rebuilt on every reload, and the one whose index equals indexV2 is
            // selected; with buttons ["A","B"] and indexV2 1, B is selected.
            binding.selectTab.setData(mapIndexed { index: Int, s: String ->
                TabSelectView.SelectTab(s, (index == indexV2), index)
            })
        }

        // A tab index with no matching chart model shows the empty state instead.
        val chartData = data.chartModels?.getOrNull(indexV2)
        if (chartData == null) {
            getDataEmpty()
            return
        }
        stateLayout?.showContent()
        chartPanel.setData(chartData)
        binding.vFilter.visibility = View.VISIBLE
        binding.legend.root.visibility = View.VISIBLE
        // names[0] labels the bar; names[1], if present, labels the line, otherwise the line
        // legend is hidden.
        binding.legend.tvBar.text = chartData.names?.getOrNull(0) ?: "- -"
        chartData.names?.getOrNull(1)?.run {
            binding.legend.tvLine.text = this
            binding.legend.vLineColor.visibility = View.VISIBLE
            binding.legend.tvLine.visibility = View.VISIBLE
        } ?: run {
            binding.legend.vLineColor.visibility = View.GONE
            binding.legend.tvLine.visibility = View.GONE
        }
    }

    private fun getData() {
        // Checked again here because retry and filter changes call getData directly.
        if (routeBean.method == null || routeBean.methodPath == null) {
            getDataEmpty()
            return
        }

        // The filter value is sent as selectValue, so each filter choice gets its own data set.
        val hashMap = mapOf("stockId" to stockId, "selectValue" to indexV1Value)
        val request = MarketF10Helper.initHttpRequestParam(
            //请求类型
            routeBean.method!!,
            //请求地址
            routeBean.methodPath!!,
            //请求参数
            hashMap
        )
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // A successful response with an empty body counts as empty data, not as a
                    // failure.
                    if (!returnModel.bodyMessage.isNullOrEmpty()) {
                        //服务器请求成功，并且有数据
                        getDataSuccess(
                            BLJsonUtils.fromJson(
                                returnModel.bodyMessage,
                                MarketF10ChartChainBean::class.java
                            )!!
                        )
                    } else {
                        getDataEmpty()
                    }
                } else {
                    // A non-success response is shown as a server error with the server's message.
                    getDataFail(true, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                getDataFail(isServerError, strErrMsg)
            }
        })
    }

    private fun getDataSuccess(data: MarketF10ChartChainBean) {
        // An empty chart list shows the empty state and leaves the previously cached data in
        // place.
        if (data.chartModels.isNullOrEmpty()) {
            getDataEmpty()
            return
        }

        stateLayout?.showContent()
        this.data = data
        reloadData()
    }

    private fun getDataEmpty() {
        stateLayout?.showEmptyData()
        binding.legend.root.visibility = View.GONE
        binding.vFilter.visibility = View.GONE
    }

    private fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        // A null message is shown as an empty toast before switching to the no-network state.
        ToastUtil.show(errorMsg ?: "")
        stateLayout?.showNoNetwork(isServerError)
        binding.legend.root.visibility = View.GONE
        binding.vFilter.visibility = View.GONE
    }
}
