/*
 * Posts theme changes as events on the default EventBus and applies a theme to a Context. Vip
 * selects vipTheme and any other value selects normalTheme.
 */
package com.evretra.bls.uilib.style

import android.content.Context

import com.evretra.bls.uilib.R

import org.greenrobot.eventbus.EventBus

class BLSThemeManager private constructor() {
    companion object {
        fun changeTheme(theme: Int) {
            EventBus.getDefault().post(BLSThemeChangeEvent(theme))
        }

        fun onThemeChange(context: Context, theme: Int) {
            context.setTheme(if (theme == BLSTheme.Vip) R.style.vipTheme else R.style.normalTheme)
        }
    }
}
