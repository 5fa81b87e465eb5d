package com.evretra.bls.uilib.ktx

import android.content.res.Configuration
import android.content.res.Resources

/**
 * The look of one system bar for EdgeToEdgeX: the scrim colour for a light and for a dark UI, and
 * how to tell whether the UI is dark (by default the night mode of the resources).
 */
class SystemBarStyle private constructor(
    private val lightScrim: Int,
    private val darkScrim: Int,
    internal val detectDarkMode: (Resources) -> Boolean
) {

    internal fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    companion object {

        /** Light or dark after the system night mode (or detectDarkMode). */
        @JvmStatic
        @JvmOverloads
        fun auto(
            lightScrim: Int,
            darkScrim: Int,
            detectDarkMode: (Resources) -> Boolean = { resources ->
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
        ): SystemBarStyle = SystemBarStyle(lightScrim, darkScrim, detectDarkMode)
    }
}
