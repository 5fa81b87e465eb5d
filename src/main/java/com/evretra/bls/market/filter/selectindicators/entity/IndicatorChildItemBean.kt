/*
 * Indicator child rows implement this to report their IndicatorChildType.
 */
package com.evretra.bls.market.filter.selectindicators.entity

interface IndicatorChildItemBean {

    val itemType: @IndicatorChildType Int
}
