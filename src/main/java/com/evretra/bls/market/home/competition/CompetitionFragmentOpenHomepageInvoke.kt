/*
 * Invokes the openHomepage body on a CompetitionFragment, passing it the first parameter converted
 * to a String.
 */
package com.evretra.bls.market.home.competition

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP 切面放行后执行 openHomepage 的原方法体
 */
class CompetitionFragmentOpenHomepageInvoke : InvokeMethod {
    /**
     * params must hold at least one element, or reading params[0] throws.
     */
    override fun invoke(target: Any, params: Array<Any>): Any? {
        (target as CompetitionFragment).`openHomepage$$bfb9cf37d827ce23640e7cbe540a7690$$AndroidAOP`(
            Conversions.stringValue(params[0])
        )
        return null
    }
}
