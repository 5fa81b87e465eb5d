/*
 * Themed context wrapper that acts as a LifecycleOwner and re-reads the top activity's lifecycle
 * on every access.
 */
package com.evretra.bls.chat.common.helper

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.galvenia.common.utils.BLActivityUtils

class MyContextThemeWrapper(base: Context?, theme: Resources.Theme?) : ContextThemeWrapper(base, theme),LifecycleOwner {
    override val lifecycle: Lifecycle get() {
        val activity = BLActivityUtils.getTopActivity()
        // The cast throws unless the top activity is a LifecycleOwner.
        return (activity as LifecycleOwner).lifecycle
    }
}
