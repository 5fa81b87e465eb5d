/*
 * Composition breakdowns of one stock, as mutable lists of items split by business, region,
 * industry and product.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class MainCompositionBean(
    val business: MutableList<CompositionItem>,
    val stockId: String,
    val region: MutableList<CompositionItem>,
    // 按地区占比
    val industry: MutableList<CompositionItem>,
    val product: MutableList<CompositionItem>,
    //  按产品占比
)
