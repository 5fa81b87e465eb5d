package com.evretra.bls.uilib.event

//模拟交易关闭
data class MockTradeCloseEvent(val data:Any)
