/*
 * Base activity that applies the locale BLLanguageUtils reports for the application context. It
 * lays out edge to edge behind transparent system bars, runs ScreenAdapterUtils on itself and
 * turns off the transition animation. An optional CustomActivityLifecycle can be passed as a
 * Serializable intent extra under KEY_CUSTOM_ACTIVITY. That extra is read once in onCreate, and
 * the hook is then called after each super lifecycle method.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.galvenia.common.ui.utils.StlStatusBarUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLLanguageUtils
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.uitls.ScreenAdapterUtils

open class BaseActivity : FragmentActivity() {

    companion object {
        const val KEY_CUSTOM_ACTIVITY = "KEY_CUSTOM_ACTIVITY"
    }

    private var customActivityLifecycle: CustomActivityLifecycle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set language
        BLLanguageUtils.setLocale(
            this,
            BLLanguageUtils.getLanguageTypeByContext(BLAndroidUtils.app())
        )

        // Edge To Edge
        StlStatusBarUtils.setTransparent(this, 0)
        // With decor fitting off, content lays out beneath the status and navigation bars, so
        // layouts must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The alpha is 00, making the bar fully transparent so content shows through it.
        window.navigationBarColor = Color.parseColor("#00ffffff")

        // screen Adapter
        ScreenAdapterUtils.adapterActivity(this)

        // customActivityLifecycle
        if (intent.hasExtra(KEY_CUSTOM_ACTIVITY)) {
            // An extra of the wrong type fails the cast, which is printed and ignored, and the
            // activity then runs without a custom lifecycle.
            try {
                customActivityLifecycle =
                    intent.getSerializableExtra(KEY_CUSTOM_ACTIVITY) as CustomActivityLifecycle
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        customActivityLifecycle?.onCreate(this)

        // anim
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no)
    }

    override fun onStart() {
        super.onStart()
        customActivityLifecycle?.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        customActivityLifecycle?.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        customActivityLifecycle?.onPause(this)
    }

    override fun onStop() {
        super.onStop()
        customActivityLifecycle?.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        customActivityLifecycle?.onDestroy(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This only notifies the hook; the new intent is neither passed to it nor re-read for
        // KEY_CUSTOM_ACTIVITY.
        customActivityLifecycle?.onNewIntent(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        customActivityLifecycle?.onConfigChange(this, newConfig)
    }
}
