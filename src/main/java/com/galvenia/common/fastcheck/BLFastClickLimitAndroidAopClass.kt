/*
 * Gives AndroidAOP a factory whose newInstance builds a new AndroidAopFastClickLimitCut on every
 * call.
 */
package com.galvenia.common.fastcheck

import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator

class `BLFastClickLimit$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<*> = AndroidAopFastClickLimitCut()
}
