package com.evretra.bls.uilib.event

//牛人榜列表筛选
class NiuRankListFilterEvent(val receiverStr:String)
