/*
 * Integer codes zero through five for currency list categories; the annotation is kept only in
 * source.
 */
package com.evretra.bls.market.cryptocurrency.bean

@Retention(AnnotationRetention.SOURCE)
annotation class CurrencyType {
    companion object {
        const val POSSIBILITY = 0
        const val ALL = 1
        const val NEW = 2
        const val VALUE = 3
        const val UP = 4
        const val DOWN = 5


    }
}
