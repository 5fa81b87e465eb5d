/*
 * EventBus message carrying one edited filter row, which CalendarFilterDialog matches by id.
 */
package com.evretra.bls.news.calendartab.filterdetail

import com.evretra.bls.news.calendarhome.entity.FilterInfo

data class EventFilterResult(val data: FilterInfo)
