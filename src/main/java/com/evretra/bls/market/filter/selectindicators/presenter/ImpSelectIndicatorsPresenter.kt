/*
 * Mediates between a stock-screening indicator view and its model: it loads indicator field trees
 * for the current type and market, caches them, and applies any preset selection. It keeps the
 * user's choices as isSetting flags on the cached values and turns them into count queries,
 * selection lists and saved filters. The view calls the v2p methods, and the model answers through
 * the m2p callbacks. The cache is keyed by curType and curMarketId, so every read depends on both.
 * v2pSetPreSelectIndicator must run before a field list loads for its preset to be applied, and
 * the preset is used once and then dropped.
 */
package com.evretra.bls.market.filter.selectindicators.presenter

import android.text.TextUtils
import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildItemBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildTitleBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectInfo
import com.evretra.bls.market.filter.selectindicators.entity.PreSelectIndicatorBean
import com.evretra.bls.market.filter.selectindicators.entity.SearchResultBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.market.filter.selectindicators.interfaces.ISelectIndicatorsPresenter
import com.evretra.bls.market.filter.selectindicators.interfaces.ISelectIndicatorsView
import com.evretra.bls.market.filter.selectindicators.model.ImpSelectIndicatorsMode
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.market.filter.selectstock.model.AddSizerSuccessEvent
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils

class ImpSelectIndicatorsPresenter(private val view: ISelectIndicatorsView) : ImpBasePresenter(view), ISelectIndicatorsPresenter {
    /**
     * The model is given this presenter so that it can deliver results back through the m2p
     * callbacks.
     */
    private var model: ImpSelectIndicatorsMode = ImpSelectIndicatorsMode(this)
    /**
     * Overwritten by v2pInitMarketId, by a region choice in v2pUpdateChildShow and by
     * getParentCode when a field list loads.
     */
    private var curMarketId = "106"
    /**
     * A value of 1 requests the common field list and any other value the major one. The success
     * callbacks drop responses that belong to the other kind.
     */
    private var curType = 1
    /**
     * The cached lists are changed in place (isSetting, values, allValues), so selections persist
     * per "type===market" key until they are cleared.
     */
    private var cache: MutableMap<String, List<StockIndicatorParentBean>> = mutableMapOf()
    /**
     * Maps an indicator property to its preset options, each grouped by optionId.
     */
    private val preSelectIndicator = mutableMapOf<Int, PreSelectIndicatorBean>()

    /**
     * Rebuilds the preset from a JSON list of ValueX, grouped first by property and then by
     * optionId. For example, entries (5,A), (5,A) and (5,B) give one bean for property 5 with
     * option A holding two ValueX and option B holding one. The !! throws if parsing returns null.
     */
    override fun v2pSetPreSelectIndicator(preSelectInfo: String) {
        preSelectIndicator.clear()
        val values = BLJsonUtils.fromJsonToList(preSelectInfo, StockIndicatorChildBean.ValueX::class.java)!!
        if (values.isNotEmpty()) {
            values.forEach {
                if(preSelectIndicator.containsKey(it.property)) {
                    val item = preSelectIndicator[it.property]!!
                    // -1 means the option is not yet grouped, whether the list is empty or nothing
                    // matches, so a new PreSelectValue is created for it.
                    val valueIndex:Int = if(item.values.isEmpty()) {
                        -1
                    } else {
                        item.values.indexOfFirst { preSelectValue ->
                            preSelectValue.optionId == it.optionId
                        }
                    }
                    if(valueIndex == -1) {
                        preSelectIndicator[it.property]!!.values.add(
                            PreSelectIndicatorBean.PreSelectValue(it.optionId).run {
                               this.valueList.add(it)
                               this
                            }
                        )
                    } else {
                        preSelectIndicator[it.property]!!.values[valueIndex].valueList.add(it)
                    }
                } else {
                    preSelectIndicator[it.property] = PreSelectIndicatorBean(it.property).run {
                        this.values.add(PreSelectIndicatorBean.PreSelectValue(it.optionId).run {
                            this.valueList.add(it)
                            this
                        })
                       this
                    }
                }
            }
        }
    }

    override fun v2pInitMarketId(marketId: String) {
        curMarketId = marketId
    }

    override fun v2pGetMarketId(): String = curMarketId

    /**
     * A non-empty cached list is returned straight away without running setDefaultPosition again.
     * A missing or empty entry triggers a model fetch.
     */
    override fun v2pGetSizerField(type: Int) {
        curType = type
        //获取缓存
        if (!cache[getCacheKey()].isNullOrEmpty()) {
            if (type == 1) {
                view.p2vGetCommonSizerFieldSuccess(cache[getCacheKey()]!!)
            } else {
                view.p2vGetMajorSizerFieldSuccess(cache[getCacheKey()]!!)
            }
        } else {
            model.p2mGetSizerField(curType, curMarketId)
        }
    }

    /**
     * The response is cached before setDefaultPosition runs, because that method reads the list
     * back through getCacheKey.
     */
    override fun m2pGetCommonSizerFieldSuccess(dates: List<StockIndicatorParentBean>) {
        if (curType != 1) return
        updateValueType(dates)
        cache[getCacheKey()] = dates
        //更新预设值
        setDefaultPosition()
        view.p2vGetCommonSizerFieldSuccess(dates)
    }

    /**
     * Copies each Value's valueType onto all of its ValueX entries, so that the payloads built
     * from valueList carry the type.
     */
    private fun updateValueType(dates: List<StockIndicatorParentBean>) {
        /**
         * 给内部value赋valueType
         */
        dates.forEach {
            it.secondLevels.forEach { child ->
                child.values.forEach {value->
                    value.valueList.forEach {valueX ->
                        valueX.valueType = value.valueType
                    }
                }
            }
        }
    }

    /**
     * Selects the region first, which can change curMarketId and therefore the cache key. It then
     * marks preset options on non-region children and, for value types 2 through 7, replaces their
     * valueList with the preset ValueX entries.
     */
    private fun setDefaultPosition() {
        val parentCode = getParentCode()
        if(parentCode.isNotEmpty()) {
            updateExchange(parentCode)
        }
        val dates = cache[getCacheKey()]
        // The preset is applied only when both the preset and the loaded list are non-empty.
        // Otherwise it is kept for a later load.
        if (preSelectIndicator.isNotEmpty() && !dates.isNullOrEmpty()) {
            dates.forEach {
                if (it.secondLevels.isNotEmpty()) {
                    it.secondLevels.forEach outside@{ child ->
                        if (child.property != TYPE_REGION && preSelectIndicator.containsKey(child.property)) {
                            val indicator = preSelectIndicator[child.property]
                            if(indicator == null) {
                                // Acts as a continue to the next child.
                                return@outside
                            }
                            if (child.values.isNotEmpty()) {
                                child.values.forEach { value->
                                    if(indicator.values.isNotEmpty()) {
                                        val index = indicator.values.indexOfFirst {
                                            it.optionId == value.optionId
                                        }
                                        if(index != -1) {
                                            value.isSetting = true
                                            if(value.valueType == 2 || value.valueType == 3 || value.valueType == 4 || value.valueType == 5 || value.valueType == 6 || value.valueType == 7) {
                                                 value.valueList.clear()
                                                 value.valueList.addAll(indicator.values[index].valueList)
                                                 // Both branches only move on to the next value, so
                                                 // every value whose optionId is preset gets marked,
                                                 // not just the first.
                                                 return@forEach
                                            } else {
                                                return@forEach
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Clearing here makes the preset apply to only one loaded list.
            preSelectIndicator.clear()
        }
    }

    /**
     * 按父级代码更新交易所和行业的可选项
     */
    private fun updateExchange(parentCode:String) {
        // Exchange and industry children keep their full option set in allValues, while values
        // holds only the options whose parentCode equals the region code.
        val dates = cache[getCacheKey()]
        if (!dates.isNullOrEmpty()) {
            dates.forEach {
                if(it.secondLevels.isNotEmpty()) {
                   it.secondLevels.forEach forEachLevel@{ child ->
                       if(child.property != TYPE_EXCHANGE && child.property != TYPE_INDUSTRY) {
                            return@forEachLevel
                       }
                       //未初始化
                       if(child.allValues.isEmpty()) {
                           child.allValues.addAll(child.values)
                           child.values.clear()
                           child.allValues.forEach { value->
                               if(value.parentCode==parentCode) {
                                   child.values.add(value)
                               }
                           }
                       } else {
                           // Only the first visible value is checked. When it already matches, the
                           // return leaves the whole function, so no later child is looked at.
                           if(child.values.isNotEmpty() && child.values[0].parentCode == parentCode) {
                               return
                           } else {
                               // Switching region drops the old selections and clears isSetting on
                               // the newly shown options.
                               child.values.forEach {
                                   it.isSetting = false
                               }
                               child.values.clear()
                               child.allValues.forEach { value->
                                   if(value.parentCode==parentCode) {
                                       value.isSetting = false
                                       child.values.add(value)
                                   }
                               }
                           }
                       }
                   }
                }
            }
        }
    }

    /**
     * Finds the region child and picks the value whose code equals curMarketId, or index 0 when
     * none matches. For example, codes [X, 106, Y] with market 106 give index 1. It marks that
     * value as selected, adopts its code as curMarketId, and returns "" when there is no region
     * child or it has no values.
     */
    private fun getParentCode():String {
        val dates = cache[getCacheKey()]
        if (dates.isNullOrEmpty()) {
            return ""
        }
        dates.forEach {
            if (it.secondLevels.isNotEmpty()) {
                it.secondLevels.forEach { child ->
                    if (child.property == TYPE_REGION) {
                        if(child.values.isNotEmpty()) {
                            var selectIndex = 0
                            for (index in child.values.indices) {
                                if(child.values[index].code == curMarketId) {
                                    selectIndex = index
                                    break
                                }
                            }
                            //默认选中与当前市场对应的地区
                            child.values[selectIndex].isSetting = true
                            curMarketId = child.values[selectIndex].code
                            // The key may have just changed, so the same list is stored under the
                            // new market key. Later reads in setDefaultPosition depend on this.
                            cache[getCacheKey()] = dates
                            return curMarketId
                        }
                    }
                }
            }
        }
        return ""
    }

    override fun m2pGetMajorSizerFieldSuccess(dates: List<StockIndicatorParentBean>) {
        // Ignores the response if the common type is current.
        if (curType == 1) return
        updateValueType(dates)
        cache[getCacheKey()] = dates
        //更新预设值
        setDefaultPosition()
        view.p2vGetMajorSizerFieldSuccess(dates)
    }

    /**
     * The message is shown for the current type only. The error state appears only when nothing is
     * cached, so a list that is already shown stays visible.
     */
    override fun m2pGetSizerFieldFail(type: Int, msg: String, isServerError: Boolean) {
        if (type == curType) {
            view.p2vShowMessage(msg)
            if (cache[getCacheKey()].isNullOrEmpty()) {
                view.p2vShowError(isServerError)
            }
        }
    }

    /**
     * Flattens the tree into each parent's title item followed by its children. The position
     * methods below index into this flat list.
     */
    override fun v2pBuildChildDates(beans: List<StockIndicatorParentBean>) {
        val childDates = mutableListOf<IndicatorChildItemBean>()
        beans.forEach {
            childDates.add(IndicatorChildTitleBean(it.name))
            childDates.addAll(it.secondLevels)
        }
        view.p2vShowChildList(childDates)
    }

    /**
     * Finds the (index+1)-th title item. For example, items [T, c, c, T, c] with index 1 give
     * position 3.
     */
    override fun v2pGetChildPosition(index: Int, dates: List<IndicatorChildItemBean>) {
        var position = -1
        var titleCount = 0
        for (it in dates.indices) {
            //标题项
            if (dates[it].itemType == 0) {
                titleCount++
                if (titleCount == index + 1) {
                    position = it
                    break
                }
            }
        }
        if (position != -1) {
            view.p2vScrollChildToPosition(position)
        }
    }

    override fun v2pCalculateParentPosition(bean: SearchResultBean, dates: List<StockIndicatorParentBean>) {
        // Parents are matched by display name, and the first match wins.
        val parentPosition = dates.indexOfFirst {
            it.name == bean.parentStr
        }
        if (parentPosition != -1) {
            view.p2vSelectParentPosition(parentPosition)
        }
    }

    override fun v2pCalculateChildPosition(bean: SearchResultBean, dates: List<IndicatorChildItemBean>) {
        val childPosition = dates.indexOfFirst {
            //指标项
            if(it.itemType == 1) {
               // Items of type 1 are cast to StockIndicatorChildBean and matched on property
               // against childId.
               return@indexOfFirst (it as StockIndicatorChildBean).property == bean.childId
            }
            false
        }
        if (childPosition != -1) {
            view.p2vScrollChildToPosition(childPosition)
        }
    }

    /**
     * Industry and rise/fall range fields get their own dialogs. Every other field picks a dialog
     * from how many of its values have each valueType.
     */
    override fun v2pShowSettingDialog(bean: StockIndicatorChildBean) {
        if(bean.property == TYPE_INDUSTRY) {
            view.p2vShowIndustry(bean)
            return
        } else if(bean.property == TYPE_RISE_AND_FALL_RANGE) {
            view.p2vShowRiseAndFallRangeDialog(bean)
            return
        }
        if (bean.values.isNotEmpty()) {
            // The counts are indexed by valueType, so a valueType outside 0 to 99 throws.
            val valueTypes = IntArray(100)
            bean.values.forEach {
                valueTypes[it.valueType] += 1
            }
            // All type 0 means a fixed choice, shown as multi-select or single-select according to
            // multipleChoice.
            if (valueTypes[0] == bean.values.size) {
                if (bean.multipleChoice) {
                    view.p2vShowFixedSingleMoreDialog(bean)
                } else {
                    view.p2vShowFixedSingleOneDialog(bean)
                }
            } else if (valueTypes[0] == bean.values.size - 1 && valueTypes[2] == 1) {
                view.p2vShowSingleAndEditDialog(bean)
            } else if (valueTypes[1] == bean.values.size || (valueTypes[1] == bean.values.size - 1 && valueTypes[2] == 1)) {//区间类型
                view.p2vShowDoubleAndEditDialog(bean)
            } else if ((valueTypes[0] + valueTypes[3] + valueTypes[5] + valueTypes[6] + valueTypes[7] == bean.values.size)) {//单选
                view.p2vShowSingleAndCustom(bean)
            } else if ((valueTypes[1] + valueTypes[3] + valueTypes[5] + valueTypes[6] == bean.values.size)) {//双选
                view.p2vShowDoubleAndCustom(bean)
            }
        }
    }

    override fun v2pUpdateChildShow(bean: StockIndicatorChildBean) {
        //地区变化时重新获取指标字段
        if (bean.property == TYPE_REGION) {
            var code = ""
            if (bean.values.isNotEmpty()) {
                for (it in bean.values.indices) {
                    if (bean.values[it].isSetting) {
                        code = bean.values[it].code
                        break
                    }
                }
            }
            if (!TextUtils.isEmpty(code) && code != curMarketId) {
                // The market is updated before the fetch, so the cache key and the response
                // storage use the new region.
                curMarketId = code
                model.p2mGetSizerField(curType, code)
            }
        }
    }

    /**
     * The count is the number of selected values, not the number of ValueX entries. The query
     * sends the current market and every selected value's ValueX list, region included, as JSON.
     */
    override fun v2pUpdateSelectIndicator() {
        val parentDates = cache[getCacheKey()]
        val valueList = mutableListOf<StockIndicatorChildBean.ValueX>()
        var count = 0
        if (!parentDates.isNullOrEmpty()) {
            parentDates.forEach {
                for (child in it.secondLevels) {
                    if (child.values.isNotEmpty()) {
                        child.values.forEach { value ->
                            if (value.isSetting) {
                                count++
                                valueList.addAll(value.valueList)
                            }
                        }
                    }
                }
            }
        }
        //更新界面
        view.p2vUpdateSelectCount(count)
        //查询数量
        val indicatorSelectInfo = IndicatorSelectInfo(curMarketId, valueList)
        val info = BLJsonUtils.toJson(indicatorSelectInfo)
        model.p2mGetStockCount(info!!)
    }

    override fun m2pGetStockCount(totalCount: Int) {
        view.p2vUpdateResultCount(totalCount)
    }

    /**
     * Builds one entry for each selected value, region values included, because no property is
     * skipped here.
     */
    override fun v2pBuildSelectIndicator(): List<IndicatorSelectBean> {
        val selectIndicatorDates = mutableListOf<IndicatorSelectBean>()
        val dates = cache[getCacheKey()]
        if (!dates.isNullOrEmpty()) {
            dates.forEach {
                if (it.secondLevels.isNotEmpty()) {
                    it.secondLevels.forEach forEachLevel@{ child ->
                        if(child.values.isNotEmpty()) {
                            child.values.forEach { value ->
                                if(value.isSetting) {
                                   selectIndicatorDates.add(IndicatorSelectBean(child.property, child.name, value.optionId, value.indicationName))
                                }
                            }
                        }
                    }
                }
            }
        }
        return selectIndicatorDates
    }

    /**
     * Resets every value except those of the region child, so the chosen market survives a clear.
     */
    override fun v2pClearSelectIndicator() {
        val dates = cache[getCacheKey()]
        if (!dates.isNullOrEmpty()) {
            dates.forEach {
                if (it.secondLevels.isNotEmpty()) {
                    it.secondLevels.forEach { child ->
                        if(child.property != TYPE_REGION) {
                            if(child.values.isNotEmpty()) {
                                child.values.forEach { value ->
                                    value.resetValue()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The return exits the method after the first value that matches property and optionId, so at
     * most one value is reset.
     */
    override fun v2pDeleteIndicator(bean: IndicatorSelectBean) {
        val dates = cache[getCacheKey()]
        if (!dates.isNullOrEmpty()) {
            dates.forEach {
                if(it.secondLevels.isNotEmpty()) {
                    it.secondLevels.forEach { child ->
                        if(child.property != TYPE_REGION) {
                            if(child.values.isNotEmpty()) {
                                child.values.forEach { value ->
                                    if(child.property == bean.property && value.optionId == bean.optionId) {
                                        value.resetValue()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gathers the same ValueX entries as v2pUpdateSelectIndicator, without counting or querying.
     */
    override fun v2pBuildSelectIndicatorInfo(): List<StockIndicatorChildBean.ValueX> {
        val dates = cache[getCacheKey()]
        val infoDates = mutableListOf<StockIndicatorChildBean.ValueX>()
        if (!dates.isNullOrEmpty()) {
            dates.forEach {
                if (it.secondLevels.isNotEmpty()) {
                    for(child in it.secondLevels) {
                        if(child.values.isNotEmpty()) {
                            for(value in child.values) {
                                if(value.isSetting) {
                                    infoDates.addAll(value.valueList)
                                }
                            }
                        }
                    }
                }
            }
        }
        return infoDates
    }

    /**
     * Replaces the visible values of every industry child with the given beans and leaves
     * allValues unchanged.
     */
    override fun v2pUpdateIndustry(beans: List<StockIndicatorChildBean.Value>) {
        val dates = cache[getCacheKey()]
        if(!dates.isNullOrEmpty()) {
            dates.forEach {
                if(it.secondLevels.isNotEmpty()) {
                    for(child in it.secondLevels) {
                        if(child.property == TYPE_INDUSTRY) {
                            child.values.clear()
                            child.values.addAll(beans)
                        }
                    }
                }
            }
        }
    }

    override fun v2pSaveFilter(filterId: String, filterName: String, type: Int, selectIndicatorInfo: List<StockIndicatorChildBean.ValueX>) {
        // The filter is tied to the market that is current at save time.
        val info = AddSizerInfo(type, filterName, selectIndicatorInfo, curMarketId, filterId)
        model.p2mSaveFilter(info)
    }

    override fun m2pSaveFilterSuccess(bean: FilerStockBean) {
        // Success is reported as an event and not through this presenter's view.
        EventBusUtil.post(AddSizerSuccessEvent(false, bean))
    }

    override fun m2pSaveFilterFail(msg: String) {
        view.p2vShowMessage(msg)
    }

    /**
     * Returns the ordinal of the first title item at or after position first. For example, with
     * titles at 0, 4 and 9 and first = 5, the title at 9 returns 2. It returns -1 when no such
     * title exists.
     */
    override fun v2pGetFirstTitle(first: Int, last: Int, dates: List<IndicatorChildItemBean>): Int {
        var parentPosition = -1
        for (it in dates.indices) {
            //标题项
            if (dates[it].itemType == 0) {
                parentPosition++
                if (it >= first) {
                    return parentPosition
                }
                if (it > last) {
                    return -1
                }
            }
        }
        return -1
    }

    /**
     * Returns the cached list itself, so callers share its mutable state. The empty fallback list
     * is not stored in the cache.
     */
    override fun v2pGetDates(): List<StockIndicatorParentBean> {
        return if(cache.containsKey(getCacheKey())) {
            cache[getCacheKey()]!!
        } else {
            mutableListOf()
        }
    }

    /**
     * For example, type 1 and market 106 give "1===106".
     */
    private fun getCacheKey() = "${curType}===$curMarketId"

    /**
     * Indicator property codes that are compared against child.property.
     */
    companion object {
        private const val TYPE_RISE_AND_FALL_RANGE = 39 //涨跌幅范围
        private const val TYPE_INDUSTRY = 4 //行业
        const val TYPE_REGION = 3//地区
        private const val TYPE_EXCHANGE = 6 //交易所
    }
}
