/*
 * Reads inset values from WindowInsetsCompat, keeping system-bar and cutout padding apart from the
 * keyboard.
 */
package com.evretra.bls.uilib.ktx

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

object WindowInsetsExt {
    //直接安全距离，不包含键盘距离
    fun WindowInsetsCompat.getSystemBars(): Insets {
        // Combining the masks with or yields, per edge, the larger of bars and cutout.
        return this.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    }
    //键盘距离底边距离
    fun WindowInsetsCompat.getIme(): Insets {
        return this.getInsets(WindowInsetsCompat.Type.ime())
    }

    fun WindowInsetsCompat.getSoftKeyboardHeight(): Int {
        return this.getInsets(WindowInsetsCompat.Type.ime()).bottom
    }
}
