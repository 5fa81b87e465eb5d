/*
 * Shows a short news block for one stock, with a title, a more button and up to five items, and
 * fetches its own data without a presenter. initData stores the stock id and route bean, sets the
 * title, hands the more click to the caller and starts getData. getData sends the request, parses
 * the body into MarketF10NewsPageBodyBean and routes to getDataSuccess, getDataEmpty or
 * getDataFail. Empty and failed loads both hide the whole view.
 */
package com.evretra.bls.market.detailf10.page.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewRelatedNewsBinding
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageBodyBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class MarketF10NewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewRelatedNewsBinding.inflate(LayoutInflater.from(context), this)

    private val adapter=MarketF10NewsAdapter()

    private var stockId:String=""

    private var routeBean: MarketF10RouteBean = MarketF10RouteBean()

    init {
        binding.recycle.setAdapter(adapter)
    }

    fun initData(stockId:String,routeBean: MarketF10RouteBean,onMoreClick:()->Unit){
        this.stockId=stockId
        this.routeBean=routeBean

        binding.title.text=routeBean.labelName
        binding.ivNext.setOnClickListener { onMoreClick.invoke() }

        getData()
    }



    fun getData(){

        // A route without method or methodPath sends no request and hides the view.
        if(routeBean == null || routeBean!!.method==null || routeBean!!.methodPath==null){
            getDataEmpty()
            return
        }

        val params=HashMap<String,Any>()
        params["stockId"]=stockId
        // pageSize is fixed at 5, and timestamp is taken afresh on each call.
        params["pageSize"]=5
        params["timestamp"]= DateUtils.getMills()

        RequestUtil.httpRequest(MarketF10Helper.initHttpRequestParam(routeBean!!.method!!,routeBean!!.methodPath!!,params),object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // A false success flag counts as a server error, a blank body as empty, and
                // anything else is parsed.
                if(returnModel.isSuccess){
                    if(!returnModel.bodyMessage.isNullOrEmpty()){
                        val data = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketF10NewsPageBodyBean::class.java)
                        getDataSuccess(data!!)
                    }else{
                        getDataEmpty()
                    }
                }else{
                    getDataFail(true,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                getDataFail(isServerError,strErrMsg)
            }
        })
    }



    fun getDataSuccess(data: MarketF10NewsPageBodyBean){
        // A null pageDatas becomes an empty list, so a page with no items hides the view just like
        // a blank body.
        val list= data?.pageDatas ?: emptyList()
        if(list.isNullOrEmpty()){
            getDataEmpty()
            return
        }

        // method and methodPath come from the response body, not the route bean, with 1 and "" as
        // defaults; labelCode keeps its default here.
        adapter.paramsBean = MarketF10NewsDetailParamsBean(data.method?:1,data.methodPath?:"",routeBean?.labelId?:"",stockId)
        adapter.setDatas(list)
        adapter.notifyDataSetChanged()
    }

    fun getDataEmpty(){
        binding.root.visibility=View.GONE
    }

    /**
     * The message is not shown; a failure hides the view the same way as an empty result.
     */
    fun getDataFail(isServerError: Boolean, errorMsg: String?){
        binding.root.visibility=View.GONE
    }

}
