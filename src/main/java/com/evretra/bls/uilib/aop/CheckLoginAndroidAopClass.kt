/*
 * Creator the AOP framework uses to get the CheckLogin pointcut; each newInstance call builds a
 * new AndroidAopLoginInterceptCut.
 */
package com.evretra.bls.uilib.aop

import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator

class `CheckLogin$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<*> {
        return AndroidAopLoginInterceptCut()
    }
}
