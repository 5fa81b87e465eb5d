/*
 * Asks the model for pattern data and type codes, then shapes the results for the view. Each fetch
 * always requests all periods. The parsed list is kept in a cache, and filtering by period, trend
 * and type is done locally from that cache, so changing a filter triggers no new request. After
 * every filter pass the result is sorted and pushed to the view.
 */
package com.evretra.bls.market.detail.indicator_more

import com.evretra.bls.market.R
import com.evretra.bls.market.detail.indicator.IndicatorTypeEnum
import com.evretra.bls.market.detail.indicator.bean.IndicatorPeriod
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.bean.PeriodDataBean
import com.evretra.bls.market.detail.indicator.bean.SignalType
import com.evretra.bls.market.detail.indicator_more.bean.FormType
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.ktx.mapReduceList
import com.galvenia.common.utils.BLResUtils

class MarketFormPresenter(view: MarketFormMVP.IView) : ImpBasePresenter2<MarketFormMVP.IView>(view), MarketFormMVP.IPresenter {

    private val model = MarketFormMVPModel(this)
    /**
     * This cache is replaced on each successful fetch. Filtering before the first success yields
     * an empty list.
     */
    private var cache :List<PeriodDataBean> = emptyList()
    private var filterPeriod=IndicatorPeriod.ALL
    /**
     * A trend of 0 means no trend filter. A type of -1 means every type, which matches the "all"
     * entry added to the type list.
     */
    private var filterTrend=0
    private var filtertype =-1


    override fun getTechnicalForm(stockId: String,symbol:String?,type:IndicatorTypeEnum) {
        // The period is always ALL, because the period filter is applied locally. CANDLE requests
        // all candle signals, and any other type requests all chart signals.
        model.getTechnicalForm(stockId,symbol,IndicatorPeriod.ALL,if(type ==IndicatorTypeEnum.CANDLE) SignalType.all_candles else SignalType.all_charts)
    }

    override fun getTechnicalFormSuccess(list: List<PeriodDataBean>) {
        cache=list
        view?.p2vHideLoading()
        filterData()
    }

    override fun getTechnicalFormFail(isServerError: Boolean, msg: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(msg)
        view?.showError(isServerError,msg)

    }

    override fun getTypeList(stockId: String?,signal :IndicatorTypeEnum) {
        model.getTypeList(stockId,signal)
    }

    override fun getTypeListCallback(list: List<Int>) {
        val types=list.map { FormType(it, SignalType.getName(it)) }.toMutableList()
        // The entry is placed at index 0 so that "all" appears first, and its code -1 matches the
        // default filtertype.
        types.add(0, FormType(-1, BLResUtils.getString(R.string.vip_table_all_form)))
        view?.showTypeList(types)
    }

    override fun filterData(period: Int, trend: Int, type: Int) {
       filterPeriod=period
        filterTrend=trend
        filtertype=type
        filterData()
    }

    private fun filterData(){
        // With ALL, the data of every period is merged. Otherwise the first bean whose period
        // string equals filterPeriod is used, and if none matches the list is empty.
        val list = if(filterPeriod==IndicatorPeriod.ALL) cache.mapReduceList { it.data }
                else cache.firstOrNull { it.period== filterPeriod.toString() }?.data
                ?:mutableListOf()
        // Type and trend are compared as strings. For example, filtertype 5 keeps only entries
        // whose type is "5".
        var result= if(filtertype==-1) list else list.filter { it.type==filtertype.toString() }
        result= if(filterTrend==0) result else result.filter { it.signal==filterTrend.toString() }
        // Entries without a start time first, then newest start time first, then larger period first
        (result as MutableList<MorphologyBean>).sortWith { o1, o2 ->
            if (o1 === o2) return@sortWith 0
            try{
                if(o1?.data?.kData?.startTime.isNullOrEmpty()) {
                    if (o2?.data?.kData?.startTime.isNullOrEmpty()) 0 else -1
                }
                else if (o2?.data?.kData?.startTime.isNullOrEmpty()) 1
                else{
                    // The last startTime element is compared after the model has reversed the
                    // arrays. For example, if o1's last value is 1700 and o2's is 1600, the
                    // comparator returns -1, so o1 comes first.
                    val dealdate1 = o1?.data?.kData?.startTime?.last() ?: 0
                    val dealdate2 = o2?.data?.kData?.startTime?.last() ?:0
                    if (dealdate1 == dealdate2) {
                       // When the start times are equal, the larger period comes first. A null
                       // period counts as 0.
                       return@sortWith (o2?.periodAsInt() ?: 0).compareTo(o1?.periodAsInt() ?: 0)

                    } else if (dealdate1 >= dealdate2) -1 else 1
                }
            }catch (e :Exception){
                e.printStackTrace()
                // If the comparison throws, the two entries are treated as equal.
                return@sortWith 0
            }
        }
        view?.showTechnicalForm(result)
    }

}
