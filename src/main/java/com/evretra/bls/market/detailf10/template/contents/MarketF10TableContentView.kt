/*
 * Loads and shows one F10 table for a stock. initData stores the stock id, the route and an
 * optional row limit, builds the tab bar from the route's select options, then calls getData.
 * getData requests the route's method and path with stockId and the selected tab value as "type",
 * and parses the body into a MarketF10TableBean. The rows may be cut to the limit, with an arrow
 * that opens the detail page. Tables with fewer than three headers use the two-column view; all
 * others use vTable. A StateLayout over vTable switches between content, empty and failure states.
 */
package com.evretra.bls.market.detailf10.template.contents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.databinding.MarketViewF10TableContentBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.detailf10.template.table.MarketF10Column2TableView
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class MarketF10TableContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewF10TableContentBinding = MarketViewF10TableContentBinding.inflate(LayoutInflater.from(context), this, true)

    private var stockId = ""
    private var routeBean = MarketF10RouteBean()
    /**
     * A null value means all rows are shown and the title bar is hidden.
     */
    private var showLength: Int? = null
    /**
     * This is the value of the selected tab, sent as the "type" parameter; while it is null the
     * parameter is left out.
     */
    private var indexValue: Int? = null

    private var stateLayout: StateLayout? = null

    //两列表格的ViewStub只能inflate一次，保存inflate后的view
    private var column2TableView: MarketF10Column2TableView? = null


    init {
        // Retry calls getData, which reads the stored fields, so it repeats the last stock, route
        // and tab selection.
        stateLayout = StateLayout.Builder(binding.vTable)
            .setStyle(1)
            .setOnRetryClick { getData() }
            .create()

    }

    //showLength != null 说明需要截取
    fun initData(stockId: String, routeBean: MarketF10RouteBean, showLength: Int? = null) {
        this.stockId = stockId
        this.routeBean = routeBean
        this.showLength = showLength

        // With a row limit the title text is set, but flTableTitle's visibility is left as the
        // layout defines it.
        if (showLength == null) binding.flTableTitle.visibility = View.GONE
        else binding.tvTableTitle.text = routeBean.labelName


        //有选择项时展示tab
        routeBean.selectModel?.selectList?.let { list ->
            list.forEach { if (it.initState == 1 && it.value != null) indexValue = it.value }
            binding.vTab.visibility = View.VISIBLE
            binding.vTab.setData(routeBean.selectModel.selectList.mapIndexed { index, selectBean ->
                TabSelectView.SelectTab(selectBean.name.toString(), selectBean.value == indexValue, index)
            })

            // it.data is the list index passed into SelectTab. The tabs are rebuilt so the
            // highlight follows the new value, and then the data is fetched again.
            binding.vTab.setOnSelectedListener {
                indexValue = routeBean.selectModel.selectList.getOrNull(it.data as Int)?.value
                binding.vTab.setData(routeBean.selectModel.selectList.mapIndexed { index, selectBean ->
                    TabSelectView.SelectTab(selectBean.name.toString(), selectBean.value == indexValue, index)
                })
                getData()
            }

        }


        getData()


    }


    private fun getData() {
        //没有请求方法或路径的，展示空数据
        if (routeBean.method == null || routeBean.methodPath == null) {
            getDataEmpty()
            return
        }


        val map = HashMap<String, Any>()
        map["stockId"] = stockId
        indexValue?.let { map["type"] = it }
        RequestUtil.httpRequest(MarketF10Helper.initHttpRequestParam(routeBean.method!!, routeBean.methodPath!!, map), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // An empty body counts as empty data. A failed result is reported as a server
                    // error with the response message.
                    if (returnModel.bodyMessage.isNullOrEmpty()) getDataEmpty()
                    else getDataSuccess(BLJsonUtils.fromJson(returnModel.bodyMessage, MarketF10TableBean::class.java)!!)
                } else {
                    getDataFail(true, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                getDataFail(isServerError, strErrMsg)
            }

        })
    }

    private fun getDataSuccess(data: MarketF10TableBean) {
        // No rows shows the empty state and clears any table data shown before.
        if (data.values.isEmpty()) {
            getDataEmpty()
            binding.vTable.setData(mutableListOf())
        } else {
            stateLayout?.showContent()

            // 没传截取长度，全部展示
            if (showLength == null) showTable(data)
                // 传了截取长度
            else {
                // With showLength 5, eight rows show the first five plus the arrow. Five rows or
                // fewer are shown in full, and the arrow is not touched.
                if (data.values.size > showLength!!) {
                    showTable(MarketF10TableBean(data.headers, data.values.take(showLength!!), data.levels, data.timestamp))
                    binding.ivTableArrow.visibility = View.VISIBLE
                    binding.ivTableArrow.setOnClickListener { MarketF10Helper.startTableDetailActivity(stockId, routeBean) }
                } else {
                    showTable(data)
                }
            }

        }
    }

    //展示表格
    private fun showTable(data: MarketF10TableBean) {
        //两列的类型
        if (data.headers.size < 3) {
            // The stub is inflated on the first two-column table, and later calls reuse the cached
            // view.
            binding.vTable.visibility = View.GONE
            (column2TableView ?: (binding.vsColumn2Table.inflate() as MarketF10Column2TableView).also { column2TableView = it }).setData(data)
        } else binding.vTable.bindData(data)
    }


    private fun getDataEmpty() {
        stateLayout?.showEmptyData()
    }

    private fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        // A null message shows an empty toast, then the failure state receives the isServerError
        // flag.
        ToastUtil.show(errorMsg ?: "")
        stateLayout?.showNoNetwork(isServerError)
    }


}
