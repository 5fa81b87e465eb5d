/*
 * Shows one stock's composition data inside its own inflated layout, with the title taken from the
 * route bean's label. The request is described by the route bean. initData must run first, because
 * it stores the stockId and route bean that every later request reads, including retries. A
 * StateLayout wraps the info view and switches it between content, a custom empty state and a
 * no-network state, depending on how each request ends.
 */
package com.evretra.bls.market.detailf10.page.finance.composition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewF10CompositionBinding
import com.evretra.bls.market.detail.main.v2.bean.MainCompositionBean
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class MarketF10CompositionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * ConstraintLayout itself.
     */
    private val binding = MarketViewF10CompositionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These values stay at their defaults until initData replaces them, so a retry before initData
     * would use them.
     */
    private var stockId: String = ""
    private var routeBean: MarketF10RouteBean = MarketF10RouteBean()
    private var stateLayout: StateLayout? = null

    init {
        // Retry calls getData again, which reads the stored stockId and routeBean rather than
        // taking new input.
        stateLayout = StateLayout.Builder(binding.vCompositionInfo).setOnRetryClick { getData() }.create()
    }

    /**
     * 1、 拿到相应的 stockId以及该页面的视图所需要的功能的Type 做接口请求
     */
    fun initData(stockId: String, routeBean: MarketF10RouteBean) {
        this.stockId = stockId
        this.routeBean = routeBean
        binding.tvComposition.text = routeBean.labelName
        // The children list only decides whether a request is made at all. The request itself does
        // not send children.
        if (routeBean.children.isNullOrEmpty()) {
            // 显示空状态
            getDataEmpty()
        } else {
            // 加载远程数据
            getData()
        }
    }

    /**
     * 加载接口数据
     */
    private fun getData() {
        // This guard is what keeps the two !! dereferences below from throwing.
        if (routeBean.method == null || routeBean.methodPath == null) {
            getDataEmpty()
            return
        }
        // Only the stock id is sent as a parameter.
        val params = HashMap<String, String>()
        params["stockId"] = stockId
        RequestUtil.httpRequest(
            MarketF10Helper.initHttpRequestParam(
                routeBean.method!!, routeBean.methodPath!!, params
            ), object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // A successful response with a null or empty body goes to the empty state and
                    // is never passed to the JSON parser.
                    if (returnModel.isSuccess) {
                        if (returnModel.bodyMessage.isNullOrEmpty()) {
                            getDataEmpty()
                            return
                        }
                        getDataSuccess(BLJsonUtils.fromJson(returnModel.bodyMessage, MainCompositionBean::class.java))
                        return
                    }
                    // A failure reported by the server passes true for isServerError. Transport
                    // errors in onError pass the flag they were given.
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
    private fun getDataSuccess(data: MainCompositionBean) {
        // The content state is shown before the data is bound to the info view.
        stateLayout?.showContent()
        binding.vCompositionInfo.setData(data)
    }


    /**
     * Get Data Empty
     */
    private fun getDataEmpty() {
        stateLayout?.showCustomizeData()
    }

    /**
     * Get Data Fail
     */
    private fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        // A null message still produces a toast, built from an empty string.
        ToastUtil.show(errorMsg ?: "")
        stateLayout?.showNoNetwork(isServerError)
    }

}
