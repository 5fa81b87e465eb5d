package com.evretra.bls.vip.vipmain_ploybull_detail

import com.google.gson.reflect.TypeToken

/**
 * v2pUnsubscribeStrategy() 的 ReturnModel.getBodyMessage() 类型
 */
class UnsubscribeStrategyTypeToken: TypeToken<String>()
