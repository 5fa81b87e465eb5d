/*
 * Defines the author type codes 0 to 3 as constants inside an annotation.
 */
package com.evretra.bls.uilib.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Kept in source only, so it cannot be read at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AuthorType {
    companion object {
        const val ALL = 0
        const val FINANCIAL_EDITOR = 1
        const val ANALYST = 2
        const val ORG = 3
    }
}
