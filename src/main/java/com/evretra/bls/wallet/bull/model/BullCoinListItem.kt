package com.evretra.bls.wallet.bull.model

/**
 * 包名: com.evretra.bls.wallet.bull.model
 * 类的作用： **定义多类型列表
 */

interface BullCoinListItem {
    /**
     * Tells item kinds apart in a mixed list; implementations return a BullCoinListType constant.
     */
    val listItemType: Int
}
