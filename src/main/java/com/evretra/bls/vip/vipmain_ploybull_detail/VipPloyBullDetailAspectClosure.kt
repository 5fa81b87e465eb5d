/*
 * Runs the activity's woven vShowAskListFragment body when an AspectJ around advice proceeds,
 * using the activity and join point captured at construction.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 切面环绕闭包：执行被织入的 vShowAskListFragment 原方法体
 */
class VipPloyBullDetailAspectClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // state holds the activity at index 0 and the join point at index 1; the args passed to
        // run are ignored, and null is returned because the body yields nothing.
        val activity = state[0] as VipPloyBullDetailActivity
        val joinPoint = state[1] as JoinPoint
        VipPloyBullDetailActivity.vShowAskListFragment_aroundBody0(activity, joinPoint)
        return null
    }
}
