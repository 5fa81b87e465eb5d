package com.evretra.bls.uilib.event

//当前Act哪个Tab
class CalendarPageTabEvent(val type:Int,val mainType:String)
