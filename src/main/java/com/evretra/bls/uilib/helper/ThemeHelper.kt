/*
 * Stores the app's light or dark choice in shared preferences and applies it through
 * AppCompatDelegate's default night mode and the night bits of configuration uiMode. init or
 * attachBaseContext loads the stored choice into selectThemeMode. changeThemeMode applies and
 * saves a new choice, and onConfigurationChanged follows system changes only when that choice is
 * follow-system. The choice can differ from the applied mode, since follow-system is applied as
 * the concrete mode the system reports.
 */
package com.evretra.bls.uilib.helper

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLAndroidUtils

import kotlin.jvm.JvmStatic

object ThemeHelper {

    /**
     * Holds the user's stored choice and stays null until init, attachBaseContext or
     * changeThemeMode runs.
     */
    private var selectThemeMode: Int? = null

    fun init() {
        val app = BLAndroidUtils.app()
        val themeMode = getThemeModeFromSp(app)
        selectThemeMode = themeMode
        // Skips the call when the mode already matches, since setting it can make AppCompat
        // recreate running activities.
        if (AppCompatDelegate.getDefaultNightMode() != themeMode) {
            AppCompatDelegate.setDefaultNightMode(themeMode)
        }
    }

    fun attachBaseContext(newBase: Context): Context {
        var newBase = newBase
        val themeMode = getThemeModeFromSp(newBase)
        selectThemeMode = themeMode
        // Follow-system needs no override because the base context already has the system mode.
        // Example: stored MODE_NIGHT_YES with UiModeManager reporting MODE_NIGHT_NO maps to NO,
        // which differs, so a context with UI_MODE_NIGHT_YES replaces newBase.
        if (themeMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            val uiManager = newBase.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (toNightModeByUiMode(uiManager.nightMode) != themeMode) {
                val configuration = Configuration(newBase.resources.configuration)
                // Replaces only the night flag, so the other uiMode bits are carried over.
                configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or toUiMode(themeMode)
                newBase = newBase.createConfigurationContext(configuration)
            }
        }
        return newBase
    }

    fun getThemeMode(): Int {
        return AppCompatDelegate.getDefaultNightMode()
    }


    @JvmStatic
    fun isDark(): Boolean {
        // Any mode other than explicit yes or no, such as follow-system, falls back to
        // UiModeManager.
        return when (getThemeMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_YES -> true
            else -> isSystemDark()
        }
    }

    fun isSystemDark(): Boolean {
        val uiManager = BLAndroidUtils.app().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiManager.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    fun changeThemeMode(selectNightMode: Int) {
        val nightMode: Int;
        if (selectNightMode == AppCompatDelegate.MODE_NIGHT_YES || selectNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(selectNightMode)
            nightMode = selectNightMode
        } else {
            val uiManager = BLAndroidUtils.app().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            nightMode = toNightModeByUiMode(uiManager.getNightMode())
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
        changeConfiguration(BLAndroidUtils.app(), nightMode)
        selectThemeMode = selectNightMode
        // Saves the selection as given, so the next start restores follow-system rather than the
        // resolved mode.
        saveThemeMode(selectNightMode)


    }

    fun switchThemeMode() {
        // Yes flips to no and no flips to yes; follow-system or no choice yet flips the system
        // state, so a dark system gives MODE_NIGHT_NO.
        var nightMode = AppCompatDelegate.MODE_NIGHT_NO
        if (selectThemeMode != null) {
            if (selectThemeMode == AppCompatDelegate.MODE_NIGHT_YES) {
                nightMode = AppCompatDelegate.MODE_NIGHT_NO
            } else if (selectThemeMode == AppCompatDelegate.MODE_NIGHT_NO) {
                nightMode = AppCompatDelegate.MODE_NIGHT_YES
            } else {
                nightMode = if (isSysNightModeEnabled(BLAndroidUtils.app())) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
            }
        } else {
            nightMode = if (isSysNightModeEnabled(BLAndroidUtils.app())) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        }
        // The result only goes to the Flutter setting channel; nothing here applies or saves it.
        BlsFlutter.getFlutterBoostBinding().settingChannel.switchThemeMode(nightMode)
    }

    fun isSysNightModeEnabled(context: Context): Boolean {
        return (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    private fun getThemeModeFromSp(context: Context): Int {
        return context.getSharedPreferences(SP_THEME_MODE, Context.MODE_PRIVATE)
            .getInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * commit writes synchronously and blocks the caller until the value is stored.
     */
    private fun saveThemeMode(nightMode: Int) {
        BLAndroidUtils.app().getSharedPreferences(SP_THEME_MODE, Context.MODE_PRIVATE).edit()
            .putInt(KEY_THEME_MODE, nightMode)
            .commit()
    }

    fun getLog(context: Context): String {
        val uiManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val nightMode = uiManager.getNightMode()
        val uiMode = context.resources.configuration.uiMode
        val appUiMode = context.applicationContext?.resources?.configuration?.uiMode
        // Space-separated: UiModeManager mode, AppCompat default, this context's uiMode, then the
        // application's uiMode, which may print null.
        return nightMode.toString() + " " + AppCompatDelegate.getDefaultNightMode() + " " + uiMode + " " + appUiMode
    }

    /**
     * @return H5主题 1黑，0 白
     */
    @JvmStatic
    fun getH5ThemeMode(): Int {
        return if (ThemeHelper.isDark()) {
            1
        } else {
            0
        }
    }

    fun onConfigurationChanged(context: Context, newConfig: Configuration) {
        val currentNightMode: Int = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val nightMode = toNightMode(currentNightMode)
        // Example: the system turns dark, so the night bits are UI_MODE_NIGHT_YES and map to
        // MODE_NIGHT_YES; if the applied default was NO, it is switched and the market colours are
        // reset.
        if (selectThemeMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && nightMode != AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
            changeConfiguration(context, nightMode)
            MarketUiHelper.getInstance().resetColor()
        }
    }


    private fun changeConfiguration(context: Context, nightMode: Int) {
        val configuration = context.resources.configuration
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or toUiMode(nightMode)
        context.createConfigurationContext(configuration)
    }


    private fun toNightMode(uiMode: Int): Int {
        // Expects only the night bits; UI_MODE_NIGHT_UNDEFINED or anything else maps to
        // follow-system.
        return when (uiMode) {
            Configuration.UI_MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
            Configuration.UI_MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    private fun toNightModeByUiMode(uiMode: Int): Int {
        return when (uiMode) {
            UiModeManager.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
            UiModeManager.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    private fun toUiMode(nightMode: Int): Int {
        // Only MODE_NIGHT_YES produces the dark flag; follow-system maps to light.
        return when (nightMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
            else -> Configuration.UI_MODE_NIGHT_NO
        }
    }

}
