/*
 * Converts the model's ForexBasicBean into the row lists the view renders, and relays error and
 * empty results unchanged. A successful load that has indicators also stores the country id and
 * name of its first indicator. v2pJumpToEconomicsCountryActivity reads that stored country, so the
 * jump does nothing until such a load has happened. The model is built with this presenter as its
 * callback target, so v2pInitData starts a round trip that ends in one of the m2p methods.
 */
package com.evretra.bls.market.detail.main.tab.forex

import com.evretra.bls.market.detail.main.v2.view.basic.Basic2ColumnsBean
import com.evretra.bls.market.detail.main.v2.view.basic.Basic3ColumnsBean
import com.evretra.bls.market.detail.main.v2.view.basic.Basic4ColumnsBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.PageJumpUtil

class ForexBasicPresenter(view: ForexBasicMVP.IView) : ImpBasePresenter2<ForexBasicMVP.IView>(view),ForexBasicMVP.IPresenter{
    /**
     * Set only from the first indicator in m2pGetDataSuccess and kept unchanged by later loads
     * that return no indicators.
     */
    private var countryId:Int? = null
    private var countryName:String? = null
    private val model = ForexBasicModel(this)
    override fun v2pInitData(symbol: String) {
        model.p2mGetData(symbol)
    }

    override fun v2pJumpToEconomicsCountryActivity() {
        val newCountryId = countryId
        if(newCountryId ==null) {
            return
        }
        val  newCountryName:String ?= countryName
        // A missing country name is replaced by the placeholder "- -" so the jump still happens
        // once an id is known.
        PageJumpUtil.startEconomicsCountry(1,newCountryId,newCountryName?:"- -")
    }

    override fun m2pGetDataSuccess(data: ForexBasicBean) {
        // 关键数据
        var indicatorList : List<ForexBasicIndicatorBean> = emptyList()
        if(data.indicatorModels.isNullOrEmpty().not()){
            indicatorList =data.indicatorModels as List<ForexBasicIndicatorBean>
            // At most five key indicators are shown: a list of eight becomes its first five, while
            // a list of three is left as it is.
            if(indicatorList.size > 5){
                indicatorList = indicatorList.take(5)
            }
            // The list was checked non-empty above, so first() has an element, and the screen's
            // country comes from the first indicator.
            countryId = indicatorList.first().countryId
            countryName = indicatorList.first().countryName
        }
        // 主权国评级
        var issuerRatingList : MutableList<Basic4ColumnsBean> = mutableListOf()
        // 货币政策
        var currencyPolicyList : MutableList<Basic2ColumnsBean> = mutableListOf()
        // 政策利率
        var policyRateList : MutableList<Basic3ColumnsBean> = mutableListOf()
        // 国债
        var nationalDebtList : MutableList<Basic3ColumnsBean> = mutableListOf()
        // 货币对价格
        var pairPriceList : MutableList<Basic2ColumnsBean> = mutableListOf()

        // When treasuryRateModel is null, all five section lists stay empty and are still passed
        // to the view.
        if(data.treasuryRateModel != null){
            // 主权国评级
            if(data.treasuryRateModel?.issuerRating.isNullOrEmpty().not()){
                data.treasuryRateModel?.issuerRating?.forEach {
                    // Each source bean is copied field by field into a generic column bean, and
                    // the argument order here fixes which field lands in which column.
                    issuerRatingList.add(Basic4ColumnsBean(it.overseasRating,it.shortValue,it.longValue,it.predictValue))
                }
            }
            // 货币政策
            if(data.treasuryRateModel?.currencyPolicy.isNullOrEmpty().not()){
                data.treasuryRateModel?.currencyPolicy?.forEach {
                    currencyPolicyList.add(Basic2ColumnsBean(it.name,it.value))
                }
            }
            // 政策利率
            if(data.treasuryRateModel?.policyRate.isNullOrEmpty().not()){
                data.treasuryRateModel?.policyRate?.forEach {
                    policyRateList.add(Basic3ColumnsBean(it.name,it.latest,it.previous))
                }
            }
            // 国债
            if(data.treasuryRateModel?.nationalDebt.isNullOrEmpty().not()){
                data.treasuryRateModel?.nationalDebt?.forEach {
                    nationalDebtList.add(Basic3ColumnsBean(it.name,it.yieldRate,it.rateChange))
                }
            }

            // 货币对价格
            if(data.treasuryRateModel?.pairPrice.isNullOrEmpty().not()){
                data.treasuryRateModel?.pairPrice?.forEach {
                    pairPriceList.add(Basic2ColumnsBean(it.name,it.latestPrice))
                }
            }

        }

        // When getView() returns null, the converted data is dropped without any error.
        getView()?.p2vShowData(indicatorList,issuerRatingList,currencyPolicyList,policyRateList,nationalDebtList,pairPriceList)
    }

    /**
     * Error and empty results are forwarded unchanged and are also dropped when there is no view.
     */
    override fun m2pGetDataError(isServerError: Boolean) {
        getView()?.p2vShowError(isServerError)
    }
    override fun m2pGetDataEmpty() {
        getView()?.p2vShowEmpty()
    }
}
