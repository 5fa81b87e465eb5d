/*
 * Request body listing the stock ids to add in one call.
 */
package com.evretra.bls.market.filter.selectstock.model

data class AddStocksInfo(val stockIdList:List<String>)
