/*
 * Runs the addAccount body on a CompetitionFragment target through InvokeMethod and ignores
 * params.
 */
package com.evretra.bls.market.home.competition

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP 切面放行后执行 addAccount 的原方法体
 */
class CompetitionFragmentAddAccountInvoke : InvokeMethod {
    override fun invoke(target: Any, params: Array<Any>): Any? {
        (target as CompetitionFragment).`addAccount$$362cc0f0c4fd88fadf8e9f998b58ba18$$AndroidAOP`()
        // Null is returned because the called method yields nothing.
        return null
    }
}
