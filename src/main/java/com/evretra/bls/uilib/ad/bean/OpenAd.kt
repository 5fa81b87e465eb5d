package com.evretra.bls.uilib.ad.bean

/**
  "dispSec": 1,
  "covers": []
 * */
data class OpenAd(
    val dispSec: Int = 0,
    val covers: List<CoversItem>?,
)
