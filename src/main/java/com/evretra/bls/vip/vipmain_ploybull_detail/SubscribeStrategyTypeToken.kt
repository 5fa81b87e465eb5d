package com.evretra.bls.vip.vipmain_ploybull_detail

import com.google.gson.reflect.TypeToken

/**
 * v2pSubscribeStrategy() 解析 ReturnModel.getBodyMessage() 所用的类型
 */
class SubscribeStrategyTypeToken: TypeToken<String>()
