/*
 * Implements InvokeMethod to save to the album on PersonalHomeActivity. args[0] is turned into a
 * String path through Conversions.stringValue, and null is returned.
 */
package com.evretra.bls.chat.personal.home.view

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `PersonalHomeActivity$Invoke4876a3eb4a719530bb15f973d25cc4a1`: InvokeMethod{
    override fun invoke(target: Any, args: Array<Any>): Any? {
        val activity =target as PersonalHomeActivity
        val path=Conversions.stringValue(args[0])
       activity.`save2Album29$$d13be0ffc7836be06cebaad4f4bf554d$$AndroidAOP`(path)
        return null
    }

}
