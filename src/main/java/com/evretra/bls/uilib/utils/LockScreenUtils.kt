/*
 * Reports whether the device lock screen is secured; a missing or non-KeyguardManager service
 * yields false.
 */
package com.evretra.bls.uilib.utils

import android.app.KeyguardManager
import android.content.Context

object LockScreenUtils {
    fun isLockScreenSet(context: Context): Boolean {
       return (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardSecure == true
    }
}
