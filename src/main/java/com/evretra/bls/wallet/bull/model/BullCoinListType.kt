/*
 * Runtime type-use annotation whose companion constants number the list item kinds.
 */
package com.evretra.bls.wallet.bull.model

/**
 * 包名: com.evretra.bls.wallet.bull.model
 * 类的作用： 列表条目类型
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class BullCoinListType {
    companion object {
        const val TYPE_TITLE = 0
        /**
         * Each BullCoinBean reports this value.
         */
        const val TYPE_DETAIL = 1
    }
}
