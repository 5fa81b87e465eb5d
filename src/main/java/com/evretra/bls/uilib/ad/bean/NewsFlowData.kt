package com.evretra.bls.uilib.ad.bean

/**
  "content" : "11",
  "frequency" : 1000,
  "minGap" : 0
 * */
data class NewsFlowData(
    val content: String = "",
    val frequency: Int = 0,
    val minGap: Int = 0,
)
