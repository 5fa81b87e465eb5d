/*
 * Runs a CheckLogin-annotated method only when the user is logged in, and otherwise opens the
 * login page instead.
 */
package com.evretra.bls.uilib.aop

import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut

/**
 * 登录拦截
 */

class AndroidAopLoginInterceptCut : BasePointCut<CheckLogin> {

    override fun invoke(joinPoint: ProceedJoinPoint, anno: CheckLogin): Any? {
        if (LoginUtil.isLogin()) {
            return joinPoint.proceed()
        } else {
            // The original method body is skipped, and null is returned in its place.
            PageJumpUtil.startLogin(anno.actionTag)
            return null
        }
    }
}
