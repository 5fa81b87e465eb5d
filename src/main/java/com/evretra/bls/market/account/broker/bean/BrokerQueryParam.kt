package com.evretra.bls.market.account.broker.bean

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable too.
 */
class BrokerQueryParam(val pageIndex: Int, val pageSize: Int, val hideBrokerIds: List<Long>, val filterRule: Int) :Serializable
