/*
 * Gives the android_aop library a creator for this pointcut. Each newInstance call builds a fresh
 * AndroidAopRequestPermissionCut.
 */
package com.galvenia.common.permission

import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator

class `RequestPermission$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<*> {
        return AndroidAopRequestPermissionCut()
    }
}
