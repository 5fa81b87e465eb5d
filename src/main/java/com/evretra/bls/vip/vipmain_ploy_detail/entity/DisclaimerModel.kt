package com.evretra.bls.vip.vipmain_ploy_detail.entity

/**
 * The disclaimer row at the end of a strategy detail list; DisclaimerBinder draws it.
 */
class DisclaimerModel(val disclaimer: String)
