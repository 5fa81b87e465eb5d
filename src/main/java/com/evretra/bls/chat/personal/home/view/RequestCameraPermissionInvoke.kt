/*
 * Implements InvokeMethod so the library can call PersonalHomeActivity's camera permission
 * request. It ignores args and returns null.
 */
package com.evretra.bls.chat.personal.home.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `PersonalHomeActivity$Invoke99321aee9d41ff47ba9e21a90c1ba50e`: InvokeMethod{
    override fun invoke(target: Any, args: Array<Any>): Any? {
        val activity =target as PersonalHomeActivity
        activity.`requestCameraPermission$$0a0ad4fb8f39fd584c5bff69dfc59064$$AndroidAOP`()
        return null
    }

}
