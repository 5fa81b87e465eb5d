/*
 * Shows a company's key financial indicators as a combined chart, chosen through three nested
 * levels: a spinner picks the level-1 group, a tab row picks the level-2 indicator, and a sub-tab
 * row picks the level-3 chart. initData stores the stock id and route, then getData requests the
 * route's method and path with the stock id, parses the body into a MarketF10ChartChainBean and
 * hands it to getDataSuccess. Selections only change indexV1, indexV2 and indexV3 and call
 * reloadData, which redraws the filter text, both tab rows, the chart and its legend from the
 * stored bean. A StateLayout around the chart switches between content, empty and error views, and
 * its retry calls getData again.
 */
package com.evretra.bls.market.detailf10.page.finance.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewF10KeyIndicatorBinding
import com.evretra.bls.market.detail.main.v2.view.finance.SubTabSelectView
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

class MarketF10KeyIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; chartPanel and
     * stateLayout both wrap binding.chart, so binding has to be declared before them.
     */
    private val binding = MarketViewF10KeyIndicatorBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val chartPanel = MarketF10CombinedChart(binding.chart)

    private var stockId = ""
    private var routeBean = MarketF10RouteBean()
    private var data = MarketF10ChartChainBean()
    private var stateLayout: StateLayout? = null

    init {
        // Retry reuses the stockId and routeBean that initData last stored.
        stateLayout =
            StateLayout.Builder(binding.chart).setStyle(2)
                .setOnRetryClick { getData() }.create()

        binding.vFilter.setOnClickListener {
            // When data.buttons is null the click does nothing. The popup is at least 130dp wide,
            // or as wide as the filter label if that is wider.
            data.buttons?.let { buttons ->
                CommonSpinnerPopup.Builder(binding.tvFilter)
                    .setItems(buttons)
                    .setSelected(binding.tvFilter.text.toString())
                    .showDivide()
                    .setWidth(max(ScreenUtil.dp2px(130f), binding.tvFilter.measuredWidth))
                    .widthAdaptive(binding.tvFilter.measuredWidth).setGravity(Gravity.TOP or Gravity.START)
                    .setYOff(ScreenUtil.dp2px(2f)).setXOff(-ScreenUtil.dp2px(18f))
                    .setOnSelectedListener { index ->
                        binding.tvFilter.text = this
                        // Each level-1 entry has its own level-2 and level-3 lists, so both
                        // choices return to the first item.
                        indexV1 = index
                        indexV2 = 0
                        indexV3 = 0
                        reloadData()
                    }.build().show()
            }
        }
        binding.subTabV2.setOnSelectedListener {
            // Each tab's data is its list index, set in reloadData, so the cast gives the new
            // level-2 position; level 3 restarts at 0 because each indicator has its own chart
            // list.
            indexV2 = it.data as Int
            indexV3 = 0
            reloadData()
        }
        // Only the chart choice changes here; levels 1 and 2 keep their positions.
        binding.subTabV3.onSelectedListener = {
            indexV3 = it.data as Int
            reloadData()
        }
    }

    fun initData(stockId: String, routeBean: MarketF10RouteBean) {
        this.stockId = stockId
        this.routeBean = routeBean

        // An empty or missing path goes straight to the empty state without a request.
        if (routeBean.methodPath.isNullOrEmpty()) {
            getDataEmpty()
        } else {
            getData()
        }
    }

    /**
     * Selected positions at the three levels. They persist across reloads and new data, and a
     * position past the end of a list resolves to null through getOrNull.
     */
    private var indexV1 = 0
    private var indexV2 = 0
    private var indexV3 = 0
    private fun reloadData() {
        // When the bean's canUseChainChartModels check fails, only the empty state is shown and
        // the widgets keep their old contents.
        if (!data.canUseChainChartModels()) {
            getDataEmpty()
            return
        }

        //筛选
        binding.tvFilter.text = data.buttons!!.getOrNull(indexV1)

        //第2级别Tab:各个指标button
        data.chainChartModels?.getOrNull(indexV1)?.buttons?.let { buttons ->
            binding.subTabV2.setData(buttons.mapIndexed { index, s ->
                TabSelectView.SelectTab(
                    text = s, selected = index == indexV2, data = index
                )
            })
            binding.tvChartTitle.text = buttons.getOrNull(indexV2)
        }
        // For indexV1 = 1, indexV2 = 0 and indexV3 = 2, the chart comes from
        // chainChartModels[1].chainChartModels[0].chartModels[2]; if that entry is missing,
        // chartBean is null, the chart receives null and the legend is hidden.
        data.chainChartModels?.getOrNull(indexV1)?.chainChartModels?.let { models2 ->
            //第3级别的Tab
            models2.getOrNull(indexV2)?.buttons?.let { futures ->
                binding.subTabV3.setData(futures.mapIndexed { index, s ->
                    SubTabSelectView.SelectTab(
                        text = s, selected = index == indexV3, data = index
                    )
                })
            }

            //图
            models2.getOrNull(indexV2)?.chartModels?.let { chartModels ->
                val chartBean = chartModels.getOrNull(indexV3)
                chartPanel.setFractionDigits(2)
                chartPanel.setData(chartBean)

                //图顶部说明
                if (chartBean == null) {
                    binding.legend.root.visibility = View.GONE
                } else {
                    binding.legend.root.visibility = View.VISIBLE
                    // The first name labels the bar series, falling back to "- -"; a second name,
                    // when present, shows the line series' color swatch and label, otherwise both
                    // are hidden.
                    binding.legend.tvBar.text = chartBean.names?.getOrNull(0) ?: "- -"
                    val name2 = chartBean.names?.getOrNull(1)
                    if (name2 == null) {
                        binding.legend.vLineColor.visibility = View.GONE
                        binding.legend.tvLine.visibility = View.GONE
                    } else {
                        binding.legend.vLineColor.visibility = View.VISIBLE
                        binding.legend.tvLine.visibility = View.VISIBLE
                        binding.legend.tvLine.text = name2
                    }
                }
            }
        }
    }


    /**
     * 获取数据
     */
    private fun getData() {
        // Both fields are needed. initData's check covers only the path, so this also stops a
        // request when the method is missing.
        if (routeBean.method == null || routeBean.methodPath == null) {
            getDataEmpty()
            return
        }

        val param = HashMap<String, Any>().apply {
            put("stockId", stockId)
        }

        RequestUtil.httpRequest(MarketF10Helper.initHttpRequestParam(routeBean.method!!,
            routeBean.methodPath!!, param),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // A reply that is not a success is reported as a server error with its
                    // message; a successful reply with an empty body counts as no data.
                    if (returnModel.isSuccess) {
                        if (returnModel.bodyMessage.isNullOrEmpty()) {
                            getDataEmpty()
                            return
                        }

                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage, MarketF10ChartChainBean::class.java
                        )
                        getDataSuccess(bean!!)
                    } else {
                        getDataFail(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    getDataFail(isServerError, strErrMsg)
                }
            })
    }


    private fun getDataSuccess(bean: MarketF10ChartChainBean) {
        // A bean with no level-1 models shows the empty state and leaves the previous data in
        // place. Otherwise the content view is shown, the bean is stored, and reloadData renders
        // it with the current indices.
        if (bean.chainChartModels.isNullOrEmpty()) {
            getDataEmpty()
            return
        }
        stateLayout?.showContent()
        data = bean
        reloadData()
    }


    private fun getDataEmpty() {
        stateLayout?.showEmptyData()
    }

    private fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        // The message goes to a toast, and the state layout shows its network error view, told
        // whether the server reported the failure.
        ToastUtil.show(errorMsg ?: "")
        stateLayout?.showNoNetwork(isServerError)
    }
}
