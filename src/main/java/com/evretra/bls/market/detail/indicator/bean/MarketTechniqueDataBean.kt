/*
 * Carries a type tag with a JSON string and parses that string into the first MarketTechniqueBean
 * of its list.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.galvenia.common.json.BLJsonUtils

data class MarketTechniqueDataBean(
        val type: String,
        /**
        data：具体的数据
         */
        val data: String
) {

    /**
     * Parses again on every read and gives null if the list is null or empty or parsing throws.
     */
    val marketTechniqueBean: MarketTechniqueBean? get() {
        var marketTechniqueBean: MarketTechniqueBean? = null
        try {
            val list = BLJsonUtils.fromJsonToList(data, MarketTechniqueBean::class.java)
            if (list?.isNotEmpty() == true) {
                marketTechniqueBean = list.first()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return marketTechniqueBean
    }


}
