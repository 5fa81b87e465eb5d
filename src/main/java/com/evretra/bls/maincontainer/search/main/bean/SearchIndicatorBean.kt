package com.evretra.bls.maincontainer.search.main.bean

import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean

/**
 * 搜索指标bean
 */
class SearchIndicatorBean (@SearchTabType val searchTabType:Int, name:String):IndicatorTypeBean(name) {
}
