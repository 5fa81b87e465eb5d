/*
 * Preferences file and key under which ThemeHelper saves the theme choice.
 */
package com.evretra.bls.uilib.helper

internal const val SP_THEME_MODE = "sp_theme"

internal const val KEY_THEME_MODE = "ThemeMode"
