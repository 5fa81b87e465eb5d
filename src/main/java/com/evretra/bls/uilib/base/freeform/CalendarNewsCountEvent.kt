package com.evretra.bls.uilib.base.freeform

//日历数量
class CalendarNewsCountEvent
