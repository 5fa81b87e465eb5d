/*
 * Holds one calendar release's actual, consensus, previous and revised values, time and star.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

data class CalenderDetailModel (

	//发布数据
	var  actual:String?,
	var  calendarId:String?,
	var  consensus:String?,
	var  previous:String?,
	var  releasedDate:Long?,
	var  revised:String?,
	var  star:Int?,
	var  title:String?,
)
