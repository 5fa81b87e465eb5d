/*
 * Carries index, size, a status list and a sort field as one serializable broker query.
 */
package com.evretra.bls.market.account.broker.bean

import java.io.Serializable

class BrokerQueryParam(val index: Int, val size: Int, val status: List<Long>, val sortField: Int) :Serializable
