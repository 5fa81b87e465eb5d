package com.evretra.bls.market.detail.main.v2.bean

/**
 * 成份股的结构
 *
 * @param date 时间戳
 * @param year 股市选择
 * @param priceItem 股票对应的权重
 */
data class CompositionItemBean(
    /*时间撮*/
    val date:Long = 0,
    val year :String,	//所属股市
    val currency :String,	//币种
    val priceItem :List<PriceItemItem>,	//股票权重
) {

    /**
     * Pads with 0f up to maxSize, and a longer list is returned without trimming. For example, 3
     * prices with maxSize 5 gives 5 entries.
     */
    fun getPriceItemArr (maxSize : Int ) :List<Float> {
        val tmp = priceItem.map { it.priceAsFloat }.toMutableList()
        if (tmp.size < maxSize) {
            // 把后面空的填充
            for (i in 0..<(maxSize - tmp.size) ) {
                tmp.add(0f)
            }
        }
        return tmp
    }
}
