/*
 * An open, empty model that implements the mock trading Model contract, so subclasses can extend
 * it.
 */
package com.evretra.bls.market.marketmocktrading.base.model

import com.evretra.bls.market.marketmocktrading.base.contract.BaseMockTradingContract

open class ImpBaseMockTradingModel: BaseMockTradingContract.Model {
}
