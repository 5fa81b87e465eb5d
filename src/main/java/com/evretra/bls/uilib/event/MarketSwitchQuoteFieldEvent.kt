package com.evretra.bls.uilib.event

//市场切换字段
class MarketSwitchQuoteFieldEvent(val code:Int)
