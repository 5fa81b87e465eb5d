/*
 * Carries the content of a calendar unscramble dialog: the event details, country, source and text
 * fields, the publish time and the per-symbol UpDown rows.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

data class DialogCalendarUnscrambleBean  (

	var  calenderDetailModel:CalenderDetailModel?,
	var  country:String?,
	var  countryImg:String?,
	var  dataImpact:String?,
	var  dateName:String?,
	var  frequency:String?,
	var  id:Int?,
	var  institutions:String?,
	var  paraphrase:String?,
	var  publicTime:Long?,
	var  title:String?,
	var  unit:String?,
	var  unscrambleId:String?,
	var  upDowns:List<UpDown>?
)
