/*
 * FlutterBoost container activity that makes its context's uiMode match the application's. It
 * re-applies a transparent, theme-aware status bar whenever Flutter updates the system overlays
 * and after each resume.
 */
package com.evretra.bls.uilib.flutter

import android.content.Context
import android.graphics.Color

import androidx.core.view.WindowInsetsControllerCompat

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.ThemeHelper
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.galvenia.common.utils.BLAndroidUtils

open class BlsFlutterBoostActivity : FlutterBoostActivity() {


    /**
     * Copying uiMode from the app resources makes this activity's dark or light resources follow
     * the app-level setting rather than the incoming context's.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        configuration.uiMode = BLAndroidUtils.app().resources.configuration.uiMode
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onUpdateSystemUiOverlays() {
        super.onUpdateSystemUiOverlays()
        initStatusBar()
    }

    private fun initStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).run {
            isAppearanceLightStatusBars = !ThemeHelper.isDark()
        }
        // Dark status-bar icons are used only in the light theme, and the navigation bar takes its
        // colour from main_c5.
        ImmersionBar.with(this).statusBarDarkFont(!ThemeHelper.isDark(), 0.2f).navigationBarColor(R.color.main_c5).init()
    }


    override fun onPostResume() {
        super.onPostResume()
        initStatusBar()
    }

}
