/*
 * Custom view that loads company information for a stock from the endpoint named in the route
 * bean. It turns the first table's rows into name and value pairs, and adds an abstract line taken
 * from the first extra string. The result appears in a recycler that is wrapped by a state layout,
 * which shows content, an empty state or a network failure. Retry on that layout reruns the same
 * request. Call initData before anything else, because it stores the inputs, attaches the adapter
 * and starts the request.
 */
package com.evretra.bls.market.detailf10.page.company.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewF10CompanyInfoBinding
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoAdapter
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoShowBean
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class MarketF10CompanyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewF10CompanyInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = CompanyInfoAdapter()
    private var stockId = ""
    private var routeBean = MarketF10RouteBean()
    /**
     * Style 1 wraps the recycler, and retry reuses whatever stockId and routeBean are currently
     * stored.
     */
    private var stateLayout = StateLayout
        .Builder(binding.companyInfoRecycler)
        .setStyle(1)
        .setOnRetryClick { getData() }
        .create()


    fun initData(stockId: String, routeBean: MarketF10RouteBean) {
        this.stockId = stockId
        this.routeBean = routeBean
        binding.tvCompanyInfo.text = routeBean.labelName
        binding.companyInfoRecycler.adapter = adapter
        getData()
    }

    private fun getData() {
        // Without a method and a path, no request is sent and the empty state is shown.
        if (routeBean.method == null || routeBean.methodPath == null) {
            getDataEmpty()
            return
        }

        val hashMap = HashMap<String, String>()
        hashMap["stockId"] = stockId

        RequestUtil.httpRequest(MarketF10Helper.initHttpRequestParam(routeBean.method!!, routeBean.methodPath!!, hashMap),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // A response that is not marked successful counts as a server error and shows
                    // the returned message.
                    if (returnModel!!.isSuccess) {
                        // An empty body shows the empty state rather than being parsed.
                        if (!returnModel.bodyMessage.isNullOrEmpty()) {
                            val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketF10CompanyInfoBean::class.java)
                            getDataSuccess(bean)
                        } else getDataEmpty()

                    } else {
                        getDataFail(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    getDataFail(isServerError, strErrMsg)
                }
            })
    }

    private fun getDataSuccess(data: MarketF10CompanyInfoBean) {

        // The view shows the empty state only when both lists are null or empty. Otherwise it
        // shows content before the rows are built.
        if (data.tableList.isNullOrEmpty() && data.extraList.isNullOrEmpty()) {
            getDataEmpty()
            return
        } else {
            stateLayout?.showContent()
        }

        val dataShow = ArrayList<CompanyInfoShowBean>()
        // Only the first table is used. In each row, column 0 is the name, column 1 is the value
        // and any later columns are ignored, so a row [A, B, C] gives name A and value B.
        data.tableList?.getOrNull(0)?.values?.also {
            for (itemList in it) {
                val itemBean = CompanyInfoShowBean()
                for ((m, item) in itemList.withIndex()) {
                    when (m) {
                        0 -> {
                            itemBean.name = MarketF10Helper.formatValue(item.type, item.value)
                        }
                        1 -> {
                            itemBean.value = MarketF10Helper.formatValue(item.type, item.value)
                        }
                        else -> {
                        }
                    }
                }
                dataShow.add(itemBean)
            }
        }


        data.extraList?.also {
            if (it.isNotEmpty())
                // Only the first extra string is shown, under a localized title.
                dataShow.add(CompanyInfoShowBean(BLResUtils.getString(R.string.market_target_abstract),it.first()))
        }

        // The list can still be empty, for example when the first table has no values and
        // extraList is empty, so the view switches back to the empty state.
        if(dataShow.isEmpty()){
            getDataEmpty()
        }else
            adapter.submitData(dataShow)
    }

    private fun getDataEmpty() {
        stateLayout?.showEmptyData()
    }

    private fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        // A null message shows an empty toast.
        ToastUtil.show(errorMsg ?: "")
        stateLayout?.showNoNetwork(isServerError)
    }
}
