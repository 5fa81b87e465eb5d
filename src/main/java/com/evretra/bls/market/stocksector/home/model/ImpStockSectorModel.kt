/*
 * Open, empty model that adds nothing beyond the base model contract.
 */
package com.evretra.bls.market.stocksector.home.model

import com.evretra.bls.market.stocksector.home.contract.StockSectorContract

open class ImpStockSectorModel : StockSectorContract.IModel
