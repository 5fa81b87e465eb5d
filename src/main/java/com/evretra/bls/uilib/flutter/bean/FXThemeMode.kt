/*
 * Restricts annotated Int properties and parameters to the theme codes 0, 1 and 2, checked only by
 * lint because retention is SOURCE.
 */
package com.evretra.bls.uilib.flutter.bean

import androidx.annotation.IntDef

@IntDef(
    FXThemeMode.SYSTEM,
    FXThemeMode.LIGHT,
    FXThemeMode.DARK)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXThemeMode {

    companion object {

        const val SYSTEM: Int = 0

        const val LIGHT: Int = 1

        const val DARK: Int = 2

    }

}
