package com.evretra.bls.uilib.ad.bean

/**
  "type": 1,
  "times": 2,
  "dayLen": 2
 * */
data class Limit(
    val times: Int = 0,
    val dayLen: Int = 0,
    val type: Int = 0,
)
