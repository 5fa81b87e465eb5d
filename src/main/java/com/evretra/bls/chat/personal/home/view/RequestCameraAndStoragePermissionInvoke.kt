/*
 * Implements InvokeMethod so the library can call PersonalHomeActivity's camera-and-storage
 * permission request. It ignores args and returns null.
 */
package com.evretra.bls.chat.personal.home.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `PersonalHomeActivity$Invokebdd5145e22c27e44243665c18e0d4c06`: InvokeMethod{
    override fun invoke(target: Any, args: Array<Any>): Any? {
        val activity =target as PersonalHomeActivity
        activity.`requestCameraAndStoragePermission$$0a0ad4fb8f39fd584c5bff69dfc59064$$AndroidAOP`()
        return null
    }

}
