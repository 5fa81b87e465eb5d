/*
 * Int constants for the four composition categories; the source-retained @IntDef lets lint check
 * that only these values are passed where the annotation is used.
 */
package com.evretra.bls.market.detail.main.v2.view.colunm

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

//0业务 1产品 2行业 3区域
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CompositionType.BUSINESS,
    CompositionType.PRODUCT,
    CompositionType.INDUSTRY,
    CompositionType.REGION
)
annotation class CompositionType {
    companion object {
        const val BUSINESS = 0
        const val PRODUCT = 1
        const val INDUSTRY = 2
        const val REGION = 3;
    }
}
