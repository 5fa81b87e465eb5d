/*
 * Source-retained marker whose two integer constants tell the people and position major-investor
 * types apart.
 */
package com.evretra.bls.market.cryptocurrency.bean

/**
 * 主流币-大户-类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MajorInvestorType {
    companion object {
        const val PEOPLE = 1
        const val POSITION = 2
    }
}
