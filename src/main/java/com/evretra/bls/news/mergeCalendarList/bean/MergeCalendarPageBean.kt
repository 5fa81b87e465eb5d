/*
 * Groups a calendar page's result: country categories, economics attributes, economics categories
 * and merged entries, each a nullable, reassignable list that readers must null-check.
 */
package com.evretra.bls.news.mergeCalendarList.bean

import com.evretra.bls.news.entity.EconomicsAttributeModel
import com.evretra.bls.news.entity.EconomicsCategoryModel

data class MergeCalendarPageBean(
		var calendarCountryCategoryModelList: List<CalendarCountryCategoryModel>?,
		var economicsAttributeModelList: List<EconomicsAttributeModel>?,
		var economicsCategoryModelList: List<EconomicsCategoryModel>?,
		var mergeList: List<MergeListBean>?
)
